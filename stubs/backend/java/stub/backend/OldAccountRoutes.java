// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.backend.Json.obj;

/**
 * The older screens' accounts: the account server's /app/* (no
 * Authorization header, the login token or a phone token comes as a form field) and the API
 * server's /v2/app/touch and /v2/user/~me... They are the same accounts, SMS codes,
 * phone and password tokens and Weibo/QQ links as AccountRoutes': one phone and password sign in
 * on both generations. Errors carry the older codes (OldApi).
 */
final class OldAccountRoutes {

    /** The login token's lifetime the app is told (it does not run out here). */
    private static final long EXPIRES_IN = 30L * 24 * 3600;

    private final Store s;
    private final AccountRoutes account;

    private OldAccountRoutes(Store store, AccountRoutes account) {
        this.s = store;
        this.account = account;
    }

    static void register(BackendServer server, Store store, AccountRoutes account) {
        OldAccountRoutes r = new OldAccountRoutes(store, account);
        server.route("POST", "/app/signin", r::signIn);
        server.route("POST", "/app/oauth", r::oauthSignIn);
        server.route("POST", "/app/phone/used", req ->
                Reply.json(obj("used", store.uidByPhone.containsKey(req.requireField("phone")))));
        server.route("POST", "/app/phone/req-check", req -> {
            account.sendCode(req.requireField("phone"));
            return OldApi.done();
        });
        server.route("POST", "/app/phone/check", r::checkCode);
        server.route("POST", "/app/signup", r::signUp);
        server.route("POST", "/app/password/check", r::checkPassword);
        server.route("POST", "/app/password/change", r::changePassword);
        server.route("POST", "/app/password/reset", r::resetPassword);
        server.route("POST", "/v2/app/touch", r::touch);
        server.route("GET", "/v2/user/~me", req -> Reply.json(r.me(OldApi.uid(store, req))));
        server.route("PUT", "/v2/user/~me", r::updateMe);
        server.route("POST", "/v2/user/~me/phone", r::bindPhone);
        server.route("PUT", "/v2/user/~me/phone", r::changePhone);
        server.route("GET", "/v2/user/~me/oauth/{type}", req -> Reply.json(r.oauth(OldApi.uid(store, req), req)));
        server.route("POST", "/v2/user/~me/oauth/{type}", r::bindOAuth);
        server.route("DELETE", "/v2/user/~me/oauth/{type}", r::unbindOAuth);
    }

    /** MeUser: the profile, its username (the SIP account's name), phone and tags. */
    private JsonObject me(String uid) {
        JsonObject me = OldApi.user(s, uid);
        Json.put(me, "username", uid);
        Json.put(me, "phone", s.phoneByUid.get(uid));
        JsonObject user = s.users.get(uid);
        me.add("tags", user.has("tags") ? user.get("tags").deepCopy() : new JsonArray());
        return me;
    }

    private JsonObject login(String uid) {
        return obj("uid", uid, "login_token", s.newLoginToken(uid), "expires_in", EXPIRES_IN);
    }

    // ---------------------------------------------------------------- account server

    /** POST /app/signin: 400 with 1103 for an unknown phone, 1202 for a wrong password. */
    private Reply signIn(Req req) throws ApiError {
        String uid = s.uidByPhone.get(req.requireField("phone"));
        if (uid == null) {
            throw OldApi.error(400, OldApi.NO_PHONE, "phone not registered");
        }
        if (!req.requireField("password").equals(s.passwordByUid.get(uid))) {
            throw OldApi.error(400, OldApi.WRONG_PASSWORD, "wrong password");
        }
        return Reply.json(login(uid));
    }

    /** POST /app/oauth (type QQ|WEIBO, access_token, expires_in): the linked user, or a new one (is_new). */
    private Reply oauthSignIn(Req req) throws ApiError {
        String type = AccountRoutes.oauthType(req.requireField("type"));
        String key = type + ":" + req.requireField("access_token");
        String uid = account.uidByOAuthAccount.get(key);
        boolean isNew = uid == null;
        if (isNew) {
            uid = s.addUser(null, null, account.newProfile("QQ".equals(type) ? "QQ用户" : "微博用户"));
            account.link(key, type, uid);
        }
        JsonObject login = login(uid);
        Json.put(login, "is_new", isNew);
        return Reply.json(login);
    }

    /** POST /app/phone/check (phone, phone_veri): the code sent last, once; 400 with 1102 otherwise. */
    private Reply checkCode(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String code = req.field("phone_veri");
        if (code == null || !code.equals(account.codeByPhone.get(phone))) {
            throw OldApi.error(400, OldApi.WRONG_CODE, "wrong verification code");
        }
        account.codeByPhone.remove(phone);
        String token = AccountRoutes.newToken();
        s.phoneByPhoneToken.put(token, phone);
        return Reply.json(obj("phone_token", token));
    }

    /** The one-use phone token of this phone (a field or the PhoneToken header); 1102 otherwise. */
    private void usePhoneToken(Req req, String phone, int status) throws ApiError {
        String token = req.field("phone_token") != null ? req.field("phone_token") : req.header("PhoneToken");
        if (token == null || !phone.equals(s.phoneByPhoneToken.remove(token))) {
            throw OldApi.error(status, OldApi.WRONG_CODE, "phone token missing or not valid");
        }
    }

    /** POST /app/signup (phone, phone_token, password): 400 with 1101 when the phone has an account. */
    private Reply signUp(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String password = req.requireField("password");
        if (s.uidByPhone.containsKey(phone)) {
            throw OldApi.error(400, OldApi.PHONE_USED, "phone already registered");
        }
        usePhoneToken(req, phone, 400);
        s.addUser(phone, password, account.newProfile("暖友" + phone.substring(Math.max(0, phone.length() - 4))));
        return OldApi.done();
    }

