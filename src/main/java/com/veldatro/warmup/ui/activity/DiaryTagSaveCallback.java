/*
 * Handles a successful diary save by storing the typed tag and returning to the diary record list,
 * which is asked to refresh.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veldatro.warmup.model.entity.diary.Diary;

import app.prefs.DiaryTagStore;

import net.ProgressCallback;

import retrofit.client.Response;

class DiaryTagSaveCallback extends ProgressCallback<Diary> {
  final DiaryTagActivity activity;

  DiaryTagSaveCallback(DiaryTagActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void deliverSuccess(Diary diary, Response response) {
    // Only spaces are stripped for this check, so "  " is skipped. " work " passes the check and
    // is stored as typed, spaces included.
    if (!TextUtils.isEmpty(activity.edtTag.getText().toString().replace(" ",""))) {
      DiaryTagStore.addTag(activity, activity.edtTag.getText().toString());
    }
    // CLEAR_TOP with SINGLE_TOP brings an existing DiaryRecordActivity instance back to the front
    // and clears the screens above it. The refresh extra tells it to reload.
    Intent intent = new Intent(activity, DiaryRecordActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("refresh", true);
    activity.startActivity(intent);
  }
}
