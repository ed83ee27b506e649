package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.user.MeUser;
import com.veldatro.warmup.model.entity.user.UserDetail;
import com.veldatro.warmup.model.entity.user.OAuth;
import com.veldatro.warmup.model.entity.user.UserRecommend;
import com.veldatro.warmup.model.entity.user.UserRecommendRule;

import java.util.List;

import retrofit.Callback;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

/**
 * User 相关 {@link retrofit.http.RestMethod}
 */
public interface UserService {

    /**
     * 获取我的用户信息
     *
     * @param token 登陆 token
     * @param cb    我的用户信息
     */
    @GET("/v4/user/~me")
    void getMeUser(
            @Header("Authorization") String token,
            Callback<MeUser> cb);

    /**
     * 绑定手机
     *
     * @param me     登陆 token
     * @param phoneToken 手机验证后所返回的 token
     * @param phone  手机号
     * @param passwd 密码
     * @param cb     无响应
     */
    @FormUrlEncoded
    @POST("/v4/user/~me/phone")
    void bindPhone(
            @Header("Authorization") String me,
            @Header("PhoneToken") String phoneToken,
            @Field("phone") String phone,
            @Field("password") String passwd,
            Callback<Void> cb);

    /**
     * 修改手机
     *
     * @param me        登陆 token
     * @param phoneToken 手机验证后所返回的 token
     * @param passwdToken 密码验证后所返回的 token
     * @param phone     手机号
     * @param cb        无响应
     */
    @FormUrlEncoded
    @PUT("/v4/user/~me/phone")
    void changePhone(
            @Header("Authorization") String me,
            @Header("PhoneToken") String phoneToken,
            @Header("PasswdToken") String passwdToken,
            @Field("phone") String phone,
            Callback<Void> cb);

    /**
     * 修改用户信息
     *
     * @param me       登陆 token
     * @param nickname 昵称
     * @param gender   性别
     * @param ageRange 年龄段
     * @param cb       该用户的 {@link MeUser}
     */
    @FormUrlEncoded
    @PUT("/v4/user/~me")
    void modifyMeUserInfo(
            @Header("Authorization") String me,
            @Field("nickname") String nickname,
            @Field("sex") String gender,
            @Field("age_range") String ageRange,
            Callback<MeUser> cb);

    /**
     * 修改我的用户头像
     *
     * @param me     登陆 token
     * @param avatar 图片文件
     * @param cb     该用户的 {@link MeUser}
     */
    @Multipart
    @PUT("/v4/user/~me")
    void modifyMeUserAvatar(
            @Header("Authorization") String me,
            @Part("avatar") TypedFile avatar,
            Callback<MeUser> cb);

    /**
     * 修改密码
     *
     * @param me             登陆 token
     * @param passwdOld      旧密码
     * @param passwdNew      新密码
     * @param cb             无响应
     */
    @FormUrlEncoded
    @PUT("/v4/user/~me/password")
    void changePassword(
            @Header("Authorization") String me,
            @Field("old_password") String passwdOld,
            @Field("new_password") String passwdNew,
            Callback<Void> cb);

    /**
     * 添加一条 "会" 的技能
     *
     * @param me        登陆 token
     * @param skillName 技能名称
     * @param skillDes  技能简介
     * @param cb        该技能信息
     */
    @FormUrlEncoded
    @POST("/v4/user/~me/skill/")
    void addSkill(
            @Header("Authorization") String me,
            @Field("field") String skillName,
            @Field("summary") String skillDes,
            Callback<UserDetail.Skill> cb);

    /**
     * 删除一条 "会" 的技能
     *
     * @param me      登陆 token
     * @param skillId 该技能 Id
     * @param cb      无响应
     */
    @DELETE("/v4/user/~me/skill/{id}")
    void deleteSkill(
            @Header("Authorization") String me,
            @Path("id") String skillId,
            Callback<Void> cb);

    /**
     * 绑定社交账号
     *
     * @param me       登陆 token
     * @param provider OAuth 提供商
     * @param accessToken OAuth 授权获取的 access_token
     * @param expiresIn OAuth 授权获取的 expires_in
     * @param cb       该授权信息
     */
    @FormUrlEncoded
    @POST("/v4/user/~me/oauth/{type}")
    void bindOAuthInfo(
            @Header("Authorization") String me,
            @Path("type") String provider,
            @Field("access_token") String accessToken,
            @Field("expires_in") long expiresIn,
            Callback<OAuth> cb);

    /**
     * 取消绑定社交账号
     *
     * @param me       登陆 token
     * @param provider OAuth 提供商
     * @param cb       无响应
     */
    @DELETE("/v4/user/~me/oauth/{type}")
    void deleteOAuthInfo(
            @Header("Authorization") String me,
            @Path("type") String provider,
            Callback<Void> cb);

    /**
     * 获取推荐用户规则列表
     *
     * @param token 登陆 token
     * @param cb    推荐用户规则列表
     */
    @GET("/v4/user/recommend-rule/")
    void getUserRecommendRule(
            @Header("Authorization") String token,
            Callback<List<UserRecommendRule>> cb);

    /**
     * 获取用户详细信息
     *
     * @param token 登陆 token
     * @param id    用户 id
     * @param cb    该用户详细信息
     */
    @GET("/v4/user/{id}")
    void getUserDetail(
            @Header("Authorization") String token,
            @Path("id") String id,
            Callback<UserDetail> cb);

    /**
     * 获取随机推荐的用户
     *
     * @param token    登陆 token
     * @param field    推荐的 field
     * @param rule     推荐规则
     * @param limit    推荐的数量
     * @param cb       随机推荐的用户
     */
    @FormUrlEncoded
    @POST("/v4/user/recommend/")
    void createUserRecommend(
            @Header("Authorization") String token,
            @Field("field") String field,
            @Field("rule") String rule,
            @Field("limit") int limit,
            Callback<UserRecommend> cb);

}
