// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stub.backend.Json.obj;

/**
 * IMService (api/IMService.java) and the tip (a reward trade, WalletApi). A conversation's two
 * members hold the same IMConversation in their home (Store.conversations), and the same for an
 * invite. Messages go to every member's notify socket as im-message frames, the sender's too;
 * each change of a home sends its user an im home-change. Once a second, a conversation whose
 * strategy.expire_at has passed ends: it leaves both homes and each member gets a pending
 * IMSummary with the counts of its messages. An invite stays in both homes until it is handled or
 * its expire_at passes, when it leaves them as a conversation does; handling it then answers EXPIRED.
 */
final class ImRoutes {

    private static final long CONVERSATION_MINUTES = 24 * 60;
    /** How long an invitee has to answer an invite (system property backend.invite.seconds for a free one). */
    private static final int INVITE_MINUTES = 10;
    /** X-Score-Gain of a summarised conversation. */
    private static final int SUMMARY_SCORE = 10;

    private final Store s;
    private final Sockets sockets;
    /** Every conversation and invite by id, ended, handled and expired ones too. */
    private final Map<String, JsonObject> conversations = new HashMap<>();
    private final Map<String, JsonObject> invites = new HashMap<>();
    private final Set<String> ended = new HashSet<>();
    /** Conversation id -> its IMMessage JSON, oldest first. */
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** Every IMSummary by id, and whose it is. */
    private final Map<String, JsonObject> summaries = new HashMap<>();
    private final Map<String, String> summaryOwner = new HashMap<>();
    /** "conversation id:uid" of each report. */
    private final Set<String> reports = new HashSet<>();

    private ImRoutes(Store store, Sockets sockets) {
        this.s = store;
        this.sockets = sockets;
    }

    static ImRoutes register(BackendServer server, Store store) {
        ImRoutes r = new ImRoutes(store, server.sockets);
        r.seed();
        server.route("POST", "/im/invite/{inviteId}/do/handle", r::handleInvite);
        server.route("POST", "/im/message/", r::sendMessage);
        server.route("POST", "/im/conversation/{conversationId}/do/report", r::report);
        server.route("POST", "/im/ai-assist", req -> {
            store.uidFor(req.header("Authorization"));
            return Reply.json(obj("text", QiuRoutes.answer(req.requireField("text"))));
        });
        server.route("GET", "/im/summary/", r::listSummaries);
        server.route("POST", "/im/summary/{summaryId}/do/summarize", r::summarize);
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread t = new Thread(task, "backend-stand-in-im");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(() -> {
            synchronized (store) {
                r.endExpired();
            }
        }, 1, 1, TimeUnit.SECONDS);
        return r;
    }

    /**
     * Takes in the conversations and invites of Seed, and adds the seed account's past: two
     * chats that have ended (their summaries wait for a rating), another invite from 兰兰 and two
     * from 阿青, one of them expired (it has left the homes).
     */
    private void seed() {
        for (List<JsonObject> list : s.conversations.values()) {
            list.forEach(c -> conversations.put(Json.str(c, "id"), c));
        }
        for (List<JsonObject> list : s.invites.values()) {
            list.forEach(i -> invites.put(Json.str(i, "id"), i));
        }
        String me = s.uidByPhone.get(Seed.PHONE);
        String qing = s.uidByPhone.get("13800000001");
        String lan = s.uidByPhone.get("13800000002");

        JsonObject past = conversation(qing, me, -7 * 24 * 60);
        message(past, qing, "text", "最近睡得好些了吗？", null, null);
        message(past, me, "text", "好多了，谢谢你。", null, null);
        end(past);

        JsonObject work = conversation(lan, me, -60);
        message(work, lan, "text", "面试准备得怎么样了？", null, null);
        message(work, me, "text", "还有点紧张。", null, null);
        message(work, lan, "text", "把想说的先写下来，会好很多。", null, null);
        end(work);

        invite(lan, me, "有空帮我看看简历吗", 180);
        invite(qing, me, "周末有空再聊聊吗", 120);
        invite(qing, me, "还想再聊聊吗", -10);
        endExpired();
    }

    /** An invite that expires the given minutes from now, in both homes. */
    private void invite(String inviter, String invitee, String text, long minutesLeft) {
        JsonObject invite = obj("_class", "IMInvite", "id", s.newId(),
                "inviter", s.userView(inviter, false), "invitee", s.userView(invitee, false),
                "text", text, "expire_at", Json.minutesAgo(-minutesLeft), "create_at", Json.minutesAgo(30));
        invites.put(Json.str(invite, "id"), invite);
        Store.listOf(s.invites, inviter).add(invite);
        Store.listOf(s.invites, invitee).add(invite);
    }

