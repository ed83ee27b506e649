// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.backend.Json.obj;

/**
 * The unversioned endpoints (paths and field names as in the app's
 * retrofit interfaces src/main/java/api/*.java). Every route needs the raw login token in the
 * Authorization header except GET /app/info, POST /account/signin and GET /files/{name}.
 */
final class Routes {

    static final String NOTICE_BADGE = "notice.unread-change";
    private static final Set<String> AGE_RANGES = Set.of("00后", "95后", "90后", "80后", "70后", "70前");

    private final Store s;
    private final Sockets sockets;

    private Routes(Store store, Sockets sockets) {
        this.s = store;
        this.sockets = sockets;
    }

    static void register(BackendServer server, Store store) {
        Routes r = new Routes(store, server.sockets);
        server.sockets.badge(NOTICE_BADGE, uid -> {
            int unread = 0;
            for (JsonObject notice : Store.listOf(store.notices, uid)) {
                unread += notice.get("read").getAsBoolean() ? 0 : 1;
            }
            return unread;
        });
        // AppService
        server.route("GET", "/app/info", req -> Reply.json(store.appInfo));
        server.route("GET", "/app/oh-home", r::ohHome);
        server.route("POST", "/app/touch", r::touch);
        // AccountService
        server.route("POST", "/account/signin", r::signIn);
        // UserService
        server.route("GET", "/user/~me", req -> Reply.json(store.meView(r.uid(req))));
        server.route("PUT", "/user/~me", r::updateMe);
        server.route("GET", "/user/{userId}", r::user);
        // FieldService
        server.route("GET", "/field/", req -> {
            r.uid(req);
            return Reply.list(store.allFields());
        });
        server.route("GET", "/field/group-by/category/", r::fieldsByCategory);
        // SkillChatService
        server.route("POST", "/skill-chat/recommend/", r::recommend);
        // ForumService
        server.route("GET", "/forum/event/", req -> {
            r.uid(req);
            return Reply.list(store.forumEvents);
        });
        server.route("GET", "/forum/banner/", req -> {
            r.uid(req);
            return Reply.list(store.forumBanners);
        });
        server.route("GET", "/forum/topic/home/", req -> {
            r.uid(req);
            return Reply.list(store.topics);
        });
        server.route("GET", "/forum/topic/{topicId}/timeline/", r::topicTimeline);
        server.route("GET", "/forum/topic/{topicId}", r::topic);
        server.route("GET", "/forum/recommend-timeline/", r::recommendTimeline);
        server.route("GET", "/forum/my-post/", r::myPosts);
        server.route("GET", "/forum/post/", r::listPosts);
        server.route("POST", "/forum/post/", r::createPost);
        server.route("GET", "/forum/post/{postId}", r::post);
        server.route("DELETE", "/forum/post/{postId}", r::deletePost);
        server.route("POST", "/forum/post/{postId}/do/warm", req -> r.postAction(req, "warm", "TextPost"));
        server.route("POST", "/forum/post/{postId}/do/like", req -> r.postAction(req, "like", "EssayPost"));
        server.route("POST", "/forum/post/{postId}/do/vote", req -> r.postAction(req, "vote", "VotePost"));
        // NoticeService
        server.route("GET", "/notice/", req -> Reply.page(Store.listOf(store.notices, r.uid(req)), req));
        server.route("POST", "/notice/do/read", r::readNotices);
        // IMService
        server.route("GET", "/im/home", r::imHome);
        // The images handed out in JSON (launch image, avatars, banners ...).
        server.route("GET", "/files/{name}", r::file);
        MediaRoutes.register(server, store);
        AccountRoutes account = AccountRoutes.register(server, store);
        OldAccountRoutes.register(server, store, account);
        OpenHelpRoutes openHelp = OpenHelpRoutes.register(server, store);
        ForumRoutes forum = ForumRoutes.register(server, store);
        OldForumRoutes.register(server, store, forum);
        UserRoutes.register(server, store);
        SkillChatRoutes.register(server, store);
        ImRoutes im = ImRoutes.register(server, store);
        V4Routes.register(server, store, im, openHelp, r);
        WalletRoutes.register(server, store, im);
        ScoreRoutes.register(server, store);
        DiaryRoutes.register(server, store);
        OldServiceRoutes.register(server, store);
        OldDiaryRoutes.register(server, store);
        QiuRoutes.register(server, store);
    }

