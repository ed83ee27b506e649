/*
 * Splash screen that decides whether startup continues. If the front task already holds two or
 * more activities, it just closes. Otherwise it compares the app signature with a stored key: on a
 * match it requests launch info and schedules a next-step task four seconds later, and on a
 * mismatch it shows an error dialog that cannot be dismissed. Helper callbacks and tasks receive
 * this activity and can reach its package-visible fields and navigate methods. Each navigate
 * method starts its target activity and then finishes this one.
 */
package com.veldatro.warmup.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.config.AppKeys;
import com.veldatro.warmup.model.entity.app.AppInfo;
import com.veldatro.warmup.ui.base.BaseActivity;
import com.veldatro.warmup.ui.dialog.MessageDialog;

import net.ApiServices;
import net.ImageLoader;
import app.thread.MainThread;
import app.util.AppStateUtils;

import java.util.List;

public class LaunchActivity extends BaseActivity {

    private static final String TAG = "LaunchActivity";

    @Bind(R.id.launch_img_background)
    protected ImageView imgBackground;

    @Bind(R.id.launch_btn_skip)
    protected TextView btnSkip;

    /**
     * Null until something sets it; while it is null, or its link is empty, the background click
     * does nothing.
     */
    AppInfo.Launch launchInfo;

    /**
     * Starting count for the skip countdown, next to countdownTask, which is given this activity.
     */
    int skipCountdown = 3;

    final Runnable countdownTask = new LaunchCountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most one task, the frontmost, whose activity count decides the branch below.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
        // The task already holds other activities: only close this one
        if (runningTaskInfoList != null && runningTaskInfoList.get(0).numActivities >= 2) {
            finish();
        } else {
            // Go on only when the app signature is the expected one
            if (AppKeys.appKey.equals(AppStateUtils.getSignature(this))) {
                // The launch-info request and the 4-second auto-skip start together, so the skip
                // timer does not wait for the network.
                loadLaunchInfo();
                scheduleAutoSkip();
            } else {
                showSignatureError();
            }
        }
    }

    private void showSignatureError() {
        final MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setMessage(R.string.tip_error_app_signature);
        messageDialog.setCancelable(false);
        // The only way out is this button, which goes through LaunchExitDialogListener, because
        // setCancelable(false) blocks back and outside taps.
        messageDialog.setCloseButton(R.string.ok, new LaunchExitDialogListener(this));
        messageDialog.show();
    }

    private void loadLaunchInfo() {
        // The request start time is handed to the callback; showLaunchImage takes a start time of
        // the same kind and passes it on to the image target.
        long startTime = System.currentTimeMillis();
        ApiServices.appApi.getAppInfo(new LaunchAppInfoCallback(this, startTime));
    }

    final void showLaunchImage(AppInfo.Launch launch, long startTime) {
        // Loads the launch image with the bundled launch background as placeholder; the target
        // gets this activity, the start time and the launch data.
        ImageLoader.getInstance(LaunchActivity.this).fetch(launch.getImage(), R.drawable.launch_background, new LaunchImageTarget(this, startTime, launch));
    }

    private void scheduleAutoSkip() {
        MainThread.postDelayed(new LaunchNextStepTask(this), 4000L);
    }

    @OnClick(R.id.launch_img_background)
    protected void onBtnLinkClick() {
        // A null launchInfo and an empty or null link both mean no navigation, since
        // TextUtils.isEmpty treats null as empty.
        if (launchInfo != null) {
            if (!TextUtils.isEmpty(launchInfo.getLink())) {
                navigateToLink(launchInfo.getLink());
            }
        }
    }

    @OnClick(R.id.launch_btn_skip)
    protected void onBtnSkipClick() {
        navigateToMain();
    }

    /**
     * overridePendingTransition is called right after startActivity and finish, which is when
     * Android applies the launch in and out animations.
     */
    public void navigateToGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_launch_in, R.anim.activity_launch_out);
    }

    /**
     * fragmentTag chooses which EntryActivity fragment opens; the two flags reuse an existing
     * EntryActivity instance.
     */
    public void navigateToEntry(String fragmentTag) {
        Intent intent = new Intent(this, EntryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EntryActivity.KEY_CURRENT_FRAGMENT, fragmentTag);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_launch_in, R.anim.activity_launch_out);
    }

    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_launch_in, R.anim.activity_launch_out);
    }

    /**
     * Hands the link to MainActivity with the link-action flag set; unlike the other navigate
     * methods, it sets no custom transition.
     */
    public void navigateToLink(String link) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(MainActivity.EXTRA_LINK_ACTION, true);
        intent.putExtra("link", link);
        startActivity(intent);
        finish();
    }

}
