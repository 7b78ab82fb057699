/*
 * Builds a Retrofit instance for one of three base URLs. It is backed by an OkHttp client with an
 * AuthHeaderInterceptor and 100-second connect and read timeouts, and converts bodies with Gson.
 */
package com.nordevan.covertphoto.service;

import app.net.AuthHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class VideoMotionClient {
    // Trailing slash is needed
    public static String BASE_URL = "https://photos.example/api/";
    public static String BASE_URL_FOR_FRAME = "https://photos.example/api/v1/";
    public static String APP_CENTER_URL = "https://apps.example/api/v1/";


    /**
     * Overwritten by every getClient call, so it holds whichever instance was built last.
     */
    public static Retrofit retrofit;


    /**
     * Creates a fresh OkHttp client and Retrofit on every call. forFrame wins over app_center, and
     * BASE_URL is used only when both are false; for example getClient(true, true) targets
     * BASE_URL_FOR_FRAME.
     */
    public static Retrofit getClient(boolean forFrame, boolean app_center) {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new AuthHeaderInterceptor());
        clientBuilder.connectTimeout(100L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(100L, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();


        Retrofit.Builder builder;
        if (forFrame) {
            builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL_FOR_FRAME);
        } else if (app_center) {
            builder = new Retrofit.Builder();
            builder.baseUrl(APP_CENTER_URL);
        } else {
            builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL);
        }

        builder.client(okHttpClient);
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);

        retrofit = builder.build();

        return retrofit;

    }
}
