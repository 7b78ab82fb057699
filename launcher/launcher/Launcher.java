/*
 * Drives the app end to end in one Robolectric test. It starts the poster server from
 * AppTestSupport, runs the splash screen and follows the intent the splash starts into
 * MainActivity. It then waits until the poster grid has items and every visible thumbnail has a
 * drawable, draws the window's decor view into a bitmap and writes that bitmap as a PNG. Under
 * Robolectric the main looper is paused, so every wait here idles it by hand; results arrive from
 * other threads, which is why a condition poll and a short real-time settle loop both follow. The
 * server is started first and stopped last.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.nordevan.covertphoto.dashboard.MainActivity;
import com.nordevan.covertphoto.dashboard.SplashActivity;
import com.nordevan.covertphoto.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubs.server.PosterServer;

/**
 * The host's part of the start: opens the app under Robolectric as a person opens it on a phone
 * (server stand-in on a loopback port, permissions granted, splash, home screen) and writes what the
 * home screen shows to a PNG. It holds no app logic. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        PosterServer server = AppTestSupport.serve();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock forward one second, so messages the splash posted
        // with a delay of up to that long run; only after that has it started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // getNextStartedActivity consumes the intent, and passing it on gives MainActivity the
        // same extras it would get on a device.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        // The posters come from the server on OkHttp's thread and their thumbnails on Glide's.
        AppTestSupport.idleUntil(() -> main.posterAdapter != null && main.posterAdapter.getItemCount() > 0 && thumbnailsShown(main));
        // After the condition holds, ten rounds of idling plus 100 ms of real sleep, about one
        // second in all, let late posts from background threads land and the grid finish laying
        // out before the capture.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The start.png system property overrides the output path; a relative path is made
        // absolute against the working directory, so the printed path can be opened as it is.
        File png = new File(System.getProperty("start.png", "target/home-screen.png")).getAbsoluteFile();
        write(main, png);
        System.out.println("Home screen: " + png);
        server.stop();
    }

    /** True once every poster image in the grid shows a picture. */
    private static boolean thumbnailsShown(MainActivity main) {
        androidx.recyclerview.widget.RecyclerView grid = main.posterRecy;
        // An empty grid has no rows laid out yet, so it counts as not shown rather than as
        // trivially all shown.
        if (grid.getChildCount() == 0) {
            return false;
        }
        // Only attached children are checked, so rows scrolled out of view are not waited for; a
        // row without the image view is skipped.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View image = grid.getChildAt(i).findViewById(com.nordevan.covertphoto.R.id.iv_poster_image);
            if (image != null && ((android.widget.ImageView) image).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void write(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
