/*
 * Declares Retrofit GET endpoints that each pass the page as query parameter p and return a list
 * wrapped in ResponseData. The newest-apps call also keeps a fixed sort_by value, so its request
 * becomes apps?sort_by=2&p=<page>.
 */
package com.nordevan.covertphoto.service;

import com.nordevan.covertphoto.model.AppCenter;
import com.nordevan.covertphoto.model.PosterModelClass;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface VideoMotionService {

    @GET("insta-stories")
    retrofit2.Call<ResponseData<ArrayList<PosterModelClass>>> getPostetData(@Query("p") String page);

    @GET("apps")
    retrofit2.Call<ResponseData<ArrayList<AppCenter>>> getPopularAppsList(@Query("p") String page);

    @GET("apps?sort_by=2")
    retrofit2.Call<ResponseData<ArrayList<AppCenter>>> getNewestAppsList(@Query("p") String page);

}
