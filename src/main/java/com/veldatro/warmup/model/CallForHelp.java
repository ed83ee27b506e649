/*
 * Holds a call-type help record on top of AFHelp, with consultant, duration and evaluation data,
 * and formats the duration for display.
 */
package com.veldatro.warmup.model;

public class CallForHelp extends AFHelp {

    private String consultant_id;
    private int duration;
    private String evaluate;
    private String evaluate_time;

    public String getConsultantId() {
        return consultant_id;
    }

    public void setConsultantId(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Splits the duration, read as seconds, into minute and second parts labeled 分 and 秒 and drops
     * parts that are zero: 125 gives "2分5秒", 120 gives "2分", and 0 or any negative value gives an
     * empty string.
     */
    public String getDurationString() {
        int min = duration / 60;
        int sec = duration % 60;
        String ret = "";
        if (min > 0)
            ret += min + "分";
        if (sec > 0)
            ret += sec + "秒";
        return ret;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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
