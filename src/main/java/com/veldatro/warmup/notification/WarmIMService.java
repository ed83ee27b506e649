/*
 * Keeps one notification websocket open for the logged-in user while the app is active, and turns
 * its events into local storage and broadcasts. onUpdate runs checkAndConnect, which builds a
 * NotifySocketClient with the login token only when connectState is close. The listener then sets
 * the state to open on onOpen and back to close on onClose, where it schedules
 * checkAndConnectRunnable five seconds later if the service is still available. connectState is
 * shared between the caller and the socket callbacks, and after construction it is read or written
 * only while stateLock is held. State changes are announced to the rest of the app as online or
 * offline broadcasts through IMUtils.
 */
package com.veldatro.warmup.notification;

import android.text.TextUtils;

import com.avos.avoscloud.java_websocket.handshake.ServerHandshake;
import com.veldatro.warmup.model.entity.im.IMBaseMessage;
import com.veldatro.warmup.model.entity.ws.WSBadgerResponse;
import com.veldatro.warmup.model.entity.ws.WSIMHomeChangeResponse;
import com.veldatro.warmup.model.entity.ws.WSIMMessageResponse;
import com.snappydb.SnappydbException;

import app.thread.MainThread;
import app.prefs.LoginSession;
import app.util.AppStateUtils;
import app.util.LogUtils;
import im.storage.WarmImStore;
import json.GsonProvider;
import socket.NotifySocketClient;

import java.util.concurrent.Semaphore;

/**
 * onUpdate is the only lifecycle hook here that opens a connection, and onDestroy is the only one
 * that tears it down.
 */
public class WarmIMService extends NotificationService.ChildService {

    private static final String TAG = "WarmIMService";

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 连接状态
    // ////////////////////////////////////////////////////////////////////////////////////////////
    enum ConnectState {
        /**
         * close means there is no live client or an attempt failed; connecting means connect()
         * returned but no open event has arrived yet; open means onOpen was received.
         */
        close, connecting, open
    }

    /**
     * Starting at close means the first checkAndConnect that finds the service available creates a
     * client.
     */
    ConnectState connectState = ConnectState.close;

