// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: an account,
// registered while it has a password (see MyApp).
package org.pjsip.pjsua2.api;

import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.AuthCredInfo;
import org.pjsip.pjsua2.pjsip_status_code;

public class MyAccount {

    private static final int EXPIRATION_SECONDS = 300;

    final MyApp app;
    private AccountConfig config;
    private boolean registered;

    MyAccount(MyApp app, AccountConfig config) {
        this.app = app;
        this.config = config;
    }

    public void modify(AccountConfig config) {
        this.config = config;
        setRegistration(true);
    }

    public void setRegistration(boolean renew) {
        final pjsip_status_code code;
        final String reason;
        final int expiration;
        if (!renew) {
            registered = false;
            code = pjsip_status_code.PJSIP_SC_OK;
            reason = "OK";
            expiration = 0;
        } else {
            // The result comes only from the stored credentials, with no registrar reply, unlike
            // pjsua2, where the server's answer decides it.
            registered = hasPassword();
            code = registered ? pjsip_status_code.PJSIP_SC_OK : pjsip_status_code.PJSIP_SC_UNAUTHORIZED;
            reason = registered ? "OK" : "Unauthorized";
            expiration = EXPIRATION_SECONDS;
        }
        final MyAppObserver observer = app.observer;
        app.handler.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.notifyRegState(code, reason, expiration);
                }
            }
        });
    }

    boolean isRegistered() {
        return registered;
    }

    private boolean hasPassword() {
        for (AuthCredInfo cred : config.getSipConfig().getAuthCreds()) {
            if (cred.data != null && !cred.data.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
