package com.veldatro.warmup;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldatro.warmup.ui.activity.EntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and ProgramHost share: the backend stand-in, started once before the app reads
 * config.ServerUrls (unless warmup.api.url names one that already runs), a way to let the main
 * looper, the network threads and the services that the app starts settle, and a plain text of
 * what a screen shows.
 */
public final class Host {

    public static final BackendServer backend;

    static {
        if (System.getProperty("warmup.api.url") == null) {
            backend = BackendServer.start(0);
            System.setProperty("warmup.api.url", "http://127.0.0.1:" + backend.port());
            System.setProperty("warmup.ws.url", backend.wsUrl() + "/ws");
            System.setProperty("warmup.qiu.ws.url", backend.wsUrl() + "/xq/ws");
            System.setProperty("warmup.mqtt.url", backend.mqttUrl());
        } else {
            backend = null;
        }
    }

    private Host() {}

    /**
     * Starts the activity as the launcher would: Robolectric reports no running task by itself,
     * so the app's own task, holding this one activity, is set first.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) throws ReflectiveOperationException {
        // butterknife turns its click guard back on from a queued task, which Robolectric drops
        // between tests: the first click of a later test would be lost.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 1;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Activity.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in as a person would, on EntryActivity's login form; returns the screen that it
     * opens next, or null when none opens within 10 s.
     */
    public static Intent signIn(String phone, String password) throws Exception {
        EntryActivity entry = start(EntryActivity.class, null);
        ((EditText) entry.findViewById(R.id.entry_login_edt_phone)).setText(phone);
        ((EditText) entry.findViewById(R.id.entry_login_edt_pwd)).setText(password);
        entry.findViewById(R.id.entry_login_btn_login).performClick();
        settle(10000, () -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    /**
     * Runs the main looper, its clock moving on with the wall clock, for about the given time, so
     * that answers can arrive and delayed tasks run.
     */
    public static void settle(long millis) throws InterruptedException {
        settle(millis, () -> false);
    }

    /** Runs the main looper until the condition holds or the time is up; tells which came first. */
    public static boolean settle(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return done.getAsBoolean();
    }

    /** The services that run, by class name. */
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    /**
     * Robolectric only records startService and stopService; this runs them as Android would:
     * the first start creates the service, every start calls onStartCommand, a stop destroys it.
     * The services of the last test ended with it (endServices).
     */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent stop = shadow.getNextStoppedService(); stop != null; stop = shadow.getNextStoppedService()) {
            ServiceController<? extends Service> service = services.remove(stop.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        for (Intent start = shadow.getNextStartedService(); start != null; start = shadow.getNextStartedService()) {
            String name = start.getComponent().getClassName();
            if (!services.containsKey(name)) {
                try {
                    services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), start).create());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            services.get(name).startCommand(0, ++startId);
        }
    }

    /**
     * Destroys the services that run. TestApp.afterTest calls this when a test ends, while its
     * application is still in place: services left running into Robolectric's switch to the next
     * test answer their sockets while no instrumentation is set; a broadcast sent then throws,
     * which left an IM service's state lock taken, and the next test hung destroying it.
     */
    static void endServices() {
        services.values().forEach(ServiceController::destroy);
        services.clear();
    }

    /** The texts of the views on screen, of the activity and of the dialog on top of it, one a line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]\n");
        collect(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog ").append(dialog.getClass().getSimpleName()).append("]\n");
            collect(dialog.getWindow().getDecorView(), out);
        }
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            out.append("-> ").append(next.getComponent().getShortClassName()).append('\n');
        }
        if (activity.isFinishing()) {
            out.append("(finishing)\n");
        }
        return out.toString();
    }

    /** The view under view that shows exactly that text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
