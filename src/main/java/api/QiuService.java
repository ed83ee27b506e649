/*
 * Declares two Retrofit calls that send a MessageRequest or a CommandRequest as the request body,
 * serialized by the RestAdapter's converter. Both use a Client-Token header rather than
 * Authorization.
 */
package api;

import com.veldatro.warmup.model.entity.qiu.CommandRequest;
import com.veldatro.warmup.model.entity.qiu.MessageRequest;
import com.veldatro.warmup.model.entity.qiu.QiuIMMessage;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

public interface QiuService {

    @POST("/message/")
    void sendQiuMessage(
            @Header("Client-Token") String clientToken, @Body MessageRequest body,
            Callback<QiuIMMessage> cb
    );

    /**
     * The Void callback reports only success or failure.
     */
    @POST("/command/")
    void sendCommand(
            @Header("Client-Token") String clientToken, @Body CommandRequest body,
            Callback<Void> cb
    );

}
