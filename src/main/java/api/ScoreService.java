/*
 * Declares two score reads for Retrofit: a paged list of ScoreGain records and a single
 * ScoreToday. Both send the Authorization header.
 */
package api;

import com.veldatro.warmup.model.entity.score.ScoreGain;
import com.veldatro.warmup.model.entity.score.ScoreToday;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Query;

/**
 * In listScoreGains the paging values are boxed Integers, so null leaves them out of the query.
 */
public interface ScoreService {

    /**********************************
     **             Gain             **
     **********************************/

    @GET("/score/gain/")
    void listScoreGains(@Header("Authorization") String token,
                        @Query("page_num") Integer pageNum, @Query("per_page") Integer perPage,
                        Callback<List<ScoreGain>> cb);


    /**********************************
     **             Today            **
     **********************************/

    @GET("/score/today")
    void getScoreToday(@Header("Authorization") String token, Callback<ScoreToday> cb);

}
