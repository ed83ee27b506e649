/*
 * Declares one Retrofit call that applies for a medal by id. The id is sent as the medal form
 * field with the Authorization header, and the result is a MedalApplication record.
 */
package api;

import com.veldatro.warmup.model.entity.medal.MedalApplication;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

public interface MedalService {

    @FormUrlEncoded
    @POST("/medal/application/")
    void applyMedal(@Header("Authorization") String token, @Field("medal") String medalId,
                    Callback<MedalApplication> cb);

}
