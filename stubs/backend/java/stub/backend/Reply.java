// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a route answers: a status, an optional JSON body and, for lists, the total length. */
final class Reply {

    final int status;
    final JsonElement body;
    /** Sent as X-List-Length when not null. */
    final Integer listLength;
    /** Raw bytes (served files) instead of JSON, with their content type. */
    final byte[] bytes;
    final String contentType;
    /** More response headers, sent under these exact names (e.g. X-Score-Gain). */
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, JsonElement body, Integer listLength, byte[] bytes, String contentType) {
        this.status = status;
        this.body = body;
        this.listLength = listLength;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Reply json(JsonElement body) {
        return new Reply(200, body, null, null, null);
    }

    /** An empty 204, for the app's Callback<Void> endpoints. */
    static Reply empty() {
        return new Reply(204, null, null, null, null);
    }

    static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(200, null, null, bytes, contentType);
    }

    /**
     * One page (page_num from 1, per_page) of the whole list as a bare JSON array; the whole
     * list's size goes in X-List-Length.
     */
    static Reply page(List<? extends JsonElement> all, Req req) throws ApiError {
        int pageNum = Math.max(1, req.intField("page_num", 1));
        int perPage = req.intField("per_page", 20);
        JsonArray array = new JsonArray();
        if (perPage > 0) {
            long from = (long) (pageNum - 1) * perPage;
            for (long i = from; i < all.size() && i < from + perPage; i++) {
                array.add(all.get((int) i));
            }
        }
        return new Reply(200, array, all.size(), null, null);
    }

    /** The whole list at once (catalogues the app reads without paging). */
    static Reply list(List<? extends JsonElement> all) {
        JsonArray array = new JsonArray();
        all.forEach(array::add);
        return new Reply(200, array, all.size(), null, null);
    }
}
