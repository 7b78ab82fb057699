/*
 * Shows an image whose file path comes in the starting intent, builds a horizontal strip of
 * filtered thumbnails from it, and hands a saved PNG path back to the caller. onCreate binds the
 * views and calls initialize, which reads the path, starts showing it, loads the banner ad and,
 * when a path exists, decodes the file and fills the static FilterCache lists with fifteen preview
 * items. Each item pairs a bitmap with a d.o.a.b.a_2 whose a list is filled here and whose a
 * method produces the filtered bitmap. applyFilter starts from the static originalBitmap, so it
 * depends on applyFilters having decoded the file first.
 */
package com.nordevan.covertphoto.dashboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.nordevan.covertphoto.R;

import app.util.AppUtils;
import d.o.a.b.a.b_2;
import d.o.a.b.a.c_2;
import d.o.a.b.a.d_2;
import d.o.a.b.a.e_2;

import app.eldavio.listeners.BaseAdActivity;
import app.filter.FilterAdapter;
import app.filter.FilterCache;
import app.filter.FilterItem;
import app.util.Constants;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageFilterActivity extends BaseAdActivity {

    // Native code used by the image filters
    static {
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Static, so every instance of this activity shares it. applyFilters sets it to the full-size
     * decoded image, or to null if decoding failed, and applyFilter reads it as the unfiltered
     * source.
     */
    public static Bitmap originalBitmap;
    /**
     * Holds the decoded full-size image at first, then the output of the latest applyFilter call.
     */
    public Bitmap filterBitmap;

    @BindView(R.id.ad_view)
    public AdView bannerView;
    @BindView(R.id.rv_filter)
    public RecyclerView filterRecyclerView;
    @BindView(R.id.iv_image_view)
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * loadImage must run before the null check, because it is what assigns selectedFilter from the
     * intent.
     */
    public void initialize() {
        setStatusBarColor(R.color.colorBlack);
        loadImage();
        loadBannerAd(bannerView);
        // Without a path nothing is decoded and the filter list never gets an adapter.
        if(selectedFilter != null)
         applyFilters();
    }

    public void loadImage() {
        // A file path string. It is null when the intent lacks the extra.
        selectedFilter = getIntent().getStringExtra(Constants.cropImageKey);
        // Glide loads asynchronously, so the image may appear after initialize returns.
        // applyFilters decodes the same file again, synchronously, on the calling thread.
        com.bumptech.glide.Glide.with(this).load(selectedFilter).into(imageView);
    }

    /**
     * Returns a bitmap the size of the view as currently laid out. The view must already have a
     * non-zero width and height, since Bitmap.createBitmap throws for a zero size.
     */
    public Bitmap captureView(View view) {
        //New bitmap which will be used to save our view
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Canvas with bitmap to draw view
        Canvas canvas = new Canvas(screenshot);
        //Set layout to view and draw view to canvas
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        //return preview bitmap
        return screenshot;
    }

    /**
     * Saves what the ImageView currently draws, at view size rather than the image's own
     * resolution. It goes to filter.png in the download directory and replaces any earlier file
     * with that name.
     */
    @OnClick(R.id.cv_done)
    public void onClickSave() {
        // Plain concatenation, so getDownloadDirectory must return a path that already ends in a
        // separator.
        String path = AppUtils.getDownloadDirectory(this) + "filter.png";
        try {
            FileOutputStream stream = new FileOutputStream(path);
            Bitmap imageBitmap = captureView(imageView);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException ex) {
            Log.d("MainActivity", "File not found: " + ex.getMessage());
        }

        // This is reached both on success and after an IOException. The caller gets the
        // path either way and has to check that the file exists.
        Intent result = new Intent();
        result.putExtra("filter_image", path);

        // The code is 100 rather than RESULT_OK (-1), so the caller must check for 100 before
        // reading the filter_image extra.
        setResult(100, result);

        finish();

    }

    /**
     * Calls finish() without setResult, so the caller receives RESULT_CANCELED and no data.
     */
    @OnClick(R.id.iv_back)
    public void onClickBackIcon() { finish(); }

    /**
     * Runs the chain's a method on a fresh mutable RGB_565 copy of originalBitmap, which drops any
     * alpha. Because originalBitmap is left as it was, each call starts from the same source
     * instead of stacking on the previous result. The full-size output goes to both the ImageView
     * and filterBitmap.
     */
    public void applyFilter(d.o.a.b.a_2 chain) {
        Bitmap copy = originalBitmap.copy(Bitmap.Config.RGB_565, true);
        Bitmap bitmap = chain.a(copy);
        imageView.setImageBitmap(bitmap);
        filterBitmap = bitmap;
    }

    /**
     * Decodes the file at selectedFilter and builds one FilterItem per preview, recording each in
     * FilterCache.filterItems. It then shrinks and filters each item into
     * FilterCache.pendingItems, which becomes the adapter's list.
     */
    public void applyFilters() {
        filterBitmap = BitmapFactory.decodeFile(selectedFilter);
        originalBitmap = filterBitmap;
        // A missing or unreadable file decodes to null. Returning here leaves originalBitmap null
        // and the list without an adapter.
        if (filterBitmap == null) {
            return;
        }
        FilterItem original = new FilterItem();
        FilterItem rgbCurve = new FilterItem();
        FilterItem sketch = new FilterItem();
        FilterItem strongBlueCurve = new FilterItem();
        FilterItem mixedCurves = new FilterItem();
        FilterItem saturation = new FilterItem();
        FilterItem yellowOverlay = new FilterItem();
        FilterItem contrast = new FilterItem();
        FilterItem brightness = new FilterItem();
        FilterItem paleYellowOverlay = new FilterItem();
        FilterItem strongSaturation = new FilterItem();
        FilterItem redOverlay = new FilterItem();
        FilterItem redCurve = new FilterItem();
        FilterItem greenCurve = new FilterItem();
        FilterItem blueCurve = new FilterItem();

        // Every item starts out pointing at the same full-size bitmap object. The loop at the end
        // replaces each one with a scaled bitmap before its chain runs.
        original.bitmap = filterBitmap;
        rgbCurve.bitmap = filterBitmap;
        sketch.bitmap = filterBitmap;
        strongBlueCurve.bitmap = filterBitmap;
        mixedCurves.bitmap = filterBitmap;
        saturation.bitmap = filterBitmap;
        yellowOverlay.bitmap = filterBitmap;
        contrast.bitmap = filterBitmap;
        brightness.bitmap = filterBitmap;
        paleYellowOverlay.bitmap = filterBitmap;
        strongSaturation.bitmap = filterBitmap;
        redOverlay.bitmap = filterBitmap;
        redCurve.bitmap = filterBitmap;
        greenCurve.bitmap = filterBitmap;
        blueCurve.bitmap = filterBitmap;

        FilterCache.clear();

        // The preview order is the order of these add calls.
        FilterCache.filterItems.add(original);

        // The same three points are also used by greenCurve, redCurve and blueCurve.
        d.o.a.a.a_2[] rgb = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(175.0F, 139.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };
        // Each preview gets its own d.o.a.b.a_2 instance, filled through its a list. Here the one
        // rgb array goes into all four e_2 slots.
        d.o.a.b.a_2 rgbCurveChain = new d.o.a.b.a_2();
        rgbCurveChain.a.add(new e_2(rgb, rgb, rgb, rgb));
        rgbCurve.options = rgbCurveChain;
        FilterCache.filterItems.add(rgbCurve);

        // redOverlay is declared near the end but added third, so it is third in the strip.
        d.o.a.b.a_2 colorChain = new d.o.a.b.a_2();
        colorChain.a.add(new b_2(200, 0.5f, 0.1f, 0.1f));
        redOverlay.options = colorChain;
        FilterCache.filterItems.add(redOverlay);

        // Eight pairs. Like every pair array in this method, it starts at (0, 0) and ends at (255,
        // 255); only the second e_2 slot receives it.
        d.o.a.a.a_2[] toneCurve = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(86.0F, 34.0F),
                new d.o.a.a.a_2(117.0F, 41.0F),
                new d.o.a.a.a_2(146.0F, 80.0F),
                new d.o.a.a.a_2(170.0F, 151.0F),
                new d.o.a.a.a_2(200.0F, 214.0F),
                new d.o.a.a.a_2(225.0F, 242.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };
        // This is the only chain given more than one entry. Its d.o.a.b.a.a_2(30) matches the
        // single entry that brightness uses.
        d.o.a.b.a_2 sketchCurveChain = new d.o.a.b.a_2();
        sketchCurveChain.a.add(new e_2(null, toneCurve, null, null));
        sketchCurveChain.a.add(new d.o.a.b.a.a_2(30));
        sketchCurveChain.a.add(new c_2(1.0F));
        sketch.options = sketchCurveChain;
        FilterCache.filterItems.add(sketch);

        // The rgbCurveChain variable now points to a new object, so rgbCurve.options keeps the
        // earlier chain.
        rgbCurveChain = new d.o.a.b.a_2();
        d.o.a.a.a_2[] knots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(175.0F, 139.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };

        // knots fills the third of the four e_2 slots; the other three are null.
        rgbCurveChain.a.add(new e_2(null, null, knots, null));

        greenCurve.options = rgbCurveChain;
        FilterCache.filterItems.add(greenCurve);

        rgbCurveChain = new d.o.a.b.a_2();
        knots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(165.0F, 114.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };

        // Same fourth slot as blueCurve below, but the middle pair is (165, 114) instead of (175,
        // 139).
        rgbCurveChain.a.add(new e_2(null, null, null, knots));

        strongBlueCurve.options = rgbCurveChain;
        FilterCache.filterItems.add(strongBlueCurve);

        rgbCurveChain = new d.o.a.b.a_2();
        d.o.a.a.a_2[] rgbKnots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(174.0F, 109.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };
        d.o.a.a.a_2[] redKnots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(70.0F, 114.0F),
                new d.o.a.a.a_2(157.0F, 145.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };
        d.o.a.a.a_2[] greenKnots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(109.0F, 138.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };
        d.o.a.a.a_2[] blueKnots = new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(113.0F, 152.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        };

        // The only e_2 in this method that gets a different array in every slot.
        rgbCurveChain.a.add(new e_2(rgbKnots, redKnots, greenKnots, blueKnots));

        mixedCurves.options = rgbCurveChain;
        FilterCache.filterItems.add(mixedCurves);

        // From here on each chain is built directly on the item's options field instead of through
        // a local variable.
        saturation.options = new d.o.a.b.a_2();
        // Same entry type as strongSaturation, which passes 2.0f instead of 1.3F.
        saturation.options.a.add(new d_2(1.3F));
        FilterCache.filterItems.add(saturation);

        yellowOverlay.options = new d.o.a.b.a_2();
        // Same first argument as paleYellowOverlay, whose other three values are half of these.
        yellowOverlay.options.a.add(new b_2(100, 0.2f, 0.2f, 0.0f));
        FilterCache.filterItems.add(yellowOverlay);

        contrast.options = new d.o.a.b.a_2();
        contrast.options.a.add(new c_2(1.2f));
        FilterCache.filterItems.add(contrast);

        brightness.options = new d.o.a.b.a_2();
        brightness.options.a.add(new d.o.a.b.a.a_2(30));
        FilterCache.filterItems.add(brightness);

        paleYellowOverlay.options = new d.o.a.b.a_2();
        paleYellowOverlay.options.a.add(new b_2(100, 0.1f, 0.1f, 0.0f));
        FilterCache.filterItems.add(paleYellowOverlay);

        strongSaturation.options = new d.o.a.b.a_2();
        strongSaturation.options.a.add(new d_2(2.0f));
        FilterCache.filterItems.add(strongSaturation);

        redCurve.options = new d.o.a.b.a_2();
        redCurve.options.a.add(new e_2(null, new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(175.0F, 139.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        }, null, null));
        FilterCache.filterItems.add(redCurve);

        blueCurve.options = new d.o.a.b.a_2();
        blueCurve.options.a.add(new e_2(null, null, null, new d.o.a.a.a_2[]{
                new d.o.a.a.a_2(0.0F, 0.0F),
                new d.o.a.a.a_2(175.0F, 139.0F),
                new d.o.a.a.a_2(255.0F, 255.0F),
        }));
        FilterCache.filterItems.add(blueCurve);

        // Shrink each preview to thumbnail size and run its filter on it
        for (FilterItem item : FilterCache.filterItems) {
            // 80 dp in pixels, so the thumbnail edge length varies by device. Both sides use it, so previews are square and the aspect ratio is not kept.
            final float scale = 80;
            int pixels = AppUtils.dpToPx(this, scale);
            // The false argument turns off bilinear filtering when scaling.
            item.bitmap = Bitmap.createScaledBitmap(item.bitmap, pixels, pixels, false);
            // The chain runs on the thumbnail rather than the full-size image.
            item.bitmap = item.options.a(item.bitmap);
            // Items reach pendingItems in filterItems order, and that is the order the adapter
            // shows.
            FilterCache.pendingItems.add(item);
        }

        ArrayList<FilterItem> list = FilterCache.pendingItems;
        // Horizontal and not reversed, so the first item added, original, sits at the start of the
        // strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ImageFilterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        filterRecyclerView.setLayoutManager(layoutManager);
        FilterAdapter adapter = new FilterAdapter(ImageFilterActivity.this, list);
        filterRecyclerView.setAdapter(adapter);
    }
}
