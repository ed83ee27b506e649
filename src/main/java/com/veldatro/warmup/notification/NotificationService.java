/*
 * Android service that hosts the Warm and Qiu child services and forwards its lifecycle to them.
 * onCreate and onDestroy are passed to each child in list order, and every start command calls
 * each child's onUpdate. Children use the service as their Context and read its available flag,
 * which is true only between onCreate and onDestroy.
 */
package com.veldatro.warmup.notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知服务: 管理Warm、Qiu会话子服务
 */
public class NotificationService extends Service {

    private static final String TAG = "NotificationService";

    /**
     * 服务可用状态(onCreate后为true, onDestroy后为false)
     */
    private boolean available = false;

    /**
     * Children are built in the constructor, before Android attaches the service's base Context,
     * so they must not use getContext() until onCreate.
     */
    private List<ChildService> childServiceList = new ArrayList<>();

    public NotificationService() {
        childServiceList.add(new WarmIMService(this));
        childServiceList.add(new QiuIMService(this));
    }

    @Override
    public void onCreate() {
        LogUtils.info(TAG, "-> onCreate");
        available = true;
        for (ChildService service : childServiceList) {
            service.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.info(TAG, "-> onDestroy");
        // The flag is cleared before the children's onDestroy runs. Any callback they trigger
        // while shutting down then sees isAvailable() as false; QiuIMService's onClose, for
        // example, will not schedule a reconnect.
        available = false;
        for (ChildService service : childServiceList) {
            service.onDestroy();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.info(TAG, "-> onStartCommand - startId : " + startId);
        // Each start() call reaches here even when the service is already running, so start() also
        // serves as a request for every child to recheck its state.
        for (ChildService service : childServiceList) {
            service.onUpdate();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public
    @Nullable
    IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service; it is driven only through start
        // and stop.
        return null;
    }

    public static void start(Context context) {
        context.startService(new Intent(context, NotificationService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, NotificationService.class));
    }

    public static abstract class ChildService {

        private NotificationService parentService;

        public ChildService(NotificationService parentService) {
            this.parentService = parentService;
        }

        public Context getContext() {
            return parentService;
        }

        public abstract void onCreate();

        public abstract void onDestroy();

        public abstract void onUpdate();

        public boolean isAvailable() {
            // Reads the parent's field on each call, so the answer follows the current lifecycle
            // instead of a value captured at construction.
            return parentService.available;
        }

    }

}
