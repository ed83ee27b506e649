package com.veldatro.warmup.model.entity.ws;

/**
 * The IM home changed; the listener syncs it again.
 */
public class WSIMHomeChangeResponse extends WSResponse {
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        private String event;

        public String getEvent() {
            return event;
        }
    }
}
