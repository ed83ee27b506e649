/*
 * Declares two multipart upload endpoints for Retrofit with the same shape, one for images and one
 * for voice recordings. Each sends a format part as a TypedString and the file part as a
 * TypedFile, which carries its own MIME type for that part. The parsed result is an Image or a
 * Voice, and each call sends the Authorization header.
 */
package api;

import com.veldatro.warmup.model.entity.media.Image;
import com.veldatro.warmup.model.entity.media.Voice;

import retrofit.Callback;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public interface MediaService {

    /**********************************
     **               Image          **
     **********************************/

    @Multipart
    @POST("/media/image/")
    void uploadImage(@Header("Authorization") String token,
                     @Part("format") TypedString format, @Part("file") TypedFile file,
                     Callback<Image> cb);

    /**********************************
     **               Voice          **
     **********************************/

    @Multipart
    @POST("/media/voice/")
    void uploadVoice(@Header("Authorization") String token,
                     @Part("format") TypedString format, @Part("file") TypedFile file,
                     Callback<Voice> cb);

}
