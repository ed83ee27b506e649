/*
 * Keeps one socket connection for Qiu IM open while four conditions hold: the service is
 * available, a Qiu token exists, Qiu is enabled and the app is in the foreground. checkAndConnect
 * runs on each onUpdate and on delayed retries, and it opens a new client only when the state is
 * close. Listener callbacks move the state to open, or back to close, and a close schedules
 * another check five seconds later. Incoming messages are stored and then announced by broadcast.
 * A one-permit semaphore guards every state change, and most of them also hold the object's
 * monitor.
 */
package com.veldatro.warmup.notification;

import android.text.TextUtils;

import com.avos.avoscloud.java_websocket.handshake.ServerHandshake;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;
import com.snappydb.SnappydbException;

import socket.ImSocketClient;

import json.GsonProvider;

import app.prefs.LoginSession;
import app.prefs.QiuSettings;

import app.util.AppStateUtils;
import app.util.LogUtils;

import app.thread.MainThread;

import im.storage.QiuImStore;

import java.util.concurrent.Semaphore;

public class QiuIMService extends NotificationService.ChildService {

    private static final String TAG = "QiuIMService";

    enum ConnectState {
        close, connecting, open;
    }

    /**
     * Moves from close to connecting once connect() returns, from connecting to open in onOpen,
     * and back to close in onClose.
     */
    ConnectState connectState = ConnectState.close;
    /**
     * Fair and single-permit, so state updates run one at a time in arrival order. It is acquired
     * uninterruptibly, so a waiting caller blocks until the permit comes free.
     */
    Semaphore stateLock = new Semaphore(1, true);

    private ImSocketClient imClient = null;

    public QiuIMService(NotificationService parentService) {
        super(parentService);
    }

    @Override
    public void onCreate() {
        LogUtils.info(TAG, "-> onCreate");
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "-> onDestroy");
        cleanClient();
    }

    @Override
    public synchronized void onUpdate() {
        LogUtils.info(TAG, "-> onUpdate");
        checkAndConnect();
    }

    /**
     * All four conditions must hold. Because one of them is the app being in the foreground,
     * reconnecting stops once the app goes to the background.
     */
    final boolean isServiceAvailable() {
        return isAvailable() && !TextUtils.isEmpty(LoginSession.getQiuToken(getContext())) && QiuSettings.isQiuEnabled(getContext()) && AppStateUtils.isAppForeground(getContext());
    }

    final synchronized void cleanClient() {
        if (imClient != null) {
            imClient.setListener(null);
            imClient.close();
            imClient = null;
            LogUtils.info(TAG, "旧连接已被清理并被设置为空");
        }
    }

    private ImSocketClient.ImListener eventListener = new ImSocketClient.ImListener() {
        @Override
        public void onOpen(ServerHandshake handshakeData) {
            LogUtils.info(TAG, "-> event onOpen");
            LogUtils.debug(TAG, "锁定连接状态");
            // If the connection opens before checkAndConnect has released the permit, this call
            // waits for it. That keeps the later write of connecting from overwriting open.
            stateLock.acquireUninterruptibly();
            LogUtils.debug(TAG, "设置状态为连接");
            connectState = ConnectState.open;
            IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_QIU_ONLINE);
            LogUtils.debug(TAG, "释放连接状态");
            stateLock.release();
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtils.info(TAG, "-> event onClose");
            LogUtils.warn(TAG, "reason : " + reason);
            LogUtils.warn(TAG, "remote : " + remote);
            LogUtils.debug(TAG, "锁定连接状态");
            // The monitor is taken before the semaphore here, the same order checkAndConnect uses,
            // so the two paths cannot each hold one lock while waiting for the other.
            synchronized (QiuIMService.this) {
            stateLock.acquireUninterruptibly();
            // The closed client is dropped before the state becomes close, so the next check
            // always builds a fresh client.
            cleanClient();
            LogUtils.debug(TAG, "设置状态为关闭");
            connectState = ConnectState.close;
            LogUtils.debug(TAG, "检查服务状态是否可用");
            if (isServiceAvailable()) {
                LogUtils.debug(TAG, "服务状态可用，5秒后尝试重新连接");
                //5秒后尝试重新连接
                MainThread.postDelayed(checkAndConnectRunnable, 5_000L);
                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_QIU_OFFLINE);
            } else {
                LogUtils.warn(TAG, "服务状态不可用");
            }
            LogUtils.debug(TAG, "释放连接状态");
            stateLock.release();
            }
        }

        @Override
        public void onError(Exception ex) {
            LogUtils.info(TAG, "-> event onError");
            // Errors are only logged here; reconnecting is driven from onClose, not from this
            // callback.
            LogUtils.error(TAG, ex.getLocalizedMessage(), ex);
        }

        @Override
        public void onMessage(QiuIMMessage data) {
            LogUtils.info(TAG, "-> event onMessage");
            LogUtils.debug(TAG, GsonProvider.gson.toJson(data));

            try {

                // The message is stored before the broadcast goes out, so receivers can read it.
                // If storage throws SnappydbException, no broadcast is sent.
                QiuImStore.addMessage(getContext(), data);

                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_IM_QIU_MESSAGE);
                LogUtils.debug(TAG, "after pushMessage");
            } catch (SnappydbException e) {
                LogUtils.error(TAG, "pushMessage error", e);
            }
        }
    };

    final Runnable checkAndConnectRunnable = new Runnable() {
        @Override
        public void run() {
            checkAndConnect();
        }
    };

    final synchronized void checkAndConnect() {
        LogUtils.debug(TAG, "检查服务状态是否可用");
        if (isServiceAvailable()) {
            LogUtils.debug(TAG, "服务状态可用");
            LogUtils.debug(TAG, "检查并锁定连接状态");
            stateLock.acquireUninterruptibly();

            // Only the close state starts a new client, so repeated onUpdate calls while
            // connecting or open do not open duplicate connections.
            if (connectState == ConnectState.close) {
                LogUtils.debug(TAG, "需要连接");
                cleanClient();

                LogUtils.debug(TAG, "尝试创建新连接");
                try {
                    imClient = new ImSocketClient(LoginSession.getQiuToken(getContext()));
                    imClient.setListener(eventListener);

                    imClient.connect();
                    LogUtils.debug(TAG, "连接动作完成，标记为等待状态");
                    // The state is set only after connect() returns; if connect throws, the state
                    // stays close and the retry below tries again.
                    connectState = ConnectState.connecting;
                } catch (Exception e) {
                    LogUtils.error(TAG, "新连接创建异常", e);
                    cleanClient();
                    LogUtils.error(TAG, "5秒后尝试重新连接");
                    MainThread.postDelayed(checkAndConnectRunnable, 5_000L);
                }
                // Offline is broadcast on both success and failure, because the connection is not
                // open until onOpen runs.
                IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_QIU_OFFLINE);
            } else {
                LogUtils.debug(TAG, "不需要连接");
                // The current state is broadcast again so that listeners registered since the last
                // change learn whether Qiu is online.
                if (connectState == ConnectState.open) {
                    IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_QIU_ONLINE);
                } else {
                    IMUtils.sendBroadcast(getContext(), IMUtils.ACTION_CONNECT_QIU_OFFLINE);
                }
            }
            LogUtils.debug(TAG, "释放连接状态");
            stateLock.release();
        } else {
            LogUtils.warn(TAG, "服务状态不可用");
        }
    }

}
