package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.im.IMUserConversation;
import com.veldatro.warmup.model.entity.openhelp.OHAsk;
import com.veldatro.warmup.model.entity.openhelp.OHAskMine;
import com.veldatro.warmup.model.entity.openhelp.OHFetch;
import com.veldatro.warmup.model.entity.openhelp.OHFetchRule;
import com.veldatro.warmup.model.entity.openhelp.OHReplyMine;
import com.veldatro.warmup.model.entity.openhelp.OHReplyType;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Openhelp 相关 {@link retrofit.http.RestMethod}
 */
public interface OpenhelpService {

    /**
     * 获取我提问的列表
     *
     * @param token    登陆 token
     * @param pageNum  第几页
     * @param pageSize 每页数量
     * @param status   提问状态过滤
     * @param cb       我的提问列表
     */
    @GET("/v4/openhelp/my/ask/")
    void getMyAskList(
            @Header("Authorization") String token,
            @Query("page_num") int pageNum,
            @Query("per_page") int pageSize,
            @Query("status") OHAskMine.Status status,
            Callback<List<OHAskMine>> cb);

    /**
     * 我提问
     *
     * @param token   登陆 token
     * @param text    提问内容
     * @param require 提问的期望详细程度
     * @param cb      我的提问
     */
    @FormUrlEncoded
    @POST("/v4/openhelp/my/ask/")
    void createAsk(
            @Header("Authorization") String token,
            @Field("text") String text,
            @Field("require") String require,
            Callback<OHAskMine> cb);

    /**
     * 获取我的回复列表
     *
     * @param token    登陆 token
     * @param next     第几页
     * @param pageSize 每页数量
     * @param cb       我的回复列表
     */
    @GET("/v4/openhelp/my/reply/")
    void getMyReplyList(
            @Header("Authorization") String token,
            @Query("page_num") int next,
            @Query("per_page") int pageSize,
            Callback<List<OHReplyMine>> cb);

    /**
     * 获取随机回复规则列表
     *
     * @param token 登陆 token
     * @param cb    随机回复规则列表
     */
    @GET("/v4/openhelp/fetch-rule/")
    void getFetchRule(
            @Header("Authorization") String token,
            Callback<List<OHFetchRule>> cb);

    /**
     * 随机回复我
     *
     * @param token   登陆 token
     * @param require 随机回复的规则
     * @param limit   随机回复的数量
     * @param cb      随机回复的信息
     */
    /**
     * One ask of another user, by its id.
     */
    @GET("/v4/openhelp/ask/{id}")
    void getAsk(
            @Header("Authorization") String token,
            @Path("id") String id,
            Callback<OHAsk> cb);

    @FormUrlEncoded
    @POST("/v4/openhelp/fetch/")
    void createFetch(
            @Header("Authorization") String token,
            @Field("rule") String require,
            @Field("limit") int limit,
            Callback<OHFetch> cb);

    /**
     * 我回复
     *
     * @param token   登陆 token
     * @param asked   所回复提问的 ID
     * @param type    回复类型
     * @param content 回复的文字内容
     * @param voice   回复的语音
     * @param cb      我的回复
     */
    @FormUrlEncoded
    @POST("/v4/openhelp/my/reply/")
    void createReply(@Header("Authorization") String token,
                     @Field("ask") String asked,
                     @Field("type") OHReplyType type,
                     @Field("text") String content,
                     @Field("voice") String voice,
                     Callback<OHReplyMine> cb);

    /**
     * 感谢对方回复
     *
     * @param token 登陆 token
     * @param reply 对方回复的 ID
     * @param type  请求体
     * @param cb    无响应
     */
    @POST("/v4/openhelp/reply/{id}/do/thank")
    void thankReply(
            @Header("Authorization") String token,
            @Path("id") String reply,
            @Body String type,
            Callback<Void> cb);

    /**
     * 标记对方回复已读
     *
     * @param token 登陆 token
     * @param reply 对方回复的 ID
     * @param type  请求体
     * @param cb    无响应
     */
    @POST("/v4/openhelp/reply/{id}/do/read")
    void markReplyRead(
            @Header("Authorization") String token,
            @Path("id") String reply,
            @Body String type,
            Callback<Void> cb);

    /**
     * 开启一个 IM
     *
     * @param token 登陆 token
     * @param reply 回复的 ID
     * @param type  请求体
     * @param cb    IM 对话信息
     */
    @POST("/v4/openhelp/reply/{id}/do/chat")
    void createConversationFromReply(
            @Header("Authorization") String token,
            @Path("id") String reply,
            @Body String type,
            Callback<IMUserConversation> cb);
}
