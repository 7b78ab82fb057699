/*
 * Checks that the server refuses a plain request with 401, while the app's Retrofit clients get
 * 200 and three entries for each list. Both client forms are covered: the poster client and the
 * app-list client. The bare OkHttpClient call is the control case. It shows that the 200s depend
 * on what VideoMotionClient adds to its requests, not on the URL alone.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.assertEquals;

import com.nordevan.covertphoto.model.AppCenter;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.service.ResponseData;
import com.nordevan.covertphoto.service.VideoMotionClient;
import com.nordevan.covertphoto.service.VideoMotionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;
import stubs.server.PosterServer;

/** Job 21: every server request goes out with the Authorization and content-type headers. */
@RunWith(RobolectricTestRunner.class)
public class HeadersTest {

    @Test
    public void serverRefusesBareRequestAndServesTheAppsClients() throws Exception {
        // serve also points the client's URL fields at this server, so the Retrofit calls below
        // reach it.
        PosterServer server = AppTestSupport.serve();
        // Built with the same path and package query as the app's poster call, but without
        // headers.
        Request bare = new Request.Builder().url(server.baseUrl() + "insta-stories?p=com.nordevan.covertphoto").build();
        assertEquals(401, new OkHttpClient().newCall(bare).execute().code());

        // The flag pair true, false gives the client used here for posters, and false, true below
        // gives the one used for the app lists.
        Response<ResponseData<ArrayList<PosterModelClass>>> posters = VideoMotionClient.getClient(true, false)
                .create(VideoMotionService.class).getPostetData("com.nordevan.covertphoto").execute();
        assertEquals(200, posters.code());
        assertEquals(3, posters.body().data.size());

        VideoMotionService apps = VideoMotionClient.getClient(false, true).create(VideoMotionService.class);
        Response<ResponseData<ArrayList<AppCenter>>> popular = apps.getPopularAppsList("com.nordevan.covertphoto").execute();
        Response<ResponseData<ArrayList<AppCenter>>> newest = apps.getNewestAppsList("com.nordevan.covertphoto").execute();
        assertEquals(200, popular.code());
        assertEquals(3, popular.body().data.size());
        assertEquals(200, newest.code());
        assertEquals(3, newest.body().data.size());
    }
}
