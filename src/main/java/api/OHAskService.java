/*
 * Declares the ask endpoints for Retrofit: creating an ask with text and a require field, listing
 * asks filtered by OHAAsk.Status, and two per-reply actions. Every call sends the Authorization
 * header and answers through a Callback.
 */
package api;

import com.veldatro.warmup.model.entity.ohask.OHAAsk;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface OHAskService {

    /**********************************
     **          Create/Read         **
     **********************************/

    @FormUrlEncoded
    @POST("/oh-ask/ask/")
    void createAsk(@Header("Authorization") String token, @Field("text") String text,
                   @Field("require") String require,
                   Callback<OHAAsk> cb);

    /**
     * A null status drops the filter from the query, while the int paging values are always sent.
     */
    @GET("/oh-ask/ask/")
    void listAsks(@Header("Authorization") String token,
                  @Query("page_num") int pageNum, @Query("per_page") int perPage,
                  @Query("status") OHAAsk.Status status, Callback<List<OHAAsk>> cb);

    /**********************************
     **               Reply          **
     **********************************/

    @POST("/oh-ask/reply/{replyId}/do/read")
    void markReplyRead(@Header("Authorization") String token, @Path("replyId") String replyId,
                       Callback<Void> cb);

    /**
     * Like markReplyRead, it sends only the replyId in the path and reads no response body.
     */
    @POST("/oh-ask/reply/{replyId}/do/thank")
    void thankReply(@Header("Authorization") String token, @Path("replyId") String replyId,
                    Callback<Void> cb);

}
