// Stand-in for the app's backend (the real one cannot be had): part of a small in-memory test server.
package stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.obj;

/**
 * WalletApi: each user's balance (in cents of 暖贝), the in/out records by month, trades of the
 * four types and the cash-out account. Charge (a top-up) waits for Alipay's word, which never
 * comes here: it stays pending and the balance unchanged. Cash takes from the balance at once
 * (the transfer itself is done by hand, so the trade stays pending); reward moves money to
 * another user; skillchat holds the skill's price until the chat is taken up.
 */
final class WalletRoutes {

    /** The largest amount of one trade, as the app checks it: 1000.00. */
    static final int MAX_AMOUNT = 100000;
    /** The smallest cash-out: 10.00. */
    static final int MIN_CASH = 1000;

    private final Store s;
    private final ImRoutes im;
    private final Map<String, Integer> balanceByUid = new HashMap<>();
    /** uid -> WalletIO JSON, newest first. */
    private final Map<String, List<JsonObject>> ioByUid = new HashMap<>();
    /** Trade id -> Trade JSON, and who made it. */
    private final Map<String, JsonObject> trades = new HashMap<>();
    private final Map<String, String> tradeOwner = new HashMap<>();
    /** uid -> the day of the last cash-out: one a day. */
    private final Map<String, LocalDate> lastCashDay = new HashMap<>();
    private final Map<String, JsonObject> cashAccountByUid = new HashMap<>();
    /** "inviter:invitee" -> the price held for the inviter's skill-chat invite to that user. */
    private final Map<String, Integer> heldForInvite = new HashMap<>();

    private WalletRoutes(Store store, ImRoutes im) {
        this.s = store;
        this.im = im;
    }

    static void register(BackendServer server, Store store, ImRoutes im) {
        WalletRoutes r = new WalletRoutes(store, im);
        // The seed account starts with 50.00 from a tip of 阿青.
        r.book(store.uidByPhone.get(Seed.PHONE), 5000, "reward", "收到 阿青 的打赏", Json.minutesAgo(10));
        server.route("GET", "/wallet/detail", r::detail);
        server.route("GET", "/wallet/io/", r::io);
        server.route("POST", "/wallet/trade/", r::createTrade);
        server.route("GET", "/wallet/trade/{tradeId}", r::trade);
        server.route("PUT", "/wallet/cash-account", r::cashAccount);
    }

    /** Adds a signed amount to the balance and keeps the record of it. */
    private void book(String uid, int amount, String tradeType, String summary, String createAt) {
        balanceByUid.merge(uid, amount, Integer::sum);
        Store.listOf(ioByUid, uid).add(0, obj("_class", "WalletIO", "id", s.newId(), "trade_type", tradeType,
                "amount", amount, "summary", summary, "create_at", createAt));
    }

    private int balance(String uid) {
        return balanceByUid.getOrDefault(uid, 0);
    }