    private String checkedPassword(Req req, String field) throws ApiError {
        String uid = OldApi.uid(s, req);
        if (!req.requireField(field).equals(s.passwordByUid.get(uid))) {
            throw OldApi.error(400, OldApi.WRONG_PASSWORD, "wrong password");
        }
        return uid;
    }

    /** POST /app/password/check (login_token, password): a one-use password token {"passwd_token"}. */
    private Reply checkPassword(Req req) throws ApiError {
        String uid = checkedPassword(req, "password");
        String token = AccountRoutes.newToken();
        s.uidByPasswordToken.put(token, uid);
        return Reply.json(obj("passwd_token", token));
    }

    /** POST /app/password/change (login_token, old_passwd, new_passwd). */
    private Reply changePassword(Req req) throws ApiError {
        String uid = checkedPassword(req, "old_passwd");
        s.passwordByUid.put(uid, req.requireField("new_passwd"));
        return OldApi.done();
    }

    /** POST /app/password/reset (phone, phone_token, new_passwd). */
    private Reply resetPassword(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String uid = s.uidByPhone.get(phone);
        if (uid == null) {
            throw OldApi.error(400, OldApi.NO_PHONE, "phone not registered");
        }
        usePhoneToken(req, phone, 400);
        s.passwordByUid.put(uid, req.requireField("new_passwd"));
        return OldApi.done();
    }

    // ---------------------------------------------------------------- API server: me

    /** POST /v2/app/touch: keeps the push token. */
    private Reply touch(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        if (req.field("umeng_push_token") != null) {
            s.pushTokenByUid.put(uid, req.field("umeng_push_token"));
        }
        return OldApi.done();
    }

    /** PUT /v2/user/~me: nickname, sex (M|F), age_range, tags, or avatar (a multipart image file). */
    private Reply updateMe(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        JsonObject user = s.users.get(uid);
        String sex = req.field("sex");
        if (sex != null && !sex.equals("M") && !sex.equals("F")) {
            throw OldApi.error(400, OldApi.FAILED, "sex must be M or F");
        }
        for (String key : new String[] {"nickname", "sex", "age_range"}) {
            if (req.field(key) != null) {
                Json.put(user, key, req.field(key));
            }
        }
        List<String> tags = OldApi.listField(req, "tags");
        if (!tags.isEmpty()) {
            JsonArray array = new JsonArray();
            tags.forEach(array::add);
            user.add("tags", array);
        }
        byte[] avatar = req.file("avatar");
        if (avatar != null && avatar.length > 0) {
            String name = s.newId() + ".jpg";
            s.files.put(name, avatar);
            user.add("avatar", s.image(name));
        }
        return Reply.json(me(uid));
    }

    /** POST /v2/user/~me/phone (PhoneToken; phone, password): 504 when the account has a phone already. */
    private Reply bindPhone(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String phone = req.requireField("phone");
        if (s.phoneByUid.containsKey(uid)) {
            throw OldApi.error(504, OldApi.FAILED, "a phone is bound already");
        }
        if (s.uidByPhone.containsKey(phone)) {
            throw OldApi.error(400, OldApi.FAILED, "phone used by another account");
        }
        usePhoneToken(req, phone, 400);
        s.uidByPhone.put(phone, uid);
        s.phoneByUid.put(uid, phone);
        s.passwordByUid.put(uid, req.requireField("password"));
        return OldApi.done();
    }

    /** PUT /v2/user/~me/phone (PhoneToken, PasswdToken; phone): 401 when either token is not valid. */
    private Reply changePhone(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        String phone = req.requireField("phone");
        if (s.uidByPhone.containsKey(phone) && !uid.equals(s.uidByPhone.get(phone))) {
            throw OldApi.error(400, OldApi.FAILED, "phone used by another account");
        }
        String passwdToken = req.header("PasswdToken");
        if (passwdToken == null || !uid.equals(s.uidByPasswordToken.remove(passwdToken))) {
            throw OldApi.error(401, OldApi.WRONG_PASSWORD, "password token missing or not valid");
        }
        usePhoneToken(req, phone, 401);
        s.uidByPhone.remove(s.phoneByUid.get(uid));
        s.uidByPhone.put(phone, uid);
        s.phoneByUid.put(uid, phone);
        return OldApi.done();
    }

    // ---------------------------------------------------------------- API server: Weibo / QQ

    /** OAuthInfo {type, nickname} of the linked account; 404 when there is none. */
    private JsonObject oauth(String uid, Req req) throws ApiError {
        String type = AccountRoutes.oauthType(req.pathValue("type"));
        for (JsonObject o : Store.listOf(s.oauthsByUid, uid)) {
            if (type.equals(Json.str(o, "type"))) {
                return obj("type", type, "nickname", Json.str(o, "nickname"));
            }
        }
        throw OldApi.notFound(type + " account");
    }

    /** POST /v2/user/~me/oauth/{type} (access_token, expires_in): links the account; another user's is 409. */
    private Reply bindOAuth(Req req) throws ApiError {
        String uid = OldApi.uid(s, req);
        try {
            account.bindOAuth(req);
        } catch (ApiError e) {
            throw OldApi.error(e.status, OldApi.FAILED, e.getMessage());
        }
        return Reply.json(oauth(uid, req));
    }

    /** DELETE /v2/user/~me/oauth/{type}: 404 when not linked, 409 with 1003 when it is the last way to sign in. */
    private Reply unbindOAuth(Req req) throws ApiError {
        OldApi.uid(s, req);
        try {
            account.unbindOAuth(req);
        } catch (ApiError e) {
            throw OldApi.error(e.status, e.status == 409 ? OldApi.REPEAT : OldApi.FAILED, e.getMessage());
        }
        return OldApi.done();
    }
}
