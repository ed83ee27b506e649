/*
 * Poll post filled by Gson, with a body, a choice list, a vote count and the current user's vote,
 * each with a setter. getJoinCount works out a total from the per-choice statistics instead of
 * reading voteCount.
 */
package com.veldatro.warmup.model.entity.forum;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Poll post. choices and choice list are the same list.
 */
public class VotePost extends Post {
    private String               content;
    @SerializedName("choices")
    private List<VotePostChoice> choiceList;
    @SerializedName("vote_count")
    private int                  voteCount;
    /**
     * Null when the JSON has no do_vote key.
     */
    @SerializedName("do_vote")
    private VotePostVote         doVote;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<VotePostChoice> getChoiceList() {
        return choiceList;
    }

    public void setChoiceList(List<VotePostChoice> choiceList) {
        this.choiceList = choiceList;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public VotePostVote getDoVote() {
        return doVote;
    }

    public void setDoVote(VotePostVote doVote) {
        this.doVote = doVote;
    }

    public List<VotePostChoice> getChoices() {
        return choiceList;
    }

    /**
     * Sum of every choice's vote count.
     */
    public int getJoinCount() {
        int count = 0;
        // A null list gives 0 instead of throwing.
        if (choiceList != null) {
            for (VotePostChoice choice : choiceList) {
                // Choices with no statistics add nothing, so counts 3, missing and 5 give 8.
                if (choice.getStatistics() != null) {
                    count += choice.getStatistics().getCount();
                }
            }
        }
        // This sum is not compared with voteCount, which comes straight from the vote_count key,
        // so the two may differ.
        return count;
    }
}