    /** A chat of two users that an answer to an ask starts (POST /v4/openhelp/reply/{id}/do/chat). */
    JsonObject chat(String first, String second) {
        return conversation(first, second, CONVERSATION_MINUTES);
    }

    /** A free invite of one user to another (POST /v4/im/invite/), in both homes, for the invite's minutes. */
    JsonObject invite(String inviter, String invitee, String text, String require) {
        JsonObject invite = obj("_class", "IMInvite", "id", s.newId(),
                "inviter", s.userView(inviter, false), "invitee", s.userView(invitee, false),
                "text", text, "require", require,
                "expire_at", Json.secondsAgo(-Long.getLong("backend.invite.seconds", INVITE_MINUTES * 60)), "create_at", Json.now());
        invites.put(Json.str(invite, "id"), invite);
        for (String uid : List.of(inviter, invitee)) {
            Store.listOf(s.invites, uid).add(0, invite);
            homeChanged(uid);
        }
        return invite;
    }

    private String uid(Req req) throws ApiError {
        return s.uidFor(req.header("Authorization"));
    }

    // ---------------------------------------------------------------- conversations

    /** A conversation of two users that ends the given minutes from now; in both homes. */
    private JsonObject conversation(String first, String second, long minutesLeft) {
        JsonArray members = new JsonArray();
        members.add(obj("user", s.userView(first, false), "role", "member"));
        members.add(obj("user", s.userView(second, false), "role", "member"));
        JsonObject conversation = obj("_class", "IMConversation", "id", s.newId(), "members", members,
                "strategy", obj("expire_at", Json.minutesAgo(-minutesLeft)));
        conversations.put(Json.str(conversation, "id"), conversation);
        for (String uid : members(conversation)) {
            Store.listOf(s.conversations, uid).add(0, conversation);
            homeChanged(uid);
        }
        return conversation;
    }

    private static List<String> members(JsonObject conversation) {
        List<String> uids = new ArrayList<>();
        for (JsonElement member : conversation.getAsJsonArray("members")) {
            uids.add(Json.str(member.getAsJsonObject().getAsJsonObject("user"), "id"));
        }
        return uids;
    }

    private static boolean past(JsonObject o, String key) {
        return OffsetDateTime.parse(Json.str(o, key)).isBefore(OffsetDateTime.now());
    }

    private void homeChanged(String uid) {
        sockets.notify(uid, "im", obj("event", "home-change"), false);
    }

    /** A message from the sender, kept and sent to each member's notify socket. */
    private JsonObject message(JsonObject conversation, String sender, String type, String text,
                               JsonObject voice, JsonObject extend) {
        JsonObject message = obj("_class", "IMMessage", "id", s.newId(),
                "conversation_id", Json.str(conversation, "id"), "create_at", Json.now(),
                "type", type, "text", text, "voice", voice, "extend", extend,
                "sender_id", sender, "sender", s.userView(sender, false));
        Store.listOf(messages, Json.str(conversation, "id")).add(message);
        for (String uid : members(conversation)) {
            sockets.notify(uid, "im-message", message, true);
        }
        return message;
    }

