package com.veldatro.warmup.ui.viewholder;

import android.content.Context;

import com.veldatro.warmup.model.entity.ErrorResult;
import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.ui.widget.ToastHelper;

import net.ProgressCallback;

import retrofit.client.Response;

/**
 * 图片上传的回调
 */
class AvatarUploadCallback extends ProgressCallback<Image> {

    final MyDetailHeaderViewHolder holder;

    AvatarUploadCallback(MyDetailHeaderViewHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void deliverSuccess(Image image, Response response) {
        // Only the uploaded image's id is passed on to updateAvatar.
        holder.updateAvatar(image.getId());
    }

    @Override
    public void deliverError(ErrorResult error) {
        // On failure the user only sees a toast, and updateAvatar is never called.
        ToastHelper.getInstance(holder.activity).show("图片上传失败，请重试");
    }
}
