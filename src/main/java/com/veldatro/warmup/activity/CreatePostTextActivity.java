/*
 * Collects a text post for a forum topic and sends it as a POST with type "Text". The topic id is
 * read from the launching intent at submit time. Content shorter than ten characters is refused
 * with a toast; on success the server's JSON reply goes back to the caller as the "json" result
 * extra with RESULT_OK.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class CreatePostTextActivity extends ActionBarActivity {

    @ViewInject(R.id.create_post_text_edt_content)
    private EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_create_post_text);
        ViewUtils.inject(this);
    }

    @OnClick(R.dimen.notification_small_icon_size_as_large)
    public void onBtnCloseClick(View view) {
        finish();
    }

    @OnClick(R.dimen.notification_subtext_size)
    public void onBtnSubmitClick(View view) {
        // Length counts every character of the editor, spaces and line breaks included: nine
        // characters shows the tip, ten submits.
        if (edtContent.getText().length() < 10) {
            ToastUtil.showMessage(R.string.create_post_text_submit_tip);
        } else {
            submitPostAsyncTask(edtContent.getText().toString());
        }
    }

    private void submitPostAsyncTask(String text) {
        RequestParams params = new RequestParams();
        params.put("type", "Text");
        params.put("content", text);
        // The topic id is not checked; whatever the launching intent holds, including null, is
        // sent.
        params.put("topic_id", getIntent().getStringExtra("topic_id"));

        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/", UserShared.getAuthHeader(), params, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                Intent intent = new Intent();
                // The reply object is handed back so the calling screen can show the new post
                // without refetching it.
                intent.putExtra("json", response);
                setResult(RESULT_OK, intent);
                // The result is set before finishing so the caller receives RESULT_OK and the
                // extra.
                finish();
                ToastUtil.showMessage("提交成功");
                return true;
            }
        });
    }
}
