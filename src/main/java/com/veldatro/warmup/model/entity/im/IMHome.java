/*
 * Gson-mapped container for one response that holds three lists: conversations, invites and
 * summaries, each read from the JSON key named in its annotation.
 */
package com.veldatro.warmup.model.entity.im;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IMHome {
    @SerializedName("conversations") private List<IMConversation> conversationList;
    @SerializedName("invites") private List<IMInvite> inviteList;
    /**
     * The Java name is spelled summarieList but the JSON key is summaries, so renaming the field
     * does not change parsing. If a key is absent, its list stays null and the getter returns
     * null.
     */
    @SerializedName("summaries") private List<IMSummary> summarieList;

    public List<IMConversation> getConversationList() {
        return conversationList;
    }

    public void setConversationList(List<IMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public List<IMInvite> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<IMInvite> inviteList) {
        this.inviteList = inviteList;
    }

    public List<IMSummary> getSummarieList() {
        return summarieList;
    }

    public void setSummarieList(List<IMSummary> summarieList) {
        this.summarieList = summarieList;
    }
}
