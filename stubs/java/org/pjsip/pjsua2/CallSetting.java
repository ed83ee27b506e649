// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2;

public class CallSetting {

    private long audioCount = 1;
    private long videoCount;

    public void setAudioCount(long count) {
        audioCount = count;
    }

    public void setVideoCount(long count) {
        videoCount = count;
    }
}
