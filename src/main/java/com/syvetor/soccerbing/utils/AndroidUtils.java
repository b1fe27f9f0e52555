/*
 * Each typed getter asks has first and catches the exception of a failed conversion, so callers
 * reading server replies need no try of their own.
 */
package com.syvetor.soccerbing.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lenient JSON readers: a null object, a missing key, a JSON null or a value of another type gives
 * the default (null for objects and arrays).
 */
public class AndroidUtils {

	public static int getJsonInt(JSONObject json, String key, int defaultValue) {
		try {
			// getInt converts where it can: 2.9 gives 2 and the string "7" gives 7, while text
			// that is not a number throws and falls to the default.
			return has(json, key) ? json.getInt(key) : defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static long getJsonLong(JSONObject json, String key, long defaultValue) {
		try {
			return has(json, key) ? json.getLong(key) : defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static double getJsonDouble(JSONObject json, String key, double defaultValue) {
		try {
			return has(json, key) ? json.getDouble(key) : defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static String getJsonString(JSONObject json, String key, String defaultValue) {
		try {
			return has(json, key) ? json.getString(key) : defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	public static JSONObject getJsonObject(JSONObject json, String key) {
		return has(json, key) ? json.optJSONObject(key) : null;
	}

	public static JSONArray getJsonArray(JSONObject json, String key) {
		return has(json, key) ? json.optJSONArray(key) : null;
	}

	private static boolean has(JSONObject json, String key) {
		// The isNull check matters for strings: without it, a JSON null would come back from
		// getString as the text "null".
		return json != null && json.has(key) && !json.isNull(key);
	}
}
