package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.veldatro.warmup.Host;
import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.ui.dialog.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** What the forum tests share: the forum tab as the seed account opens it, rows of lists, dialogs. */
final class Forum {

    private Forum() {}

    /** Signs in as the seed account (小暖), opens MainActivity and its forum tab. */
    static MainActivity openForumTab() throws Exception {
        MainActivity main = Host.start(MainActivity.class, Host.signIn(Screens.PHONE, Screens.PASSWORD));
        tap(main.findViewById(R.id.main_tab_bar_tab_forum));
        return main;
    }

    /** A click, then the looper idles: butterknife takes no second click before that. */
    static void tap(View view) throws InterruptedException {
        view.performClick();
        Host.settle(60);
    }

    /** Position of the first item that matches, or -1. */
    static int position(ListView list, Predicate<Object> which) {
        for (int i = 0; i < list.getCount(); i++) {
            if (which.test(list.getItemAtPosition(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the first item that matches, once it has loaded, scrolled onto the screen. */
    static View row(ListView list, Predicate<Object> which) throws InterruptedException {
        if (!Host.settle(10000, () -> position(list, which) >= 0)) {
            throw new AssertionError("no such item in the list");
        }
        int position = position(list, which);
        list.setSelection(position);
        Host.settle(100);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String nickname(Object author) {
        return author instanceof User ? ((User) author).getNickname() : null;
    }

    /** Clicks the view of the dialog on top that shows this text (a MenuDialog item). */
    static void tapInDialog(String text) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = Host.find(dialog.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        tap(found);
    }

    /** Confirms the AlertDialog on top. */
    static void confirm() throws InterruptedException {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_btn_positive));
    }

    /**
     * The forum tab's "Post", through the first-post tip when it shows, to the create menu; taps
     * the menu item and starts the screen it opens.
     */
    static <T extends Activity> T openCreateMenuItem(Activity host, View postButton, int item, Class<T> screen)
            throws Exception {
        tap(postButton);
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            confirm();
        }
        tap(ShadowDialog.getLatestDialog().findViewById(item));
        return Host.start(screen, startedForResult(host));
    }

    /** Publishes a mood post from the forum tab as a user does; returns the post page it opens. */
    static PostActivity publishText(MainActivity main, String text) throws Exception {
        CreatePostTextActivity create = openCreateMenuItem(main, main.findViewById(R.id.main_forum_btn_post),
                R.id.dialog_create_post_menu_btn_mood_state, CreatePostTextActivity.class);
        ((EditText) create.findViewById(R.id.create_post_text_edt_content)).setText(text);
        tap(create.findViewById(R.id.create_post_text_btn_submit));
        confirm();
        Host.settle(10000, create::isFinishing);
        return Host.start(PostActivity.class, shadowOf(create).getNextStartedActivity());
    }

    /** Scrolls to the last item of the list and taps the load-more footer below it. */
    static void loadMore(ListView list) throws InterruptedException {
        list.setSelection(list.getCount() - list.getFooterViewsCount() - 1);
        Host.settle(100);
        tap(list.getChildAt(list.getChildCount() - 1));
    }

    /** Opens a post's page from a list, as its row's "Item" button does. */
    static PostActivity openPost(Activity host, View row, int itemButton) throws Exception {
        tap(row.findViewById(itemButton));
        return Host.start(PostActivity.class, startedForResult(host));
    }

    /**
     * The screen that the activity last started for a result. Robolectric also lists it among the
     * plain starts, which Host.signIn watches: those are emptied.
     */
    static Intent startedForResult(Activity host) {
        Intent plain;
        do {
            plain = shadowOf(host).getNextStartedActivity();
        } while (plain != null);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }
}
