/*
 * Declares the user endpoints for Retrofit: reading the current user at /user/~me or another user
 * by id, following, profile edits, phone and password changes, and OAuth binding. Every call sends
 * the session token as Authorization. All profile, phone and password edits are PUTs to the same
 * /user/~me path and differ only in which form fields and extra headers they send. Each of those
 * edits parses the response into a MeUser.
 */
package api;

import com.veldatro.warmup.model.entity.user.AgeRange;
import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.model.entity.user.Sex;
import com.veldatro.warmup.model.entity.user.User;

import java.util.List;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface UserService {

    /**********************************
     **           User-Info          **
     **********************************/

    @GET("/user/~me")
    void getMe(@Header("Authorization") String token, Callback<MeUser> cb);

    /**
     * fields is sent as the embed query value, and null leaves it out.
     */
    @GET("/user/{userId}")
    void getUser(@Header("Authorization") String token, @Path("userId") String userId, @Query("embed") String fields,
                 Callback<User> cb);

    /** Follow **/

    @GET("/user/~me/following/")
    void listFollowing(@Header("Authorization") String token, @Query("page_num") Integer pageNum,
                       @Query("per_page") Integer perPage,
                       Callback<List<User>> cb);


    /**
     * The Void callback carries no body, so any answer must be read from success versus failure.
     */
    @GET("/user/~me/following/{userId}")
    void isFollowing(@Header("Authorization") String token, @Path("userId") String userId, Callback<Void> cb);

    /**
     * Follow and unfollow use the same path as isFollowing and switch between POST and DELETE.
     */
    @POST("/user/~me/following/{userId}")
    void followUser(@Header("Authorization") String token, @Path("userId") String userId,  Callback<Void> cb);

    @DELETE("/user/~me/following/{userId}")
    void unfollowUser(@Header("Authorization") String token, @Path("userId") String userId,  Callback<Void> cb);

    /** Basic-Info **/

    @FormUrlEncoded
    @PUT("/user/~me")
    void updateAvatar(@Header("Authorization") String token, @Field("avatar") String imageId,
                      Callback<MeUser> cb);

    /**
     * Sends only nickname; other profile fields are left out of the form, so this request does not
     * carry them.
     */
    @FormUrlEncoded
    @PUT("/user/~me")
    void updateNickname(@Header("Authorization") String token, @Field("nickname") String newNickname,
                        Callback<MeUser> cb);

    /**
     * The Sex and AgeRange enums are sent through String.valueOf, and a null one is dropped from
     * the form.
     */
    @FormUrlEncoded
    @PUT("/user/~me")
    void updateSexAndAgeRange(@Header("Authorization") String token, @Field("sex") Sex sex,
                              @Field("age_range") AgeRange ageRange,
                              Callback<MeUser> cb);

    @FormUrlEncoded
    @PUT("/user/~me")
    void updateIntroduce(@Header("Authorization") String token, @Field("introduce") String text,
                         Callback<MeUser> cb);

    /** Phone & Password **/

    @FormUrlEncoded
    @PUT("/user/~me")
    void updatePhoneAndPassword(@Header("Authorization") String token, @Header("PhoneToken") String phoneToken,
                                @Field("phone") String newPhone, @Field("password") String newPassword,
                                Callback<MeUser> cb);

    /**
     * Needs a PasswdToken header alongside Authorization; only the password goes in the form.
     */
    @FormUrlEncoded
    @PUT("/user/~me")
    void updatePassword(@Header("Authorization") String token, @Header("PasswdToken") String passwordToken,
                        @Field("password") String newPassword,
                        Callback<MeUser> cb);

    /**
     * Carries three headers, Authorization, PhoneToken and PasswdToken, with only the new phone in
     * the form.
     */
    @FormUrlEncoded
    @PUT("/user/~me")
    void changePhone(@Header("Authorization") String token, @Header("PhoneToken") String phoneToken,
                     @Header("PasswdToken") String passwordToken, @Field("phone") String newPhone,
                     Callback<MeUser> cb);


    /**********************************
     **          OAuth Binding       **
     **********************************/

    @FormUrlEncoded
    @POST("/user/~me/oauth/{type}")
    void bindOAuth(@Header("Authorization") String token, @Path("type") OAuth.Type type,
                   @Field("access_token") String accessToken, @Field("expires_in") long expiresIn,
                   Callback<Void> cb);

    /**
     * The OAuth type goes in the path via String.valueOf, and no form body is sent.
     */
    @DELETE("/user/~me/oauth/{type}")
    void unbindOAuth(@Header("Authorization") String token,
                     @Path("type") OAuth.Type type, Callback<Void> cb);

}
