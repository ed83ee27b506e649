/*
 * Retrofit interface for instant messaging: the ~qiu conversation, invitations, user
 * conversations, messages and summary cards. Every call sends the Authorization header and reports
 * through its Callback. createInvite, getInviteList and handleInvite cover sending, listing and
 * answering invites, and handleInvite returns the IMUserConversation that results. syncMessage and
 * sendMessage are form POSTs, while getSummaryList filters by status with page paging.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMMessageSyncInfo;
import com.veldatro.warmup.model.entity.im.IMQiuConversation;
import com.veldatro.warmup.model.entity.im.IMSummary;
import com.veldatro.warmup.model.entity.im.IMUserConversation;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit 1 leaves null boxed fields out of the request, so settingQiuConversation can send only
 * push or only active, and syncMessage may omit from_seq or limit; getSummaryList likewise drops a
 * null page, per_page or status. Primitive parameters such as home and share are always sent.
 * sendMessage declares both text and voice fields, and whichever is null is not sent.
 */
public interface ImService {

    /**
    * 获取与吾暖的会话
    */
    @GET("/v4/im/conversation/~qiu")
    public void getQiuConversation (@Header("Authorization") String token, Callback<IMQiuConversation> cb);

    /**
    * 设置与吾暖的会话
    */
    @FormUrlEncoded
    @PUT("/v4/im/conversation/~qiu")
    public void settingQiuConversation (@Header("Authorization") String token, @Field("push") Boolean push, @Field("active") Boolean active, Callback<IMQiuConversation> cb);

    /**
    * 邀请用户
    */
    @FormUrlEncoded
    @POST("/v4/im/invite/")
    public void createInvite (@Header("Authorization") String token, @Field("invitee") String invitee, @Field("text") String text, @Field("require") String require, Callback<IMInvite> cb);

    /**
    * 获取用户收件箱
    */
    @GET("/v4/im/invite/")
    public void getInviteList (@Header("Authorization") String token, Callback<List<IMInvite>> cb);

    /**
    * 处理用户邀请
    */
    @FormUrlEncoded
    @POST("/v4/im/invite/{id}/do/handle")
    public void handleInvite (@Header("Authorization") String token, @Path("id") String inviteid, @Field("handle") String handle, Callback<IMUserConversation> cb);

    /**
    * 获取用户会话列表
    */
    @GET("/v4/im/conversation/")
    public void getUserConversationList (@Header("Authorization") String token, @Query("home") boolean home, Callback<List<IMUserConversation>> cb);

    /**
    * 轻量级举报用户
    */
    @FormUrlEncoded
    @POST("/v4/im/conversation/{id}/do/report")
    public void reportUserConversation (@Header("Authorization") String token, @Path("id") String conversation_id, @Field("reason") String reason, @Field("note") String note, Callback<Void> cb);

    /**
    * 给会话发送消息
    */
    @FormUrlEncoded
    @POST("/v4/im/message/")
    public void sendMessage (@Header("Authorization") String token, @Field("conversation") String conversationid, @Field("type") String type, @Field("text") String text, @Field("voice") String voice, Callback<IMMessage> cb);

    /**
    * 同步会话消息
    */
    @FormUrlEncoded
    @POST("/v4/im/message/do/sync")
    public void syncMessage (@Header("Authorization") String token, @Field("from_seq") Long from, @Field("limit") Integer limit, Callback<IMMessageSyncInfo> cb);

    /**
    * 获取用户的倾诉卡片列表
    */
    @GET("/v4/im/summary/")
    public void getSummaryList (@Header("Authorization") String token, @Query("page_num") Integer page, @Query("per_page") Integer perpage, @Query("status") String status, Callback<List<IMSummary>> cb);

    /**
    * 完成倾诉卡片任务
    */
    @FormUrlEncoded
    @POST("/v4/im/summary/{id}/do/summarize")
    public void doSummarize (@Header("Authorization") String token, @Path("id") String id, @Field("evaluate") String evaluate, @Field("summary") String summary, @Field("share") boolean share, Callback<IMSummary> cb);

}
