/*
 * Handles the reply to a diary delete request for a DiaryRecordAdapter row: a success and a
 * not-found error both run the same removal path, and every other error goes to the parent
 * callback's handling.
 */
package com.veldatro.warmup.ui.adapter;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.diary.Diary;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

class DeleteDiaryCallback extends ProgressCallback<Void> {

    final DiaryRecordAdapter adapter;
    final Diary diary;

    DeleteDiaryCallback(DiaryRecordAdapter adapter, Context context, Diary diary) {
        super(context);
        this.adapter = adapter;
        this.diary = diary;
    }

    @Override public void deliverSuccess(Void aVoid, Response response) {
        onDiaryDeleted();
    }

    /**
     * Not-found still removes the row locally, so the list matches the server; all other codes
     * keep the parent's error handling.
     */
    @Override public void deliverError(ErrorResult result) {
        switch (result.getErrorCode()) {
            case NOT_FOUND: // Diary had deleted.
                onDiaryDeleted();
                break;

            default:
                super.deliverError(result);
                break;
        }
    }

    /**
     * Removes the diary from the adapter's list by equality, then tells the listener, which may be
     * null.
     */
    private void onDiaryDeleted() {
        ToastHelper.getInstance(adapter.context).show("心事日记删除成功");
        adapter.diaries.remove(diary);
        if (adapter.listener != null) {
            adapter.listener.onRecordChanged();
        }
    }

}
