/*
 * Builds a vote post: a question plus between two and seven option fields that the user fills in.
 * Two option editors are created at start, and each tap of the add button appends one more until
 * the list holds seven; every editor is kept in a list so submit can read them back in order.
 * Submitting needs a non-empty question and at least two non-empty options, and only the non-empty
 * options are sent, as a POST with type "Vote" to the same forum endpoint as text posts. On
 * success the reply JSON returns to the caller with RESULT_OK.
 */
package com.veldatro.warmup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CreatePostVoteActivity extends ActionBarActivity {
    @ViewInject(R.id.create_post_vote_edt_content)
    private EditText edtContent;
    @ViewInject(R.id.create_post_vote_item_board)
    private ViewGroup itemBoard;
    private LayoutInflater inflater;
    /**
     * Holds the option editors in display order; its size is both the option count and the index
     * used for the next field's hint.
     */
    private List<EditText> edtList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_post_vote);
        ViewUtils.inject(this);
        inflater = LayoutInflater.from(this);
        edtList = new ArrayList<EditText>();
        // Two fields are the minimum a vote needs, so they exist before the user taps anything.
        for (int i = 0; i < 2; i++) {
            View itemView = inflater.inflate(R.layout.activity_create_post_vote_item, null);
            EditText edt = (EditText) itemView.findViewById(R.id.create_post_vote_item_edt_content);
            edt.setHint(getHintStringAt(i));
            edtList.add(edt);
            itemBoard.addView(itemView);
        }
    }

    /**
     * Maps a zero-based option index to its hint; only the first hint carries the 18-character
     * limit. Callers here pass 0 to 6, so the empty default is not reached through them.
     */
    private String getHintStringAt(int index) {
        String hint;
        switch (index) {
            case 0:
                hint = "选项一（18个字以内）";
                break;
            case 1:
                hint = "选项二";
                break;
            case 2:
                hint = "选项三";
                break;
            case 3:
                hint = "选项四";
                break;
            case 4:
                hint = "选项五";
                break;
            case 5:
                hint = "选项六";
                break;
            case 6:
                hint = "选项七";
                break;
            default:
                hint = "";
        }
        return hint;
    }

    @OnClick(R.dimen.item_touch_helper_max_drag_scroll_per_frame)
    public void onBtnAddClick(View v) {
        // With five fields the new one gets index 5 and the sixth hint; once there are seven,
        // further taps only show the toast.
        if (edtList.size() < 7) {
            View itemView = inflater.inflate(R.layout.activity_create_post_vote_item, null);
            EditText edt = (EditText) itemView.findViewById(R.id.create_post_vote_item_edt_content);
            edt.setHint(getHintStringAt(edtList.size()));
            // The new field takes focus and the soft keyboard is requested for it, so the user can
            // type right away.
            edt.requestFocus();
            edtList.add(edt);
            itemBoard.addView(itemView);
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt, 0);
        } else {
            ToastUtil.showMessage("选项多于七个会让人抓狂的");
        }
    }

    @OnClick(R.dimen.notification_top_pad_large_text)
    public void onBtnCloseClick(View view) {
        finish();
    }

    @OnClick(R.dimen.fastscroll_default_thickness)
    public void onBtnSubmitClick(View view) {
        // The question is checked first; with no question the options are not examined at all.
        if (!TextUtils.isEmpty(edtContent.getText().toString())) {
            int count = 0;
            for (EditText edt : edtList) {
                // Blank fields do not count: options "a", "", "b" give a count of 2 and the post
                // is allowed.
                if (!TextUtils.isEmpty(edt.getText().toString())) {
                    count++;
                }
            }
            if (count < 2) {
                ToastUtil.showMessage(R.string.at_least_give_two_post_vote_item);
            } else {
                submitPostAsyncTask();
            }
        } else {
            ToastUtil.showMessage(R.string.not_write_for_why_not_create_post);
        }
    }

    private void submitPostAsyncTask() {
        RequestParams params = new RequestParams();
        params.put("type", "Vote");
        // Line breaks in the question become spaces, so "Which\nday?" is sent as "Which day?".
        params.put("content", edtContent.getText().toString().replace("\n", " "));
        List<String> choiceList = new ArrayList<String>();
        for (EditText edt : edtList) {
            // Empty fields are dropped, so the sent choices keep their order with gaps closed:
            // "a", "", "b" becomes ["a", "b"].
            if (!TextUtils.isEmpty(edt.getText().toString())) {
                choiceList.add(edt.getText().toString());
            }
        }
        params.put("choices", choiceList);
        // As with text posts, the topic id comes straight from the launching intent.
        params.put("topic_id", getIntent().getStringExtra("topic_id"));

        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/forum/post/", UserShared.getAuthHeader(), params, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                Intent intent = new Intent();
                intent.putExtra("json", response);
                setResult(RESULT_OK, intent);
                finish();
                ToastUtil.showMessage(R.string.create_post_vote_succeed);
                return true;
            }
        });
    }
}
