/*
 * Retrofit interface for the forum: topics, posts with their likes, votes and warms, comments with
 * thanks and reports, notices and banners. Every call sends the Authorization header and returns
 * its result through the trailing Callback. Lists use two paging styles: a before cursor with
 * per_page, or page_num with per_page. Action endpoints under /do/ are POSTs that carry a String
 * @Body, except forumPostDoVote, which sends choice_id as a form field.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.forum.Banner;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumCommentThank;
import com.veldatro.warmup.model.entity.forum.ForumNotice;
import com.veldatro.warmup.model.entity.forum.Post;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.model.entity.forum.VotePostVote;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.HEAD;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Retrofit 1 leaves null boxed Integer and Boolean query parameters out of the URL, so filters
 * such as pin_top, recommend or user_addable apply only when set, while primitive int parameters
 * are always sent. getForumPostList and getTaForumPostList share GET /v4/forum-post/ and differ
 * only in the query: cursor paging with recommend and pin_top, or page paging with author.
 * createForumPost repeats the choices field once for each list element. headForumNoticeList gets
 * no body, so its result must be read from the response headers passed to the callback.
 */
public interface ForumService {

    /**
    * 获取话题列表
    */
    @GET("/v4/forum-topic/")
    public void getForumTopicList (@Header("Authorization") String token, @Query("page_num") Integer num, @Query("per_page") Integer perpage, @Query("pin_top") Boolean pintop, @Query("user_addable") Boolean useraddable, Callback<List<Topic>> callback);

    /**
    * 获取话题
    */
    @GET("/v4/forum-topic/{id}")
    public void getForumTopic (@Header("Authorization") String token, @Path("id") String id, Callback<Topic> callback);

    /**
    * 获取话题下的帖子列表
    */
    @GET("/v4/forum-topic/{id}/post/")
    public void getForumTopicPostList (@Header("Authorization") String token, @Path("id") String id, @Query("before") String before, @Query("per_page") Integer per_page, @Query("pin_top") Boolean pin_top, Callback<List<Post>> callback);

    /**
    * 获取感悟的点赞
    */
    @GET("/v4/forum-post/{id}/like/")
    public void getForumPostLike (@Header("Authorization") String token, @Path("id") String id, Callback<List<EssayPostLike>> callback);

    /**
    * 点赞
    */
    @POST("/v4/forum-post/{id}/do/like")
    public void forumPostDoLike (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<EssayPostLike> callback);

    /**
    * 获取问答信息
    */
    @GET("/v4/forum-post/{id}/vote/")
    public void getForumPostVote (@Header("Authorization") String token, @Path("id") String id, Callback<List<VotePostVote>> callback);

    /**
    * 问答投票
    */
    @FormUrlEncoded
    @POST("/v4/forum-post/{id}/do/vote")
    public void forumPostDoVote (@Header("Authorization") String token, @Path("id") String id, @Field("choice_id") String choice_id, Callback<VotePostVote> callback);

    /**
    * 获取暖棚
    */
    @GET("/v4/forum-post/{id}/warm/")
    public void getForumPostWarm (@Header("Authorization") String token, @Path("id") String id, Callback<List<TextPostWarm>> callback);

    /**
    * 暖棚
    */
    @POST("/v4/forum-post/{id}/do/warm")
    public void forumPostDoWarm (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<TextPostWarm> callback);

    /**
    * 获取帖子
    */
    @GET("/v4/forum-post/{id}")
    public void getForumPost (@Header("Authorization") String token, @Path("id") String id, Callback<Post> callback);

    /**
    * 获取帖子列表
    */
    @GET("/v4/forum-post/")
    public void getForumPostList (@Header("Authorization") String token, @Query("before") String before, @Query("per_page") Integer per_page, @Query("recommend") Boolean isrecommend, @Query("pin_top") Boolean pin_top, Callback<List<Post>> callback);

    /**
    * 发表文字回帖
    */
    @FormUrlEncoded
    @POST("/v4/forum-post/")
    public void createForumPost (@Header("Authorization") String token, @Field("type") String type, @Field("content") String content, @Field("choices") List<String> choices, Callback<Post> callback);

    /**
    * 删除回帖
    */
    @DELETE("/v4/forum-post/{id}")
    public void deleteForumPost (@Header("Authorization") String token, @Path("id") String id, Callback<Void> callback);

    /**
    * 获取评论列表
    */
    @GET("/v4/forum-comment/")
    public void getForumCommentList (@Header("Authorization") String token, @Query("page_num") int pageNum, @Query("per_page") int perPage, @Query("author") String author, Callback<List<ForumComment>> callback);

    /**
    * 获取评论列表
    */
    @GET("/v4/forum-post/{id}/comment/")
    public void getForumPostComment (@Header("Authorization") String token, @Path("id") String postid, @Query("before") String beforeid, @Query("per_page") int perpage, Callback<List<ForumComment>> callback);

    /**
    * 发表文字评论
    */
    @FormUrlEncoded
    @POST("/v4/forum-comment/")
    public void createForumComment (@Header("Authorization") String token, @Field("post_id") String postid, @Field("at_id") String atid, @Field("content") String content, Callback<ForumComment> callback);

    /**
    * 回复点赞
    */
    @POST("/v4/forum-comment/{id}/do/thank")
    public void forumCommentDoThank (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<ForumCommentThank> callback);

    /**
    * 举报评论
    */
    @POST("/v4/forum-comment/{id}/do/report")
    public void forumCommentDoReport (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<Void> callback);

    /**
     *获取用户自己的非匿名回复
     */
    @GET("/v4/user/~me/forum-comment/")
    public void getMyForumCommentList (@Header("Authorization") String token, @Query("page_num") int pageNum, @Query("per_page") int perPage, Callback<List<ForumComment>> callback);

    /**
     *获取用户自己的非匿名回帖
     */
    @GET("/v4/user/~me/forum-post/")
    public void getMyForumPostList (@Header("Authorization") String token, @Query("page_num") int pageNum, @Query("per_page") int perPage, Callback<List<Post>> callback);

    /**
     *获取他人的非匿名回帖
     */
    @GET("/v4/forum-post/")
    public void getTaForumPostList (@Header("Authorization") String token, @Query("page_num") int pageNum, @Query("per_page") int perPage, @Query("author") String author, Callback<List<Post>> callback);

    /**
     * 获取消息列表
     */
    @GET("/v4/forum-notice/")
    public void getForumNoticeList (@Header("Authorization") String token, @Query("before") String before, @Query("per_page") int per_page, Callback<List<ForumNotice>> callback);

    /**
     * 获取消息信息
     */
    @HEAD("/v4/forum-notice/")
    public void headForumNoticeList (@Header("Authorization") String token, @Query("read") boolean read, Callback<Void> callback);

    /**
     *标记单个或多个回复为已读
     */
    @POST("/v4/forum-notice/{id}/do/read")
    public void markForumNoticeRead (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<Void> callback);

    /**
     *标记所有回复为已读
     */
    @POST("/v4/forum-notice/do/read")
    public void markAllForumNoticeRead (@Header("Authorization") String token, @Body String body, Callback<Void> callback);

    /**
     *获取封面
     */
    @GET("/v4/forum-banner/")
    public void getBannerList (@Header("Authorization") String token, Callback<List<Banner>> callback);

    /**
    * 举报帖子
    */
    @POST("/v4/forum-post/{id}/do/report")
    public void forumPostDoReport (@Header("Authorization") String token, @Path("id") String id, @Body String body, Callback<Void> callback);

}
