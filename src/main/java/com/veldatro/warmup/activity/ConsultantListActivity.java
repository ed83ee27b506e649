/*
 * Fetches every consultant in one GET request, turns the "list" array of the JSON reply into
 * Consultant models, and builds one row view per model up front. The rows go into an adapter that
 * wraps the ready-made views, and the same list is stored in ConsultantShared. The model list is
 * held in a field so a later row tap can look up the consultant at that position and open the
 * detail screen with both its id and its serialized JSON.
 */
package com.veldatro.warmup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.veldatro.warmup.R;
import com.veldatro.warmup.adapter.ItemViewsAdapter;
import com.veldatro.warmup.http.HttpUtil;
import com.veldatro.warmup.http.HttpWithDialogListener;
import com.veldatro.warmup.http.ImageUtil;
import com.veldatro.warmup.info.NetworkInfo;
import com.veldatro.warmup.model.Consultant;
import com.veldatro.warmup.model.ModelUtil;
import com.veldatro.warmup.shared.ConsultantShared;
import com.veldatro.warmup.shared.UserShared;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ConsultantListActivity extends ActionBarActivity {
    @ViewInject(R.id.consultant_list_list_view)
    private ListView listView;
    /**
     * Filled only by the request callback; row positions match its indices because the rows are
     * built from it in the same order.
     */
    private List<Consultant> consuList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultant_list);
        ViewUtils.inject(this);
        consultantListAsyncTask();
    }

    private void consultantListAsyncTask() {
        HttpUtil.get(NetworkInfo.SERVICE_URL_API + "/v2/consultant/", UserShared.getAuthHeader(), null, new HttpWithDialogListener(this) {
            @Override
            public boolean onHandleSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The reply's "list" field is read back as a string and parsed again with a
                // TypeToken so Gson produces a typed List<Consultant> rather than raw maps.
                consuList = ModelUtil.fromJson(response.getString("list"), new TypeToken<List<Consultant>>(){}.getType());
                initListView(consuList);
                // Stored after the view is built, so other screens can reuse the list without
                // another request.
                ConsultantShared.setConsultantList(consuList);
                return true;
            }
        });
    }

    /**
     * Every row is inflated eagerly, so building cost grows with the number of consultants: 20
     * consultants means 20 inflated views held at once.
     */
    private void initListView(List<Consultant> consuList) {
        List<View> itemViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < consuList.size(); i++) {
            Consultant consu = consuList.get(i);
            View view = inflater.inflate(R.layout.activity_consultant_list_item, null);
            if (!TextUtils.isEmpty(consu.getAvatar())) {
                ImageView imgAvatar = (ImageView) view.findViewById(R.id.consultant_list_item_img_avatar);
                ImageUtil.display(imgAvatar, consu.getAvatar());
            }
            TextView tvNickname = (TextView) view.findViewById(R.id.consultant_list_item_tv_nickname);
            // The nickname is set unconditionally, unlike the avatar and summary, which keep the
            // layout's defaults when empty.
            tvNickname.setText(consu.getNickname());
            if (!TextUtils.isEmpty(consu.getSummary())) {
                TextView tvSummary = (TextView) view.findViewById(R.id.consultant_list_item_tv_summary);
                // Line breaks are deleted rather than replaced, so "calm\nand kind" shows as
                // "calmand kind" on a single row.
                tvSummary.setText(consu.getSummary().replace("\n", ""));
            }
            itemViews.add(view);
        }
        listView.setAdapter(new ItemViewsAdapter(itemViews));
    }

    @OnItemClick(R.id.consultant_list_list_view)
    public void onListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes straight into the model list; a tap can only occur after the adapter is
        // set, which happens after the list is assigned.
        Consultant consu = consuList.get(position);
        Intent intent = new Intent(this, ConsultantInfoActivity.class);
        intent.putExtra("id", consu.getId());
        // Passing the JSON lets the detail screen render at once; the id is there for callers that
        // only know the id.
        intent.putExtra("json", ModelUtil.toJson(consu));
        startActivity(intent);
    }
}
