package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.model.entity.media.Voice;

import retrofit.Callback;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * Media 相关 {@link retrofit.http.RestMethod}
 */
public interface MediaService {

    /**
     * 上传图片文件
     *
     * @param format 图片格式
     * @param file   图片文件
     * @param cb     图片链接信息 {@link Image} 实体类
     */
    @Multipart
    @POST("/v4/media/image/")
    void uploadImage(
            @Header("Authorization") String token,
            @Part("format") TypedString format,
            @Part("file") TypedFile file,
            Callback<Image> cb);

    /**
     * 上传语音文件
     *
     * @param format 语音格式
     * @param file   语音文件
     * @param cb     语音文件链接信息 {@link Voice} 实体类
     */
    @Multipart
    @POST("/v4/media/voice/")
    void uploadVoice(
            @Header("Authorization") String token,
            @Part("format") TypedString format,
            @Part("file") TypedFile file,
            Callback<Voice> cb);

}
