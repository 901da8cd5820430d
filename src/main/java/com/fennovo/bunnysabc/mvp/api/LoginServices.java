/*
 * Declares the Retrofit endpoints for sign-in, registration, verification codes, update checks and
 * logout. Each is a FormUrlEncoded POST whose arguments become the form fields named by @Field,
 * and each returns an Observable of a BaseBean wrapper that HttpData subscribes to through
 * setSubscribe.
 */
package com.fennovo.bunnysabc.mvp.api;

import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.CheckUpdateBean;
import com.fennovo.bunnysabc.mvp.entry.UserLoginResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginServices {

    @FormUrlEncoded
    @POST("/api/sendMessage")
    Observable<BaseBean>  sendMessage(@Field("phone") String phone,
                                      @Field("type") String type);

    @FormUrlEncoded
    @POST("/api/login")
    Observable<BaseBean<UserLoginResult>>  userLogin(@Field("phone") String phone,
                                                     @Field("code") String code);

    /**
     * Registration answers with the same UserLoginResult payload as userLogin.
     */
    @FormUrlEncoded
    @POST("/api/register")
    Observable<BaseBean<UserLoginResult>> userregister(@Field("nick") String nick,
                                                       @Field("mobile") String mobile,
                                                       @Field("birthday") String birthday,
                                                       @Field("phoneCode") String phoneCode);

    /**
     * Same fields as sendMessage but posted to a separate path.
     */
    @FormUrlEncoded
    @POST("/api/testSendMessage")
    Observable<BaseBean>  sendMessage2(@Field("phone") String phone,
                                       @Field("type") String type);

    /**
     * Field order here is type then token, which HttpData.checkUpdate follows when calling it.
     */
    @FormUrlEncoded
    @POST("/api/app/checkUpdate")
    Observable<BaseBean<CheckUpdateBean>> checkUpdate(@Field("type") String type,
                                                        @Field("token") String token);

    /**
     * The only field is token; HttpData substitutes DEFAULTTOKEN when it is empty.
     */
    @FormUrlEncoded
    @POST("/api/app/logout")
    Observable<BaseBean> logout(@Field("token") String token);

}
