/*
 * Each converter holds its own Gson instance, used in both directions.
 */
package json;

import com.google.gson.Gson;

import types.TypeCapture;

/**
 * Converts values to and from JSON.
 */
public final class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, TypeCapture<T> type) {
        // Passing the captured type keeps generic parameters, such as a map of strings, that a
        // plain Class would lose.
        return gson.fromJson(json, type.type);
    }
}
