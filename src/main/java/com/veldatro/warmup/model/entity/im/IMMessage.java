/*
 * Chat message built on IMBaseMessage, with its type, a text or voice body, the sender id and
 * sender user, a flag from sender_is_qiu, and an optional Extend payload. There are no setters, so
 * every field is fixed once Gson fills it.
 */
package com.veldatro.warmup.model.entity.im;

import com.veldatro.warmup.model.entity.media.Voice;
import com.veldatro.warmup.model.entity.user.User;
import com.google.gson.annotations.SerializedName;

public class IMMessage extends IMBaseMessage {
    /**
     * An unknown type string parses to null, so a null type is possible.
     */
    private Type    type;
    private String  text;
    private Voice   voice;
    @SerializedName("sender_id")
    private String  senderId;
    /**
     * Read from its own key, so it can be null even when senderId is set.
     */
    private User    sender;
    @SerializedName("sender_is_qiu")
    private boolean senderIsQiu;
    /**
     * Null when the JSON has no extend object.
     */
    private Extend  extend;

    public Type getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Voice getVoice() {
        return voice;
    }

    public String getSenderId() {
        return senderId;
    }

    public User getSender() {
        return sender;
    }

    public boolean isSenderIsQiu() {
        return senderIsQiu;
    }

    public Extend getExtend() {
        return extend;
    }

    /**
     * Matched by constant name; sent as name() in the type form field.
     */
    public enum Type {
        text,
        voice
    }

    /**
     * Extra payload of a message. json.ImExtendAdapter picks the subclass from the JSON type.
     */
    public abstract static class Extend {
        /**
         * Read from the same type key that picks the subclass, so a parsed subclass still reports
         * its kind.
         */
        private Type type;

        public Type getType() {
            return type;
        }

        public enum Type {
            reward
        }
    }

    /**
     * Payload for the reward type: an integer amount and a message.
     */
    public static class RewardExtend extends Extend {
        private int    amount;
        private String message;

        public int getAmount() {
            return amount;
        }

        public String getMessage() {
            return message;
        }
    }
}
