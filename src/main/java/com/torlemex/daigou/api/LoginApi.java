/*
 * Declares the Retrofit endpoint that posts a form-encoded login check with platform, device id,
 * access token and signature fields, and returns an RxJava Observable of the server's wrapped user
 * result.
 */
package com.torlemex.daigou.api;

import com.torlemex.daigou.models.remote.User;
import com.torlemex.daigou.models.result.ResultBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    @FormUrlEncoded
    @POST("/api/passport/check_login")
    Observable<ResultBean<User>> checkLogin(@Field("platform") String platform,
                                                   @Field("device_id") String device_id,
                                                   @Field("access_token") String accessToken,
                                                   @Field("sign") String sign);

}
