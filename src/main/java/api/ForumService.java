/*
 * Declares the forum endpoints for Retrofit: banners, events, notices, a recommended timeline,
 * topics, posts, comments and per-item actions. Every method sends the session token in the
 * Authorization header and delivers its result asynchronously to the Callback. Most paged lists
 * take page_num and per_page as primitive ints, so both are always in the query string. Three
 * create methods post to the same /forum/post/ path and differ only in which form fields they
 * send, with the post kind chosen by a ForumPost.Type field.
 */
package api;

import com.veldatro.warmup.model.entity.forum.Banner;
import com.veldatro.warmup.model.entity.forum.EssayPostLike;
import com.veldatro.warmup.model.entity.forum.ForumComment;
import com.veldatro.warmup.model.entity.forum.ForumCommentThank;
import com.veldatro.warmup.model.entity.forum.ForumEvent;
import com.veldatro.warmup.model.entity.forum.ForumNotice;
import com.veldatro.warmup.model.entity.forum.ForumPost;
import com.veldatro.warmup.model.entity.forum.TextPostWarm;
import com.veldatro.warmup.model.entity.forum.Topic;
import com.veldatro.warmup.model.entity.forum.VotePostVote;

import java.util.List;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Actions on one item are a POST to .../do/<action> under that item's path. The report calls send
 * no body and read nothing back.
 */
public interface ForumService {

    /**********************************
     **             Banner           **
     **********************************/

    @GET("/forum/banner/")
    void listBanners(@Header("Authorization") String token, Callback<List<Banner>> cb);


    /**********************************
     **              Event           **
     **********************************/

    @GET("/forum/event/")
    void listEvents(@Header("Authorization") String token, Callback<List<ForumEvent>> cb);


    /**********************************
     **              Notice          **
     **********************************/

    @GET("/forum/notice/")
    void listNotices(@Header("Authorization") String token, @Query("page_num") int pageNum,
                     @Query("per_page") int perPage,
                     Callback<List<ForumNotice>> cb);

    /**
     * Carries no id and no form body, unlike markNoticeRead below, which names one notice in the
     * path.
     */
    @POST("/forum/notice/do/read")
    void markNoticesRead(@Header("Authorization") String token, Callback<Void> cb);

    /**
     * The noticeId goes into the path, where Retrofit URL-encodes it.
     */
    @POST("/forum/notice/{noticeId}/do/read")
    void markNoticeRead(@Header("Authorization") String token, @Path("noticeId") String noticeId,
                        Callback<Void> cb);


    /**********************************
     **             Recommend        **
     **********************************/

    @GET("/forum/recommend-timeline/")
    void listRecommendedPosts(@Header("Authorization") String token,
                              @Query("page_num") int pageNum, @Query("per_page") int perPage,
                              Callback<List<ForumPost>> cb);


    /**********************************
     **              Topic           **
     **********************************/

    @GET("/forum/topic/home/")
    void listTopics(@Header("Authorization") String token, Callback<List<Topic>> cb);

    /**
     * Returns a single Topic; listTopicPosts below pages through the posts under the same topicId.
     */
    @GET("/forum/topic/{topicId}")
    void getTopic(@Header("Authorization") String token,
                  @Path("topicId") String topicId, Callback<Topic> cb);

    /**
     * Uses the same paging pair as the other timelines, but scopes the list by the topic in the
     * path rather than by a query parameter.
     */
    @GET("/forum/topic/{topicId}/timeline/")
    void listTopicPosts(@Header("Authorization") String token,
                        @Path("topicId") String topicId,
                        @Query("page_num") int pageNum, @Query("per_page") int perPage,
                        Callback<List<ForumPost>> cb);


    /**********************************
     **            Timeline          **
     **********************************/

    @GET("/forum/post/")
    void listForumPosts(@Header("Authorization") String token,
                        @Query("page_num") int pageNum, @Query("per_page") int perPage,
                        @Query("author") String authorId, @Query("relative") String relation,
                        @Query("topic") String topicId,
                        Callback<List<ForumPost>> cb);

    /**
     * Unlike listForumPosts above, where a null author, relative or topic string drops that filter
     * from the query, this call takes no filters. Its page-size parameter is named pageSize but is
     * sent as per_page.
     */
    @GET("/forum/my-post/")
    void listMyPosts(@Header("Authorization") String token,
                     @Query("page_num") int pageNum, @Query("per_page") int pageSize,
                     Callback<List<ForumPost>> cb);

