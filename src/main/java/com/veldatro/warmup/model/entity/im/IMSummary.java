/*
 * Gson-mapped summary of a chat with one peer. It is tied to a conversation id and carries a
 * status, the follow-up steps still needed, per-side text and voice figures, an evaluation and a
 * summary text. getSummariseNeedList installs and keeps an empty list, so it never returns null.
 * getMemberList pairs the logged-in user, read through LoginSession with a Context, with the
 * stored peer.
 */
package com.veldatro.warmup.model.entity.im;

import android.content.Context;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import app.prefs.LoginSession;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class IMSummary extends Entity implements IMSession {
    private String                 id;
    private User                   peer;
    private Status                 status;
    @SerializedName("conversation_id")
    private String                 conversationId;
    @SerializedName("type_name")
    private String                 typeName;
    @SerializedName("summarise_needs")
    private List<SummariseNeed>    summariseNeedList;
    @SerializedName("sum_data")
    private SumData                sumData;
    private Evaluate               evaluate;
    private String                 summary;
    @SerializedName("create_at")
    private DateTime               createAt;

    public enum Status {
        pending,
        done
    }

    /**
     * Only good is defined, so evaluate is null whenever the JSON has no evaluate key.
     */
    public enum Evaluate {
        good;
    }

    /**
     * Follow-up steps this summary may still require. The list keeps them in the order the JSON
     * gives.
     */
    public enum SummariseNeed {
        evaluate, // 评价
        summary,
        share
    }

    /**
     * Holds one Item for each side of the chat. No SerializedName is set here, so the JSON keys
     * are the field names peer and self.
     */
    public static class SumData {
        private Item peer;
        private Item self;

        public Item getSelf() {
            return self;
        }

        public void setSelf(Item self) {
            this.self = self;
        }

        public Item getPeer() {
            return peer;
        }

        public void setPeer(Item peer) {
            this.peer = peer;
        }

        /**
         * Integer text and voice values for one side. These are primitives, so a missing key reads
         * as 0, not null.
         */
        public static class Item {
            private int text;
            private int voice;

            public int getText() {
                return text;
            }

            public void setText(int text) {
                this.text = text;
            }

            public int getVoice() {
                return voice;
            }

            public void setVoice(int voice) {
                this.voice = voice;
            }
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getPeer() {
        return peer;
    }

    public void setPeer(User peer) {
        this.peer = peer;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<SummariseNeed> getSummariseNeedList() {
        // A missing list is replaced by an empty ArrayList and stored, so items added through the
        // returned list stay in this object. Callers can iterate without a null check.
        if (summariseNeedList == null) {
            summariseNeedList = new ArrayList<>();
        }
        return summariseNeedList;
    }

    public void setSummariseNeedList(List<SummariseNeed> summariseNeedList) {
        this.summariseNeedList = summariseNeedList;
    }

    public SumData getSumData() {
        return sumData;
    }

    public void setSumData(SumData sumData) {
        this.sumData = sumData;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Evaluate evaluate) {
        this.evaluate = evaluate;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public DateTime getCreateAt() {
        return createAt;
    }

    public void setCreateAt(DateTime createAt) {
        this.createAt = createAt;
    }

    /**
     * Builds a new list on each call: index 0 is the current user from LoginSession and index 1 is
     * getPeer(), both with role member. The peer's user is set as is, so it may be null if no peer
     * was parsed.
     */
    public List<IMConversation.Member> getMemberList(Context context) {
        List<IMConversation.Member> memberList = new ArrayList<>();

        IMConversation.Member me = new IMConversation.Member();
        me.setUser(LoginSession.getMeUser(context));
        me.setRole(IMConversation.Member.Role.member);

        memberList.add(me);

        IMConversation.Member peer = new IMConversation.Member();
        peer.setUser(getPeer());
        peer.setRole(IMConversation.Member.Role.member);

        memberList.add(peer);

        return memberList;
    }
}
