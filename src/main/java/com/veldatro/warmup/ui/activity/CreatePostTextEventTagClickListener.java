/*
 * Inserts a tapped forum event into edtContent as #name#, at the end of the current selection.
 */
package com.veldatro.warmup.ui.activity;

import android.view.View;

import com.veldatro.warmup.model.entity.forum.ForumEvent;

class CreatePostTextEventTagClickListener implements View.OnClickListener {

    final CreatePostTextActivity activity;

    CreatePostTextEventTagClickListener(CreatePostTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each event view must carry its ForumEvent as its tag. For an event named Run, the text
        // #Run# is inserted.
        ForumEvent e = (ForumEvent) v.getTag();
        // 插入话题元素到编辑框位置
        activity.edtContent.getText().insert(activity.edtContent.getSelectionEnd(), "#"+e.getName()+"#");
    }
}
