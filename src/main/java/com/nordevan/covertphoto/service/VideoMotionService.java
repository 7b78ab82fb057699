package com.nordevan.covertphoto.service;

import com.nordevan.covertphoto.model.AppCenter;
import com.nordevan.covertphoto.model.PosterModelClass;

import j.b.d_2;
import j.b.p;

import java.util.ArrayList;

/**
 * Paths are relative and resolve against the creating client's base URL.
 */
public interface VideoMotionService {

    @d_2("insta-stories")
    j.d_2<ResponseData<ArrayList<PosterModelClass>>> getPostetData(@p("p") String page);

    @d_2("apps")
    j.d_2<ResponseData<ArrayList<AppCenter>>> getPopularAppsList(@p("p") String page);

    /**
     * Same endpoint as getPopularAppsList, with sort_by=2 fixed in the path.
     */
    @d_2("apps?sort_by=2")
    j.d_2<ResponseData<ArrayList<AppCenter>>> getNewestAppsList(@p("p") String page);

}
