// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. See api.MyApp for how a call runs through its states.
package org.pjsip.pjsua2;

public enum pjsip_inv_state {
    PJSIP_INV_STATE_NULL,
    PJSIP_INV_STATE_CALLING,
    PJSIP_INV_STATE_EARLY,
    PJSIP_INV_STATE_CONFIRMED,
    PJSIP_INV_STATE_DISCONNECTED
}
