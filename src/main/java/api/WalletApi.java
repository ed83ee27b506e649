/*
 * Declares the wallet endpoints as a Retrofit interface. Every method returns void and delivers
 * its result or failure through the trailing Callback, and every call carries the session token in
 * the Authorization header. createTrade, createTargetTrade, transferTrade and createSkillTrade all
 * POST to the same /wallet/trade/ path; they differ only in which form fields they send next to
 * the type field.
 */
package api;

import com.veldatro.warmup.model.entity.wallet.PayType;
import com.veldatro.warmup.model.entity.wallet.Trade;
import com.veldatro.warmup.model.entity.wallet.WalletDetail;
import com.veldatro.warmup.model.entity.wallet.WalletIO;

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

public interface WalletApi {

    /**
     * month, pageNum and perPage are boxed or nullable, so a caller can pass null to leave that
     * query parameter out of the URL.
     */
    @GET("/wallet/io/")
    void getWalletIo(@Header("Authorization") String authToken, @Query("month") String month,
                     @Query("page_num") Integer pageNum, @Query("per_page") Integer perPage,
                     Callback<List<WalletIO>> callback);

    @GET("/wallet/detail")
    void getWalletDetail(@Header("Authorization") String authToken, @Query("month") String month,
                         Callback<WalletDetail> callback);

    /**
     * Sends only type and amount. The server must tell this trade apart from the other three POSTs
     * by the fields present and by type.
     */
    @POST("/wallet/trade/")
    @FormUrlEncoded
    void createTrade(@Header("Authorization") String authToken, @Field("type") Trade.Type type,
                     @Field("amount") int amount, Callback<Trade> callback);

    /**
     * Adds a target, a message and a src field to a plain trade, all sent in the form-encoded
     * body.
     */
    @POST("/wallet/trade/")
    @FormUrlEncoded
    void createTargetTrade(@Header("Authorization") String authToken, @Field("type") Trade.Type type,
                           @Field("target") String target, @Field("amount") int amount,
                           @Field("message") String message, @Field("src") String src,
                           Callback<Trade> callback);

    /**
     * Transfers amount to the account named by to.
     */
    @POST("/wallet/trade/")
    @FormUrlEncoded
    void transferTrade(@Header("Authorization") String authToken, @Field("type") Trade.Type type,
                       @Field("amount") int amount, @Field("to") String to, Callback<Trade> callback);

    /**
     * Sends no amount field, only the skill and text fields next to type.
     */
    @POST("/wallet/trade/")
    @FormUrlEncoded
    void createSkillTrade(@Header("Authorization") String authToken, @Field("type") Trade.Type type,
                          @Field("skill") String skill, @Field("text") String text, Callback<Trade> callback);

    @GET("/wallet/trade/{tradeId}")
    void getTrade(@Header("Authorization") String authToken, @Path("tradeId") String tradeId,
                  Callback<Trade> callback);

    /**
     * Needs a second header, PasswdToken, besides Authorization. Callback<Void> means the response
     * body is not decoded into any model.
     */
    @PUT("/wallet/cash-account")
    @FormUrlEncoded
    void updateCashAccount(@Header("Authorization") String authToken, @Header("PasswdToken") String passwordToken,
                           @Field("type") PayType type, @Field("account") String account,
                           @Field("real_name") String realName, Callback<Void> callback);
}
