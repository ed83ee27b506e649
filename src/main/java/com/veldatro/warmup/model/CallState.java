/*
 * Holds a call's status as read from JSON: an active flag, start and end values kept as strings,
 * and a token.
 */
package com.veldatro.warmup.model;

public class CallState {

    private boolean active;
    /**
     * Start and end remain unparsed strings; nothing here checks their format or that start comes
     * before end.
     */
    private String active_start;
    private String active_end;
    private String token;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getActiveStart() {
        return active_start;
    }

    public void setActiveStart(String active_start) {
        this.active_start = active_start;
    }

    public String getActiveEnd() {
        return active_end;
    }

    public void setActiveEnd(String active_end) {
        this.active_end = active_end;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
