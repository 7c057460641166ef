package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    private JsonHelper() {
    }

    /** Puts the parameter's value; a failed put is logged and skipped. */
    public static void putValue(JSONObject json, String key, ParamValue param) {
        try {
            // A null param throws NullPointerException here, which is caught and logged like a
            // JSON error.
            json.put(key, param.value);
        } catch (JSONException | NullPointerException e) {
            ChunkedLogger.warn("JSON error: " + e);
        }
    }
}
