/*
 * Declares three app-level Retrofit calls: an info fetch that sends no Authorization header, and
 * two calls that send the session token in it.
 */
package api;

import com.veldatro.warmup.model.entity.app.AppInfo;
import com.veldatro.warmup.model.entity.app.OHHomeResult;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface AppService {

    @GET("/app/info")
    void getAppInfo(Callback<AppInfo> cb);

    @GET("/app/oh-home")
    void getOhHome(@Header("Authorization") String token, Callback<OHHomeResult> cb);

    /**
     * The push token goes as a form field, and the Void callback ignores any response body.
     */
    @FormUrlEncoded
    @POST("/app/touch")
    void touchPushToken(@Header("Authorization") String token, @Field("push_token") String pushToken,
                        Callback<Void> cb);

}
