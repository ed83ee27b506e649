/*
 * Declares one Retrofit call that fetches the list of Field entities using the caller's
 * Authorization header.
 */
package com.veldatro.warmup.model.api.service;

import com.veldatro.warmup.model.entity.field.Field;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;

public interface FieldService {

    @GET("/v4/field/")
    public void getFieldList (@Header("Authorization")String token, Callback<List<Field>> callback);

}
