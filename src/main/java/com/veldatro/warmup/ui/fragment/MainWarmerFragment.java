/*
 * Drives the main warmer tab: a pull-to-refresh list of recommended users, with a header that
 * holds a create-ask button and a horizontal strip of asks. A refresh sends two independent
 * requests, one refilling askList and colorList and one refilling userList, and only the user
 * request ends the refresh indicator. askList and colorList must stay the same length and
 * index-aligned, because each ask's color sits at its own index. For that reason every ask-list
 * replacement is followed by buildColorList, and a reply removes from both lists at the same
 * index. The adapters are built with these same list instances, so each change is made in place
 * and followed by a notify call.
 */
package com.veldatro.warmup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.api.client.ApiClient;
import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.entity.openhelp.OHFetch;
import com.veldatro.warmup.model.entity.user.User;
import com.veldatro.warmup.model.entity.user.UserRecommend;
import com.veldatro.warmup.model.gson.GsonWrapper;
import app.prefs.LoginSession;
import com.veldatro.warmup.ui.activity.CreateAskActivity;
import com.veldatro.warmup.ui.adapter.MainPagerAdapter;
import com.veldatro.warmup.ui.adapter.MainWarmerAskAdapter;
import com.veldatro.warmup.ui.adapter.MainWarmerUserAdapter;
import com.veldatro.warmup.ui.dialog.FillInFieldTipDialog;
import com.google.gson.reflect.TypeToken;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.ErrorHandlingCallback;
import retrofit.client.Response;

public class MainWarmerFragment extends MainPagerAdapter.BaseMainFragment implements RefreshListener {

    /**
     * Distinct codes let onActivityResult tell which screen returned; REQUEST_REPLY is the code
     * that AskReplyTypeSelectDialog passes.
     */
    public static final int REQUEST_ASK = 0x0000;
    public static final int REQUEST_WARMER = 0x0001;
    public static final int REQUEST_REPLY = 0x0002;

    /**
     * buildColorList cycles through this table to give each ask a color.
     */
    private static final int[] colors = {
            0xbbffa000, 0xbb4caf50,
            0xbbff5252, 0xbb2196f3, 0xbb795548,
            0xbb673ab7, 0xbb009688, 0xbb9c27b0,
            0xbbe91e63, 0xbb607d8b
    };

    @Bind(R.id.main_warmer_list_view)
    protected PullToRefreshListView listView;

    private MainWarmerAskAdapter askAdapter;
    private MainWarmerUserAdapter userAdapter;