    /**
     * A single fair permit guards connectState. onClose takes the service monitor before the
     * permit, in the same order as checkAndConnect, so the two cannot deadlock.
     */
    Semaphore stateLock = new Semaphore(1, true);

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // IM对象
    // ////////////////////////////////////////////////////////////////////////////////////////////
    private NotifySocketClient imClient = null;

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 构造
    // ////////////////////////////////////////////////////////////////////////////////////////////
    public WarmIMService(final NotificationService parent) {
        super(parent);
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 生命周期
    // ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onCreate() {
        LogUtils.info(TAG, "-> onCreate");
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "-> onDestroy");
        // connectState is left untouched here, so a later checkAndConnect still sees whatever
        // state the last event set.
        cleanClient();
    }

    /**
     * Synchronized on the service, like checkAndConnect and cleanClient, so an update cannot
     * interleave with another thread creating or tearing down the client.
     */
    @Override
    public synchronized void onUpdate() {
        LogUtils.info(TAG, "-> onUpdate");
        // 更新
        checkAndConnect();
    }

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 相关工作函数
    // ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 服务状态是否可用
     *
     * @return true 可用, false 不可用
     */
    final boolean isServiceAvailable() {
        // 服务功能可用
        return super.isAvailable()
                // 用户登录状态为已登录
                && !TextUtils.isEmpty(LoginSession.getLoginToken(getContext()))
                && AppStateUtils.isActive(getContext());
    }

    /**
     * 清理旧连接，将IM连接对象设置为空
     */
    final synchronized void cleanClient() {
        // The field is copied to a local so the null check and the calls below work on the same
        // instance. The field is cleared only after close() returns, and with no client this
        // method does nothing.
        NotifySocketClient imClient = this.imClient;
        if (imClient != null) {
            // 解除事件接收器
            imClient.setListener(null);
            // 断开连接
            imClient.close();
            // 将本地实例设置为空
            this.imClient = null;
            LogUtils.info(TAG, "旧连接已被清理并被设置为空");
        }
    }

    /**
     * 检查并连接
     */
    final synchronized void checkAndConnect() {
        // ////////////////////////////////////////////////////////////////////////////////
        // 检查服务状态
        // ////////////////////////////////////////////////////////////////////////////////
        LogUtils.debug(TAG, "检查服务状态是否可用");
        // When the parent reports unavailable, the login token is empty or the app is not active,
        // nothing is created, nothing is broadcast and no retry is scheduled.
        if (isServiceAvailable()) {
            LogUtils.debug(TAG, "服务状态可用");
            LogUtils.debug(TAG, "检查并锁定连接状态");
            // This blocks until onOpen or onClose on another thread has released the permit, so
            // the state read below cannot change before the release at the end of this branch.
            this.stateLock.acquireUninterruptibly();
            if (this.connectState == ConnectState.close) {
                LogUtils.debug(TAG, "需要连接");
                // 清理
                cleanClient();
                LogUtils.debug(TAG, "尝试创建新连接");
                // 启动IM
                try {
                    this.imClient = new NotifySocketClient(LoginSession.getLoginToken(this.getContext()));
                    this.imClient.setListener(this.eventListener);
                    this.imClient.connect();
                    LogUtils.debug(TAG, "连接动作完成，标记为等待状态");
                    // The state becomes connecting only if construction, setListener and connect()
                    // all return without throwing; otherwise it stays close so the retry starts
                    // from scratch.
                    this.connectState = ConnectState.connecting;
                } catch (Exception e) {
                    LogUtils.error(TAG, "新连接创建异常", e);
                    // Removes the partly built client so the retry posted below creates a fresh
                    // one.
                    cleanClient();
                    LogUtils.error(TAG, "5秒后尝试重新连接");
                    // The retry runs on the main thread after 5000 ms and goes back through
                    // checkAndConnect, which checks availability again first.
                    MainThread.postDelayed(this.checkAndConnectRunnable, 5 * 1000);
                }
                // Offline is sent after both success and failure, because the state is now
                // connecting or close and neither one is online.
                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_WARM_OFFLINE);
            } else {
                LogUtils.debug(TAG, "不需要连接");
                // Repeats the current state as a broadcast, so every checkAndConnect on an
                // available service ends with an online or offline notice.
                if (this.connectState == ConnectState.open) {
                    IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_WARM_ONLINE);
                } else {
                    IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_WARM_OFFLINE);
                }
            }
            LogUtils.debug(TAG, "释放连接状态");
            this.stateLock.release();
        } else {
            LogUtils.warn(TAG, "服务状态不可用");
        }
    }

    /**
     * Posted for delayed retries by the failure path in checkAndConnect and by onClose.
     */
    final Runnable checkAndConnectRunnable = new Runnable() {
        @Override
        public void run() {
            checkAndConnect();
        }
    };

    // ////////////////////////////////////////////////////////////////////////////////////////////
    // 事件处理
    // ////////////////////////////////////////////////////////////////////////////////////////////
    private NotifySocketClient.NotifyListener eventListener = new NotifySocketClient.NotifyListener() {

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            LogUtils.info(TAG, "-> event onOpen");

            // 锁定连接状态
            LogUtils.debug(TAG, "锁定连接状态");
            // Only the permit is taken here, not the service monitor; if checkAndConnect holds the
            // permit, this waits until it is released.
            stateLock.acquireUninterruptibly();
            LogUtils.debug(TAG, "设置状态为连接");
            // From now on, checkAndConnect skips reconnecting and broadcasts online.
            connectState = ConnectState.open;
            IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_WARM_ONLINE);
            // 释放锁
            LogUtils.debug(TAG, "释放连接状态");
            stateLock.release();
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtils.info(TAG, "-> event onClose");
            LogUtils.warn(TAG, "reason : " + reason);
            LogUtils.warn(TAG, "remote : " + remote);

            // 锁定连接状态
            LogUtils.debug(TAG, "锁定连接状态");
            // The monitor keeps cleanClient and the state reset from interleaving with onUpdate or
            // a running checkAndConnect.
            synchronized (WarmIMService.this) {
            stateLock.acquireUninterruptibly();
            // 清理
            cleanClient();
            LogUtils.debug(TAG, "设置状态为关闭");
            connectState = ConnectState.close;
            LogUtils.debug(TAG, "检查服务状态是否可用");
            // A reconnect is scheduled only while a token exists and the app is active; otherwise
            // the state stays close until the next onUpdate.
            if (isServiceAvailable()) {
                LogUtils.debug(TAG, "服务状态可用，5秒后尝试重新连接");
                MainThread.postDelayed(checkAndConnectRunnable, 5 * 1000);
                // Offline is broadcast only in this branch; when the service is unavailable, no
                // broadcast goes out.
                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_WARM_OFFLINE);
            } else {
                LogUtils.warn(TAG, "服务状态不可用");
            }
            // 释放锁
            LogUtils.debug(TAG, "释放连接状态");
            stateLock.release();
            }
        }

        @Override
        public void onError(Exception e) {
            // Only logs; connectState and imClient are not changed here.
            LogUtils.info(TAG, "-> event onError");
            LogUtils.error(TAG, e.getLocalizedMessage(), e);
        }

        @Override
        public void onIMMessage(WSIMMessageResponse message) {
            LogUtils.info(TAG, "-> onIMMessage");
            LogUtils.debug(TAG, GsonProvider.gson.toJson(message));
            // 存储消息数据
            try {
                // The body is cast to IMBaseMessage before it is stored, and the broadcast below
                // goes out only if putMessage returns without a SnappydbException.
                WarmImStore.putMessage(getContext(), (IMBaseMessage) message.getBody());
                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_IM_WARM_MESSAGE);
                LogUtils.debug(TAG, "after pushMessage");
            } catch (SnappydbException e) {
                // A failed store is logged and dropped, with no broadcast and no retry.
                LogUtils.error(TAG, "pushMessage error", e);
            }
        }

        // The message content is only logged; the sync is triggered with the context alone.
        @Override
        public void onIMHomeChange(WSIMHomeChangeResponse message) {
            LogUtils.info(TAG, "-> onIMHomeChange");
            LogUtils.debug(TAG, GsonProvider.gson.toJson(message));
            // 同步主页数据
            WarmIMHandler.syncIMHome(getContext());
        }

        @Override
        public void onBadger(WSBadgerResponse message) {
            LogUtils.info(TAG, "-> onBadger");
            LogUtils.debug(TAG, GsonProvider.gson.toJson(message));
            // 保存徽章数据
            LoginSession.saveBadgerUnread(getContext(), message);
            // The badge data is saved before the broadcast, so a receiver that reads LoginSession
            // finds the new value. The action is ACTION_BADGER_ followed by the channel, a dot and
            // the body's event; for example, channel "chat" with event "new" ends in "chat.new".
            IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_BADGER_ + message.getChannel() + "." + message.getBody().getEvent());
        }

    };

}
