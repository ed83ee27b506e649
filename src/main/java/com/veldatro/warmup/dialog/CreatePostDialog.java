/*
 * Full-screen chooser for starting a new post in a topic: the vote and text buttons open the
 * matching editor activity for a result, passing the topic id as "topic_id", and then dismiss,
 * while the cancel view and the blank view cancel. Two constructors build the same layout, one
 * launching from an Activity and one from an ActionBarFragment, so the editor's result goes back
 * to whichever launched it.
 */
package com.veldatro.warmup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.veldatro.warmup.R;
import com.veldatro.warmup.activity.ActionBarFragment;
import com.veldatro.warmup.activity.CreatePostTextActivity;
import com.veldatro.warmup.activity.CreatePostVoteActivity;

/**
 * 创建帖子选项对话框
 */
public class CreatePostDialog extends Dialog {
	/**
	 * Request codes passed to startActivityForResult; the caller compares them in its result
	 * handling to tell which editor returned.
	 */
	public static final int REQUEST_TEXT = 0;
	public static final int REQUEST_VOTE = 1;

	private View btnVote;
	private View btnText;
	private View btnCancel;
	private View btnBlank;

	public CreatePostDialog(final Activity context, final String topicId) {
		super(context, R.style.Widget_WarmUp_Dialog_Fullscreen);
		setContentView(R.layout.dialog_create_post);

		btnVote = findViewById(R.id.dialog_create_post_btn_vote);
		btnVote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CreatePostVoteActivity.class);
				intent.putExtra("topic_id", topicId);
				// The result is delivered to the Activity, not to the dialog, so dismissing right
				// after the launch does not lose it.
				context.startActivityForResult(intent, REQUEST_VOTE);
				dismiss();
			}
		});
		btnText = findViewById(R.id.dialog_create_post_btn_text);
		btnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CreatePostTextActivity.class);
				intent.putExtra("topic_id", topicId);
				context.startActivityForResult(intent, REQUEST_TEXT);
				dismiss();
			}
		});
		btnCancel = findViewById(R.id.dialog_create_post_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// cancel, unlike dismiss, also runs any OnCancelListener the caller set, so
				// closing without choosing can be told apart from picking an editor.
				cancel();
			}
		});
		// The view found as btn_blank cancels the same way as the cancel button.
		btnBlank = findViewById(R.id.dialog_create_post_btn_blank);
		btnBlank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

	/**
	 * Same layout and buttons, but the editors are started through the fragment, so the result
	 * reaches the fragment's onActivityResult; getActivity must be non-null both here and when a
	 * button is clicked.
	 */
	public CreatePostDialog(final ActionBarFragment fragment, final String topicId) {
		super(fragment.getActivity(), R.style.Widget_WarmUp_Dialog_Fullscreen);
		setContentView(R.layout.dialog_create_post);

		btnVote = findViewById(R.id.dialog_create_post_btn_vote);
		btnVote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fragment.getActivity(), CreatePostVoteActivity.class);
				intent.putExtra("topic_id", topicId);
				fragment.startActivityForResult(intent, REQUEST_VOTE);
				dismiss();
			}
		});
		btnText = findViewById(R.id.dialog_create_post_btn_text);
		btnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fragment.getActivity(), CreatePostTextActivity.class);
				intent.putExtra("topic_id", topicId);
				fragment.startActivityForResult(intent, REQUEST_TEXT);
				dismiss();
			}
		});
		btnCancel = findViewById(R.id.dialog_create_post_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
		btnBlank = findViewById(R.id.dialog_create_post_btn_blank);
		btnBlank.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}

}
