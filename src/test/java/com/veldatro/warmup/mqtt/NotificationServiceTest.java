package com.veldatro.warmup.mqtt;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.veldatro.warmup.Chats;
import com.veldatro.warmup.Host;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMUserConversation;
import com.veldatro.warmup.ui.activity.MainActivity;
import com.veldatro.warmup.storage.shared.ImHomeShared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.prefs.LoginSession;
import im.storage.WarmImStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * When the network comes back, the receiver of the manifest starts the MQTT service; it
 * signs in to the stand-in's broker, syncs the IM home over /v4, and a message that 阿青 sends
 * afterwards is synced into the chat store through the broker; an answer to one's ask sets the
 * unread count of the asks' badge. A message that the realtime chat service has stored already is
 * not stored again by the sync.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private boolean connected;

    @Before
    public void signIn() throws Exception {
        Host.backend.reset();
        Host.signIn(Chats.PHONE, Chats.PASSWORD);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connected = true;
            }
        }, new IntentFilter(BroadcastUtils.ACTION_MQTT_CONNECT_ON));
    }

    /** The network comes back: the service runs and has signed in to the broker. */
    private void networkBack() throws InterruptedException {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Host.settle(10000, () -> connected));
    }

    @Test
    public void aMessageReachesTheStoreThroughTheBroker() throws Exception {
        networkBack();
        assertTrue(Host.settle(10000, () -> ImHomeShared.getUserConversationList(app) != null));
        List<IMUserConversation> home = ImHomeShared.getUserConversationList(app);
        String conversation = home.get(0).getId();

        JsonObject message = Chats.call(Chats.token(Chats.QING), "POST", "/im/message/",
                "conversation=" + conversation + "&type=text&text=" + Chats.encode("在吗"));
        long seq = Long.parseLong(message.get("id").getAsString());
        assertTrue(Host.settle(10000, () -> WarmImStore.getLastSeq(app) == seq));
        assertEquals("在吗", ((IMMessage) WarmImStore.getLastMessage(app, conversation)).getText());
    }

    @Test
    public void anAnswerToOnesAskSetsTheUnreadCount() throws Exception {
        networkBack();
        JsonObject ask = Chats.call(Chats.token(Chats.PHONE), "POST", "/oh-ask/ask/",
                "text=" + Chats.encode("晚上总是睡不着，怎么办"));
        Chats.call(Chats.token(Chats.QING), "POST", "/oh-reply/reply/",
                "ask=" + ask.get("id").getAsString() + "&type=text&text=" + Chats.encode("睡前别看手机"));
        assertTrue(Host.settle(10000, () -> LoginSession.getOhAskUnreadChange(app) == 1));
    }

    @Test
    public void aMessageThatTheSocketBroughtIsHeldOnce() throws Exception {
        // The realtime chat service of the service tab runs beside the MQTT service.
        MainActivity main = Chats.serviceTab();
        networkBack();
        String conversation = ((IMConversation) Chats.session(main, Chats::withQing)).getId();
        JsonObject message = Chats.call(Chats.token(Chats.QING), "POST", "/im/message/",
                "conversation=" + conversation + "&type=text&text=" + Chats.encode("还在忙吗"));
        String id = message.get("id").getAsString();
        assertTrue(Host.settle(10000, () -> WarmImStore.getLastSeq(app) == Long.parseLong(id)));
        int held = 0;
        for (int i = 0; i < WarmImStore.getMessageCount(app, conversation); i++) {
            held += id.equals(WarmImStore.getMessage(app, conversation, i).getId()) ? 1 : 0;
        }
        assertEquals(1, held);
    }
}
