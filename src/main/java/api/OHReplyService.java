/*
 * Declares the reply-side endpoints for Retrofit. fetchReplies posts a rule id and a limit and
 * returns an OHFetch, and listFetchRules returns OHFetchRule items. createReply answers an ask by
 * its id with text or voice, reportAsk flags an ask, and listReplies pages through replies. Every
 * call carries the Authorization header.
 */
package api;

import com.veldatro.warmup.model.entity.ohreply.OHFetch;
import com.veldatro.warmup.model.entity.ohreply.OHFetchRule;
import com.veldatro.warmup.model.entity.ohreply.OHRReply;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The limit in fetchReplies is a primitive int, so it is always sent, even when it is 0.
 */
public interface OHReplyService {

    /**********************************
     **             [Action]         **
     **********************************/

    @FormUrlEncoded
    @POST("/oh-reply/fetch/")
    void fetchReplies(@Header("Authorization") String token, @Field("rule") String ruleId,
                      @Field("limit") int limit,
                      Callback<OHFetch> cb);

    /**
     * Both text and voice are form fields. A null one is omitted, so the caller sends whichever
     * matches the OHRReply.Type.
     */
    @FormUrlEncoded
    @POST("/oh-reply/reply/")
    void createReply(@Header("Authorization") String token,
                     @Field("ask") String askId, @Field("type") OHRReply.Type type,
                     @Field("text") String text, @Field("voice") String voiceId,
                     Callback<OHRReply> cb);

    /**
     * Only the askId in the path identifies the report; nothing else is sent.
     */
    @POST("/oh-reply/ask/{askId}/do/report")
    void reportAsk(@Header("Authorization") String token, @Path("askId") String askId,
                   Callback<Void> cb);

    /**********************************
     **           [Profile]          **
     **********************************/

    @GET("/oh-reply/reply/")
    void listReplies(@Header("Authorization") String token,
                     @Query("page_num") int pageNum, @Query("per_page") int perPage,
                     Callback<List<OHRReply>> cb);

    @GET("/oh-reply/fetch-rule/")
    void listFetchRules(@Header("Authorization") String token,
                        Callback<List<OHFetchRule>> cb);

}