    /**
     * Fetches one post by id; deletePost uses the same path with DELETE.
     */
    @GET("/forum/post/{postId}")
    void getPost(@Header("Authorization") String token, @Path("postId") String postId,
                 Callback<ForumPost> cb);

    /**
     * Success means the server answered the delete without error; no body is read.
     */
    @DELETE("/forum/post/{postId}")
    void deletePost(@Header("Authorization") String token, @Path("postId") String postId,
                    Callback<Void> cb);

    /**
     * Pages the caller's own comments; listForumComments below can filter by any author id
     * instead.
     */
    @GET("/forum/my-comment/")
    void listMyComments(@Header("Authorization") String token, @Query("page_num") int pageNum,
                        @Query("per_page") int perPage,
                        Callback<List<ForumComment>> cb);

    /**
     * Lists the comments under one post, paged with the same page_num and per_page pair.
     */
    @GET("/forum/post/{postId}/comment/")
    void listPostComments(@Header("Authorization") String token, @Path("postId") String postId,
                          @Query("page_num") int pageNum, @Query("per_page") int perPage,
                          Callback<List<ForumComment>> cb);


    /**********************************
     **         Comment & Thank      **
     **********************************/

    @GET("/forum/comment/")
    void listForumComments(@Header("Authorization") String token, @Query("page_num") int pageNum,
                           @Query("per_page") int perPage,
                           @Query("author") String authorId,
                           Callback<List<ForumComment>> cb);

    /**
     * Form-encodes post_id, at_id and content into the body. A null atId is left out of the form
     * because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("/forum/comment/")
    void createComment(@Header("Authorization") String token, @Field("post_id") String postId,
                       @Field("at_id") String atId, @Field("content") String content,
                       Callback<ForumComment> cb);

    /**
     * No form body is sent; only the commentId in the path identifies what is reported.
     */
    @POST("/forum/comment/{commentId}/do/report")
    void reportComment(@Header("Authorization") String token,
                       @Path("commentId") String commentId, Callback<Void> cb);

    /**
     * Unlike reportComment, the response is parsed into a ForumCommentThank.
     */
    @POST("/forum/comment/{commentId}/do/thank")
    void thankComment(@Header("Authorization") String token,
                      @Path("commentId") String commentId, Callback<ForumCommentThank> cb);


    /**********************************
     **             Forum            **
     **********************************/

    @FormUrlEncoded
    @POST("/forum/post/")
    void createForumPost(@Header("Authorization") String token,
                         @Field("type") ForumPost.Type type,
                         @Field("title") String title, @Field("content") String content,
                         Callback<ForumPost> cb);

    /**
     * Posts to the same path as createForumPost. The poll text passed as title goes in the content
     * field, and each element of choices becomes its own choices field pair.
     */
    @FormUrlEncoded
    @POST("/forum/post/")
    void createPollPost(@Header("Authorization") String token,
                        @Field("type") ForumPost.Type type,
                        @Field("content") String title, @Field("choices") List<String> choices,
                        Callback<ForumPost> cb);

    /**
     * Sends only type and content, with no title field, to the shared /forum/post/ path.
     */
    @FormUrlEncoded
    @POST("/forum/post/")
    void createSimplePost(@Header("Authorization") String token,
                          @Field("type") ForumPost.Type type, @Field("content") String content,
                          Callback<ForumPost> cb);

    /**
     * Like, warm and report below share the .../do/<action> pattern but read different results:
     * EssayPostLike here, TextPostWarm for warm and nothing for report.
     */
    @POST("/forum/post/{postId}/do/like")
    void likePost(@Header("Authorization") String token,
                  @Path("postId") String postId, Callback<EssayPostLike> cb);

    @POST("/forum/post/{postId}/do/warm")
    void warmPost(@Header("Authorization") String token,
                  @Path("postId") String postId, Callback<TextPostWarm> cb);

    @POST("/forum/post/{postId}/do/report")
    void reportPost(@Header("Authorization") String token,
                    @Path("postId") String postId, Callback<Void> cb);

    /**
     * The only post action with a form body: choice_id selects the option, and the result is
     * parsed into a VotePostVote.
     */
    @FormUrlEncoded
    @POST("/forum/post/{postId}/do/vote")
    void voteInPost(@Header("Authorization") String token,
                    @Path("postId") String postId, @Field("choice_id") String choiceId,
                    Callback<VotePostVote> cb);

}
