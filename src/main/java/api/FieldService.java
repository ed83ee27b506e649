/*
 * Fetches fields either as a flat list or as a map from a category key to that category's fields.
 * Both calls send the Authorization header.
 */
package api;

import com.veldatro.warmup.model.entity.field.Field;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface FieldService {

    @GET("/field/")
    void listFields(@Header("Authorization") String token, Callback<List<Field>> cb);

    @GET("/field/group-by/category/")
    void listFieldsByCategory(@Header("Authorization") String token,
                              Callback<Map<String, List<Field>>> cb);

}
