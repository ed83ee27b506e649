/*
 * Holds a voice help request on top of AFHelp; AFHelpAdapter builds one when the type member is
 * "VoiceForHelp".
 */
package com.veldatro.warmup.model;

public class VoiceForHelp extends AFHelp {

    private String voice_uri;
    private int voice_len;

    public String getVoiceUri() {
        return voice_uri;
    }

    public void setVoiceUri(String voice_uri) {
        this.voice_uri = voice_uri;
    }

    public int getVoiceLen() {
        return voice_len;
    }

    public void setVoiceLen(int voice_len) {
        this.voice_len = voice_len;
    }
}
