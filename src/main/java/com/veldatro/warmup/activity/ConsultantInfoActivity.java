/*
 * Shows one consultant's nickname, summary and avatar. The data comes either from a JSON string
 * passed in the launching intent or, when that is empty, from a GET request for the consultant
 * whose id the intent carries. Both paths parse into a Consultant and end in the same view-filling
 * method, so a screen opened from the list needs no network call.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatro.warmup.R;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.UserShared;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.apache.http.Header;

public class ConsultantInfoActivity extends ActionBarActivity {
    @ViewInject(R.id.consultant_info_img_avatar)
    private ImageView imgAvatar;
    @ViewInject(R.id.consultant_info_tv_nickname)
    private TextView tvNickname;
    @ViewInject(R.id.consultant_info_tv_summary)
    private TextView tvSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultant_info);
        ViewUtils.inject(this);

        Intent intent = getIntent();
        // A non-empty "json" extra wins, even if an "id" extra is also present. The list screen
        // sends both, so the id is only used when the caller passes no JSON.
        String json = intent.getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            Consultant consu = ModelUtil.fromJson(json, Consultant.class);
            updateInfoView(consu);
        } else {
            String id = intent.getStringExtra("id");
            // Reached when "json" is null or empty; the id is appended to the URL as given, so a
            // missing id yields a request to the bare collection path plus "null".
            consultantAsyncTask(id);
        }
    }

    private void consultantAsyncTask(String id) {
        // The request carries the signed-in user's auth header and no query parameters; the view
        // is filled only inside the success callback.
        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/consultant/" + id, UserShared.getAuthHeader(), null, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, String response) {
                Consultant consu = ModelUtil.fromJson(response, Consultant.class);
                updateInfoView(consu);
                return true;
            }
        });
    }

    /**
     * Each field is overwritten only when the model holds a non-empty value, so an empty nickname,
     * summary or avatar leaves whatever the layout showed by default.
     */
    private void updateInfoView(Consultant consu) {
        if (!TextUtils.isEmpty(consu.getNickname())) {
            tvNickname.setText(consu.getNickname());
        }
        if (!TextUtils.isEmpty(consu.getSummary())) {
            tvSummary.setText(consu.getSummary());
        }
        if (!TextUtils.isEmpty(consu.getAvatar())) {
            ImageUtil.display(imgAvatar, consu.getAvatar());
        }
    }
}