    /**
     * These three lists are cleared and refilled, never replaced, so the adapters keep seeing
     * them.
     */
    private List<User> userList = new ArrayList<>();
    private List<OHAsk> askList = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_main_warmer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // The header is inflated against listView for correct layout params but is not attached;
        // addHeaderView attaches it below.
        View headerView = inflater.inflate(R.layout.activity_main_warmer_header, listView, false);
        View btnCreateHelp = ButterKnife.findById(headerView, R.id.main_warmer_header_btn_create_help);
        btnCreateHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), CreateAskActivity.class));
            }
        });

        RecyclerView recyclerView = (RecyclerView) ButterKnife.findById(headerView, R.id.main_warmer_header_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        askAdapter = new MainWarmerAskAdapter(getContext(), this, askList, colorList);
        recyclerView.setAdapter(askAdapter);
        // Passing false for isSelectable means the header does not respond as a list item.
        listView.addHeaderView(headerView, null, false);

        userAdapter = new MainWarmerUserAdapter(getContext(), this, userList);
        listView.setAdapter(userAdapter);

        listView.setOnRefreshListener(this);
        // Shows the refresh state on first display; refresh requests go to this fragment through
        // the listener set above.
        listView.startRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog records its own dismissal through LoginSession.markShowFillInFieldTipHeader;
        // this tab is then selected.
        if (LoginSession.isShowFillInFieldTipHeader(getContext())) {
            // This runs on every resume, so the tip keeps appearing until the dialog records its
            // dismissal.
            new FillInFieldTipDialog(getActivity()).show();
            setCurrentTab(R.id.main_tab_bar_tab_warmer);
        }
    }

    /**
     * Math.random() * 10 lies in [0, 10), so the cast gives an offset from 0 to 9. With offset 3
     * and twelve asks, the indices run 3 to 9 and then wrap through 0 to 4, because n + off is
     * taken modulo colors.length.
     */
    public void buildColorList() {
        int off = (int) (Math.random() * 10);
        colorList.clear();
        for (int n = 0; n < askList.size(); n++) {
            colorList.add(colors[(n + off) % colors.length]);
        }
    }

    //region Data Binding

    @Override
    public void onRefreshRequested() {
        // The two requests run in parallel, and either may finish first.
        createFetchAsyncTask();
        createUserRecommendAsyncTask();
    }

    private void createFetchAsyncTask() {
        ApiClient.openhelp.createFetch(LoginSession.getLoginToken(getContext()), null, 50, new ErrorHandlingCallback<OHFetch>(getActivity()) {
            @Override
            public void success(OHFetch fetch, Response response) {
                // clear and addAll keep the list instance the ask adapter holds.
                askList.clear();
                askList.addAll(fetch.getAsks());
                // Colors are rebuilt before notifying, so the adapter never sees askList and
                // colorList with different lengths.
                buildColorList();
                askAdapter.notifyDataSetChanged();
            }
        });
    }

    private void createUserRecommendAsyncTask() {
        ApiClient.user.createUserRecommend(LoginSession.getLoginToken(getContext()), null, null, 100,
                new ErrorHandlingCallback<UserRecommend>(getActivity()) {
                    @Override
                    public void success(UserRecommend userRecommend, Response response) {
                        userList.clear();
                        userList.addAll(userRecommend.getResults());
                        userAdapter.notifyDataSetChanged();
                        // Only this request stops the indicator, even if the ask request has not
                        // yet finished.
                        listView.finishRefresh();
                    }

                    @Override
                    public void handleError(ErrorResult error) {
                        // The indicator is stopped before the default error handling, so it also
                        // stops on failure.
                        listView.finishRefresh();
                        super.handleError(error);
                    }
                }
        );
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and for RESULT_OK the code reads extras from
        // data without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ASK: {
                    // The TypeToken keeps the element type, so Gson builds OHAsk objects rather
                    // than generic maps.
                    List<OHAsk> newAskList = GsonWrapper.gson.fromJson(data.getStringExtra("askList"),
                            new TypeToken<List<OHAsk>>() {
                            }.getType());
                    askList.clear();
                    askList.addAll(newAskList);
                    buildColorList();
                    askAdapter.notifyDataSetChanged();
                    break;
                }
                case REQUEST_WARMER: {
                    List<User> newUserList = GsonWrapper.gson.fromJson(data.getStringExtra("userList"),
                            new TypeToken<List<User>>() {
                            }.getType());
                    userList.clear();
                    userList.addAll(newUserList);
                    userAdapter.notifyDataSetChanged();
                    break;
                }
                case REQUEST_REPLY: {
                    // The answered ask is found by id and removed from both aligned lists at index
                    // n.
                    String askId = data.getStringExtra("askId");
                    for (int n = 0; n < askList.size(); n++) {
                        OHAsk ask = askList.get(n);
                        if (ask.getId().equals(askId)) {
                            askList.remove(ask);
                            // Because n is an int, this calls remove(int index) and drops the
                            // color at the ask's position, not a color equal to n.
                            colorList.remove(n);
                            // While asks remain, the adapter is told about a single removal at n;
                            // when the last one goes, it is told the whole data set changed.
                            if (askList.size() > 0) {
                                askAdapter.notifyItemRemoved(n);
                            } else {
                                askAdapter.notifyDataSetChanged();
                            }
                            // The loop stops at the first match, so at most one ask is removed and
                            // iteration does not continue over the shortened list.
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }
}
