package com.veldatro.warmup.model.entity.im;

import com.veldatro.warmup.model.entity.Entity;

/**
 * The conversation between the current user and the assistant (吾暖).
 */
public class IMQiuConversation extends Entity {
    private Qiu qiu;

    public Qiu getQiu() {
        return qiu;
    }

    public void setQiu(Qiu qiu) {
        this.qiu = qiu;
    }

    /**
     * The assistant's side of the conversation; its avatar is a URL string.
     */
    public static class Qiu {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