    /** The signed-in uid, from the raw token in the Authorization header. */
    private String uid(Req req) throws ApiError {
        return s.uidFor(req.header("Authorization"));
    }

    // ---------------------------------------------------------------- app

    private Reply ohHome(Req req) throws ApiError {
        String uid = uid(req);
        OpenHelpRoutes.closeExpired(s);
        int asks = 0;
        for (JsonObject ask : s.openAsks) {
            if (!uid.equals(Json.str(ask, "user"))) {
                asks++;
            }
        }
        return Reply.json(obj("asks_count", asks,
                "banners", Json.array(s.homeBanners),
                "college", obj("topic", s.topic(s.collegeTopicId))));
    }

    /** Keeps the push token (POST /app/touch, field push_token). */
    private Reply touch(Req req) throws ApiError {
        String uid = uid(req);
        if (req.field("push_token") != null) {
            s.pushTokenByUid.put(uid, req.field("push_token"));
        }
        return Reply.empty();
    }

    // ---------------------------------------------------------------- account / user

    private Reply signIn(Req req) throws ApiError {
        String phone = req.requireField("phone");
        String password = req.requireField("password");
        String uid = s.uidByPhone.get(phone);
        if (uid == null) {
            throw ApiError.notFound("phone " + phone);
        }
        if (!password.equals(s.passwordByUid.get(uid))) {
            throw new ApiError(403, "PASSWD_ERROR", "wrong password");
        }
        return Reply.json(AccountRoutes.loginInfo(s, uid));
    }

    /**
     * PUT /user/~me: each variant sends only its own fields (avatar = an image id served here,
     * nickname, sex M|F, age_range, introduce). Phone and password changes, with their PhoneToken /
     * PasswdToken step-up tokens, are AccountRoutes'.
     */
    private Reply updateMe(Req req) throws ApiError {
        String uid = uid(req);
        if (req.field("phone") != null || req.field("password") != null) {
            AccountRoutes.updatePhoneOrPassword(s, req, uid);
        }
        JsonObject user = s.users.get(uid);
        String avatar = req.field("avatar");
        if (avatar != null) {
            if (!s.files.containsKey(avatar)) {
                throw ApiError.args("unknown image " + avatar);
            }
            user.add("avatar", s.image(avatar));
        }
        String sex = req.field("sex");
        if (sex != null) {
            if (!sex.equals("M") && !sex.equals("F")) {
                throw ApiError.args("sex must be M or F");
            }
            Json.put(user, "sex", sex);
        }
        String ageRange = req.field("age_range");
        if (ageRange != null) {
            if (!AGE_RANGES.contains(ageRange)) {
                throw ApiError.args("unknown age_range " + ageRange);
            }
            Json.put(user, "age_range", ageRange);
        }
        for (String key : new String[] {"nickname", "introduce"}) {
            if (req.field(key) != null) {
                Json.put(user, key, req.field(key));
            }
        }
        return Reply.json(s.meView(uid));
    }

    /** GET /user/{userId}[?embed=skills]. */
    private Reply user(Req req) throws ApiError {
        uid(req);
        String userId = req.pathValue("userId");
        if (!s.users.containsKey(userId)) {
            throw ApiError.notFound("user " + userId);
        }
        String embed = req.field("embed");
        return Reply.json(s.userView(userId, embed != null && embed.contains("skills")));
    }

    // ---------------------------------------------------------------- fields / skill chat

