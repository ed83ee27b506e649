/*
 * Lists the signed-in user's past help requests as a paged, pull-to-refresh list. A refresh
 * fetches page 1, and a load-more fetches the page after the last one received. For each response,
 * updateListView builds ready-made row views, appends them to itemViews (the list the adapter
 * wraps) and then notifies the adapter. Text and voice requests show the consultant's reply, or a
 * waiting or expired state when there is none, while call requests show the consultant and the
 * call length. Row buttons open dialogs that replay the reply voice or show the user's original
 * request.
 */
package com.veldatro.warmup.activity;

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
import com.veldatro.warmup.dialog.TextHelpDisplayDialog;
import com.veldatro.warmup.dialog.VoiceHelpDisplayDialog;
import com.veldatro.warmup.http.HttpListener;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.AFHelp;
import com.veldatro.warmup.model.CallForHelp;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.model.TextForHelp;
import com.veldatro.warmup.model.VTReply;
import com.veldatro.warmup.model.VoiceForHelp;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.UserShared;
import com.veldatro.warmup.util.TimeUtil;
import com.veldatro.warmup.widget.ConsultantInfoClickListener;
import com.veldatro.warmup.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.loopj.android.http.RequestParams;
import com.dorvelia.android.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;

/**
 * 求助记录
 *
 */
