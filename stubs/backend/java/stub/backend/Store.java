// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All data, in memory, lost on stop. Objects are kept as the JSON the app reads (keys of the
 * app's model classes, model/entity/**); what depends on who asks (author objects, do_warm,
 * do_like, do_vote) is filled in by the *View methods. Callers hold the lock (BackendServer
 * serves one request at a time against the store).
 */
final class Store {

    /** A 16x16 orange PNG, served for every image the seed hands out. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mP4siiRJMQwqmFUw/DVAAD7LvcQhAQyKgAAAABJRU5ErkJggg==");

    /** A forum post: its JSON, plus the author and topic kept out of it. */
    static final class Post {
        final JsonObject json;
        final String authorId;
        final String topicId;

        Post(JsonObject json, String authorId, String topicId) {
            this.json = json;
            this.authorId = authorId;
            this.topicId = topicId;
        }

        String id() {
            return Json.str(json, "id");
        }

        String type() {
            return Json.str(json, "_class");
        }
    }

    /** Where the files handed out in JSON are served, e.g. http://127.0.0.1:18080. */
    final String baseUrl;
    private final AtomicLong ids = new AtomicLong(1000);

    // Accounts. users holds the public profile (User JSON) of each uid.
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> uidByPhone = new HashMap<>();
    final Map<String, String> phoneByUid = new HashMap<>();
    final Map<String, String> passwordByUid = new HashMap<>();
    final Map<String, String> uidByToken = new HashMap<>();
    /** One-use step-up tokens (AccountRoutes): phone token -> its phone, password token -> its uid. */
    final Map<String, String> phoneByPhoneToken = new HashMap<>();
    final Map<String, String> uidByPasswordToken = new HashMap<>();
    /** uid -> the OAuth JSON (type, nickname) of each Weibo/QQ account linked to it. */
    final Map<String, List<JsonObject>> oauthsByUid = new HashMap<>();
    /** Tokens for the assistant (qiu) service, handed out with the login token. */
    final Map<String, String> uidByQiuToken = new HashMap<>();
    final Map<String, String> createdAtByUid = new HashMap<>();
    final Map<String, String> pushTokenByUid = new HashMap<>();
    /** uid -> the SCSkill JSON of that user's skills. */
    final Map<String, List<JsonObject>> skillsByUid = new HashMap<>();

    // Catalogues.
    JsonObject appInfo = new JsonObject();
    /** Category name -> Field JSON. */
    final Map<String, List<JsonObject>> fieldsByCategory = new LinkedHashMap<>();
    final List<JsonObject> forumEvents = new ArrayList<>();
    final List<JsonObject> forumBanners = new ArrayList<>();
    final List<JsonObject> topics = new ArrayList<>();
    /** Banners of the feature tab (OHHomeResult.Banner) and the topic shown as its "college". */
    final List<JsonObject> homeBanners = new ArrayList<>();
    String collegeTopicId;
    /** Open-help questions (text, require, user id), counted by /app/oh-home. */
    final List<JsonObject> openAsks = new ArrayList<>();

    // Forum, newest post first.
    final List<Post> posts = new ArrayList<>();
    /** "warm|like|vote:postId:uid" -> the TextPostWarm / EssayPostLike / VotePostVote record. */
    final Map<String, JsonObject> postActions = new HashMap<>();

    // Per-user inbox: Notice, IMConversation, IMInvite, IMSummary JSON, newest first.
    final Map<String, List<JsonObject>> notices = new HashMap<>();
    final Map<String, List<JsonObject>> conversations = new HashMap<>();
    final Map<String, List<JsonObject>> invites = new HashMap<>();
    final Map<String, List<JsonObject>> summaries = new HashMap<>();

    /** Served at /files/{name}. */
    final Map<String, byte[]> files = new HashMap<>();

    // The older screens' consulting service (OldServiceRoutes, OldDiaryRoutes).
    /** Consultant JSON (class, id, nickname, avatar url, summary). */
    final List<JsonObject> consultants = new ArrayList<>();
    /** The hours when consultants take calls, "HH:mm" local time (system property backend.call.hours, "09:00-22:00"). */
    String callStart;
    String callEnd;

