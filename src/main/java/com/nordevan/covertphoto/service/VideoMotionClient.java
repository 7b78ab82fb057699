package com.nordevan.covertphoto.service;

import app.net.AuthHeaderInterceptor;

import h.G;
import h.a.e_2;

import j.M;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class VideoMotionClient {
    // Trailing slash is needed
    public static String BASE_URL = "https://photos.example/api/";
    /**
     * The same trailing-slash rule applies here and to APP_CENTER_URL.
     */
    public static String BASE_URL_FOR_FRAME = "https://photos.example/api/v1/";
    public static String APP_CENTER_URL = "https://apps.example/api/v1/";


    public static M retrofit;


    /**
     * Builds a fresh client on every call and overwrites the shared retrofit field. forFrame wins
     * when both flags are true, and BASE_URL is used when neither is.
     */
    public static M getClient(boolean forFrame, boolean app_center) {

        G.a_2 clientBuilder = new G.a_2();
        clientBuilder.e.add(new AuthHeaderInterceptor());
        clientBuilder.y = e_2.a("timeout", 100L, TimeUnit.SECONDS);
        clientBuilder.b(100L, TimeUnit.SECONDS);
        G okHttpClient = new G(clientBuilder);


        M.a_2 builder;
        if (forFrame) {
            builder = new M.a_2();
            builder.a(BASE_URL_FOR_FRAME);
        } else if (app_center) {
            builder = new M.a_2();
            builder.a(APP_CENTER_URL);
        } else {
            builder = new M.a_2();
            builder.a(BASE_URL);
        }

        builder.a(okHttpClient);
        j.a.a.a_2 converterFactory = j.a.a.a_2.a();
        builder.d_5.add(Objects.requireNonNull(converterFactory, "factory == null"));

        retrofit = builder.a();

        return retrofit;

    }
}
