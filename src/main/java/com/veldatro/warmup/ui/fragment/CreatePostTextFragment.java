/*
 * The plain-text step of post creation keeps a draft of the text in shared storage under this
 * class's name. The draft is restored when the view is created, saved again in onClose, and
 * cleared only after the server accepts the post. onSubmit checks the length, then sends the
 * trimmed text as a "Text" post with no choices. Through ProgressCallback, the result goes to
 * finishCreatePost.
 */
package com.veldatro.warmup.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ProgressCallback;
import com.veldatro.warmup.model.entity.forum.Post;
import app.prefs.LoginSession;
import com.veldatro.warmup.storage.shared.SharedWrapper;
import com.veldatro.warmup.ui.activity.CreatePostActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import retrofit.client.Response;

public class CreatePostTextFragment extends CreatePostActivity.BaseFragment {

    /**
     * Also serves as the storage name for the draft, so it is shared by every instance of this
     * fragment.
     */
    private final static String TAG = CreatePostTextFragment.class.getSimpleName();
    private final static String KEY_TEXT = "text";

    @Bind(R.id.create_post_text_edt_content)
    protected EditText edtContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_create_post_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before edtContent is used below.
        ButterKnife.bind(this, view);

        // 展示上次编辑文本内容
        edtContent.setText(SharedWrapper.with(getActivity(), TAG).getString(KEY_TEXT, ""));

        // 设置光标位置到文本的最后
        edtContent.setSelection(edtContent.getText().length());
    }

    @Override
    public void onClose() {
        // 当用户关闭页面前，缓存当前正在编辑的文本内容
        SharedWrapper.with(getActivity(), TAG).setString(KEY_TEXT, edtContent.getText().toString());
    }

    @Override
    public void onSubmit() {
        String content = edtContent.getText().toString().trim();
        // Length is measured after trimming; for example, "  abcdefghi " trims to 9 characters and
        // only shows the tip.
        if(content.length() < 10) {
            ToastHelper.getInstance(getActivity()).showResource(R.string.create_post_text_submit_tip);
        }else {
            createTextPostAsyncTask(content);
        }
    }

    private void createTextPostAsyncTask(String content) {
        // The null argument means no vote choices, unlike the vote fragment.
        ApiClient.forum.createForumPost(LoginSession.getLoginToken(getActivity()), "Text", content, null,
                new ProgressCallback<Post>(getActivity()) {
                    @Override
                    public void deliverSuccess(Post post, Response response) {
                        // 发送成功后，清除缓存的文本
                        SharedWrapper.with(CreatePostTextFragment.this.getActivity(), TAG).setString(KEY_TEXT, "");
                        finishCreatePost(post);
                    }
                });
    }
}
