// Stand-in for pjsua2 (org.pjsip.pjsua2), the SIP stack, which no registry serves: a plain
// stand-in that reaches no SIP server. An account with a password registers (200; without one,
// 401); a call from a registered account rings (EARLY) after a second, is answered (CONFIRMED)
// a second later, when the channel's UUID is handed on, and ends (DISCONNECTED) when it is hung
// up; a call from an unregistered account ends at once. The answering consultant's id is the
// system property pjsua2.consultant.id, when it is set. The observer hears it all on the main
// thread.
package org.pjsip.pjsua2.api;

import android.os.Handler;
import android.os.Looper;

import org.pjsip.pjsua2.AccountConfig;

import java.util.ArrayList;
import java.util.List;

public class MyApp {

    static final long RING_DELAY_MILLIS = 1000;

    public final List<MyAccount> accList = new ArrayList<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    MyAppObserver observer;

    public void init(MyAppObserver observer) {
        this.observer = observer;
    }

    public MyAccount addAcc(AccountConfig config, MyAppObserver observer) {
        this.observer = observer;
        MyAccount account = new MyAccount(this, config);
        accList.add(account);
        account.setRegistration(true);
        return account;
    }

    public void deinit() {
        for (MyAccount account : accList) {
            account.setRegistration(false);
        }
        accList.clear();
    }
}
