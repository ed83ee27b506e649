/*
 * Entry point for creating a post. showWithFirstUgcTip shows either a tip alert or the full-screen
 * menu, depending on ForumDraftStore. The menu animates its root in; its two choices dismiss it
 * and start the text or essay activity with the stored Activity, while the close and blank-area
 * taps only dismiss.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.prefs.ForumDraftStore;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.veldatro.warmup.ui.activity.CreatePostEssayActivity;
import com.veldatro.warmup.ui.activity.CreatePostTextActivity;

import java.util.List;

public class CreatePostMenuDialog extends Dialog {

    public static final int REQUEST_CODE = 100;

    @Bind(R.id.dialog_create_post_menu_layout_root)
    protected ViewGroup layoutRoot;

    /**
     * The start methods receive this Activity rather than the dialog's own context.
     */
    private final Activity activity;

    /**
     * Only the text-post path passes these on; the essay path does not use them.
     */
    private final List<ForumEvent> forumEvents;

    /**
     * When isShowFirstUgcTipDialog is true, a tip alert is shown instead of the menu. Its OK button hands
     * activity and events to CreatePostMenuOpenListener, while Close has no listener and only
     * dismisses.
     */
    public static void showWithFirstUgcTip(@NonNull Activity activity, List<ForumEvent> forumEvents) {
        if (ForumDraftStore.isShowFirstUgcTipDialog(activity)) {
            AlertDialog dialog = new AlertDialog(activity);
            dialog.setMessage(R.string.first_ugc_tip);
            dialog.setPositiveButton(R.string.ok, new CreatePostMenuOpenListener(activity, forumEvents));
            dialog.setNegativeText(R.string.close);
            dialog.show();
        } else {
            // With no tip to show, the menu opens straight away with the same events.
            new CreatePostMenuDialog(activity, forumEvents).show();
        }
    }

    /**
     * Package-private, so callers go through showWithFirstUgcTip. The entry animation needs layoutRoot, so it
     * runs after ButterKnife.bind.
     */
    CreatePostMenuDialog(@NonNull Activity activity, List<ForumEvent> forumEvents) {
        super(activity, R.style.AppDialog_Fullscreen);
        setContentView(R.layout.dialog_create_post_menu);
        ButterKnife.bind(this);
        // The fields are set after binding, but clicks can only arrive after the constructor
        // returns, so the handlers see them assigned.
        this.activity = activity;
        this.forumEvents = forumEvents;

        layoutRoot.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_create_post_menu_layout_root_in));
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_create_post_menu_btn_mood_state)
    protected void onBtnMoodStateClick() {
        // Dismiss runs before the start call, so the menu is already closed even if starting the
        // activity fails.
        dismiss();
        CreatePostTextActivity.start(activity, forumEvents);
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick(R.id.dialog_create_post_menu_btn_life_story)
    protected void onBtnLifeStoryClick() {
        dismiss();
        CreatePostEssayActivity.start(activity);
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({R.id.dialog_create_post_menu_btn_close, R.id.dialog_create_post_menu_btn_blank})
    protected void onBtnCloseClick() {
        dismiss();
    }

}
