/*
 * Holds a record with an id, a long creation time and a nested Receive part that carries its own
 * creation time, voice length and avatar string.
 */
package com.veldatro.warmup.model;

public class RecordDrift {

    private String id;

    private long create_time;

    private Receive receive;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreateTime() {
        return create_time;
    }

    public void setCreateTime(long create_time) {
        this.create_time = create_time;
    }

    public Receive getReceive() {
        return receive;
    }

    public void setReceive(Receive receive) {
        this.receive = receive;
    }

    /**
     * Receive is an inner, non-static class, so code that creates one with new needs an enclosing
     * RecordDrift instance.
     */
    public class Receive {

        /**
         * This is separate from the outer create_time; nothing keeps the two in step.
         */
        private long create_time;

        /**
         * Float here, while VTReply and VoiceForHelp keep voice_len as an int.
         */
        private float voice_len;

        private String user_avatar;

        public String getUserAvatar() {
            return user_avatar;
        }

        public void setUserAvatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public long getCreateTime() {
            return create_time;
        }

        public void setCreateTime(long create_time) {
            this.create_time = create_time;
        }

        public float getVoiceLen() {
            return voice_len;
        }

        public void setVoiceLen(float voice_len) {
            this.voice_len = voice_len;
        }


    }

}
