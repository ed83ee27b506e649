// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a call that
// runs through CALLING, EARLY, CONFIRMED and DISCONNECTED (see MyApp).
package org.pjsip.pjsua2.api;

import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.pjsip_inv_state;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class MyCall {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final MyAccount account;
    private final MyAppObserver observer;
    private final int id;
    private String remoteUri = "";
    private volatile pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;

    public MyCall(MyAccount account, int callId, MyAppObserver observer) {
        this.account = account;
        this.observer = observer;
        this.id = callId >= 0 ? callId : NEXT_ID.getAndIncrement();
    }

    public int getId() {
        return id;
    }

    public CallInfo getInfo() {
        return new CallInfo(id, state, remoteUri);
    }

    public void makeCall(String uri, CallOpParam prm) throws Exception {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_NULL) {
            throw new Exception("call already made");
        }
        remoteUri = uri;
        state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
        if (!account.isRegistered()) {
            moveTo(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, 0);
            return;
        }
        moveTo(pjsip_inv_state.PJSIP_INV_STATE_EARLY, MyApp.RING_DELAY_MILLIS);
        moveTo(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, 2 * MyApp.RING_DELAY_MILLIS);
    }

    /**
     * The parameter is ignored here, so its status code is never sent; pjsua2 uses it for the
     * hangup response.
     */
    public void hangup(CallOpParam prm) {
        if (state != pjsip_inv_state.PJSIP_INV_STATE_NULL && state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            moveTo(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, 0);
        }
    }

    /**
     * This only marks the call ended, which drops any pending state change; unlike pjsua2, nothing
     * native is freed and no state is reported.
     */
    public void delete() {
        state = pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    private void moveTo(final pjsip_inv_state next, long delayMillis) {
        account.app.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A call that has ended takes no later state.
                if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    return;
                }
                state = next;
                if (next == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    String consultantId = System.getProperty("pjsua2.consultant.id");
                    if (consultantId != null) {
                        observer.notifyConsultantId(consultantId);
                    }
                    observer.notifyChannelUUID(UUID.randomUUID().toString());
                }
                observer.notifyCallState(MyCall.this);
            }
        }, delayMillis);
    }
}
