/*
 * Screen for a short text-only forum post. The caller may pass forum events, which travel as JSON
 * in the intent; onCreate turns each one into a clickable tag and shows the event panel only when
 * at least one is present. The body is restored from ForumDraftStore on create and saved back on
 * each pause after that. Submit needs at least 10 trimmed characters and confirms through a
 * dialog; submitPost sends the text through createSimplePost.
 */
package com.veldatro.warmup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.dialog.AlertDialog;
import com.veldatro.warmup.ui.dialog.CreatePostMenuDialog;
import com.veldatro.warmup.ui.widget.ToastHelper;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;

import json.GsonProvider;
import net.ApiServices;
import app.prefs.ForumDraftStore;
import app.prefs.LoginSession;

public class CreatePostTextActivity extends ActionBarActivity {

    public static void start(Activity context, List<ForumEvent> forumEventList) {
        Intent intent = new Intent(context, CreatePostTextActivity.class);
        // A null or empty list adds no extra, and onCreate then hides the event panel.
        if (forumEventList != null && forumEventList.size() > 0) {
            intent.putExtra("forumEventList", GsonProvider.gson.toJson(forumEventList));
        }
        context.startActivityForResult(intent, CreatePostMenuDialog.REQUEST_CODE);
    }

    @Bind(R.id.create_post_text_edt_content)
    protected EditText edtContent;
    @Bind(R.id.create_post_text_layout_forum_event)
    protected ViewGroup layoutForumEvent;
    @Bind(R.id.create_post_text_layout_forum_event_content)
    protected FlowLayout layoutForumEventContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_post_text);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("forumEventList"))) {
            // The type token supplies the full generic List type, which Gson cannot get from the
            // erased class.
            List<ForumEvent> list = GsonProvider.gson.fromJson(getIntent().getStringExtra("forumEventList"), new ForumEventListTypeToken(this).getType());
            if (list != null && list.size() > 0) {
                // One listener serves every tag; each tag's TextView carries its ForumEvent as the
                // view tag, so the clicked event can be reached from the view.
                CreatePostTextEventTagClickListener listener = new CreatePostTextEventTagClickListener(this);
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                for (int i = 0; i < list.size(); i ++) {
                    ForumEvent forumEvent = list.get(i);

                    // The parent is passed for layout params with attachToRoot false, so the view
                    // is added once, explicitly, below.
                    View view = layoutInflater.inflate(R.layout.activity_create_post_text_tag, layoutForumEventContent, false);
                    TextView vEventName = (TextView) ButterKnife.findById(view, R.id.create_post_text_tag_tv_name);
                    // An event named "Run" shows as "#Run#".
                    vEventName.setText("#" + forumEvent.getName() + "#");
                    vEventName.setTag(forumEvent);
                    vEventName.setOnClickListener(listener);

                    layoutForumEventContent.addView(view);
                }

                layoutForumEvent.setVisibility(View.VISIBLE);
            } else layoutForumEvent.setVisibility(View.GONE);
        } else layoutForumEvent.setVisibility(View.GONE);

        edtContent.setText(ForumDraftStore.getTextContent(this));
        edtContent.setSelection(edtContent.getText().length());
        // Same guard as the essay screen: onPause saves only after this restore has happened.
        draftLoaded = true;
    }

    boolean draftLoaded = false;
    @Override
    protected void onPause() {
        super.onPause();

        // The untrimmed text is saved, so the draft keeps its leading and trailing whitespace.
        if (draftLoaded)
            ForumDraftStore.setTextContent(this, edtContent.getText().toString());
    }

    @OnClick(R.id.create_post_text_btn_close)
    protected void onBtnCloseClick() {
        this.finish();
    }

    @OnClick(R.id.create_post_text_btn_submit)
    protected void onBtnSubmitClick() {
        String text = edtContent.getText().toString().trim();
        // The check uses the trimmed length: "  hello  " trims to 5 characters and gets the tip.
        if (text.length() < 10) {
            ToastHelper.getInstance(this).showResource(R.string.create_post_text_content_not_enough_tip);
        } else {
            AlertDialog alertDialog = new AlertDialog(this);
            alertDialog.setMessage(R.string.create_post_submit_tip);
            alertDialog.setPositiveText(R.string.submit);
            // The listener receives the trimmed text, so that is the text that gets submitted.
            alertDialog.setPositiveListener(new CreatePostTextDraftClickListener(this, text));
            alertDialog.show();
        }
    }

    /**
     * Package-private and final so the confirm listener in this package can call it.
     */
    final void submitPost(String text) {
        ApiServices.forumApi.createSimplePost(
                LoginSession.getLoginToken(this),
                ForumPost.Type.Text,
                text,
                new CreatePostTextCallback(this, this));
    }

    @OnClick(R.id.create_post_text_btn_close_layout_forum_event)
    protected void onBtnCloseLayoutForumEventClick() {
        // The panel is made visible only in onCreate, so once closed it stays hidden for the rest
        // of this screen's life.
        layoutForumEvent.setVisibility(View.GONE);
    }

}
