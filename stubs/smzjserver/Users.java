package smzjserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The users (table "users" in data/users.json): login (201 on user.do). Each user row holds the
 * profile fields the app reads and the service password "pwd", which is never sent back.
 */
public class Users {
	static void register(final SmzjServer s) {
		s.on("user.do", 201, new SmzjServer.Action() {
			public JsonObject answer(JsonObject body) throws Exception {
				JsonObject user = byCertno(s, SmzjServer.text(body, "sfzno"));
				if (user == null || !SmzjServer.text(user, "pwd").equals(SmzjServer.text(body, "pwd"))) {
					throw new SmzjServer.Refusal(1, "身份证号或服务密码错误");
				}
				JsonObject profile = user.deepCopy();
				profile.remove("pwd");
				return profile;
			}
		});
	}

	/** The user with this ID number (certno), or null. */
	public static JsonObject byCertno(SmzjServer s, String certno) {
		for (JsonElement e : s.table("users")) {
			if (SmzjServer.text(e.getAsJsonObject(), "certno").equals(certno)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
