package com.veldatro.warmup.model.entity.ws;

/**
 * Unread count change of a channel (oh-ask, notice, forum).
 */
public class WSBadgerResponse extends WSResponse {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String event;
        private int    unread;

        public String getEvent() {
            return event;
        }

        public int getUnread() {
            return unread;
        }
    }
}
