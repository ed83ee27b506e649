// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2;

public class CallInfo {

    private final int id;
    private final pjsip_inv_state state;
    private final String remoteUri;

    public CallInfo(int id, pjsip_inv_state state, String remoteUri) {
        this.id = id;
        this.state = state;
        this.remoteUri = remoteUri;
    }

    public int getId() {
        return id;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    public String getRemoteUri() {
        return remoteUri;
    }
}
