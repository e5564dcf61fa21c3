package smzjserver;

import com.google.gson.JsonObject;

/**
 * The start area: the service-password change (110 on smk.do), which sets the user's new password
 * in memory so the next login needs it, and the update check (301 on commondata.do), which compares
 * the head's version with the latest version (table "version" of data/common.json) and, for a newer
 * one, gives the address of its package, served over GET at /smzj/download/.
 */
public class Common {
	static void register(final SmzjServer s) {
		s.on("smk.do", 110, body -> {
			JsonObject user = Users.byCertno(s, SmzjServer.text(body, "sfzno"));
			if (user == null || !SmzjServer.text(user, "pwd").equals(SmzjServer.text(body, "oldpwd"))) {
				throw new SmzjServer.Refusal(1, "原服务密码错误");
			}
			user.addProperty("pwd", SmzjServer.text(body, "newpwd"));
			return new JsonObject();
		});
		s.on("commondata.do", 301, body -> {
			JsonObject latest = s.table("version").get(0).getAsJsonObject();
			JsonObject reply = new JsonObject();
			if (compare(SmzjServer.text(latest, "version"), SmzjServer.text(s.head, "version")) > 0) {
				reply.addProperty("updateurl", s.address + "/smzj/download/" + SmzjServer.text(latest, "file"));
				reply.addProperty("text", SmzjServer.text(latest, "text"));
			}
			return reply;
		});
	}

	/** Compares dotted versions part by part as numbers ("1.10.0" is newer than "1.9.0"). */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = part(x, i) - part(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		return i < parts.length && parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) : 0;
	}
}
