/*
 * Declares the two server calls Retrofit turns into HTTP requests: a form-encoded login carrying
 * username and password, and a report upload sent as a serialized request body.
 */
package com.talsarel.mpalliative.api;

import com.talsarel.mpalliative.database.entity.ReportRetrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RestApi {

    @FormUrlEncoded
    @POST("auth/login")
    Call<ResponseBody> login(
            @Field("username") String username,
            @Field("password") String password
    );

    @POST("auth/report/add")
    Call<ResponseBody> sendReportAuth(
            @Body ReportRetrofit report
    );

}
