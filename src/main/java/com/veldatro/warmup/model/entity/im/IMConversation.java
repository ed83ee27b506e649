/*
 * Conversation filled by Gson, with an id, a member list and an expiry strategy.
 * getFirstPeerMember scans the members for the other party relative to a given user id.
 */
package com.veldatro.warmup.model.entity.im;

import android.text.TextUtils;

import com.veldatro.warmup.model.entity.Entity;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

public class IMConversation extends Entity implements IMSession {
    private String       id;
    @SerializedName("members")
    private List<Member> memberList;
    private Strategy     strategy;

    public String getId() {
        return id;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    /**
     * The first member that is not the given user, or null when there is none.
     */
    public Member getFirstPeerMember(String uid) {
        // A null member list gives null instead of an exception.
        if (memberList != null) {
            for (Member member : memberList) {
                // Members with no user are skipped. TextUtils.equals treats two nulls as equal, so
                // a null uid returns the first member whose user id is non-null. Members A and B
                // with uid A return B.
                if (member.getUser() != null && !TextUtils.equals(member.getUser().getId(), uid)) {
                    return member;
                }
            }
        }
        return null;
    }

    public static class Member {
        private User user;
        private Role role;

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public Role getRole() {
            return role;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        /**
         * Gson matches the role by constant name, and any other string parses to null.
         */
        public enum Role {
            member
        }
    }

    public static class Strategy {
        /**
         * Null when the strategy has no expire_at.
         */
        @SerializedName("expire_at")
        private DateTime expireAt;

        public DateTime getExpireAt() {
            return expireAt;
        }
    }
}
