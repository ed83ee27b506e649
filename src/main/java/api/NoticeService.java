/*
 * Declares a paged notice list and a read-marking call for Retrofit, both sending the
 * Authorization header. The paging values are boxed Integers, so null leaves them out of the
 * query.
 */
package api;

import com.veldatro.warmup.model.entity.notice.Notice;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Query;

public interface NoticeService {

    /**********************************
     **              List            **
     **********************************/

    @GET("/notice/")
    void listNotices(@Header("Authorization") String token,
                     @Query("page_num") Integer pageNum, @Query("per_page") Integer perPage,
                     Callback<List<Notice>> cb);

    /**
     * No id or form body is sent.
     */
    @POST("/notice/do/read")
    void markAllNoticesRead(@Header("Authorization") String token, Callback<Void> cb);

}
