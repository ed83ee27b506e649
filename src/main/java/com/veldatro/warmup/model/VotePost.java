/*
 * Holds a vote post with content, choices, a stored vote count and a vote record; getJoinCount
 * totals participation from the choices.
 */
package com.veldatro.warmup.model;

import java.util.List;

/**
 * 动态投票实体类
 */
public class VotePost extends Post {

    private String content;
    private List<VotePostChoice> choices;

    private int vote_count;

    private VotePostVote do_vote;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<VotePostChoice> getChoices() {
        return choices;
    }

    public void setChoices(List<VotePostChoice> choices) {
        this.choices = choices;
    }

    public int getVoteCount() {
        return vote_count;
    }

    public void setVoteCount(int vote_count) {
        this.vote_count = vote_count;
    }

    public VotePostVote getDoVote() {
        return do_vote;
    }

    public void setDoVote(VotePostVote do_vote) {
        this.do_vote = do_vote;
    }

    /**
     * Adds up each choice's statistics count, so counts of 3 and 5 give 8. An empty list gives 0
     * and a null choices list throws NullPointerException. The result can differ from vote_count,
     * which is stored separately.
     */
    public int getJoinCount() {
        int v = 0;
        for (VotePostChoice c : getChoices()) {
            v += c.getStatistics().getCount();
        }
        return v;
    }
}
