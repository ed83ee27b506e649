/*
 * Declares the account HTTP endpoints as a Retrofit interface. A RestAdapter builds the
 * implementation, and each call runs asynchronously and reports to its Callback instead of
 * returning a value. Sign-up and password reset carry a PhoneToken header, and checkPassword
 * carries an Authorization header. The phone calls address the number through the {num} path
 * segment, which Retrofit URL-encodes. Form-encoded methods send their fields in the request body.
 */
package api;

import com.veldatro.warmup.model.entity.account.LoginInfo;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface AccountService {

    /**
     * Callback<Void> means only success or failure is reported; no response body is read.
     */
    @FormUrlEncoded
    @POST("/account/signup")
    void signUp(@Header("PhoneToken") String phoneToken,
                @Field("phone") String phone, @Field("password") String password,
                Callback<Void> cb);

    @FormUrlEncoded
    @POST("/account/signin")
    void signIn(@Field("phone") String phone, @Field("password") String password,
                Callback<LoginInfo> cb);

    /**
     * expires_in is a primitive long, so it is always sent, even when it is 0.
     */
    @FormUrlEncoded
    @POST("/account/oauth")
    void loginOAuth(@Field("type") String type, @Field("access_token") String accessToken,
                    @Field("expires_in") long expiresIn,
                    Callback<LoginInfo> cb);

    @GET("/account/phone/{num}")
    void getPhoneInfo(@Path("num") String num, Callback<Map<String, String>> cb);

    /**
     * The code goes in the phone_veri form field, and the response is parsed into a string map.
     */
    @FormUrlEncoded
    @POST("/account/phone/{num}/check")
    void checkPhoneVerification(@Path("num") String num, @Field("phone_veri") String code,
                                Callback<Map<String, String>> cb);

    @POST("/account/phone/{num}/req-check")
    void requestPhoneCheck(@Path("num") String num, Callback<Void> cb);

    @FormUrlEncoded
    @POST("/account/password/check")
    void checkPassword(@Header("Authorization") String token, @Field("password") String password,
                       Callback<Map<String,String>> cb);

    @FormUrlEncoded
    @POST("/account/password/reset")
    void resetPassword(@Header("PhoneToken") String phoneToken,
                       @Field("phone") String phone, @Field("new_password") String newPassword,
                       Callback<Void> cb);

}