    private Reply fieldsByCategory(Req req) throws ApiError {
        uid(req);
        JsonObject map = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> e : s.fieldsByCategory.entrySet()) {
            map.add(e.getKey(), Json.array(e.getValue()));
        }
        return Reply.json(map);
    }

    /**
     * POST /skill-chat/recommend/ (form field?, rule?, limit): other users' skills, optionally of
     * one field (the app sends its name), as SCRecommend {"results":[{"user","skill"}]}. There are
     * no recommend rules here, so rule does not filter.
     */
    private Reply recommend(Req req) throws ApiError {
        String uid = uid(req);
        String field = req.field("field");
        int limit = req.intField("limit", 100);
        JsonArray results = new JsonArray();
        for (String userId : s.users.keySet()) {
            if (userId.equals(uid)) {
                continue;
            }
            for (JsonObject skill : Store.listOf(s.skillsByUid, userId)) {
                String skillField = Json.str(skill.getAsJsonObject("field"), "name");
                if (results.size() < limit && (field == null || field.equals(skillField))) {
                    results.add(obj("user", s.userView(userId, false), "skill", skill));
                }
            }
        }
        return Reply.json(obj("results", results));
    }

    // ---------------------------------------------------------------- forum


    private Reply topic(Req req) throws ApiError {
        uid(req);
        JsonObject topic = s.topic(req.pathValue("topicId"));
        if (topic == null) {
            throw ApiError.notFound("topic " + req.pathValue("topicId"));
        }
        return Reply.json(topic);
    }

    private Reply topicTimeline(Req req) throws ApiError {
        String uid = uid(req);
        String topicId = req.pathValue("topicId");
        if (s.topic(topicId) == null) {
            throw ApiError.notFound("topic " + topicId);
        }
        return Reply.page(s.postViews(postsWhere(null, topicId, null), uid), req);
    }

    /** Every post, pinned ones first, then newest first. */
    private Reply recommendTimeline(Req req) throws ApiError {
        String uid = uid(req);
        List<Store.Post> ordered = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if (p.json.get("pin_top").getAsBoolean()) {
                ordered.add(p);
            }
        }
        for (Store.Post p : s.posts) {
            if (!p.json.get("pin_top").getAsBoolean()) {
                ordered.add(p);
            }
        }
        return Reply.page(s.postViews(ordered, uid), req);
    }

    private Reply myPosts(Req req) throws ApiError {
        String uid = uid(req);
        return Reply.page(s.postViews(postsWhere(uid, null, null), uid), req);
    }

    /** GET /forum/post/ with optional author, topic, relative (other posts of that post's topic). */
    private Reply listPosts(Req req) throws ApiError {
        String uid = uid(req);
        String relative = req.field("relative");
        if (relative != null && s.post(relative) == null) {
            throw ApiError.notFound("post " + relative);
        }
        return Reply.page(s.postViews(postsWhere(req.field("author"), req.field("topic"), relative), uid), req);
    }

    private List<Store.Post> postsWhere(String authorId, String topicId, String relativeTo) {
        String relativeTopic = relativeTo == null ? null : s.post(relativeTo).topicId;
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if ((authorId == null || authorId.equals(p.authorId))
                    && (topicId == null || topicId.equals(p.topicId))
                    && (relativeTo == null || (!relativeTo.equals(p.id()) && relativeTopic != null
                    && relativeTopic.equals(p.topicId)))) {
                found.add(p);
            }
        }
        return found;
    }

    private Store.Post existingPost(Req req) throws ApiError {
        Store.Post post = s.post(req.pathValue("postId"));
        if (post == null) {
            throw ApiError.notFound("post " + req.pathValue("postId"));
        }
        return post;
    }

    Reply post(Req req) throws ApiError {
        String uid = uid(req);
        return Reply.json(s.postView(existingPost(req), uid));
    }

    /**
     * POST /forum/post/: type=Text (content), type=Essay (title, content as HTML) or type=Vote
     * (content, two or more repeated choices).
     */
    Reply createPost(Req req) throws ApiError {
        String uid = uid(req);
        String type = req.requireField("type");
        String content = req.requireField("content");
        JsonObject json = obj("id", s.newId(), "comment_count", 0, "relative_count", 0,
                "create_at", Json.now(), "audit", "pass", "pin_top", false);
        switch (type) {
            case "Text":
                Json.put(json, "_class", "TextPost");
                Json.put(json, "content", content);
                Json.put(json, "warm_count", 0);
                break;
            case "Essay":
                Json.put(json, "_class", "EssayPost");
                Json.put(json, "title", req.requireField("title"));
                Json.put(json, "content_html", content);
                Json.put(json, "like_count", 0);
                break;
            case "Vote":
                if (req.fields("choices").size() < 2) {
                    throw ApiError.args("a vote needs two or more choices");
                }
                JsonArray choices = new JsonArray();
                for (String choice : req.fields("choices")) {
                    choices.add(obj("_class", "VotePostChoice", "id", s.newId(), "content", choice,
                            "statistics", voteStatistics()));
                }
                Json.put(json, "_class", "VotePost");
                Json.put(json, "content", content);
                Json.put(json, "choices", choices);
                Json.put(json, "vote_count", 0);
                break;
            default:
                throw ApiError.args("unknown post type " + type);
        }
        Store.Post post = new Store.Post(json, uid, null);
        s.posts.add(0, post);
        return Reply.json(s.postView(post, uid));
    }

    private Reply deletePost(Req req) throws ApiError {
        String uid = uid(req);
        Store.Post post = existingPost(req);
        if (!uid.equals(post.authorId)) {
            throw new ApiError(403, "FORBIDDEN", "only the author can delete a post");
        }
        s.posts.remove(post);
        return Reply.empty();
    }

    /**
     * warm (TextPost), like (EssayPost) or vote (VotePost, form choice_id), once per user: a
     * second time is 409 CONFLICT. Answers the TextPostWarm / EssayPostLike / VotePostVote record.
     */
    private Reply postAction(Req req, String verb, String postType) throws ApiError {
        String uid = uid(req);
        Store.Post post = existingPost(req);
        if (!postType.equals(post.type())) {
            throw ApiError.args(verb + " needs a " + postType);
        }
        String key = verb + ":" + post.id() + ":" + uid;
        if (s.postActions.containsKey(key)) {
            throw ApiError.conflict("already done");
        }
        JsonObject record = obj("id", s.newId(), "post_id", post.id());
        switch (verb) {
            case "warm":
                Json.put(record, "_class", "TextPostWarm");
                Json.put(record, "user_id", uid);
                Json.put(post.json, "warm_count", Json.num(post.json, "warm_count") + 1);
                break;
            case "like":
                Json.put(record, "_class", "EssayPostLike");
                Json.put(record, "user_id", uid);
                Json.put(post.json, "like_count", Json.num(post.json, "like_count") + 1);
                break;
            default:
                JsonObject choice = choice(post, req.requireField("choice_id"));
                countVote(choice.getAsJsonObject("statistics"), s.users.get(uid));
                Json.put(record, "_class", "VotePostVote");
                Json.put(record, "choice_id", Json.str(choice, "id"));
                Json.put(post.json, "vote_count", Json.num(post.json, "vote_count") + 1);
                break;
        }
        s.postActions.put(key, record);
        return Reply.json(record);
    }

    private static JsonObject choice(Store.Post post, String choiceId) throws ApiError {
        for (JsonElement e : post.json.getAsJsonArray("choices")) {
            if (choiceId.equals(Json.str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        throw ApiError.args("unknown choice " + choiceId);
    }

    /** A choice's first statistics: no votes, every sex and age range at 0. */
    static JsonObject voteStatistics() {
        JsonObject ages = new JsonObject();
        for (String ageRange : AGE_RANGES) {
            ages.addProperty(ageRange, 0);
        }
        return obj("count", 0, "sex_count", obj("male", 0, "female", 0), "age_range_count", ages);
    }

    /** VotePostChoice.statistics: count, sex_count {male, female}, age_range_count {"90后": n}. */
    static void countVote(JsonObject stats, JsonObject voter) {
        Json.put(stats, "count", Json.num(stats, "count") + 1);
        JsonObject sexCount = stats.getAsJsonObject("sex_count");
        String sexKey = "M".equals(Json.str(voter, "sex")) ? "male" : "female";
        Json.put(sexCount, sexKey, Json.num(sexCount, sexKey) + 1);
        String ageRange = Json.str(voter, "age_range");
        if (ageRange != null) {
            JsonObject ages = stats.getAsJsonObject("age_range_count");
            Json.put(ages, ageRange, Json.num(ages, ageRange) + 1);
        }
    }

    // ---------------------------------------------------------------- notices / im / files

    private Reply readNotices(Req req) throws ApiError {
        for (JsonObject notice : Store.listOf(s.notices, uid(req))) {
            Json.put(notice, "read", true);
        }
        sockets.badgeChanged(uid(req), NOTICE_BADGE);
        return Reply.empty();
    }

    /** IMHome {"conversations","invites","summaries"} of the signed-in user. */
    private Reply imHome(Req req) throws ApiError {
        String uid = uid(req);
        return Reply.json(obj("conversations", Json.array(Store.listOf(s.conversations, uid)),
                "invites", Json.array(Store.listOf(s.invites, uid)),
                "summaries", Json.array(Store.listOf(s.summaries, uid))));
    }

    private Reply file(Req req) throws ApiError {
        byte[] bytes = s.files.get(req.pathValue("name"));
        if (bytes == null) {
            throw ApiError.notFound("file " + req.pathValue("name"));
        }
        return Reply.bytes(bytes, "image/png");
    }
}
