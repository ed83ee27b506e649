/*
 * Holds a voice reply on top of AFReply, with a voice URI, an integer length and an evaluation;
 * AFReplyAdapter builds one when the JSON has voice_uri but no text member.
 */
package com.veldatro.warmup.model;

public class VTReply extends AFReply {

    private String voice_uri;
    private int voice_len;
    private String evaluate;

    /**
     * The evaluation time is kept as a string, while the create_time inherited from AFReply is a
     * long.
     */
    private String evaluate_time;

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

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluateTime() {
        return evaluate_time;
    }

    public void setEvaluateTime(String evaluate_time) {
        this.evaluate_time = evaluate_time;
    }
}