    Store(String baseUrl) {
        this.baseUrl = System.getProperty("backend.public.url", baseUrl);
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static <T> List<T> listOf(Map<String, List<T>> byUid, String uid) {
        return byUid.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** An Image (id, url, s100, s320, s640) for a file served by this server. */
    JsonObject image(String name) {
        files.putIfAbsent(name, PLACEHOLDER_PNG);
        String url = baseUrl + "/files/" + name;
        return Json.obj("_class", "Image", "id", name, "url", url, "s100", url, "s320", url, "s640", url);
    }

    /** Keeps a silent AMR-NB recording of the given length (50 empty frames a second) under name. */
    String silentVoice(String name, int seconds) {
        byte[] amr = new byte[6 + seconds * 50];
        System.arraycopy("#!AMR\n".getBytes(), 0, amr, 0, 6);
        Arrays.fill(amr, 6, amr.length, (byte) 0x7C);
        files.put(name, amr);
        return name;
    }

    // ---------------------------------------------------------------- accounts

    String addUser(String phone, String password, JsonObject profile) {
        String uid = newId();
        Json.put(profile, "_class", "User");
        Json.put(profile, "id", uid);
        users.put(uid, profile);
        if (phone != null) { // null: a user who signs in through Weibo/QQ only
            uidByPhone.put(phone, uid);
            phoneByUid.put(uid, phone);
            passwordByUid.put(uid, password);
        }
        createdAtByUid.put(uid, Json.now());
        return uid;
    }

    String newLoginToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(token, uid);
        return token;
    }

    String newQiuToken(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByQiuToken.put(token, uid);
        return token;
    }

    /** The uid behind a raw login token (the Authorization header); AUTH_ERROR otherwise. */
    String uidFor(String token) throws ApiError {
        String uid = token == null ? null : uidByToken.get(token.trim());
        if (uid == null || !users.containsKey(uid)) {
            throw ApiError.auth();
        }
        return uid;
    }

    /** A User; withSkills adds skill_list and skill_names (the embed=skills view). */
    JsonObject userView(String uid, boolean withSkills) {
        JsonObject user = users.get(uid).deepCopy();
        if (withSkills) {
            List<JsonObject> skills = listOf(skillsByUid, uid);
            JsonArray names = new JsonArray();
            for (JsonObject skill : skills) {
                names.add(Json.str(skill.getAsJsonObject("field"), "name"));
            }
            user.add("skill_list", Json.array(skills));
            user.add("skill_names", names);
        }
        return user;
    }

    /** The signed-in user's own MeUser: the User with its skills, plus phone, oauths, create_at. */
    JsonObject meView(String uid) {
        JsonObject me = userView(uid, true);
        Json.put(me, "_class", "MeUser");
        Json.put(me, "phone", phoneByUid.get(uid));
        me.add("oauths", Json.array(listOf(oauthsByUid, uid)));
        Json.put(me, "create_at", createdAtByUid.get(uid));
        return me;
    }

    // ---------------------------------------------------------------- catalogues

    List<JsonObject> allFields() {
        List<JsonObject> all = new ArrayList<>();
        fieldsByCategory.values().forEach(all::addAll);
        return all;
    }

    JsonObject field(String id) {
        for (JsonObject f : allFields()) {
            if (f.get("id").getAsString().equals(id)) {
                return f;
            }
        }
        return null;
    }

    JsonObject topic(String id) {
        for (JsonObject t : topics) {
            if (t.get("id").getAsString().equals(id)) {
                return t;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- forum

    Post post(String id) {
        for (Post p : posts) {
            if (p.id().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** A TextPost / EssayPost / VotePost as the viewer sees it. */
    JsonObject postView(Post post, String viewer) {
        JsonObject p = post.json.deepCopy();
        p.add("author", userView(post.authorId, false));
        // The other posts of its topic (GET /forum/post/?relative=), and its public page.
        int relatives = 0;
        for (Post other : posts) {
            if (other != post && post.topicId != null && post.topicId.equals(other.topicId)) {
                relatives++;
            }
        }
        Json.put(p, "relative_count", relatives);
        switch (post.type()) {
            case "TextPost":
                Json.put(p, "do_warm", postActions.get("warm:" + post.id() + ":" + viewer));
                Json.put(p, "web_link", baseUrl + "/p/" + post.id());
                break;
            case "EssayPost":
                Json.put(p, "do_like", postActions.get("like:" + post.id() + ":" + viewer));
                Json.put(p, "web_link", baseUrl + "/p/" + post.id());
                break;
            case "VotePost":
                Json.put(p, "do_vote", postActions.get("vote:" + post.id() + ":" + viewer));
                break;
            default:
                break;
        }
        return p;
    }

    List<JsonElement> postViews(List<Post> list, String viewer) {
        List<JsonElement> views = new ArrayList<>();
        for (Post p : list) {
            views.add(postView(p, viewer));
        }
        return views;
    }
}
