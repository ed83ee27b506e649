package com.veldatro.warmup.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.ui.base.ActionBarActivity;
import com.veldatro.warmup.ui.widget.Toaster;

import java.util.List;

import retrofit.Callback;

import api.ApiClient;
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
            Toaster.with(this).show(R.string.create_post_text_submit_tip);
            return;
        }
        publishPost(text);
    }

    private void publishPost(String text) {
        ApiClient.postService.createPost(LoginSession.getLoginToken(this), "Text", text, (List) null, (Callback) new ChangeClickListener(this, this));
    }
}
