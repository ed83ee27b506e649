/*
 * Shows the signed-in user's voice diary entries as a paged, pull-to-refresh list whose rows are
 * views built here and handed to ItemViewsAdapter. A refresh requests page 1, and a load-more
 * requests the page after the last one the server reported. updateListView inflates one row per
 * record, clearing the rows first on page 1, and each row then sends its own request for its
 * comfort count. Row buttons play the diary or reply audio, delete the entry, or open the
 * evaluation dialog. One MediaPlayer field and the button that started it are shared by every row,
 * and stopVoice runs before each new clip is loaded.
 */
package com.veldatro.warmup.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.dialog.DiaryDeleteDialog;
import com.veldatro.warmup.dialog.DiaryReplyEvaluateDialog;
import com.veldatro.warmup.http.DownloadUtil;
import com.veldatro.warmup.http.DownloadWithDialogListener;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.media.MediaUtil;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.RecordInfo;
import com.veldatro.warmup.model.RecordReply;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.widget.ConsultantInfoClickListener;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.dorvelia.android.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

public class DiaryListActivity extends ActionBarActivity
        implements PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

    /**
     * Divider shown only while the list has rows; iconNoData is its opposite, and
     * updateDataSetChanged toggles both.
     */
    @ViewInject(R.id.diary_list_icon_white_line)
    private View iconWhiteLine;
    @ViewInject(R.id.diary_list_icon_no_data)
    private View iconNoData;
    @ViewInject(R.id.diary_list_list_view)
    private PullToRefreshListView listView;

    /**
     * Row views in display order; the adapter was built around this same list, so changes here
     * show once notifyDataSetChanged runs.
     */
    private List<View> itemViews;
    private ItemViewsAdapter adapter;

    /**
     * Last page number the server reported, not the last one requested; onLoadMore asks for this
     * plus one.
     */
    private int pageNum = 0;

    /**
     * Button whose clip is playing, paired with currentPlayer; stopVoice sets both back to null.
     */
    private Button currentBtnPlay;
    private MediaPlayer currentPlayer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary_list);
        ViewUtils.inject(this);

        setActionBarBtnLeftText(R.string.me);

        itemViews = new ArrayList<>();
        adapter = new ItemViewsAdapter(itemViews);

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        listView.setMoveToFirstItemAfterRefresh(true);

        // Starts a refresh from code rather than a user pull; the load-more listener is attached
        // later, in updateListView, once enough rows have arrived.
        listView.pull2RefreshManually();
    }

    @Override
    public void onRefresh() {
        getRecordAsyncTask(1);
    }

    @Override
    public void onLoadMore() {
        // For example, with pageNum 2 after two loads, this requests page 3.
        getRecordAsyncTask(pageNum + 1);
    }

    /**
     * The parameter shadows the field. It is the requested page, captured by the callbacks so
     * onFinish can close the right indicator even though updateListView changes the field.
     */
    private void getRecordAsyncTask(final int pageNum) {
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum);
        // 10 rows per page; updateListView compares the row count with the same number to decide
        // whether load-more stays on.
        params.put("per_page", 10);

        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/record/", UserShared.getAuthHeader(), params,
                new HttpListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        List<RecordInfo> recordList = ModelUtil.fromJson(response.getString("list"),
                                new TypeToken<List<RecordInfo>>() {
                                }.getType());

                        // Passes the page number from the response, which becomes the field; page
                        // 1 clears the old rows.
                        updateListView(response.getIntValue("page_num"), recordList);

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers, Throwable throwable,
                                                 JSONObject errorResponse) {
                        boolean isErrorExist = false;
                        // A 500 reply is taken to mean there are no further pages and is shown as
                        // a toast; only in that case does this return true.
                        if (statusCode == 500) {
                            isErrorExist = true;
                            ToastUtil.showMessage("没有更多日记了");
                        }
                        return isErrorExist;
                    }

                    @Override
                    public void onFinish() {
                        // Page 1 comes from a pull or the initial refresh, and any other page from
                        // load-more, so each case closes its own indicator.
                        if (pageNum == 1) {
                            listView.onRefreshComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                    }

                });
    }

    /**
     * Runs on each successful page load; rows are appended to itemViews, which is cleared first
     * when pageNum is 1.
     */
    private void updateListView(int pageNum, List<RecordInfo> recordList) {
        this.pageNum = pageNum;

        // clear itemViews when refresh now page
        if (pageNum == 1) {
            itemViews.clear();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // Times are formatted as year-month-day hour:minute in the China locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        for (int n = 0; n < recordList.size(); n++) {
            final View view = inflater.inflate(R.layout.activity_diary_list_item, null);
            final RecordInfo record = recordList.get(n);

            TextView tvTime = (TextView) view.findViewById(R.id.diary_list_item_tv_time);
            // createTime is in seconds; multiplying by 1000L gives milliseconds as a long, which
            // is what Date expects.
            final Date date = new Date(record.getCreateTime() * 1000L);
            tvTime.setText(format.format(date));

            TextView tvTag = (TextView) view.findViewById(R.id.diary_list_item_tv_tag);
            tvTag.setText(TextUtils.isEmpty(record.getTag()) ? "" : "# " + record.getTag());

            Button btnPlay = (Button) view.findViewById(R.id.diary_list_item_btn_play);
            // The length is cast to int, and a result of 0 is shown as 1, so a zero-length entry
            // reads 1'; the reply button below gets no such minimum.
            int voiceLength = (int) record.getVoiceLen();
            if (voiceLength == 0) {
                voiceLength = 1;
            }
            btnPlay.setText(new StringBuilder(String.valueOf(voiceLength)).append("'"));
            btnPlay.setOnClickListener(new BtnPlayClickListener(record));

            final Button btnBubble = (Button) view.findViewById(R.id.diary_list_item_btn_bubble);
            // Sends one request per row; the bubble keeps its layout state until that reply
            // arrives.
            getComfortCountAsyncTask(record.getId(), btnBubble);

            View btnDelete = view.findViewById(R.id.diary_list_item_btn_delete);
            // The listener keeps this row view so that a successful delete removes exactly this
            // row from itemViews.
            btnDelete.setOnClickListener(new BtnDeleteClickListener(record.getId(), view));

            // if record has reply
            if (record.getReply() != null) {
                RecordReply reply = record.getReply();

                View replyCardView = view.findViewById(R.id.diary_list_item_reply_card_view);
                replyCardView.setVisibility(View.VISIBLE);

                Button btnReplyPlay = (Button) view.findViewById(R.id.diary_list_item_btn_reply_play);
                btnReplyPlay.setText(new StringBuilder(String.valueOf((int) (reply.getVoiceLen()))).append("'"));
                // Uses the same listener class as the diary button; playVoice tells the two apart
                // by button id and fetches the reply audio for this one.
                btnReplyPlay.setOnClickListener(new BtnPlayClickListener(record));

                // The consultant is looked up locally. When none is found, nickname and avatar
                // keep their layout defaults and the avatar gets no click listener.
                Consultant consu = ConsultantShared.getConsultant(reply.getConsultantId());
                if (consu != null) {
                    // Nickname
                    if (!TextUtils.isEmpty(consu.getNickname())) {
                        TextView tvNickname = (TextView) view.findViewById(R.id.diary_list_item_tv_nickname);
                        tvNickname.setText(consu.getNickname());
                    }
                    // Avatar
                    ImageView imgAvatar = (ImageView) view.findViewById(R.id.diary_list_item_img_avatar);
                    if (!TextUtils.isEmpty(consu.getAvatar())) {
                        ImageUtil.display(imgAvatar, consu.getAvatar());
                    }
                    imgAvatar.setOnClickListener(new ConsultantInfoClickListener(DiaryListActivity.this, consu));
                }

                // Evaluate
                Button btnEvaluate = (Button) view.findViewById(R.id.diary_list_item_btn_evaluate);
                // Only rows with a reply get this listener, so BtnEvaluateClickListener can call
                // getReply without a null check.
                btnEvaluate.setOnClickListener(new BtnEvaluateClickListener(record));
            }

            itemViews.add(view);
        }

        // enable load more only when the list holds at least one full page
        if (itemViews.size() >= 10) {
            // has more data
            listView.setOnLoadMoreListener(this);
            // The count covers all rows so far, not just this page. For example, 10 rows from page
            // 1 turn load-more on and 7 leave it off; 13 rows after page 2 keep it on until a
            // request answers 500.
            listView.setAutoLoadMore(true);
        } else {
            // no more data
            listView.setOnLoadMoreListener(null);
        }

        updateDataSetChanged();
    }

    /**
     * Also called after a delete; with 0 rows it hides the divider and shows the no-data icon.
     */
    private void updateDataSetChanged() {
        if (itemViews.size() > 0) {
            iconWhiteLine.setVisibility(View.VISIBLE);
            iconNoData.setVisibility(View.GONE);
        } else {
            iconWhiteLine.setVisibility(View.GONE);
            iconNoData.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    private void getComfortCountAsyncTask(final String recordId, final Button btnBubble) {
        RequestParams params = new RequestParams();
        // Asks for only one comfort: the response's total gives the count, and its first list item
        // decides the highlight.
        params.put("per_page", 1);

        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/comfort/", UserShared.getAuthHeader(),
                params, new HttpListener(this) {

                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        int total = response.getIntValue("total");
                        // A total of 0 hides the bubble; a total of 3, for example, shows "3".
                        if (total > 0) {
                            btnBubble.setVisibility(View.VISIBLE);
                            btnBubble.setText(new StringBuilder(String.valueOf(total)).toString());

                            // If that first comfort is unread, the count is tinted with the theme
                            // colour. A click opens DiaryComfortActivity for this record and
                            // resets the colour straight away, without waiting for the server.
                            if (!response.getJSONArray("list").getJSONObject(0).getBooleanValue("read")) {
                                btnBubble.setTextColor(getResources().getColor(R.color.theme));
                            }

                            btnBubble.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(DiaryListActivity.this, DiaryComfortActivity.class);
                                    intent.putExtra("id", recordId);
                                    startActivity(intent);
                                    btnBubble.setTextColor(getResources().getColor(R.color.text_primary));
                                }
                            });

                        } else {
                            btnBubble.setVisibility(View.GONE);
                        }

                        return true;
                    }

                });
    }

    /**
     * Tells the server the reply was heard; playVoice calls it each time reply audio starts, and
     * the response goes to a plain HttpListener.
     */
    private void makeReplyReadAsyncTask(String recordId) {
        HttpUtil.post(NetworkInfo.SERVICE_URL_API + "/v2/record/" + recordId + "/reply/read", UserShared.getAuthHeader(),
                null, new HttpListener(this));
    }

    /**
     * Picks the diary or the reply audio URL depending on which button was tapped, downloads the
     * file through a cache with a progress dialog, then plays it from that file.
     */
    private void playVoice(Button btnPlay, RecordInfo record) {
        String url;
        if (btnPlay.getId() == R.id.diary_list_item_btn_play) {
            url = NetworkInfo.SERVICE_URL_API + "/v2/record/" + record.getId() + "/audio";
        } else {
            url = NetworkInfo.SERVICE_URL_API + "/v2/record/" + record.getId() + "/reply/audio";
        }

        DownloadUtil.downloadCacheWithDialog(url, new DownloadWithDialogListener(DiaryListActivity.this) {

            @Override
            public void onSuccess(File file) {
                try {
                    currentPlayer = new MediaPlayer();
                    currentPlayer.setDataSource(file.getAbsolutePath());
                    currentPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            stopVoice();
                        }
                    });
                    currentPlayer.prepare();
                    // Audio focus is muted only after prepare has succeeded; stopVoice undoes this
                    // when it releases the player.
                    MediaUtil.muteAudioFocus(true);
                    currentPlayer.start();

                    // The button is recorded only after playback has started, so a failed load
                    // leaves currentBtnPlay null and the icon unchanged.
                    currentBtnPlay = btnPlay;
                    if (currentBtnPlay.getId() == R.id.diary_list_item_btn_play) {
                        currentBtnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_list_item_icon_stop,
                                0, 0);
                    } else {
                        currentBtnPlay.setCompoundDrawablesWithIntrinsicBounds(0,
                                R.drawable.diary_list_item_icon_stop_theme, 0, 0);
                        // A reply is marked read only when its audio is played.
                        makeReplyReadAsyncTask(record.getId());
                    }
                } catch (Exception e) {
                    // setDataSource or prepare may throw; the half-built player is released and
                    // cleared so that stopVoice later finds nothing to stop.
                    if (currentPlayer != null) {
                        currentPlayer.release();
                    }
                    currentPlayer = null;
                    ToastUtil.showMessage("音频文件加载失败");
                }
            }

            @Override
            public void onFailure(HttpException error) {
                ToastUtil.showMessage("音频文件下载失败，请检查网络");
            }

        });
    }

    /**
     * Resets the button icon and releases the player, each only if it is set, so a call while idle
     * does nothing. Playback completion, onPause and the row buttons all come through here.
     */
    private void stopVoice() {
        if (currentBtnPlay != null) {
            if (currentBtnPlay.getId() == R.id.diary_list_item_btn_play) {
                currentBtnPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.diary_list_item_icon_play, 0, 0);
            } else {
                currentBtnPlay.setCompoundDrawablesWithIntrinsicBounds(0,
                        R.drawable.diary_list_item_icon_play_theme, 0, 0);
            }
            currentBtnPlay = null;
        }
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer.release();
            currentPlayer = null;
            // Audio focus is restored only when a player was actually released, matching the mute
            // in playVoice.
            MediaUtil.muteAudioFocus(false);
        }
    }

    @Override
    protected void onPause() {
        // Stops the clip before the activity leaves the foreground.
        stopVoice();
        super.onPause();
    }

    private class BtnPlayClickListener implements View.OnClickListener {

        private RecordInfo record;

        public BtnPlayClickListener(RecordInfo record) {
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            // Tapping the playing button again stops it; tapping a different one stops the current
            // clip first, then loads the new one.
            if (v.equals(currentBtnPlay)) {
                stopVoice();
            } else {
                stopVoice();
                playVoice((Button) v, record);
            }
        }

    }

    private class BtnDeleteClickListener implements View.OnClickListener {

        private String recordId;

        private View itemView;

        public BtnDeleteClickListener(String recordId, View view) {
            this.recordId = recordId;
            this.itemView = view;
        }

        @Override
        public void onClick(View v) {
            // Playback stops before the confirmation dialog shows, whatever the user then chooses.
            stopVoice();
            DiaryDeleteDialog dialog = new DiaryDeleteDialog(DiaryListActivity.this, recordId);
            dialog.setOnSuccessListener(new DiaryDeleteDialog.OnSuccessListener() {

                @Override
                public void onSuccess() {
                    ToastUtil.showMessage("心事日记删除成功");
                    // Removes the row locally without reloading; pageNum is left as it was.
                    itemViews.remove(itemView);
                    updateDataSetChanged();
                }

            });
            dialog.show();
        }

    }

    private class BtnEvaluateClickListener implements View.OnClickListener {

        private RecordInfo record;

        public BtnEvaluateClickListener(RecordInfo record) {
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            // An existing evaluation blocks a second one with a toast; otherwise the evaluation
            // dialog opens and playback stops.
            if(!TextUtils.isEmpty(record.getReply().getEvaluate())) {
                ToastUtil.showMessage("亲已经评价过啦");
            } else {
                Dialog dialog = new DiaryReplyEvaluateDialog(DiaryListActivity.this, record);
                dialog.show();
                stopVoice();
            }
        }

    }

}
