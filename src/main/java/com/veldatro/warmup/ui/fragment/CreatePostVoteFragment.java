/*
 * The vote step of post creation collects a question and between two and seven option fields.
 * onViewCreated inflates two option rows into itemBoard, and onBtnAddClick appends one more each
 * time, up to seven. Each row's hint comes from its index. Every option field gets a filter that
 * rejects whitespace-only String input, added ahead of the row layout's own first filter. onSubmit
 * sends the non-empty options as a "Vote" post, and success is passed to finishCreatePost.
 */
package com.veldatro.warmup.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.api.client.ApiClient;
import net.ProgressCallback;
import com.veldatro.warmup.model.entity.forum.Post;
import app.prefs.LoginSession;
import com.veldatro.warmup.ui.activity.CreatePostActivity;
import com.veldatro.warmup.ui.widget.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

public class CreatePostVoteFragment extends CreatePostActivity.BaseFragment {

    @Bind(R.id.create_post_vote_edt_content)
    protected EditText edtContent;

    @Bind(R.id.create_post_vote_item_board)
    protected ViewGroup itemBoard;

    /**
     * Saved from onCreateView so that later clicks can inflate more rows into itemBoard.
     */
    private LayoutInflater inflater;
    /**
     * Holds the option fields in display order; its size is also the index of the next hint.
     */
    private List<EditText> edtList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.activity_create_post_vote, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        edtList = new ArrayList<>();

        // Two rows are created up front, matching the two-option minimum checked in onSubmit.
        for(int n=0;n<2;n++) {
            View itemView = inflater.inflate(R.layout.activity_create_post_vote_item, itemBoard, false);

            EditText edt = (EditText) itemView.findViewById(R.id.create_post_vote_item_edt_content);
            edt.setHint(getHintStringAt(n));
            // The new filter runs first, then the layout's original filter at index 0 is kept; any
            // other filters the layout had are replaced.
            edt.setFilters(new InputFilter[]{ new EditTextInputFilter(), edt.getFilters()[0] });
            edtList.add(edt);

            itemBoard.addView(itemView);
        }
    }

    /**
     * Indexes 0 to 6 each have a hint, and any other index gets an empty string; onBtnAddClick
     * never asks for more than index 6.
     */
    private String getHintStringAt(int n) {
        String s;
        switch(n) {
            case 0:
                s = "选项一（18个字以内）";
                break;
            case 1:
                s = "选项二";
                break;
            case 2:
                s = "选项三";
                break;
            case 3:
                s = "选项四";
                break;
            case 4:
                s = "选项五";
                break;
            case 5:
                s = "选项六";
                break;
            case 6:
                s = "选项七";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    @OnClick(R.id.create_post_vote_btn_add)
    protected void onBtnAddClick() {
        // The size check comes before adding, so rows are added while the size is 2 to 6 and the
        // list tops out at 7; at 7, only the toast is shown.
        if(edtList.size() < 7) {
            View itemView = inflater.inflate(R.layout.activity_create_post_vote_item, itemBoard, false);

            EditText edt = (EditText) itemView.findViewById(R.id.create_post_vote_item_edt_content);
            // The hint index is the size before the add; for example, the third row gets index 2.
            edt.setHint(getHintStringAt(edtList.size()));
            edt.setFilters(new InputFilter[]{ new EditTextInputFilter(), edt.getFilters()[0] });
            // Focus is requested before showSoftInput, so the keyboard opens for the new row.
            edt.requestFocus();

            edtList.add(edt);

            itemBoard.addView(itemView);

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt, 0);
        }else {
            ToastHelper.getInstance(getActivity()).show("选项多于七个会让人抓狂的");
        }
    }

    @Override
    public void onSubmit() {
        String content = edtContent.getText().toString().trim();

        // The question is trimmed before the check, so a blank or all-space question is refused.
        if(TextUtils.isEmpty(content)) {
            ToastHelper.getInstance(getActivity()).showResource(R.string.not_write_for_why_not_create_post);
        }else {
            List<String> choiceList = new ArrayList<>();
            for(EditText edt : edtList) {
                // Options are not trimmed and empty ones are skipped; for example, three rows with
                // one left empty give two choices, which is enough to submit.
                if(edt.getText().length() > 0) {
                    choiceList.add(edt.getText().toString());
                }
            }

            // Fewer than two non-empty options blocks the request and shows a tip instead.
            if(choiceList.size() < 2) {
                ToastHelper.getInstance(getActivity()).showResource(R.string.at_least_give_two_post_vote_item);
            }else {
                createVotePostAsyncTask(content, choiceList);
            }
        }
    }

    private void createVotePostAsyncTask(String content, List<String> choiceList) {
        ApiClient.forum.createForumPost(LoginSession.getLoginToken(getActivity()), "Vote", content, choiceList,
                new ProgressCallback<Post>(getActivity()) {
                    @Override
                    public void deliverSuccess(Post post, Response response) {
                        finishCreatePost(post);
                    }
                });
    }

    /**
     * Whenever the inserted text is a String with only whitespace, it is replaced by nothing; for
     * example, pasting "  " inserts nothing, while "a b" passes unchanged. Other CharSequence
     * types always pass through.
     */
    private class EditTextInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if(source instanceof String && TextUtils.isEmpty(((String) source).trim())) {
                return "";
            }

            return source;
        }
    }
}
