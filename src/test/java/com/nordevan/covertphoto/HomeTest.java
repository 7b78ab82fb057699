/*
 * Tests the home screen end to end. home runs the splash and builds MainActivity from the intent
 * it starts, and loadedHome also waits for the server's three posters. setOnline changes the
 * network the app sees, and it is called before home so the screen's startup check reads it. The
 * tests cover the three-column grid, an ad every seventh place across pages, the offline retry
 * panel and its 2.5 s cool-down, the pager view, the exit dialog and the downloaded-folder check.
 */
package com.nordevan.covertphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordevan.covertphoto.adapter.PosterAdapter;
import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.SplashActivity;
import com.nordevan.covertphoto.model.PosterModelClass;
import com.nordevan.covertphoto.service.ResponseData;

import app.eldavio.listeners.PosterLoadCallback;
import d.g.b.b.a.b.j_2;
import app.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/** Jobs 2, 3, 4 and 8 on the home screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.serve();
    }

    /** Starts the app from the splash as a person does and returns the home screen it opens. */
    private static MainActivity home() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash start the home screen, whose intent is then
        // taken.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The home screen with the server's three posters in its grid. */
    private static MainActivity loadedHome() {
        MainActivity main = home();
        // The adapter can still be null before the load returns, so both the null check and the
        // count are needed.
        AppTestSupport.idleUntil(() -> main.posterAdapter != null && main.posterAdapter.getItemCount() == 3);
        return main;
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both states use TYPE_WIFI and differ only in detailed state and connected flag, so only
        // connectivity changes between them.
        shadowOf(manager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
    }

    /** Clicks a view and lets the click's debounce end, as a person's next tap comes later. */
    private static void click(View view) {
        assertTrue(view.performClick());
        // idle runs only what is due now and does not move the clock, so it never ends a cool-down
        // that is measured in time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postersFromServerFillThreeColumnGrid() {
        MainActivity main = loadedHome();
        RecyclerView grid = main.posterRecy;
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, main.spinKitView.getVisibility());
        String[] ids = {"four-slots", "one-slot", "two-slots"};
        // Also waits for the third cell's image, because images arrive after the cells are bound.
        AppTestSupport.idleUntil(() -> grid.getChildCount() == 3
                && ((ImageView) grid.getChildAt(2).findViewById(R.id.iv_poster_image)).getDrawable() != null);
        for (int i = 0; i < 3; i++) {
            PosterModelClass poster = (PosterModelClass) main.posterAdapter.items.get(i);
            // The grid keeps the server's order: four-slots, one-slot, two-slots.
            assertTrue(poster.thumbnail_url.endsWith("posters/" + ids[i] + "/thumbnail.png"));
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            assertNotNull(((ImageView) cell.findViewById(R.id.iv_poster_image)).getDrawable());
            // three columns: the three cells share one row, side by side
            assertEquals(grid.getChildAt(0).getTop(), cell.getTop());
            // Each cell after the first lies to the right of the one before it.
            assertTrue(i == 0 || cell.getLeft() > grid.findViewHolderForAdapterPosition(i - 1).itemView.getLeft());
        }
    }

    @Test
    public void nativeAdTakesEverySeventhPlaceAcrossPages() {
        MainActivity main = loadedHome();
        // Waits for the native ad to load, so the ad rows checked below have content.
        AppTestSupport.idleUntil(() -> main.nativeAd != null);
        // a second page of eleven posters after the first three: ads at combined places 6 and 13
        ResponseData<ArrayList<PosterModelClass>> page = new ResponseData<>();
        page.data = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Cycles through the three loaded posters: i % 3 gives 0, 1, 2, 0 and so on for eleven
            // entries.
            page.data.add(main.pendingPosters.get(i % 3));
        }
        // Calls the callback directly with a null Call and a successful response, as a second page
        // arriving would.
        new PosterLoadCallback(main).onResponse(null, Response.success(page));
        shadowOf(Looper.getMainLooper()).idle();

        PosterAdapter adapter = main.posterAdapter;
        // 14 posters and 2 ads make 16 items. Places 0 to 5 are posters, 6 is an ad, 7 to 12 are
        // posters, 13 is an ad, and 14 to 15 are posters.
        assertEquals(16, adapter.getItemCount());
        // pendingPosters holds posters only: 3 from the first page plus 11 from the second.
        assertEquals(14, main.pendingPosters.size());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) main.posterRecy.getLayoutManager()).getSpanSizeLookup();
        for (int i = 0; i < 16; i++) {
            boolean ad = i == 6 || i == 13;
            assertEquals("place " + i, ad, adapter.items.get(i) instanceof j_2);
            assertEquals("place " + i, ad ? 1 : 0, adapter.getItemViewType(i));
            // An ad row spans all three columns, and a poster takes one.
            assertEquals("place " + i, ad ? 3 : 1, spans.getSpanSize(i));
        }
        // Scrolls so that the holder at place 6 gets created and bound.
        main.posterRecy.scrollToPosition(6);
        AppTestSupport.idleUntil(() -> main.posterRecy.findViewHolderForAdapterPosition(6) != null);
        PosterAdapter.AdViewHolder row = (PosterAdapter.AdViewHolder) main.posterRecy.findViewHolderForAdapterPosition(6);
        assertEquals(View.VISIBLE, row.adCard.getVisibility());
        // The ad row's headline view must show the same text that the loaded ad supplies.
        assertEquals(main.nativeAd.d(), ((TextView) row.adView.getHeadlineView()).getText().toString());
    }

    @Test
    public void offlineShowsRetryPanelAndTryAgainLoadsOnceOnline() {
        setOnline(false);
        MainActivity main = home();
        // Starting offline shows the connection toast and the retry panel instead of the data.
        assertEquals(main.getString(R.string.internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.internetConnection.getVisibility());
        assertEquals(View.GONE, main.dataLayout.getVisibility());
        // No adapter is created while offline, because nothing was loaded.
        assertNull(main.posterAdapter);

        setOnline(true);
        // Comes online first, so the Try Again click can load the posters.
        click(main.findViewById(R.id.cv_try_again));
        AppTestSupport.idleUntil(() -> main.posterAdapter != null && main.posterAdapter.getItemCount() == 3);
        assertEquals(View.GONE, main.internetConnection.getVisibility());
        assertEquals(View.VISIBLE, main.dataLayout.getVisibility());
    }

    @Test
    public void tryAgainIsIgnoredDuringItsCoolDown() {
        setOnline(false);
        MainActivity main = home();
        View tryAgain = main.findViewById(R.id.cv_try_again);
        // Counts from the toasts already shown, including the one from startup.
        int toasts = ShadowToast.shownToastCount();
        click(tryAgain);
        // The first click, still offline, shows one more toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        click(tryAgain);
        // 2499 ms after the accepted click the cool-down still holds, and at 2500 ms it has ended.
        // So the window is 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(2499, TimeUnit.MILLISECONDS);
        click(tryAgain);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        click(tryAgain);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void swipeIconShowsPagerAndGridIconBringsGridBack() {
        MainActivity main = loadedHome();
        click(main.swipeImage);
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(View.GONE, main.posterRecy.getVisibility());
        assertEquals(3, main.viewPager.getAdapter().getCount());
        // Waits for the first pager page's fragment to create its image view.
        AppTestSupport.idleUntil(() -> !main.placeholders.isEmpty() && main.placeholders.get(0).imageView != null);
        // The page holds the same poster object as the grid's first item, not a copy.
        assertSame(main.posterAdapter.items.get(0), main.placeholders.get(0).posterModel);
        assertTrue(main.placeholders.get(0).isAdded());

        click(main.resetImage);
        assertEquals(View.VISIBLE, main.posterRecy.getVisibility());
        assertEquals(View.GONE, main.viewPager.getVisibility());
    }

    @Test
    public void backShowsExitDialogWithNativeAdCancelStaysCloseLeaves() {
        MainActivity main = loadedHome();
        // Waits until the ad view has been added to the exit dialog's container.
        AppTestSupport.idleUntil(() -> main.nativeAdContainer.getChildCount() == 1);
        main.onBackPressed();
        assertSame(main.exitDialog, ShadowDialog.getLatestDialog());
        assertTrue(main.exitDialog.isShowing());
        TextView headline = main.nativeAdContainer.findViewById(R.id.ad_headline);
        assertEquals(main.nativeAd.d(), headline.getText().toString());

        // Cancel dismisses the dialog and keeps the activity running.
        click(main.exitDialog.findViewById(R.id.btn_cancel));
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Close both dismisses the dialog and finishes the activity.
        click(main.exitDialog.findViewById(R.id.btn_close));
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOfflineLeavesAtOnceWithoutDialog() {
        setOnline(false);
        MainActivity main = home();
        main.onBackPressed();
        // Offline, back finishes at once and the exit dialog is never created.
        assertNull(main.exitDialog);
        assertTrue(main.isFinishing());
    }

    @Test
    public void posterCountsAsDownloadedOnlyWhenItsFolderIsThere() {
        setOnline(false);
        MainActivity main = home();
        // The name is derived from a template URL. No folder exists for it yet.
        String name = AppUtils.getPosterName("http://127.0.0.1/templates/one-slot.zip");
        assertFalse(main.hasDownloadedFile(name));

        // mkdirs returning true also shows the folder was absent before.
        assertTrue(new File(AppUtils.getPosterDirectory(main, name)).mkdirs());
        assertTrue(main.hasDownloadedFile(name));
        // A different name stays false, because the check looks for that name's own folder.
        assertFalse(main.hasDownloadedFile("two-slots"));
    }
}
