package smzjserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Selects the rows of a table by the keys a request sends, then pages them. Each filter compares a
 * row field with the sent value as text, so numbers and strings sent for the same key match alike.
 */
public class Query {
	private final List<JsonObject> rows = new ArrayList<JsonObject>();
	private final JsonObject body;

	public Query(JsonArray table, JsonObject body) {
		for (JsonElement e : table) {
			rows.add(e.getAsJsonObject());
		}
		this.body = body;
	}

	private static String field(JsonObject row, String field) {
		JsonElement e = row.get(field);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** Keeps the rows whose field equals the sent value, even when none was sent: whose records. */
	public Query mine(String field, String key) {
		String v = SmzjServer.text(body, key);
		for (Iterator<JsonObject> it = rows.iterator(); it.hasNext();) {
			if (!field(it.next(), field).equals(v)) {
				it.remove();
			}
		}
		return this;
	}

	/** Keeps the rows whose field equals the sent value; no value or "" keeps all. */
	public Query eq(String field, String key) {
		String v = SmzjServer.text(body, key);
		if (!v.isEmpty()) {
			mine(field, key);
		}
		return this;
	}

	/** Keeps the rows whose field contains the sent value; no value or "" keeps all. */
	public Query like(String field, String key) {
		String v = SmzjServer.text(body, key);
		for (Iterator<JsonObject> it = rows.iterator(); !v.isEmpty() && it.hasNext();) {
			if (!field(it.next(), field).contains(v)) {
				it.remove();
			}
		}
		return this;
	}

	/**
	 * Keeps the rows whose date field lies between the sent start and end (yyyy-MM-dd); a shorter
	 * field (yyyy-MM, yyyy) is compared with the same length of each bound. An absent bound is open.
	 */
	public Query between(String field, String startKey, String endKey) {
		String start = SmzjServer.text(body, startKey), end = SmzjServer.text(body, endKey);
		for (Iterator<JsonObject> it = rows.iterator(); it.hasNext();) {
			String v = field(it.next(), field);
			if (!start.isEmpty() && v.compareTo(start.substring(0, Math.min(v.length(), start.length()))) < 0
					|| !end.isEmpty() && v.compareTo(end.substring(0, Math.min(v.length(), end.length()))) > 0) {
				it.remove();
			}
		}
		return this;
	}

	public List<JsonObject> all() {
		return rows;
	}

	/** The page (from 1) named by pageKey, of the size named by sizeKey. */
	public List<JsonObject> page(String pageKey, String sizeKey) {
		int page = Integer.parseInt(SmzjServer.text(body, pageKey));
		int size = Integer.parseInt(SmzjServer.text(body, sizeKey));
		int from = Math.max(0, (page - 1) * size);
		return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
	}
}
