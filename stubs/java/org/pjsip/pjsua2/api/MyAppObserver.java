// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2.api;

import org.pjsip.pjsua2.pjsip_status_code;

public interface MyAppObserver {

    void notifyRegState(pjsip_status_code code, String reason, int expiration);

    void notifyCallState(MyCall call);

    void notifyConsultantId(String consultantId);

    void notifyChannelUUID(String uuid);
}