    /** Every message of the user's conversations, ended ones too, oldest first. */
    List<JsonObject> messagesOf(String uid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject conversation : conversations.values()) {
            if (members(conversation).contains(uid)) {
                found.addAll(Store.listOf(messages, Json.str(conversation, "id")));
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(Json.str(a, "id")), Long.parseLong(Json.str(b, "id"))));
        return found;
    }

    /** Ends each conversation whose expire_at has passed; such an invite leaves both homes. */
    void endExpired() {
        for (JsonObject conversation : new ArrayList<>(conversations.values())) {
            if (!ended.contains(Json.str(conversation, "id")) && past(conversation.getAsJsonObject("strategy"), "expire_at")) {
                end(conversation);
            }
        }
        for (JsonObject invite : invites.values()) {
            if (past(invite, "expire_at") && Store.listOf(s.invites, inviteUids(invite).get(1)).contains(invite)) {
                leaveHomes(invite);
            }
        }
    }

    /** The invite leaves both homes. */
    private void leaveHomes(JsonObject invite) {
        for (String uid : inviteUids(invite)) {
            Store.listOf(s.invites, uid).remove(invite);
            homeChanged(uid);
        }
    }

    /** The conversation leaves both homes; each member gets a pending summary of it. */
    private void end(JsonObject conversation) {
        String id = Json.str(conversation, "id");
        ended.add(id);
        List<String> uids = members(conversation);
        for (String uid : uids) {
            String peer = uids.get(0).equals(uid) ? uids.get(1) : uids.get(0);
            Store.listOf(s.conversations, uid).remove(conversation);
            JsonArray needs = new JsonArray();
            needs.add("evaluate");
            needs.add("summary");
            needs.add("share");
            JsonObject summary = obj("_class", "IMSummary", "id", s.newId(), "peer", s.userView(peer, false),
                    "status", "pending", "conversation_id", id, "type_name", "倾诉", "summarise_needs", needs,
                    "sum_data", obj("self", counts(id, uid), "peer", counts(id, peer)), "create_at", Json.now());
            summaries.put(Json.str(summary, "id"), summary);
            summaryOwner.put(Json.str(summary, "id"), uid);
            Store.listOf(s.summaries, uid).add(0, summary);
            homeChanged(uid);
        }
    }

    /** SumData.Item: the text and voice messages that one member sent. */
    private JsonObject counts(String conversationId, String uid) {
        int text = 0;
        int voice = 0;
        for (JsonObject message : Store.listOf(messages, conversationId)) {
            if (uid.equals(Json.str(message, "sender_id"))) {
                text += "text".equals(Json.str(message, "type")) ? 1 : 0;
                voice += "voice".equals(Json.str(message, "type")) ? 1 : 0;
            }
        }
        return obj("text", text, "voice", voice);
    }

    /** The conversation, if the user is one of its members and it has not ended. */
    private JsonObject openConversation(String id, String uid) throws ApiError {
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            throw ApiError.notFound("conversation " + id);
        }
        if (!members(conversation).contains(uid)) {
            throw new ApiError(403, "FORBIDDEN", "not a member of conversation " + id);
        }
        if (ended.contains(id)) {
            throw new ApiError(403, "CONV_CLOSED", "conversation " + id + " has ended");
        }
        return conversation;
    }

    private List<String> inviteUids(JsonObject invite) {
        return List.of(Json.str(invite.getAsJsonObject("inviter"), "id"), Json.str(invite.getAsJsonObject("invitee"), "id"));
    }

    // ---------------------------------------------------------------- routes

    /**
     * handle=accept opens a conversation of the two, answered as IMConversation; handle=ignore
     * answers nothing. Either way the invite leaves both homes. Only the invitee handles it, once;
     * after its expire_at, when it has left the homes, the answer is EXPIRED.
     */
    private Reply handleInvite(Req req) throws ApiError {
        String uid = uid(req);
        JsonObject invite = invites.get(req.pathValue("inviteId"));
        String handle = req.requireField("handle");
        if (invite == null) {
            throw ApiError.notFound("invite " + req.pathValue("inviteId"));
        }
        List<String> uids = inviteUids(invite);
        if (!uids.get(1).equals(uid)) {
            throw new ApiError(403, "FORBIDDEN", "only the invitee handles an invite");
        }
        if (!Store.listOf(s.invites, uid).contains(invite) && !past(invite, "expire_at")) {
            throw ApiError.conflict("the invite was handled already");
        }
        if (!handle.equals("accept") && !handle.equals("ignore")) {
            throw ApiError.args("handle must be accept or ignore");
        }
        leaveHomes(invite);
        if (past(invite, "expire_at")) {
            throw new ApiError(403, "EXPIRED", "the invite has expired");
        }
        return handle.equals("accept") ? Reply.json(conversation(uids.get(0), uid, CONVERSATION_MINUTES)) : Reply.empty();
    }

    /** type=text with text, or type=voice with the id of a voice uploaded to /media/voice/. */
    private Reply sendMessage(Req req) throws ApiError {
        String uid = uid(req);
        JsonObject conversation = openConversation(req.requireField("conversation"), uid);
        String type = req.requireField("type");
        if (type.equals("text")) {
            return Reply.json(message(conversation, uid, type, req.requireField("text"), null, null));
        }
        if (!type.equals("voice")) {
            throw ApiError.args("type must be text or voice");
        }
        String name = req.requireField("voice");
        byte[] bytes = s.files.get(name);
        if (bytes == null) {
            throw ApiError.args("unknown voice " + name);
        }
        JsonObject voice = obj("_class", "Voice", "id", name, "url", s.baseUrl + "/files/" + name,
                "duration", MediaRoutes.amrSeconds(bytes));
        return Reply.json(message(conversation, uid, type, null, voice, null));
    }

    /** With a reason, once per member (DUPLICATE), while the conversation goes on (CONV_CLOSED). */
    private Reply report(Req req) throws ApiError {
        String uid = uid(req);
        String id = req.pathValue("conversationId");
        openConversation(id, uid);
        req.requireField("reason");
        if (!reports.add(id + ":" + uid)) {
            throw new ApiError(409, "DUPLICATE", "already reported");
        }
        return Reply.empty();
    }

    /** The user's summaries, newest first, optionally of one status (pending|done). */
    Reply listSummaries(Req req) throws ApiError {
        String uid = uid(req);
        String status = req.field("status");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, String> e : summaryOwner.entrySet()) {
            JsonObject summary = summaries.get(e.getKey());
            if (e.getValue().equals(uid) && (status == null || status.equals(Json.str(summary, "status")))) {
                found.add(summary);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(Json.str(b, "id")), Long.parseLong(Json.str(a, "id"))));
        return Reply.page(found, req);
    }

    /**
     * evaluate (good, or none), summary text, share: the summary is done and leaves the home;
     * the answer's X-Score-Gain is the score it earns.
     */
    private Reply summarize(Req req) throws ApiError {
        String uid = uid(req);
        String id = req.pathValue("summaryId");
        JsonObject summary = summaries.get(id);
        if (summary == null || !uid.equals(summaryOwner.get(id))) {
            throw ApiError.notFound("summary " + id);
        }
        if ("done".equals(Json.str(summary, "status"))) {
            throw ApiError.conflict("summary " + id + " is done already");
        }
        String evaluate = req.field("evaluate");
        if (evaluate != null && !evaluate.equals("good")) {
            throw ApiError.args("evaluate must be good");
        }
        Json.put(summary, "status", "done");
        Json.put(summary, "evaluate", evaluate);
        Json.put(summary, "summary", req.field("summary"));
        Json.put(summary, "share", Boolean.parseBoolean(req.field("share")));
        summary.add("summarise_needs", new JsonArray());
        Store.listOf(s.summaries, uid).remove(summary);
        homeChanged(uid);
        return Reply.empty().header("X-Score-Gain", String.valueOf(SUMMARY_SCORE));
    }

    /** Whether the inviter has an invite to the invitee that waits for an answer. */
    boolean hasPendingInvite(String inviter, String invitee) {
        for (JsonObject invite : Store.listOf(s.invites, inviter)) {
            if (inviteUids(invite).equals(List.of(inviter, invitee))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The invite of a paid skill chat (POST /wallet/trade/ type=skillchat, which WalletRoutes
     * pays), in both homes, with the skill's field as its require and tag. As the app warns
     * before it, it replaces the inviter's waiting invite to that user and interrupts their
     * conversation of two.
     */
    void skillChatInvite(String inviter, String owner, String field, String text) {
        for (JsonObject old : new ArrayList<>(Store.listOf(s.invites, inviter))) {
            if (inviteUids(old).equals(List.of(inviter, owner))) {
                Store.listOf(s.invites, inviter).remove(old);
                Store.listOf(s.invites, owner).remove(old);
            }
        }
        for (JsonObject conversation : new ArrayList<>(Store.listOf(s.conversations, inviter))) {
            List<String> uids = members(conversation);
            if (uids.size() == 2 && uids.contains(owner)) {
                end(conversation);
            }
        }
        JsonObject invite = obj("_class", "IMInvite", "id", s.newId(),
                "inviter", s.userView(inviter, false), "invitee", s.userView(owner, false),
                "text", text, "require", field, "tag", field,
                "expire_at", Json.minutesAgo(-INVITE_MINUTES), "create_at", Json.now());
        invites.put(Json.str(invite, "id"), invite);
        for (String uid : List.of(inviter, owner)) {
            Store.listOf(s.invites, uid).add(0, invite);
            homeChanged(uid);
        }
    }

    /**
     * The conversation that a tip with src=im:{conversation} (POST /wallet/trade/ type=reward,
     * which WalletRoutes pays) shows in, or null for another src. It throws as a message to that
     * conversation would, before any money moves.
     */
    JsonObject rewardConversation(String uid, String src) throws ApiError {
        return src != null && src.startsWith("im:") ? openConversation(src.substring(3), uid) : null;
    }

    /** The tip as a message with a reward extend in its conversation. */
    void rewardMessage(JsonObject conversation, String uid, int amount, String note) {
        if (conversation != null) {
            message(conversation, uid, "text", note != null ? note : "送出了 " + amount / 100.0 + " 个暖贝", null,
                    obj("type", "reward", "amount", amount, "message", note));
        }
    }
}
