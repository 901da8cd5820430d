/*
 * Declares the Retrofit endpoints for app content and payment, each returning an Observable of a
 * BaseBean wrapper around the typed payload. GET methods send their arguments as query parameters
 * and the FormUrlEncoded POST methods send them as form fields. The request is made when the
 * Observable is subscribed, which HttpData does in setSubscribe. Paths begin with a slash, so they
 * resolve from the host root of the base URL.
 */
package com.fennovo.bunnysabc.mvp.api;

import com.fennovo.bunnysabc.mvp.entry.BannerBean;
import com.fennovo.bunnysabc.mvp.entry.BaseBean;
import com.fennovo.bunnysabc.mvp.entry.ClassifyDataBean;
import com.fennovo.bunnysabc.mvp.entry.IndexCourseBean;
import com.fennovo.bunnysabc.mvp.entry.LessonBean;
import com.fennovo.bunnysabc.mvp.entry.UserInfoBean;
import com.fennovo.bunnysabc.mvp.entry.VideoDetailsBean;
import com.fennovo.bunnysabc.mvp.entry.VideoTypeInfoBean;
import com.fennovo.bunnysabc.mvp.entry.WxPayEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DataServices {

    /**
     * 获取banner数据
     * @param token
     * @param type
     * @return
     */
    @GET("/api/banner")
    Observable<BaseBean<List<BannerBean>>> getBanner(@Query("token") String token,
                                                     @Query("type") String type);

    @GET("/api/app/index")
    Observable<BaseBean<IndexCourseBean>> getIndexData(@Query("token") String token);

    @GET("/api/showUserinfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo(@Query("token") String token);

    @GET("/api/videoType")
    Observable<BaseBean<List<VideoTypeInfoBean>>> getVideoType(@Query("token") String token);

    /**
     * Takes page and cid as Strings, so numbers are sent as text, for example page "1"; a null
     * argument is left out of the query by Retrofit.
     */
    @GET("/api/app/indexMoreList")
    Observable<BaseBean<List<LessonBean>>> getVideoList(@Query("token") String token,
                                                        @Query("type") String type,
                                                        @Query("page") String page,
                                                        @Query("cid") String cid);

    /**
     * Unlike getVideoList, this filters by typeId, pages with both page and limit, and returns one
     * ClassifyDataBean rather than a list.
     */
    @GET("/api/videoList")
    Observable<BaseBean<ClassifyDataBean>> getClassifyVideoList(@Query("token") String token,
                                                               @Query("typeId") String typeId,
                                                                @Query("page") String page,
                                                                @Query("limit") String limit);

    /**
     * Sent as a POST body, so token, page and limit go in the form rather than the URL.
     */
    @FormUrlEncoded
    @POST("/api/app/myOrderList")
    Observable<BaseBean<List<LessonBean>>> getMyOrderList(@Field("token") String token,
                                                          @Field("page") String page,
                                                          @Field("limit") String limit);

    @GET("/api/videoDetail")
    Observable<BaseBean<VideoDetailsBean>> getVideoDetail(@Query("token") String token,
                                                        @Query("vid") String vid);

    @FormUrlEncoded
    @POST("/api/wxpay/sign")
    Observable<BaseBean<WxPayEntity>> getWxAppPayInfo(@Field("token") String token,
                                                      @Field("type") String type,
                                                      @Field("vid") String vid);

    /**
     * Uses the raw BaseBean type, so the response payload is not mapped to a specific class.
     */
    @FormUrlEncoded
    @POST("/api/app/sign")
    Observable<BaseBean> getZFBPay(@Field("token") String token,
                                   @Field("type") String type,
                                   @Field("vid") String vid);

}
