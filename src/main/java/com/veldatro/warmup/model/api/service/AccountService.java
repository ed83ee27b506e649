/*
 * Retrofit interface for account endpoints: OAuth sign-in, phone and password sign-in and sign-up,
 * the phone availability check, requesting and checking an SMS code, and resetting and checking
 * the password. Each method returns void and hands the converted body or the error to its trailing
 * Callback. Signup and reset take a PhoneToken header, while checkPassword takes the Authorization
 * token.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.account.LoginInfo;
import com.veldatro.warmup.model.entity.user.OAuth;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

public interface AccountService {

    /**
     * 第三方账户登录
     */
    @FormUrlEncoded
    @POST("/v4/account/oauth")
    public void accountOAuthSignin (@Field("type") OAuth.Type uotype, @Field("access_token") String uotoken, @Field("expires_in") long expiration, Callback<LoginInfo> callback);

    /**
     * 账号注册
     */
    @FormUrlEncoded
    @POST("/v4/account/signup")
    public void accountSignup (@Header("PhoneToken") String phonetoken, @Field("phone") String phone, @Field("password") String password, Callback<Void> callback);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("/v4/account/signin")
    public void accountSignin (@Field("phone") String phone, @Field("password") String password, Callback<LoginInfo> callback);

    /**
     * 检查电话是否被占用
     */
    @GET("/v4/account/phone/{num}")
    public void checkPhoneUsed (@Path("num") String phone, Callback<Map<String, String>> callback);

    /**
     * 发送短信
     */
    @POST("/v4/account/phone/{num}/req-check")
    public void sendPhoneVerification (@Path("num") String phone, @Body String typedstring, Callback<Void> callback);

    /**
     * 检查电话验证码
     */
    @FormUrlEncoded
    @POST("/v4/account/phone/{num}/check")
    public void checkPhoneVerification (@Path("num") String phone, @Field("phone_veri") String phoneveri, Callback<Map<String, String>> callback);

    /**
     * 密码重置
     */
    @FormUrlEncoded
    @POST("/v4/account/password/reset")
    public void resetPassword (@Header("PhoneToken") String phonetoken, @Field("phone") String phone, @Field("new_password") String newpassword, Callback<Void> callback);

    /**
     * 检查密码
     */
    @FormUrlEncoded
    @POST("/v4/account/password/check")
    public void checkPassword (@Header("Authorization") String token, @Field("password") String password, Callback<Map<String, String >> callback);

}