    /** The records of a month ("2016-05"; the current one when null). */
    private List<JsonObject> monthIo(String uid, String month) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject io : Store.listOf(ioByUid, uid)) {
            if (Json.str(io, "create_at").startsWith(month)) {
                found.add(io);
            }
        }
        return found;
    }

    private static String month(Req req) {
        String month = req.field("month");
        return month == null || month.isEmpty() ? Json.now().substring(0, 7) : month;
    }

    /** WalletDetail: balance, cash account and the month's sums with its first 20 records. */
    private Reply detail(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String month = month(req);
        List<JsonObject> ios = monthIo(uid, month);
        int in = 0;
        int out = 0;
        for (JsonObject io : ios) {
            int amount = Json.num(io, "amount");
            if (amount > 0) {
                in += amount;
            } else {
                out -= amount;
            }
        }
        return Reply.json(obj("_class", "WalletDetail", "amount", balance(uid),
                "cash_account", cashAccountByUid.get(uid),
                "month", obj("id", month, "in", in, "out", out, "total", ios.size(),
                        "io_list", Json.array(ios.subList(0, Math.min(20, ios.size()))))));
    }

    private Reply io(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        return Reply.page(monthIo(uid, month(req)), req);
    }

    private Reply trade(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String id = req.pathValue("tradeId");
        if (!uid.equals(tradeOwner.get(id))) {
            throw ApiError.notFound("trade " + id);
        }
        return Reply.json(trades.get(id));
    }

    /** POST /wallet/trade/: type charge (amount), cash (amount, to), reward (target, amount), skillchat (skill, text). */
    private Reply createTrade(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String type = req.requireField("type");
        JsonObject trade = obj("_class", "Trade", "id", s.newId(), "type", type, "status", "pending",
                "create_at", Json.now());
        switch (type) {
            case "charge": {
                int amount = amount(req, 1);
                // The order that Alipay's PayTask would take; its answer is the only way to "done".
                Json.put(trade, "amount", amount);
                Json.put(trade, "alipay_params", "out_trade_no=\"" + Json.str(trade, "id")
                        + "\"&subject=\"暖贝充值\"&total_fee=\"" + String.format("%d.%02d", amount / 100, amount % 100) + "\"");
                break;
            }
            case "cash": {
                int amount = amount(req, MIN_CASH);
                String[] to = req.requireField("to").split(":", 3);
                if (to.length < 3 || to[1].isEmpty() || to[2].isEmpty()) {
                    throw ApiError.args("to must be type:account:real name");
                }
                pay(uid, amount);
                if (LocalDate.now().equals(lastCashDay.get(uid))) {
                    throw new ApiError(403, "EXCEED_TIME_LIMIT", "one cash-out a day");
                }
                lastCashDay.put(uid, LocalDate.now());
                book(uid, -amount, "cash", "兑现到支付宝 " + to[1], Json.now());
                Json.put(trade, "amount", amount);
                break;
            }
            case "reward": {
                String target = req.requireField("target");
                if (!s.users.containsKey(target) || target.equals(uid)) {
                    throw ApiError.args("no one to reward: " + target);
                }
                int amount = amount(req, 1);
                pay(uid, amount);
                JsonObject conversation = im.rewardConversation(uid, req.field("src"));
                book(uid, -amount, "reward", "打赏给 " + Json.str(s.users.get(target), "nickname"), Json.now());
                book(target, amount, "reward", "收到 " + Json.str(s.users.get(uid), "nickname") + " 的打赏", Json.now());
                Json.put(trade, "amount", amount);
                Json.put(trade, "target", target);
                Json.put(trade, "message", req.field("message"));
                Json.put(trade, "src", req.field("src"));
                Json.put(trade, "status", "done");
                im.rewardMessage(conversation, uid, amount, req.field("message"));
                break;
            }
            case "skillchat": {
                String text = req.requireField("text");
                String owner = skillOwner(req.requireField("skill"));
                if (owner.equals(uid)) {
                    throw ApiError.args("a skill chat with oneself");
                }
                JsonObject skill = skill(owner, req.field("skill"));
                int price = Json.num(skill, "price");
                String field = Json.str(skill.getAsJsonObject("field"), "name");
                // A new invite replaces a waiting one to the same user, whose price goes back.
                int refund = im.hasPendingInvite(uid, owner) ? heldForInvite.getOrDefault(uid + ":" + owner, 0) : 0;
                pay(uid, price - refund);
                if (refund > 0) {
                    book(uid, refund, "skillchat", "技能对话邀请取消 " + field, Json.now());
                }
                if (price > 0) {
                    book(uid, -price, "skillchat", "技能对话 " + field, Json.now());
                }
                heldForInvite.put(uid + ":" + owner, price);
                Json.put(trade, "amount", price);
                Json.put(trade, "target", owner);
                Json.put(trade, "skill", req.field("skill"));
                Json.put(trade, "text", text);
                im.skillChatInvite(uid, owner, field, text);
                break;
            }
            default:
                throw ApiError.args("unknown trade type " + type);
        }
        trades.put(Json.str(trade, "id"), trade);
        tradeOwner.put(Json.str(trade, "id"), uid);
        return Reply.json(trade);
    }

    /** The amount field, from least up to MAX_AMOUNT; outside that EXCEED_AMOUNT_LIMIT. */
    private static int amount(Req req, int least) throws ApiError {
        int amount = req.intField("amount", 0);
        if (amount <= 0) {
            throw ApiError.args("amount must be above 0");
        }
        if (amount < least || amount > MAX_AMOUNT) {
            throw new ApiError(403, "EXCEED_AMOUNT_LIMIT", "amount must be " + least + " to " + MAX_AMOUNT);
        }
        return amount;
    }

    private void pay(String uid, int amount) throws ApiError {
        if (balance(uid) < amount) {
            throw new ApiError(403, "NO_MONEY", "balance " + balance(uid) + " is less than " + amount);
        }
    }

    private String skillOwner(String skillId) throws ApiError {
        for (Map.Entry<String, List<JsonObject>> e : s.skillsByUid.entrySet()) {
            if (skill(e.getKey(), skillId) != null) {
                return e.getKey();
            }
        }
        throw ApiError.notFound("skill " + skillId);
    }

    private JsonObject skill(String owner, String skillId) {
        for (JsonObject skill : Store.listOf(s.skillsByUid, owner)) {
            if (skillId.equals(Json.str(skill, "id"))) {
                return skill;
            }
        }
        return null;
    }

    /** PUT /wallet/cash-account: an Alipay account (e-mail or phone) and its real name, behind a password token. */
    private Reply cashAccount(Req req) throws ApiError {
        String uid = s.uidFor(req.header("Authorization"));
        String token = req.header("PasswdToken");
        if (token == null || !uid.equals(s.uidByPasswordToken.remove(token))) {
            throw new ApiError(403, "PASSTK_ERROR", "password token missing or not valid");
        }
        String account = req.field("account");
        String realName = req.field("real_name");
        if (!"alipay".equals(req.field("type"))) {
            throw ApiError.args("type: only alipay");
        }
        if (account == null || !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+|1\\d{10}")) {
            throw ApiError.args("account: an e-mail address or a phone number");
        }
        if (realName == null || realName.trim().isEmpty()) {
            throw ApiError.args("real_name: missing");
        }
        cashAccountByUid.put(uid, obj("type", "alipay", "account", account, "real_name", realName));
        return Reply.empty();
    }

}
