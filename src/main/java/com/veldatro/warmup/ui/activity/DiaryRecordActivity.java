/*
 * Shows the current user's diaries in a pull-to-refresh list, fetched 20 per page from the diary
 * API with the login token. A refresh asks for page 1 and a load-more asks for currentPage + 1.
 * appendDiaries replaces the list for page 1 and appends for any other page. onRecordChanged then
 * switches the empty-state icons, turns load-more on or off and redraws the adapter. Audio
 * playback in the adapter is stopped on pause and before each refresh.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ApiServices;
import app.prefs.LoginSession;

import com.veldatro.warmup.R;
import com.veldatro.warmup.model.entity.diary.Diary;
import com.veldatro.warmup.ui.adapter.DiaryRecordAdapter;
import com.veldatro.warmup.ui.base.SwipeBackActivity;
import com.melnykov.fab.FloatingActionButton;
import com.dorvelia.android.widget.abslistview.PullToRefreshListView;
import com.dorvelia.android.widget.abslistview.LoadMoreListener;
import com.dorvelia.android.widget.abslistview.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DiaryRecordActivity extends SwipeBackActivity implements DiaryRecordAdapter.RecordChangeListener, LoadMoreListener,
  RefreshListener {


  /**
   * The adapter is built over this same list, so edits here appear once notifyDataSetChanged runs.
   */
  private List<Diary> diaries = new ArrayList<>();
  private DiaryRecordAdapter adapter;
  /**
   * Last page merged by appendDiaries; it is 0 before any load, so a load-more at that point would
   * ask for page 1.
   */
  private int currentPage = 0;


  @Bind(R.id.diary_record_list_view)
  protected PullToRefreshListView listView;
  @Bind(R.id.diary_record_icon_no_data)
  protected View iconNoData;
  @Bind(R.id.diary_record_icon_white_line)
  protected View iconWhiteLine;
  @Bind(R.id.diary_record_fab_mood_input)
  protected FloatingActionButton fabMoodInput;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_diary_record);
    ButterKnife.bind(this);
    fabMoodInput.attachToListView(listView);
    adapter = new DiaryRecordAdapter(this, diaries, this);
    listView.setAdapter(adapter);
    listView.setOnRefreshListener(this);
    listView.startRefresh();
    handleIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    handleIntent(intent);
    super.onNewIntent(intent);
  }

  private void handleIntent(Intent intent) {
    // A true "refresh" extra scrolls to the top and reloads; with no extra the list is left as it
    // is.
    boolean refresh = intent.getBooleanExtra("refresh", false);
    if (refresh) {
      listView.setSelection(0);
      listView.startRefresh();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    adapter.stopPlayback();
  }

  @Override
  public void onRefreshRequested() {
    adapter.stopPlayback();
    loadPage(1);
  }

  @Override
  public void onLoadMoreRequested() {
    loadPage(currentPage + 1);
  }

  private void loadPage(int page) {
    ApiServices.diaryApi.listDiaries(
      LoginSession.getLoginToken(this), page, 20,
      new DiaryRecordLoadCallback(this, this, page));
  }

  final void appendDiaries(int page, List<Diary> items) {
    // Page 1 means a fresh list, so old entries are dropped. For example, page 3 with 20 items
    // grows 40 entries to 60 and sets currentPage to 3.
    if (page == 1) diaries.clear();
    diaries.addAll(items);
    currentPage = page;
    onRecordChanged();
  }

  @Override
  public void onRecordChanged() {
    iconNoData.setVisibility(diaries.size() > 0 ? View.GONE : View.VISIBLE);
    iconWhiteLine.setVisibility(diaries.size() > 0 ? View.VISIBLE : View.GONE);
    // Load-more switches on only when at least one full page of 20 diaries is held; with 15 it
    // stays off. The listener is attached only on this path, but setCanLoadMore below updates the
    // flag on every change.
    if (diaries.size() >= 20) {
      listView.setOnLoadMoreListener(this);
      listView.setAutoLoadMore(true);
    }
    listView.setCanLoadMore(diaries.size() >= 20);
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.diary_record_fab_mood_input)
  protected void onBtnMoodInputClick() {
    startActivity(new Intent(this, DiaryInputActivity.class));
  }


}