public class HelpRecordActivity extends ActionBarActivity
        implements PullToRefreshListView.OnRefreshListener, PullToRefreshListView.OnLoadMoreListener {

    @ViewInject(R.id.help_record_icon_no_data)
    private View iconNoData;

    @ViewInject(R.id.help_record_icon_white_line)
    private View iconWhiteLine;

    @ViewInject(R.id.help_record_list_view)
    private PullToRefreshListView listView;

    /**
     * Row views built in updateListView. The adapter holds this same list, so rows appear only
     * after they are added here and notifyDataSetChanged is called.
     */
    private List<View> itemViews;
    private ItemViewsAdapter adapter;
    /**
     * Page number of the last successful response, set in updateListView; onLoadMore asks for the
     * page after it. It stays zero until the first response arrives.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_record);

        // Must run after setContentView and before listView is used, because the injected fields
        // are still null before it.
        ViewUtils.inject(this);

        itemViews = new ArrayList<View>();
        adapter = new ItemViewsAdapter(itemViews);
        listView.setAdapter(adapter);

        // Only the refresh listener is set here; load-more stays off until updateListView holds
        // ten or more rows.
        listView.setOnRefreshListener(this);
        listView.setMoveToFirstItemAfterRefresh(true);

        // Starts the first load. The refresh listener is registered first so the refresh started
        // here has a listener to call.
        listView.pull2RefreshManually();
    }

    @Override
    public void onRefresh() {
        getAFHelpAsyncTask(1);
    }

    @Override
    public void onLoadMore() {
        // Example: once page 2 has been received pageNum is 2, so this requests page 3.
        getAFHelpAsyncTask(pageNum + 1);
    }

    /**
     * 获取AfHelp的asyncTask
     */
    private void getAFHelpAsyncTask(final int pageNum) {
        // Requests one page of ten records. The parameter is final because onFinish reads it from
        // inside the anonymous listener.
        RequestParams params = new RequestParams();
        params.put("page_num", pageNum);
        params.put("per_page", 10);

        HttpUtil.get(
                NetworkInfo.SERVICE_URL_API + "/v2/conserve/afhelp/",
                UserShared.getAuthHeader(),
                params,
                new HttpListener(this) {
                    @Override
                    public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                        // This local shadows the parameter with the page number the server
                        // reports, and that is what updateListView stores; onFinish still sees the
                        // requested page.
                        int pageNum = response.getIntValue("page_num");
                        // The list field arrives as a JSON string and is parsed with a Gson
                        // TypeToken into a list of AFHelp.
                        List<AFHelp> afHelpList = ModelUtil.fromJson(
                                response.getString("list"), new TypeToken<List<AFHelp>>() {
                                }.getType());

                        updateListView(pageNum, afHelpList);

                        return true;
                    }

                    @Override
                    public boolean onHandleError(int statusCode, Header[] headers,
                                                 Throwable throwable, JSONObject errorResponse) {
                        // A 500 status is taken as the end of the records, so a toast is shown and
                        // true is returned; any other status returns false to the listener.
                        if (statusCode == 500) {
                            // 没有更多记录
                            ToastUtil.showMessage("没有更多记录了");
                            return true;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Chooses by the requested page, not the one in the response: a request
                        // for page 1 ends the pull-to-refresh state, and any other page ends the
                        // load-more state.
                        if (pageNum == 1) {
                            listView.onRefreshComplete();
                        } else {
                            listView.onLoadMoreComplete();
                        }
                    }
                });
    }

    private void updateListView(int pageNum, List<AFHelp> afHelpList) {
        // Stored before the rows are built so the next load-more asks for the page after this one.
        this.pageNum = pageNum;
        // Page 1 replaces the rows, so a refresh drops old ones, while later pages append.
        if (pageNum == 1) {
            itemViews.clear();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int n = 0; n < afHelpList.size(); n++) {
            View view = inflater.inflate(R.layout.activity_help_record_item, null);

            AFHelp afHelp = afHelpList.get(n);

            TextView tvTime = (TextView) view.findViewById(R.id.help_record_item_tv_time);
            TextView tvEvaluate = (TextView) view.findViewById(R.id.help_record_item_tv_evaluate);
            ImageView imgAvatar = (ImageView) view.findViewById(R.id.help_record_item_img_avatar);
            TextView tvTitle = (TextView) view.findViewById(R.id.help_record_item_tv_title);
            TextView tvSummary = (TextView) view.findViewById(R.id.help_record_item_tv_summary);
            Button btnListen = (Button) view.findViewById(R.id.help_record_item_btn_listen);
            Button btnViewHelp = (Button) view.findViewById(R.id.help_record_item_btn_view_help);

            // Creation time is in seconds; multiplying by 1000L gives the milliseconds Date
            // expects, in long arithmetic. Example: 90 seconds becomes 90000 ms.
            tvTime.setText(TimeUtil.getTimeFormatText(new Date(afHelp.getCreateTime() * 1000L)));

            String type = afHelp.getType();
            // Text and voice requests carry a VTReply; null means no consultant has answered yet.
            if (type.equals("TextForHelp") || type.equals("VoiceForHelp")) {
                VTReply vtReply = (VTReply) afHelp.getReply();
                if (vtReply != null) {
                    tvEvaluate.setText(getEvaluateStringId(vtReply.getEvaluate()));

                    // Consultant details come from a lookup by id. If it returns null, the row
                    // keeps its layout defaults for title and avatar, and the avatar gets no click
                    // listener.
                    Consultant consu = ConsultantShared.getConsultant(vtReply.getConsultantId());
                    if (consu != null) {
                        if (!TextUtils.isEmpty(consu.getNickname())) {
                            tvTitle.setText(consu.getNickname());
                        }

                        imgAvatar.setOnClickListener(new ConsultantInfoClickListener(this, consu));

                        if (!TextUtils.isEmpty(consu.getAvatar())) {
                            ImageUtil.display(imgAvatar, consu.getAvatar());
                        }
                    }
                    // getHelpTypeStringId returns the text string only for "TextForHelp" and the
                    // voice string otherwise.
                    tvSummary.setText(getHelpTypeStringId(afHelp.getType()));

                    btnListen.setOnClickListener(new BtnListenClickListener(vtReply));
                } else {
                    // Without a reply the row becomes a status card: the listen button and
                    // evaluation are hidden, and the icon, title and summary say whether the
                    // request expired or is still waiting.
                    if (afHelp.isExpired()) {
                        btnListen.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        imgAvatar.setImageResource(R.drawable.icon_help_record_timeout);
                        tvTitle.setText(R.string.consultant_miss_your_help);
                        tvSummary.setText(R.string.you_can_choose_another_way_for_help);
                    } else {
                        btnListen.setVisibility(View.GONE);
                        tvEvaluate.setVisibility(View.GONE);
                        imgAvatar.setImageResource(R.drawable.icon_help_record_waiting);
                        tvTitle.setText(R.string.waiting_for_consultant_reply);
                        tvSummary.setText(R.string.consultant_will_try_reply_you_in_24h);
                    }
                }
                // Set in both the reply and no-reply cases, so the user can reopen their own
                // request either way.
                btnViewHelp.setOnClickListener(new BtnViewHelpClickListener(afHelp));
            } else if (type.equals("CallForHelp")) {
                // Here the record itself is the CallForHelp and holds the consultant id, duration
                // and evaluation directly. There is no request to view or voice to replay, so both
                // buttons are hidden.
                CallForHelp cfHelp = (CallForHelp) afHelp;
                btnViewHelp.setVisibility(View.GONE);
                Consultant consu = ConsultantShared.getConsultant(cfHelp.getConsultantId());
                if (consu != null) {
                    if (!TextUtils.isEmpty(consu.getNickname())) {
                        tvTitle.setText(consu.getNickname());
                    }
                    imgAvatar.setOnClickListener(new ConsultantInfoClickListener(this, consu));
                    if (!TextUtils.isEmpty(consu.getAvatar())) {
                        ImageUtil.display(imgAvatar, consu.getAvatar());
                    }
                }
                tvSummary.setText("与关怀师通话" + cfHelp.getDurationString());
                tvEvaluate.setText(getEvaluateStringId(cfHelp.getEvaluate()));
                btnListen.setVisibility(View.GONE);
            } else {
                // Unknown types still get a row, only hidden, and it counts toward the ten-row
                // check below.
                view.setVisibility(View.GONE);
            }

            itemViews.add(view);
        }

        // Uses the total row count, not this page's size. Example: page 1 with 10 records enables
        // load-more, and with 7 records it is removed. After page 2 adds 3 rows the total is 13,
        // so load-more stays on and the next request, for page 3, ends in the 500 path.
        if (itemViews.size() >= 10) {
            listView.setOnLoadMoreListener(this);
            listView.setAutoLoadMore(true);
        } else {
            listView.setOnLoadMoreListener(null);
        }

        updateDataSetChanged();
    }

    private void updateDataSetChanged() {
        // Switches between the divider line and the no-data icon by whether any rows exist, hidden
        // rows included.
        if (itemViews.size() > 0) {
            iconWhiteLine.setVisibility(View.VISIBLE);
            iconNoData.setVisibility(View.GONE);
        } else {
            iconWhiteLine.setVisibility(View.GONE);
            iconNoData.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps an evaluation key to a string resource: "good" gives feel_better, "bad" gives
     * feel_normal, and null, empty or any other key gives have_not_evaluate.
     */
    private int getEvaluateStringId(String key) {
        int resId = R.string.have_not_evaluate;
        if (!TextUtils.isEmpty(key)) {
            if (key.equals("good")) {
                resId = R.string.feel_better;
            } else if (key.equals("bad")) {
                resId = R.string.feel_normal;
            }
        }
        return resId;
    }

    private int getHelpTypeStringId(String type) {
        return "TextForHelp".equals(type) ? R.string.reply_your_text_help : R.string.reply_your_voice_help;
    }

    /**
     * Replays the consultant's voice reply from the API base URL plus the reply's voice path,
     * shown with that consultant's avatar.
     */
    private class BtnListenClickListener implements View.OnClickListener {
        private VTReply vtReply;

        public BtnListenClickListener(VTReply vtReply) {
            this.vtReply = vtReply;
        }

        @Override
        public void onClick(View v) {
            new VoiceHelpDisplayDialog(HelpRecordActivity.this,
                    NetworkInfo.SERVICE_URL_API + vtReply.getVoiceUri(),
                    ConsultantShared.getAvatar(vtReply.getConsultantId())).show();
        }
    }

    /**
     * Shows the user's own request, either its text in a text dialog or its recorded voice with
     * the user's avatar; other record types do nothing on click. It tests the class with
     * instanceof rather than the type string used in updateListView.
     */
    private class BtnViewHelpClickListener implements View.OnClickListener {
        private AFHelp afHelp;

        public BtnViewHelpClickListener(AFHelp afHelp) {
            this.afHelp = afHelp;
        }

        @Override
        public void onClick(View v) {
            if (afHelp instanceof TextForHelp) {
                new TextHelpDisplayDialog(HelpRecordActivity.this,
                        ((TextForHelp) afHelp).getText()).show();
            } else if (afHelp instanceof VoiceForHelp) {
                new VoiceHelpDisplayDialog(HelpRecordActivity.this,
                        NetworkInfo.SERVICE_URL_API + ((VoiceForHelp) afHelp).getVoiceUri(),
                        UserShared.getAvatar()).show();
            }
        }
    }


}
