/*
 * Retrofit interface for a user's voice diaries: create, fetch, retag, delete and list, each
 * sending the Authorization header and answering through its Callback. createDiary sends the voice
 * file and the tag as separate multipart parts, while modifyDiary sends the new tag as a form
 * field.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.diary.Diary;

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
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

/**
 * getDiaryList pages by cursor, with before holding an id and per_page the page size. Retrofit 1
 * leaves a null before out of the query, but the primitive per_page is always sent. A null diaryId
 * is rejected because it must fill the {id} path.
 */
public interface DiaryService {

    /**
     * 创建日记
     *
     * @param typedFile 日记的声音
     * @param tag 日记的标签（回忆）
     */
    @Multipart
    @POST("/v4/diary/")
    public void createDiary(@Header("Authorization") String token, @Part("voice") TypedFile typedFile, @Part("tag") TypedString tag, Callback<Diary> callback);

    /**
     * 获取日记
     *
     * @param diaryId 日记ID
     */
    @GET("/v4/diary/{id}")
    public void getDiary(@Header("Authorization") String token, @Path("id") String diaryId, Callback<Diary> callback);

    /**
     * 删除日记
     *
     * @param diaryId 日记ID
     */
    @DELETE("/v4/diary/{id}")
    public void deleteDiary(@Header("Authorization") String token, @Path("id") String diaryId, Callback<Void> callback);

    /**
     * 修改日记
     *
     * @param diaryId 日记ID
     * @param tag 日记的新标签
     */
    @FormUrlEncoded
    @PUT("/v4/diary/{id}")
    public void modifyDiary(@Header("Authorization") String token, @Path("id") String diaryId, @Field("tag") String tag, Callback<Diary> callback);

    /**
     * 获取日记列表
     *
     * @param before 最早ID
     * @param per_page 每页数量
     */
    @GET("/v4/diary/")
    public void getDiaryList (@Header("Authorization") String token, @Query("before") String before, @Query("per_page") int per_page, Callback<List<Diary>> callback);

}
