// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Small helpers to build the JSON the app reads. */
final class Json {

    /** Joda's DateTime.toString() form, which the app's DateTimeAdapter reads back. */
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    private Json() { }

    /**
     * An object from key/value pairs: obj("id", "1", "read", false, "author", someObject). A
     * null value leaves the key out.
     */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null || value instanceof JsonNull) {
            o.remove(key);
        } else if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else {
            o.addProperty(key, value.toString());
        }
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** Now minus the given minutes, as an ISO-8601 string. */
    static String minutesAgo(long minutes) {
        return OffsetDateTime.now().minusMinutes(minutes).format(ISO);
    }

    /** Now minus the given seconds, as an ISO-8601 string. */
    static String secondsAgo(long seconds) {
        return OffsetDateTime.now().minusSeconds(seconds).format(ISO);
    }

    static String now() {
        return minutesAgo(0);
    }
}
