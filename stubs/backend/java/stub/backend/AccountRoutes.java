// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stub.backend.Json.obj;

/**
 * AccountService (/account/*) and the OAuth binding of UserService (/user/~me/oauth/{type}).
 * An SMS code is printed to standard output, as the phone would receive it; a checked code
 * gives a phone token (header PhoneToken), a checked password a password token (header
 * PasswdToken), each good for one use. A Weibo/QQ account is known by the access token that the
 * sign-in service hands out for it; the first sign-in with an unknown one makes a new user.
 */
final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store s;
    /** phone -> the last SMS code sent to it. */
    final Map<String, String> codeByPhone = new HashMap<>();
    /** "WEIBO:token" / "QQ:token" -> the uid the Weibo/QQ account is linked to. */
    final Map<String, String> uidByOAuthAccount = new HashMap<>();

    private AccountRoutes(Store store) {
        this.s = store;
    }

    static AccountRoutes register(BackendServer server, Store store) {
        AccountRoutes r = new AccountRoutes(store);
        server.route("POST", "/account/signup", r::signUp);
        server.route("POST", "/account/oauth", r::oauthSignIn);
        server.route("GET", "/account/phone/{num}", req ->
                Reply.json(obj("used", String.valueOf(store.uidByPhone.containsKey(req.pathValue("num"))))));
        server.route("POST", "/account/phone/{num}/req-check", r::sendCode);
        server.route("POST", "/account/phone/{num}/check", r::checkCode);
        server.route("POST", "/account/password/check", r::checkPassword);
        server.route("POST", "/account/password/reset", r::resetPassword);
        server.route("POST", "/user/~me/oauth/{type}", r::bindOAuth);
        server.route("DELETE", "/user/~me/oauth/{type}", r::unbindOAuth);
        return r;
    }

    /** The LoginInfo of a sign-in; a profile without sex or age range has not been through the first-login form yet. */
    static JsonObject loginInfo(Store s, String uid) {
        JsonObject user = s.users.get(uid);
        boolean firstLogin = !user.has("sex") || !user.has("age_range");
        return obj("_class", "LoginInfo", "uid", uid, "login_token", s.newLoginToken(uid),
                "first_login", firstLogin, "qiu_token", s.newQiuToken(uid));
    }

    // ---------------------------------------------------------------- phone codes and sign-up

    private Reply sendCode(Req req) {
        sendCode(req.pathValue("num"));
        return Reply.empty();
    }

    /** A new code for the phone, printed as the phone would receive it. */
    void sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codeByPhone.put(phone, code);
        System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
    }

    /** POST /account/phone/{num}/check (phone_veri): the code sent last, once; answers {"phone_token"}. */
    private Reply checkCode(Req req) throws ApiError {
        String phone = req.pathValue("num");
        String code = req.field("phone_veri");
        if (code == null || !code.equals(codeByPhone.get(phone))) {
            throw new ApiError(400, "PHONE_VERI_ERROR", "wrong verification code");
        }
        codeByPhone.remove(phone);
        String token = newToken();
        s.phoneByPhoneToken.put(token, phone);
        return Reply.json(obj("phone_token", token));
    }

    private Reply signUp(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String password = req.requireField("password");
        if (s.uidByPhone.containsKey(phone)) {
            throw phoneUsed();
        }
        usePhoneToken(s, req, phone);
        s.addUser(phone, password, newProfile("暖友" + phone.substring(phone.length() - 4)));
        return Reply.empty();
    }

    private Reply resetPassword(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String password = req.requireField("new_password");
        String uid = s.uidByPhone.get(phone);
        if (uid == null) {
            throw ApiError.notFound("phone " + phone);
        }
        usePhoneToken(s, req, phone);
        s.passwordByUid.put(uid, password);
        return Reply.empty();
    }

    private Reply checkPassword(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        if (!req.requireField("password").equals(s.passwordByUid.get(uid))) {
            throw new ApiError(403, "PASSWD_ERROR", "wrong password");
        }
        String token = newToken();
        s.uidByPasswordToken.put(token, uid);
        return Reply.json(obj("password_token", token));
    }

    /**
     * The phone and password parts of PUT /user/~me: PhoneToken + phone + password binds a phone,
     * PasswdToken + password changes the password, PhoneToken + PasswdToken + phone changes the
     * phone.
     */
    static void updatePhoneOrPassword(Store s, Req req, String uid) throws ApiError {
        String phone = req.field("phone");
        String password = req.field("password");
        if (phone != null && s.uidByPhone.containsKey(phone) && !uid.equals(s.uidByPhone.get(phone))) {
            throw phoneUsed();
        }
        if (phone == null || req.header("PasswdToken") != null || s.phoneByUid.containsKey(uid)) {
            usePasswordToken(s, req, uid);
        }
        if (phone != null) {
            usePhoneToken(s, req, phone);
            s.uidByPhone.remove(s.phoneByUid.get(uid));
            s.uidByPhone.put(phone, uid);
            s.phoneByUid.put(uid, phone);
        }
        if (password != null) {
            s.passwordByUid.put(uid, password);
        }
    }

    private static void usePhoneToken(Store s, Req req, String phone) throws ApiError {
        String token = req.header("PhoneToken");
        if (token == null || !phone.equals(s.phoneByPhoneToken.remove(token))) {
            throw new ApiError(403, "PHONETK_ERROR", "phone token missing or not valid");
        }
    }

    private static void usePasswordToken(Store s, Req req, String uid) throws ApiError {
        String token = req.header("PasswdToken");
        if (token == null || !uid.equals(s.uidByPasswordToken.remove(token))) {
            throw new ApiError(403, "PASSTK_ERROR", "password token missing or not valid");
        }
    }

    private static ApiError phoneUsed() {
        return new ApiError(409, "PHONE_USED", "phone already used by another account");
    }

    // ---------------------------------------------------------------- Weibo / QQ

    /** POST /account/oauth (type, access_token, expires_in): signs in the linked user, or a new one. */
    private Reply oauthSignIn(Req req) throws ApiError {
        String type = oauthType(req.requireField("type"));
        String account = type + ":" + req.requireField("access_token");
        String uid = uidByOAuthAccount.get(account);
        if (uid == null) {
            uid = s.addUser(null, null, newProfile(oauthName(type)));
            link(account, type, uid);
        }
        return Reply.json(loginInfo(s, uid));
    }

    /** POST /user/~me/oauth/{type} (access_token, expires_in); 409 CONFLICT when another user has it. */
    Reply bindOAuth(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String type = oauthType(req.pathValue("type"));
        String account = type + ":" + req.requireField("access_token");
        String linked = uidByOAuthAccount.get(account);
        if (linked != null && !linked.equals(uid)) {
            throw ApiError.conflict("this account is linked to another user");
        }
        unlink(uid, type);
        link(account, type, uid);
        return Reply.empty();
    }

    /** DELETE /user/~me/oauth/{type}: 404 when not linked, 409 when it is the user's last way to sign in. */
    Reply unbindOAuth(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String type = oauthType(req.pathValue("type"));
        List<JsonObject> oauths = Store.listOf(s.oauthsByUid, uid);
        if (oauths.stream().noneMatch(o -> type.equals(Json.str(o, "type")))) {
            throw ApiError.notFound(type + " account");
        }
        if (oauths.size() == 1 && !s.phoneByUid.containsKey(uid)) {
            throw ApiError.conflict("the last way to sign in");
        }
        unlink(uid, type);
        return Reply.empty();
    }

    void link(String account, String type, String uid) {
        uidByOAuthAccount.put(account, uid);
        Store.listOf(s.oauthsByUid, uid).add(obj("_class", "OAuth", "type", type, "nickname", oauthName(type)));
    }

    private void unlink(String uid, String type) {
        uidByOAuthAccount.entrySet().removeIf(e -> e.getValue().equals(uid) && e.getKey().startsWith(type + ":"));
        Store.listOf(s.oauthsByUid, uid).removeIf(o -> type.equals(Json.str(o, "type")));
    }

    static String oauthType(String type) throws ApiError {
        if (!"QQ".equals(type) && !"WEIBO".equals(type)) {
            throw ApiError.args("type must be QQ or WEIBO");
        }
        return type;
    }

    private static String oauthName(String type) {
        return "QQ".equals(type) ? "QQ用户" : "微博用户";
    }

    /** A new user's profile: a nickname and the default avatar; sex and age range come from the first-login form. */
    JsonObject newProfile(String nickname) {
        return obj("nickname", nickname, "avatar", s.image("avatar-default.png"), "star", 0,
                "introduce", "", "online", true, "im_status", "idle");
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
