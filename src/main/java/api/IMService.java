/*
 * Declares the instant-messaging endpoints for Retrofit: invites, messages, session summaries,
 * conversation reports, an assistant question, a home view and a paged summary list. Each call
 * sends the session token as Authorization and completes asynchronously through its Callback.
 * Enum-typed fields and query values such as IMInvite.HandleType, IMMessage.Type and
 * IMSummary.Status are turned into strings with String.valueOf before encoding. handleInvite is
 * the only call here that yields an IMConversation, and sendMessage addresses a conversation by
 * its id.
 */
package api;

import com.veldatro.warmup.model.entity.im.AIAssistResult;
import com.veldatro.warmup.model.entity.im.IMConversation;
import com.veldatro.warmup.model.entity.im.IMHome;
import com.veldatro.warmup.model.entity.im.IMInvite;
import com.veldatro.warmup.model.entity.im.IMMessage;
import com.veldatro.warmup.model.entity.im.IMSummary;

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
 * createInvite posts invitee, text and require as form fields; a null text or require is left out
 * of the form.
 */
public interface IMService {

    /**********************************
     **       Create/Write/Read      **
     **********************************/

    @FormUrlEncoded
    @POST("/im/invite/")
    void createInvite(@Header("Authorization") String token, @Field("invitee") String inviteeId,
                      @Field("text") String text, @Field("require") String require,
                      Callback<IMInvite> cb);

    /**
     * The inviteId goes in the path and the handle decision goes in the body, and the response is
     * parsed into an IMConversation.
     */
    @FormUrlEncoded
    @POST("/im/invite/{inviteId}/do/handle")
    void handleInvite(@Header("Authorization") String token,
                      @Path("inviteId") String inviteId,
                      @Field("handle") IMInvite.HandleType handleType,
                      Callback<IMConversation> cb);

    /**
     * Carries both a text and a voice field. A null one is dropped from the form, so a caller can
     * fill only the one that matches type.
     */
    @FormUrlEncoded
    @POST("/im/message/")
    void sendMessage(@Header("Authorization") String token,
                     @Field("conversation") String conversationId, @Field("type") IMMessage.Type type,
                     @Field("text") String text, @Field("voice") String voiceId,
                     Callback<IMMessage> cb);

    /**
     * share is a primitive boolean and is always sent, as true or false.
     */
    @FormUrlEncoded
    @POST("/im/summary/{summaryId}/do/summarize")
    void summarizeSession(@Header("Authorization") String token,
                          @Path("summaryId") String summaryId,
                          @Field("evaluate") IMSummary.Evaluate evaluate,
                          @Field("summary") String summary, @Field("share") boolean share,
                          Callback<Void> cb);

    /**
     * Sends reason and note in the form and the conversation id in the path.
     */
    @FormUrlEncoded
    @POST("/im/conversation/{conversationId}/do/report")
    void reportConversation(@Header("Authorization") String token,
                            @Path("conversationId") String conversationId,
                            @Field("reason") String reason,
                            @Field("note") String note,
                            Callback<Void> cb);


    /**********************************
     **          AI Assist           **
     **********************************/

    @FormUrlEncoded
    @POST("/im/ai-assist")
    void askAiAssist(@Header("Authorization") String token,
                     @Field("text") String question,
                     Callback<AIAssistResult> cb);

    /**********************************
     **           IM Home            **
     **********************************/

    @GET("/im/home")
    void getImHome(@Header("Authorization") String token, Callback<IMHome> cb);

    /**
     * status is an enum object, so passing null leaves the filter out of the query.
     */
    @GET("/im/summary/")
    void listSummaries(@Header("Authorization") String token,
                       @Query("page_num") int pageNum, @Query("per_page") int perPage,
                       @Query("status") IMSummary.Status status,
                       Callback<List<IMSummary>> cb);

}
