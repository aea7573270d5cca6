/*
 * Declares the Retrofit calls NetManager makes; each takes the full address through @Url, so an
 * absolute address replaces the Retrofit base for that request. Replies arrive as raw strings
 * through the scalars converter, except the streamed download, which yields the undecoded body.
 * Form posts send their map or named fields as URL-encoded body fields, and the image upload sends
 * its parts as multipart.
 */
package com.torritor.glorder.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetApi {
    //Get 请求
    @GET
    Observable<String> doGet(@Url String url);
    //下载文件
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
    //Post 请求
    @FormUrlEncoded
    @POST
    Observable<String> doPost(@Url String url, @FieldMap Map<String, String> paramsMap);
    //登录
    @FormUrlEncoded
    @POST
    Observable<String> login(@Url String url, @Field("user_name") String userName, @Field("password")String password);
    //登出
    @GET
    Observable<String> logout(@Url String url, @Query("token") String token);
    //上传图片
    @Multipart
    @POST
    Observable<String> imagePost(@Url String url, @Part List<MultipartBody.Part> files);
    //检查版本
    @GET
    Observable<String> checkVersion(@Url String url);
}
