package smzjserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The service outlets (data/outlets.json) on yb.do. 109: the outlet groups (fnode, table
 * outlet_groups) and the kinds of each group as snode1..N in the groups' order (table
 * outlet_kinds). 106: the outlets of one kind (wdtype, table outlets), paged, with totalcount and
 * totalpages. The picture paths of the data become addresses of this server, which serves them.
 */
public class Outlets {
	static void register(final SmzjServer s) {
		s.on("yb.do", 109, new SmzjServer.Action() {
			public JsonObject answer(JsonObject body) throws Exception {
				JsonObject reply = new JsonObject();
				JsonArray fnode = new JsonArray();
				for (JsonElement e : s.table("outlet_groups")) {
					JsonObject group = picture(s, e.getAsJsonObject(), "logourl");
					fnode.add(group);
					JsonArray snode = new JsonArray();
					for (JsonObject kind : new Query(s.table("outlet_kinds"), group).mine("fnode", "id").all()) {
						snode.add(kind);
					}
					reply.add("snode" + fnode.size(), snode);
				}
				reply.add("fnode", fnode);
				return reply;
			}
		});
		s.on("yb.do", 106, new SmzjServer.Action() {
			public JsonObject answer(JsonObject body) throws Exception {
				Query outlets = new Query(s.table("outlets"), body).eq("wdtype", "wdtype");
				int count = outlets.all().size(), size = Integer.parseInt(SmzjServer.text(body, "pagecount"));
				List<JsonObject> page = new ArrayList<JsonObject>();
				for (JsonObject o : outlets.page("pageindex", "pagecount")) {
					page.add(picture(s, o, "images"));
				}
				JsonObject reply = SmzjServer.datas(page);
				reply.addProperty("totalcount", count);
				reply.addProperty("totalpages", (count + size - 1) / size);
				return reply;
			}
		});
	}

	/** A copy of the row whose picture path is made an address of this server. */
	static JsonObject picture(SmzjServer s, JsonObject row, String key) {
		JsonObject copy = row.deepCopy();
		copy.addProperty(key, s.address + "/smzj/" + SmzjServer.text(row, key));
		return copy;
	}
}
