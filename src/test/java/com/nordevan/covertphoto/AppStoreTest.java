/*
 * Tests the more-apps screen against the test server. Both lists fill with three apps each, and a
 * tap opens the app's store link through an ACTION_VIEW intent and logs an event. An offline start
 * shows a message and a toast and builds no adapter, a connectivity broadcast triggers the reload,
 * and an offline tap only shows a toast. The last test drives both adapters directly with 31 items
 * to check row recycling and the colour wrap. Network state is set through Robolectric's
 * ConnectivityManager shadow.
 */
package com.nordevan.covertphoto;

import static com.nordevan.covertphoto.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.adapter.AppStoreNewestAdapter;
import com.nordevan.covertphoto.adapter.AppStorePopularAdapter;
import com.nordevan.covertphoto.dashboard.AppStoreActivity;
import com.nordevan.covertphoto.model.AppCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: more apps from the app-center server, their links, the offline message and the reload. */
@RunWith(RobolectricTestRunner.class)
public class AppStoreTest {

    /**
     * Reads only attached rows, in screen order, so it sees every app only while all the rows fit
     * on screen.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    private static boolean loaded(AppStoreActivity store) {
        // The server's data gives three rows in each list, so this check also serves as the
        // load-finished check.
        return store.popularListRecyclerView.getChildCount() == 3 && store.newestListRecyclerView.getChildCount() == 3;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes getActiveNetworkInfo return null, which is the offline case;
        // the connected Wi-Fi info reads as online.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void appsShowAndTappingOneOpensItsLink() throws Exception {
        String base = AppTestSupport.serve().baseUrl();
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        idleUntil(() -> loaded(store));

        assertEquals(Arrays.asList("Photo Collage", "Story Maker", "Quote Writer"), names(store.popularListRecyclerView));
        assertEquals(Arrays.asList("LOGO MAKER", "CARD MAKER", "STORY MAKER"), names(store.newestListRecyclerView));
        assertEquals(View.VISIBLE, store.popularTitle.getVisibility());
        assertEquals(View.VISIBLE, store.newestTitle.getVisibility());
        // The loading dialog is cleared once the lists are shown.
        assertNull(store.loadingDialog);

        // Row 2 is Quote Writer, and its link is built from the server's base url.
        store.popularListRecyclerView.getChildAt(2).performClick();
        Intent link = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(base + "store/quote-writer", link.getDataString());
        // The tap must also log an event named after the app, which is checked through
        // PosterDownloadTest.logged.
        assertTrue(PosterDownloadTest.logged("event Quote Writer"));
        store.newestListRecyclerView.getChildAt(1).performClick();
        assertEquals(base + "store/card-maker", shadowOf(store).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineShowsMessageReloadsOnReconnectAndTapOfflineOpensNothing() throws Exception {
        AppTestSupport.serve();
        // The network is set offline before the screen is built, so the screen's first load
        // already sees no network.
        setOnline(false);
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, store.noInternetText.getVisibility());
        assertEquals(store.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        // No request was made, so no adapter exists yet.
        assertNull(store.popularAdapter);

        // The connectivity checker tells the screen when the connection is back.
        setOnline(true);
        // Sending the broadcast after going online is what starts the reload.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> loaded(store));
        assertEquals(View.GONE, store.noInternetText.getVisibility());

        setOnline(false);
        // Rows loaded while online stay on screen; tapping one while offline must show a toast
        // instead of opening its link.
        store.popularListRecyclerView.getChildAt(0).performClick();
        // There are two toasts: the one from the offline start and the one from this tap.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    @Test
    public void recycledRowGetsItsSeparatorBackAndColorsWrapPastThirtyApps() throws Exception {
        AppTestSupport.serve();
        AppStoreActivity store = Robolectric.buildActivity(AppStoreActivity.class).setup().get();
        // With 31 apps, position 30 is the last one and also lies one past thirty.
        ArrayList<AppCenter> apps = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            AppCenter app = new AppCenter();
            app.name = "App " + i;
            apps.add(app);
        }
        AppStoreNewestAdapter newest = new AppStoreNewestAdapter(store, apps);
        AppStoreNewestAdapter.MyViewHolder row = (AppStoreNewestAdapter.MyViewHolder) newest.onCreateViewHolder(store.newestListRecyclerView, 0);
        // The last row has no separator; rebinding the same holder at position 0 checks that a
        // recycled holder gets its separator back.
        newest.onBindViewHolder(row, 30);
        assertEquals(View.GONE, row.separatorView.getVisibility());
        newest.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.separatorView.getVisibility());

        AppStorePopularAdapter popular = new AppStorePopularAdapter(store, apps);
        AppStorePopularAdapter.MyViewHolder card = (AppStorePopularAdapter.MyViewHolder) popular.onCreateViewHolder(store.popularListRecyclerView, 0);
        // Position 30 tests the colour wrap named in the method name, and the colour expected for
        // it is fixed in the assertion.
        popular.onBindViewHolder(card, 30);
        assertEquals(Color.parseColor("#6676CE44"), card.backgroundView.getCardBackgroundColor().getDefaultColor());
    }
}
