/*
 * Plays a short score-gain animation in a full-screen, non-cancelable dialog. Callers go through
 * the two static entry points, which skip the dialog when there is nothing to show or the activity
 * is finishing. The constructor starts view animations on the green circle and the score text,
 * then posts timed runnables on the main thread. The runnables and spring listeners are handed
 * this dialog and can use dpOne and the animate methods, each of which starts a spring on
 * springSystem.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import app.prefs.LoginSession;
import app.thread.MainThread;
import com.veldatro.warmup.ui.base.BaseDialog;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

import retrofit.client.Response;

public class ScoreUpDialog extends BaseDialog {

    @Bind(R.id.dialog_score_up_tv_score)
    protected TextView tvScore;

    @Bind(R.id.dialog_score_up_icon_green_circle)
    protected View iconGreenCircle;

    @Bind(R.id.dialog_score_up_layout_qiu)
    protected View layoutQiu;

    @Bind(R.id.dialog_score_up_icon_qiu_ear_left)
    protected View iconQiuEarLeft;

    @Bind(R.id.dialog_score_up_icon_qiu_ear_right)
    protected View iconQiuEarRight;

    @Bind(R.id.dialog_score_up_icon_qiu_eyes)
    protected View iconQiuEyes;

    /**
     * Pixel size of R.dimen.dp_one, read once in the constructor; package-private so other classes
     * in this package can read it.
     */
    final float dpOne;

    /**
     * One spring system per dialog; each animate method creates a fresh spring on it.
     */
    private final SpringSystem springSystem;

    public static void showFromResponse(Activity activity, Response response, FinishListener finishListener) {
        // The score returned by applyScoreGain decides the path. Above zero with a live activity,
        // the dialog is shown and the listener is passed on; otherwise the listener, if set, is
        // called right away.
        int score = LoginSession.applyScoreGain(activity, response);
        if (score > 0 && !activity.isFinishing()) {
            new ScoreUpDialog(activity, score, finishListener).show();
        } else {
            if (null != finishListener) {
                finishListener.onFinish();
            }
        }
    }

    public static void showScore(Activity activity, int score) {
        // Unlike showFromResponse, a score of 0 is still shown, no listener is passed, and nothing
        // at all happens when the activity is finishing.
        if (score >= 0 && !activity.isFinishing()) {
            new ScoreUpDialog(activity, score, null).show();
        }
    }

    private ScoreUpDialog(Activity activity, int score, FinishListener finishListener) {
        super(activity, R.style.AppDialog_Transparent_Fullscreen);
        setContentView(R.layout.dialog_score_up);
        ButterKnife.bind(this);
        // Not cancelable, so the back key cannot close it.
        setCancelable(false);

        dpOne = getContext().getResources().getDimension(R.dimen.dp_one);
        springSystem = SpringSystem.create();

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.qiu_anim_green_circle);
        anim.setAnimationListener(new ScoreUpAnimationEndListener(this));
        iconGreenCircle.startAnimation(anim);

        // Timeline from construction: the circle and score animations start at 0 ms, the jump
        // runnable runs at 300 ms, the eyes runnable at 450 ms, and the runnable holding
        // finishListener at 3000 ms.
        MainThread.postDelayed(new ScoreUpJumpRunnable(this), 300);
        MainThread.postDelayed(new ScoreUpEyesRunnable(this), 450);

        // A score of 5, for example, gives a label ending in "+5".
        tvScore.setText("积分+" + score);
        tvScore.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.qiu_anim_tv_score));

        MainThread.postDelayed(new DismissAndCallbackRunnable(this, finishListener), 3000);
    }

    final void animateJump() {
        // Ears are set to -10 and +10 degrees before the jump spring starts.
        iconQiuEarLeft.setRotation(-10);
        iconQiuEarRight.setRotation(10);
        // A Rebound spring starts at 0 and runs toward the end value 1, and the listener receives
        // its progress. Bounciness 22 gives this spring more overshoot than the ear spring, which
        // uses 10.
        springSystem.createSpring()
                .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(22, 10))
                .addListener(new QiuJumpSpringListener(this))
                .setEndValue(1);
    }

    final void animateEars() {
        springSystem.createSpring()
                .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(10, 10))
                .addListener(new QiuEarRotationSpringListener(this))
                .setEndValue(1);
    }

    /**
     * Speed 5 makes this spring slower than the jump and ear springs, which use 10.
     */
    final void animateEyes() {
        springSystem.createSpring()
                .setSpringConfig(SpringConfig.fromBouncinessAndSpeed(20, 5))
                .addListener(new QiuEyesSpringListener(this))
                .setEndValue(1);
    }

    /**
     * Handed to the runnable posted at 3000 ms; showFromResponse calls it directly when no dialog
     * is shown.
     */
    public interface FinishListener {

        void onFinish();

    }
}
