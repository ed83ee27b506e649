/*
 * Declares the diary endpoints for Retrofit. Each call takes the session token as the
 * Authorization header and answers asynchronously through a Callback. Creation and listing share
 * the /diary/ path and are told apart by POST versus GET. Get, tag update and delete address one
 * diary through the {diaryId} path segment.
 */
package api;

import com.veldatro.warmup.model.entity.diary.Diary;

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

public interface DiaryService {

    /**********************************
     **     Create/Read/Update       **
     **********************************/

    @FormUrlEncoded
    @POST("/diary/")
    void createDiary(@Header("Authorization") String token,
                     @Field("voice") String voice, @Field("tag") String tag,
                     Callback<Diary> cb);

    /**
     * pageNum and perPage are boxed Integers, so passing null leaves that query parameter out of
     * the URL entirely.
     */
    @GET("/diary/")
    void listDiaries(@Header("Authorization") String token,
                     @Query("page_num") Integer pageNum, @Query("per_page") Integer perPage,
                     Callback<List<Diary>> cb);

    @GET("/diary/{diaryId}")
    void getDiary(@Header("Authorization") String token, @Path("diaryId") String diaryId,
                  Callback<Diary> cb);

    /**
     * Only the tag field is sent; the voice given at creation is not part of this request.
     */
    @FormUrlEncoded
    @PUT("/diary/{diaryId}")
    void updateDiaryTag(@Header("Authorization") String token, @Path("diaryId") String diaryId,
                        @Field("tag") String tag,
                        Callback<Diary> cb);


    /**********************************
     **             Delete           **
     **********************************/

    @DELETE("/diary/{diaryId}")
    void deleteDiary(@Header("Authorization") String token, @Path("diaryId") String diaryId,
                     Callback<Void> cb);

}
