/*
 * Runs the chat screen for the Qiu conversation. onCreate binds the views, fills the list from a
 * SessionQiuAdapter, filters line breaks out of the input and marks all stored messages read. It
 * then registers three receivers: one for incoming messages and two for the connection going
 * online or offline. onDestroy unregisters the same three. refreshMessages updates the list, marks
 * messages read again and queues a scroll to the end on the main thread. Sending trims the input
 * and posts it through the Qiu API with the Qiu token from the login session.
 */
package com.veldatro.warmup.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.qiu.MessageRequest;
import com.veldatro.warmup.notification.IMUtils;
import com.veldatro.warmup.notification.NotificationService;
import com.veldatro.warmup.ui.adapter.SessionQiuAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;

import app.prefs.AppInfoStore;
import app.prefs.LoginSession;
import app.thread.MainThread;
import im.storage.QiuImStore;
import net.ApiServices;

public class SessionQiuActivity extends SwipeBackActivity {

    /**
     * refreshMessages posts this so the second notify and the scroll run on the main thread after
     * the current work. The scroll target is the item count, one past the last index, which takes
     * the list to its end.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            listView.smoothScrollToPosition(adapter.getCount());
        }
    };

    @Bind(R.id.session_qiu_list_view)
    protected ListView listView;
    @Bind(R.id.session_qiu_edt_text)
    protected EditText edtText;
    @Bind(R.id.session_qiu_icon_connect_offline)
    protected View iconConnectOffline;
    @Bind(R.id.session_qiu_btn_send)
    protected ImageView btnSend;

    SessionQiuAdapter adapter;

    /**
     * Each receiver is built with this activity and kept in a field, because the same instances
     * must be passed to unregister in onDestroy.
     */
    BroadcastReceiver messageReceiver = new SessionQiuMessageReceiver(this);
    BroadcastReceiver onlineReceiver = new SessionQiuOnlineReceiver(this);
    BroadcastReceiver offlineReceiver = new SessionQiuOfflineReceiver(this);

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as a
     * service.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SessionQiuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_qiu);
        ButterKnife.bind(this);

        setTitle(AppInfoStore.getNickname(this));

        adapter = new SessionQiuAdapter(this);
        listView.setAdapter(adapter);
        // Opens the list at its last row.
        listView.setSelection(adapter.getCount() - 1);

        edtText.setFilters(new InputFilter[]{new NewlineFilter()});
        edtText.addTextChangedListener(new QiuTextWatcher(this));

        // Opening the screen counts as reading every stored message.
        QiuImStore.markAllMessageRead(SessionQiuActivity.this);

        IMUtils.registerReceiver(this, IMUtils.ACTION_IM_QIU_MESSAGE, messageReceiver);
        IMUtils.registerReceiver(this, IMUtils.ACTION_CONNECT_QIU_ONLINE, onlineReceiver);
        IMUtils.registerReceiver(this, IMUtils.ACTION_CONNECT_QIU_OFFLINE, offlineReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        IMUtils.unregisterReceiver(this, messageReceiver);
        IMUtils.unregisterReceiver(this, onlineReceiver);
        IMUtils.unregisterReceiver(this, offlineReceiver);
    }

    /**
     * Notifies the adapter at once, then again inside refreshTask along with the scroll.
     */
    final void refreshMessages() {
        adapter.notifyDataSetChanged();
        QiuImStore.markAllMessageRead(SessionQiuActivity.this);
        MainThread.post(refreshTask);
    }

    @OnClick(R.id.session_qiu_btn_setting)
    protected void onBtnSettingClick() {
        QiuSettingActivity.launch(this);
    }

    @OnClick(R.id.session_qiu_btn_send)
    protected void onBtnSendClick() {
        // Trimming means input made only of spaces, e.g. "  ", becomes empty and is not sent.
        String content = edtText.getText().toString().trim();
        if (content.length() > 0) {
            ApiServices.qiuApi.sendQiuMessage(
                    LoginSession.getQiuToken(this),
                    new MessageRequest(content), new QiuMessageSendCallback(this, this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the notification service each time the screen comes back to the front.
        NotificationService.start(this);
    }

    private class NewlineFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any source containing a line break is rewritten, e.g. "hi\nthere" becomes "hithere".
            // Text without line breaks is accepted as it is.
            String text = source.subSequence(start, end).toString();
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
        }
    }
}
