package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.diary.Diary;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ErrorHandlingCallback;

import java.util.List;

import retrofit.client.Response;

/**
 * Receives one page of diaries for the diary record list and gives it to the activity. It always
 * stops the list's loading indicator, whether the request succeeds or fails.
 */
class DiaryRecordLoadCallback extends ErrorHandlingCallback {
  final DiaryRecordActivity activity;
  final int page;

  DiaryRecordLoadCallback(DiaryRecordActivity activity, Context ctx, int page) {
    super(ctx);
    this.activity = activity;
    this.page = page;
  }

  /**
   * The response body arrives as Object and is cast, unchecked, to a list of diaries.
   */
  @Override public void success(Object obj, Response response) {
    showDiaryPage((List<Diary>) obj, response);
  }

  /**
   * Example: page 3 returning zero diaries shows the toast and calls finishLoadMore. Page 1
   * returning zero diaries is still passed to appendDiaries.
   */
  public void showDiaryPage(List<Diary> diaries, Response response) {
    // Page 1 is the first page; an empty later page means there are no more diaries.
    if ((page == 1) || diaries.size() > 0) {
      activity.appendDiaries(page, diaries);
    } else {
      ToastHelper.getInstance(activity).show("没有更多日记了");
    }
    finishLoading();
  }

  /**
   * Runs the base error handling first, then stops the indicator so the list does not stay stuck
   * in its loading state.
   */
  @Override
  public void handleError(ErrorResult result) {
    super.handleError(result);
    finishLoading();
  }

  /**
   * Page 1 ends a pull-to-refresh and any later page ends a load-more. The page number passed to
   * the constructor picks which one.
   */
  public void finishLoading() {
    if (page == 1) {
      activity.listView.finishRefresh();
    } else {
      activity.listView.finishLoadMore();
    }
  }
}
