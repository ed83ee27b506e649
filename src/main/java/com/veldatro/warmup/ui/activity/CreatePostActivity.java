package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import com.veldatro.warmup.model.api.client.ApiClient;
import app.prefs.LoginSession;
import com.veldatro.warmup.storage.shared.SharedWrapper;

public class CreatePostActivity extends ActionBarActivity {

    /**
     * Key of the saved draft inside the store named by TAG.
     */
    private static final String textKey = "text";

    @Bind(R.id.create_post_edt_content)
    protected EditText edtContent;

    /**
     * TAG also names the preferences store that holds the draft, so renaming the class orphans
     * drafts already saved.
     */
    static final String TAG = CreatePostActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post);
        ButterKnife.bind(this);

        edtContent.setText(SharedWrapper.with(this, TAG).getString(textKey, ""));
        // Places the cursor after the restored draft.
        edtContent.setSelection(edtContent.getText().length());
    }

    @OnClick(R.id.create_post_btn_close)
    protected void onBtnCloseClick() {
        // Routed through onBackPressed so closing also saves the draft.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // keep the unsent draft text
        SharedWrapper.with(this, TAG).setString(textKey, edtContent.getText().toString());
        super.onBackPressed();
    }

    @OnClick(R.id.create_post_btn_submit)
    protected void onBtnSubmitClick() {
        String text = edtContent.getText().toString().trim();
        // Length is counted after trimming, so leading and trailing spaces don't count toward the
        // 10-character minimum.
        if (text.length() < 10) {
            ToastHelper.getInstance(this).showResource(R.string.create_post_text_submit_tip);
            return;
        }
        publishPost(text);
    }

    private void publishPost(String text) {
        ApiClient.forum.createForumPost(LoginSession.getLoginToken(this), "Text", text, null, new CreatePostCallback(this, this));
    }

    /**
     * The post is out: the draft goes, and the screen closes with RESULT_OK.
     */
    final void finishCreatePost(Post post) {
        SharedWrapper.with(this, TAG).setString(textKey, "");
        ToastHelper.getInstance(this).show("发帖成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A page of a post form held by CreatePostActivity, which it closes with the post it made.
     */
    public abstract static class BaseFragment extends Fragment {

        /** The form is left: a page may keep its draft. */
        public void onClose() {
        }

        /** The form is sent: a page checks and posts what it holds. */
        public abstract void onSubmit();

        protected void finishCreatePost(Post post) {
            ((CreatePostActivity) getActivity()).finishCreatePost(post);
        }
    }
}
