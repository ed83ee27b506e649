// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import static stub.backend.Json.obj;

/**
 * What the older screens' endpoints (the account server's /app/*, the API
 * server's /v2/*, read through http.HttpUtil with fastjson) have in common: an error is an HTTP
 * status plus {"code":1001-1302} (http.HttpListener), a list is {"list","page_num","total"}, a
 * time is in seconds, and users and posts have the older models' snake_case keys with "class"
 * naming their type (model.AccountAdapter, model.PostAdapter).
 */
final class OldApi {

    /** Any other failure: HttpListener shows a toast. */
    static final int FAILED = 1001;
    /** Done before: a second warm, like, vote, thank, report, evaluate; the last way to sign in. */
    static final int REPEAT = 1003;
    static final int PHONE_USED = 1101;
    static final int WRONG_CODE = 1102;
    static final int NO_PHONE = 1103;
    static final int WRONG_PASSWORD = 1202;
    /** The login token is not valid: HttpListener logs out. */
    static final int BAD_TOKEN = 1302;

    private OldApi() {
    }

    static ApiError error(int status, int code, String message) {
        return new ApiError(status, code, "E" + code, message);
    }

    static ApiError notFound(String what) {
        return error(404, FAILED, what + " not found");
    }

    /** The signed-in uid, from the raw login token in the Authorization header (or a login_token field). */
    static String uid(Store s, Req req) throws ApiError {
        String token = req.header("Authorization");
        String uid = s.uidByToken.get(String.valueOf(token != null ? token : req.field("login_token")).trim());
        if (uid == null || !s.users.containsKey(uid)) {
            throw error(401, BAD_TOKEN, "login token missing or not valid");
        }
        return uid;
    }

    /** A success that the app reads as JSON but does not look into. */
    static Reply done() {
        return Reply.json(new JsonObject());
    }

    /**
     * One page of the list, newest first: after the item whose id is "before", or page page_num
     * (from 1) of per_page (10 unless given; 0 for the count alone). A page past the end is 500,
     * which the list screens take for the end.
     */
    static Reply page(List<? extends JsonElement> all, Req req) throws ApiError {
        int perPage = req.intField("per_page", 10);
        int pageNum = Math.max(1, req.intField("page_num", 1));
        String before = req.field("before");
        int from = (pageNum - 1) * perPage;
        if (before != null) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (before.equals(Json.str(all.get(i).getAsJsonObject(), "id"))) {
                    from = i + 1;
                }
            }
        }
        JsonArray list = new JsonArray();
        for (int i = from; i < all.size() && i < from + perPage; i++) {
            list.add(all.get(i));
        }
        if (before == null && pageNum > 1 && list.size() == 0) {
            throw error(500, FAILED, "no more pages");
        }
        return Reply.json(obj("list", list, "page_num", pageNum, "per_page", perPage, "total", all.size()));
    }

    /** The values of a list field, sent as key, key[] or key[0], key[1] ... */
    static List<String> listField(Req req, String name) {
        List<String> values = new ArrayList<>(req.fields(name));
        values.addAll(req.fields(name + "[]"));
        for (int i = 0; !req.fields(name + "[" + i + "]").isEmpty(); i++) {
            values.addAll(req.fields(name + "[" + i + "]"));
        }
        return values;
    }

    /** An ISO-8601 time of the store in seconds since 1970. */
    static long seconds(String iso) {
        return iso == null ? 0 : OffsetDateTime.parse(iso).toEpochSecond();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The url of an avatar kept as an Image, or the avatar itself when it is a url. */
    static String url(JsonElement image) {
        if (image == null || image.isJsonNull()) {
            return null;
        }
        return image.isJsonObject() ? Json.str(image.getAsJsonObject(), "url") : image.getAsString();
    }

    /** A User (model.User) as the older screens read it. */
    static JsonObject user(Store s, String uid) {
        JsonObject u = s.users.get(uid);
        return obj("class", "User", "id", uid, "nickname", Json.str(u, "nickname"), "avatar", url(u.get("avatar")),
                "sex", Json.str(u, "sex"), "age_range", Json.str(u, "age_range"));
    }
}
