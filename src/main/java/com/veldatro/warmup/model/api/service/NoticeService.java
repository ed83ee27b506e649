package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.notice.Notice;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.HEAD;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Notice 相关 {@link retrofit.http.RestMethod}
 */
public interface NoticeService {

    /**
     * 获取通告消息状态
     *
     * @param read 查询参数 {@code read}
     * @param cb   响应体为空
     */
    @HEAD("/v4/notice/")
    void headNoticeList(
            @Header("Authorization") String token,
            @Query("read") boolean read,
            Callback<Void> cb);

    /**
     * 获取通告消息列表
     *
     * @param before 最后一条通告消息的 id
     * @param limit  该次请求最多返回的消息数量
     * @param cb     通告消息列表
     */
    @GET("/v4/notice/")
    void getNoticeList(
            @Header("Authorization") String token,
            @Query("before") String before,
            @Query("per_page") int limit,
            Callback<List<Notice>> cb);

    /**
     * 标记所有未读通告消息为已读
     *
     * @param format 请求体
     * @param cb     响应体为空
     */
    @POST("/v4/notice/do/read")
    void markAllNoticeRead(
            @Header("Authorization") String token,
            @Body String format,
            Callback<Void> cb);
}
