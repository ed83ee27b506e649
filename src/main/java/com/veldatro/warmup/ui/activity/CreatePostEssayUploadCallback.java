/*
 * Handles the reply to an image upload from the essay editor. On success it inserts the returned
 * image URL into redtContent and puts focus back on the last edited spot. On any error it shows a
 * single retry toast instead of ProgressCallback's default handling.
 */
package com.veldatro.warmup.ui.activity;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;
import retrofit.client.Response;

/**
 * 使用编辑器上传图片
 */
class CreatePostEssayUploadCallback extends ProgressCallback<Image> {

    final CreatePostEssayActivity activity;

    CreatePostEssayUploadCallback(CreatePostEssayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void deliverSuccess(Image data, Response response) {
        // 在编辑框插入上传后的图片
        activity.redtContent.insertImage(data.getUrl());
        activity.redtContent.requestFocusLastEdit();
    }

    @Override
    public void deliverError(ErrorResult error) {
        ToastHelper.getInstance(activity).show("图片上传失败，请重试");
    }
}
