/*
 * Groups a CallState with sample texts: an array under sample_env and single strings under
 * sample_tfhelp and sample_vfhelp.
 */
package com.veldatro.warmup.model;

public class ConServe {

    private CallState call;

    /**
     * The getter returns the stored array itself, so a caller's changes to its elements show up
     * here.
     */
    private String[] sample_env;
    private String   sample_tfhelp;
    private String   sample_vfhelp;

    public String[] getSampleEnv() {
        return sample_env;
    }

    public void setSampleEnv(String[] sample_env) {
        this.sample_env = sample_env;
    }

    public String getSampleTfhelp() {
        return sample_tfhelp;
    }

    public void setSampleTfhelp(String sample_tfhelp) {
        this.sample_tfhelp = sample_tfhelp;
    }

    public String getSampleVfhelp() {
        return sample_vfhelp;
    }

    public void setSampleVfhelp(String sample_vfhelp) {
        this.sample_vfhelp = sample_vfhelp;
    }

    public CallState getCall() {
        return call;
    }

    public void setCall(CallState call) {
        this.call = call;
    }
}
