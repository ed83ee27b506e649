/*
 * A dialog button listener that first calls ForumDraftStore.markShowFirstUgcTipDialog for the
 * activity and then opens a new CreatePostMenuDialog built from the stored items. It ignores the
 * which argument, so every button wired to it takes this path.
 */
package com.veldatro.warmup.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import app.prefs.ForumDraftStore;

import java.util.List;

final class CreatePostMenuOpenListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final List items;

    CreatePostMenuOpenListener(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ForumDraftStore.markShowFirstUgcTipDialog(activity);
        new CreatePostMenuDialog(activity, items).show();
    }

}
