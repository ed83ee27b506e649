// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2;

public class CallOpParam {

    private final CallSetting opt = new CallSetting();
    private pjsip_status_code statusCode;

    public CallSetting getOpt() {
        return opt;
    }

    public void setStatusCode(pjsip_status_code code) {
        statusCode = code;
    }

    public pjsip_status_code getStatusCode() {
        return statusCode;
    }
}
