/*
 * Builds a poster editor screen: it reads a template folder's JSON layout, places text stickers
 * and up to four image slots on a canvas scaled from a 1080-wide design, and lets the user edit,
 * save and share the result. onCreate binds the views and calls initialize, which reads the intent
 * extras and loads the folder into textModels, userImages, icons and imagePaths. initialize then
 * sizes the canvas, adds the text stickers and sets up the image loader, the card rows, the edit
 * tab list and the banner, after which onCreate lays out the slots. Selection state lives in
 * selectedSticker and currentTextView, shared by the tap, edit, delete and margin methods and by
 * the text-editing round trip through onActivityResult. Saving captures certificateLayout in
 * PosterSaveTask, which writes posterPath and then either shares the file or opens the creations
 * screen, depending on isSharePending.
 */
package com.nordevan.covertphoto.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.impulsive.zoomimageview.ZoomImageView;
import com.nordevan.covertphoto.R;
import com.nordevan.covertphoto.adapter.EditTextIteamAdapter;
import com.nordevan.covertphoto.model.IconClass;
import com.nordevan.covertphoto.model.TextModelClass;
import com.nordevan.covertphoto.model.UserImageClass;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.util.AppUtils;
import app.poster.core.sticker.EditableTextView;
import app.gesture.EditableStickerLayout;
import app.callback.TouchCallback;
import app.eldavio.listeners.BaseAdActivity;
import app.eldavio.listeners.EldaVioScaleAnnotatedListener;
import app.eldavio.listeners.EldaVioScaleListener;
import app.eldavio.listeners.EldaVioTouchListener;
import app.eldavio.listeners.CardRemoveCallback;
import app.eldavio.listeners.DeselectStickersRunnable;
import app.eldavio.listeners.AlphaListener;
import app.eldavio.listeners.OpacityListener;
import app.eldavio.listeners.ShadowListener;
import app.eldavio.listeners.SpacingListener;
import app.eldavio.listeners.TextSizeListener;
import app.eldavio.listeners.ZoomListener;
import app.fragments.FontColorFragment;
import app.fragments.FontStyleFragment;
import app.fragments.OpacityFragment;
import app.fragments.RotationFragment;
import app.fragments.ShadowFragment;
import app.fragments.TextAdjustFragment;
import app.fragments.ZoomFragment;
import app.poster.core.util.AppState;
import app.util.CardDbHelper;
import app.util.ContextHolder;
import app.util.Constants;
import app.util.ImageSaver;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TouchCallback, so sticker gestures call back into onTapListener, addLayer,
 * onTouchEnd, onEditText and the no-op methods here. Ad helpers such as startAdCooldown,
 * loadBannerAd, PICK_IMAGE and firebaseAnalytics come from BaseAdActivity.
 */
public class EldaVioActivity extends BaseAdActivity implements TouchCallback {

    /**
     * Set to this activity in onCreate before initialize runs, so every later use sees a non-null
     * context.
     */
    public Context context;
    public String jsonContent;
    public Cursor cursor;
    /**
     * Hold the blobs of the last row read by loadCardRows; each row overwrites them.
     */
    public byte[] logo;
    public byte[] photo;

    @BindView(R.id.ll_main_layout)
    public LinearLayout mainLayout;
    /**
     * Starts as the first entry of R.array.rainbow and is replaced by the color returned from a
     * "color" background pick.
     */
    public int backgroundColor;

    @BindView(R.id.rvv1)
    public RelativeLayout rv1;
    @BindView(R.id.ivv1)
    public ZoomImageView iv1;

    @BindView(R.id.rvv2)
    public RelativeLayout rv2;
    @BindView(R.id.ivv2)
    public ZoomImageView iv2;

    @BindView(R.id.rvv3)
    public RelativeLayout rv3;
    @BindView(R.id.ivv3)
    public ZoomImageView iv3;

    @BindView(R.id.rvv4)
    public RelativeLayout rv4;
    @BindView(R.id.ivv4)
    public ZoomImageView iv4;

    @BindView(R.id.iv_remove1)
    public ImageView removeImage1;
    @BindView(R.id.iv_remove2)
    public ImageView removeImage2;
    @BindView(R.id.iv_remove3)
    public ImageView removeImage3;
    @BindView(R.id.iv_remove4)
    public ImageView removeImage4;
    @BindView(R.id.iv_original_poster)
    public ImageView originalPosterImage;
    /**
     * Created in loadCardRows; onActivityResult reads its context for the default rainbow color,
     * so it must exist before any background result arrives.
     */
    public ContextHolder contextHolder;

    @BindView(R.id.rv_edit_text)
    public RecyclerView editTextRecy;
    public EditTextIteamAdapter editTextAdapter;
    /**
     * Labels for the horizontal edit tab list, filled by populateEditLabels; editSelected holds
     * one flag per label at the same index.
     */
    public ArrayList<String> editLabels = new ArrayList<>();
    public ArrayList<Boolean> editSelected = new ArrayList<>();
    @BindView(R.id.iv_poster_image)
    public ImageView posterImage;
    @BindView(R.id.iv_hidden_view)
    public ImageView hiddenView;
    @BindView(R.id.fragmentLayout)
    public LinearLayout fragmentLayout;
    @BindView(R.id.fragmentLayoutBottom)
    public FrameLayout fragmentLayoutBottom;
    @BindView(R.id.addFrame)
    public FrameLayout addFrame;
    @BindView(R.id.certificateLayout)
    public RelativeLayout certificateLayout;
    @BindView(R.id.ad_view)
    public AdView adView;
    @BindView(R.id.lowerBG)
    public LinearLayout lowerBG;

    /**
     * The sticker in edit mode; each new image frame takes its place, and the previous one is
     * switched out of edit mode first.
     */
    public EditableTextView currentTextView;
    public ImageSaver imageSaver;
    /**
     * basePath names the poster folder, templatePath is the background shown in posterImage, and
     * originalPath is the image shown by the see-poster toggle.
     */
    public String basePath;
    public String templatePath;
    public String originalPath;
    /**
     * Paths of the non-JSON files in the poster's json folder; findImagePath searches them by file
     * name to find font files.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Static, so the list is shared by every instance of this activity and keeps its entries after
     * one finishes; addImageFrame appends to it on each call.
     */
    public static ArrayList<View> stickerViews = new ArrayList<>();

    /**
     * The currently selected text sticker, or null; tap, edit, delete and margin-adjust calls all
     * act on it.
     */
    public EditableStickerLayout selectedSticker;
    public Typeface typeface;
    public int textColor = Color.BLACK;
    /**
     * Text layout params carried over from a sticker being replaced after text editing;
     * addDefaultSticker applies them, and onClickTextAdd clears them so brand-new text starts from
     * the defaults.
     */
    public FrameLayout.LayoutParams savedParams;
    /**
     * Request code for background picks; onActivityResult matches it against the result's "key"
     * extra.
     */
    public int imageRequestCode = 3;
    public boolean canAddText = true;
    public CardDbHelper dbHelper;

    /**
     * Records which of the four image slots the next PICK_IMAGE result fills; it is set by the
     * slot click handlers just before the picker opens.
     */
    public ImageSlot selectedSlot = ImageSlot.add1;

    public enum ImageSlot { add1, add2, add3, add4 }
    public ArrayList<TextModelClass> textModels = new ArrayList<>();
    public ArrayList<UserImageClass> userImages = new ArrayList<>();
    public ArrayList<IconClass> icons = new ArrayList<>();

    /**
     * Set only in setupCertificateLayout, and only when AppState.initialized is 0; they stay 0
     * otherwise, and the slot layouts and text stickers size themselves from them.
     */
    public int canvasWidth, canvasHeight;

    public ImageLoader imageLoader;
    /**
     * True while a share waits on a save; PosterSaveTask reads it to decide between sharing and
     * reporting the save, and onPause clears it.
     */
    public boolean isSharePending = false;
    public String posterPath;
    public boolean originalShown = false;
    /**
     * Boxed Boolean, unboxed by the check in onClickSaveImage; it becomes true only after a
     * PICK_IMAGE result fills a slot.
     */
    public Boolean hasPosterImage = false;

    /**
     * The order matters: the intent extras give the paths that loadPosterAssets reads, and the
     * parsed text models and imagePaths must exist before setupCertificateLayout builds stickers
     * from them.
     */
    public void initialize() {
        readIntentExtras();
        loadPosterAssets();
        getIntent().getExtras();
        setupCertificateLayout();

        // The shared ImageLoader singleton is configured once here, with memory and disk caching
        // on and each view cleared before it loads.
        imageLoader = ImageLoader.getInstance();

        // Image loader configuration: display options plus default executors, disk and memory caches
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder configBuilder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
        com.nostra13.universalimageloader.core.DisplayImageOptions.Builder optionsBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        optionsBuilder.resetViewBeforeLoading(true);
        configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
        // build() fills every slot left unset with the library's defaults.
        imageLoader.init(configBuilder.build());

        // Must run before setupEditTextList and the fragments that use dbHelper, imageSaver and
        // contextHolder, all of which are created there.
        loadCardRows();
        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }

        // The default Raleway typeface; addDefaultSticker uses it until addTextSticker replaces
        // this.typeface with a template font.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // Touches on addFrame are routed to EldaVioTouchListener, which gets this activity to act
        // on.
        addFrame.setOnTouchListener(new EldaVioTouchListener(this));
        setupEditTextList();
        loadBannerAd(adView);
    }

    @SuppressLint("WrongConstant")
    public void loadCardRows() {

        dbHelper = new CardDbHelper(context);
        fragmentLayout.setVisibility(View.GONE);

        imageSaver = new ImageSaver(this);
        contextHolder = new ContextHolder(this.context);

        // The first rainbow color is the starting background, and the same entry is the fallback
        // when a color result carries no "JC" extra.
        backgroundColor = contextHolder.context.getResources().getIntArray(R.array.rainbow)[0];
        showFragment(new TextAdjustFragment(new EldaVioScaleListener(this)));

        try {
            // The table name is placed in single quotes inside the SQL text; the cursor stays in
            // the cursor field after the loop.
            cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM '" + dbHelper.tableName + "'", null);
            // moveToFirst returns false on an empty table, so no row is read and logo and photo
            // keep their previous values.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String f_name = cursor.getString(cursor.getColumnIndex("f_name"));
                    String l_name = cursor.getString(cursor.getColumnIndex("l_name"));
                    String desig = cursor.getString(cursor.getColumnIndex("desig"));
                    String email = cursor.getString(cursor.getColumnIndex("email"));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    String company_name = cursor.getString(cursor.getColumnIndex("c_name"));
                    String company_address = cursor.getString(cursor.getColumnIndex("c_add"));

                    logo = cursor.getBlob(cursor.getColumnIndex("cm_logo"));
                    photo = cursor.getBlob(cursor.getColumnIndex("p_photo"));

                    // A null blob makes .length throw; the catch below prints the trace, and any
                    // remaining rows are skipped.
                    Bitmap bitmap_logo = BitmapFactory.decodeByteArray(logo, 0, logo.length);
                    Bitmap bitmap_photo = BitmapFactory.decodeByteArray(photo, 0, photo.length);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a pending bitmap as an image frame when the source mode is 1, then, on first setup,
     * sizes certificateLayout from the screen width and adds one text sticker per parsed text
     * model.
     */
    public void setupCertificateLayout() {

        if (AppState.sourceMode == 1 && AppState.pendingBitmap != null) {
            addImageFrame(AppState.pendingBitmap);
            // The pending bitmap is cleared once added, so a later setup does not add it a second
            // time.
            AppState.pendingBitmap = null;
        }

        // Canvas sizing and text stickers run only while AppState.initialized is 0; otherwise
        // canvasWidth and canvasHeight keep their default of 0.
        if (AppState.initialized == 0) {
            try {
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int canvasWidthDefault = screenWidth;

                // Design coordinates are in an 850 x 1350 space on a 1080-wide reference; both
                // values are stored in AppState for addDefaultSticker to reuse later.
                int rootWidthDefault = 850;
                int rootHeightDefault = 1350;
                AppState.designWidth = rootWidthDefault;
                AppState.designHeight = rootHeightDefault;

                // Both sides scale by screen width over 1080 with integer division: a 1080 px
                // screen gives 850 x 1350, and a 720 px screen gives 566 x 900.
                canvasWidth = (canvasWidthDefault * rootWidthDefault) / 1080;
                canvasHeight = (screenWidth * rootHeightDefault) / 1080;

                RelativeLayout.LayoutParams certificateLayoutParams = new RelativeLayout.LayoutParams(canvasWidth, canvasHeight);
                certificateLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                certificateLayout.setLayoutParams(certificateLayoutParams);

                // Each text model becomes a sticker. Its font is the file in imagePaths whose name
                // equals fontName, and its float coordinates are rounded to ints.
                for (int i = 0; i <= textModels.size(); i++) {

                    String fontPath = findImagePath(textModels.get(i).fontName);

                    String text = textModels.get(i).text;
                    String color_code = textModels.get(i).color_code;
                    int w = Math.round(textModels.get(i).w);
                    int x = Math.round(textModels.get(i).x);
                    int y = Math.round(textModels.get(i).y);
                    int font_rotation = Math.round(textModels.get(i).font_rotation);
                    int textSize = Math.round(textModels.get(i).size);
                    // colorId is white here, but addTextSticker colors the text from color_code
                    // and only stores colorId in textColor for later default stickers.
                    addTextSticker(text, (float) 2.1310998E9, fontPath, getResources().getColor(R.color.colorWhite), w, textSize, y, x, rootWidthDefault, rootHeightDefault, "fonts", font_rotation, color_code);
                }

            } catch (Exception e) {
            }

        }
    }


    /**
     * Wraps the bitmap in an EditableTextView that fills addFrame, gives it a remove callback,
     * records it in stickerViews, and makes it the only sticker in edit mode.
     */
    public void addImageFrame(Bitmap bitmap) {
        EditableTextView myStickerView = new EditableTextView(this);
        myStickerView.setBitmap(bitmap);
        myStickerView.setOperationListener(new CardRemoveCallback(this, myStickerView));
        addFrame.addView(myStickerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerViews.add(myStickerView);

        if (currentTextView != null) {
            currentTextView.setInEdit(false);
        }
        currentTextView = myStickerView;
        currentTextView.setInEdit(true);
    }

    /**
     * Swaps the fragment in fragmentLayoutBottom; commit schedules the change, so the new fragment
     * is attached after this method returns.
     */
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentLayoutBottom, fragment, null);
        transaction.commit();
    }

    /**
     * Expects a root object with an "Items" array, where each item holds "Text", "User_Images" and
     * "Icon" arrays. Each entry is parsed into a model and appended to textModels, userImages or
     * icons. A missing key raises JSONException, which is printed; models added before it stay,
     * and the rest of the input is skipped.
     */
    public void parseJsonItems(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray items = jsonObject.getJSONArray("Items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);


                // Text fields arrive as strings and are parsed as floats, so "12" and "12.5" are
                // both accepted; a non-numeric string throws NumberFormatException, which is not
                // caught here.
                JSONArray textArray = item.getJSONArray("Text");
                for (int j = 0; j < textArray.length(); j = j + 1) {
                    JSONObject textObject = textArray.getJSONObject(j);
                    String text = textObject.getString("text");
                    String sizeText = textObject.getString("size");
                    String fontName = textObject.getString("font");

                    String colorCode = textObject.getString("color_code");

                    String widthText = textObject.getString("w");
                    String heightText = textObject.getString("h");
                    String xText = textObject.getString("x");
                    String yText = textObject.getString("y");
                    String rotationText = textObject.getString("Font_Rotation");

                    float size = Float.parseFloat(sizeText);
                    float w = Float.parseFloat(widthText);
                    float h = Float.parseFloat(heightText);
                    float x = Float.parseFloat(xText);
                    float y = Float.parseFloat(yText);
                    float f_rotation = Float.parseFloat(rotationText);

                    TextModelClass textModel = new TextModelClass();
                    textModel.text = text;
                    textModel.size = size;
                    textModel.fontName = fontName;

                    textModel.color_code = colorCode;

                    textModel.w = w;
                    textModel.x = x;
                    textModel.y = y;
                    textModel.font_rotation = f_rotation;

                    textModels.add(textModel);
                }

                // Image and icon fields are parsed with Integer.parseInt, so a value such as
                // "12.5" throws, and every listed field must be present and integral for its entry
                // to be added.
                JSONArray userImagesArray = item.getJSONArray("User_Images");
                for (int k = 0; k < userImagesArray.length(); k = k + 1) {
                    JSONObject imageObject = userImagesArray.getJSONObject(k);

                    String widthText = imageObject.getString("w");
                    String heightText = imageObject.getString("h");
                    String leftText = imageObject.getString("left");
                    String topText = imageObject.getString("top");

                    String rightText = imageObject.getString("right");
                    String bottomText = imageObject.getString("bottom");

                    int w = Integer.parseInt(widthText);
                    int h = Integer.parseInt(heightText);
                    int left = Integer.parseInt(leftText);
                    int top = Integer.parseInt(topText);

                    int right = Integer.parseInt(rightText);
                    int bottom = Integer.parseInt(bottomText);

                    UserImageClass userImageClass = new UserImageClass();
                    userImageClass.width = w;
                    userImageClass.height = h;
                    userImageClass.left = left;
                    userImageClass.top = top;
                    userImages.add(userImageClass);
                }

                JSONArray iconArray = item.getJSONArray("Icon");
                for (int l = 0; l < iconArray.length(); l++) {
                    JSONObject iconObject = iconArray.getJSONObject(l);

                    String xText = iconObject.getString("x");
                    String yText = iconObject.getString("y");
                    String leftText = iconObject.getString("left");
                    String topText = iconObject.getString("top");

                    String rightText = iconObject.getString("right");
                    String bottomText = iconObject.getString("bottom");

                    int x = Integer.parseInt(xText);
                    int y = Integer.parseInt(yText);
                    int left = Integer.parseInt(leftText);
                    int top = Integer.parseInt(topText);

                    int right = Integer.parseInt(rightText);
                    int bottom = Integer.parseInt(bottomText);

                    IconClass iconClass = new IconClass();
                    iconClass.x = x;
                    iconClass.y = y;
                    iconClass.left = left;
                    iconClass.top = top;
                    icons.add(iconClass);
                }

                // Logs the icon list after each item, under the "NAME++" tag.
                Log.e("NAME++", icons.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the template image in posterImage, then scans the poster's json folder: the .json
     * file's text goes to jsonContent and every other file path goes to imagePaths. Finally it
     * parses jsonContent when a JSON file was found.
     */
    public void loadPosterAssets() {
        RequestBuilder<Drawable> imageRequest = Glide.with(this).load(templatePath);
        imageRequest.thumbnail(0.8f);
        imageRequest.into(posterImage);

        File folder = new File(AppUtils.getPosterDirectory(this, this.basePath) + "/json");
        File[] listOfFiles = folder.listFiles();

        try {
            if (folder.exists()) {
                for (File file : listOfFiles) {
                    String path = file.getAbsolutePath();
                    // The extension is taken from the last dot to the end, so "a.b.json" counts as
                    // JSON; a name with no dot makes substring throw, and the catch below logs it
                    // and ends the scan.
                    String extension = path.substring(path.lastIndexOf("."));
                    if (extension.equals(".json")) {
                        // When several .json files exist, each one overwrites jsonContent, so the
                        // last one listed is the one parsed.
                        jsonContent = AppUtils.readFile(file.getAbsolutePath());
                    } else {
                        imagePaths.add("" + file.getAbsoluteFile());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Error: ", e.toString());
        }

        try {
            // A null jsonContent, meaning no JSON file was read, leaves all model lists empty;
            // parse failures that are not JSONException are swallowed here.
            if (jsonContent != null)
                this.parseJsonItems(this.jsonContent);
        } catch (Exception e) {
        }
    }


    /**
     * The frame is the design size scaled to screen width plus a 150 px margin on each axis. On a
     * 1080 px screen with 850 x 1350 that gives 1000 x 1500. The frame is centred in its parent.
     */
    public void addDefaultSticker(String text, int rootWidth, int rootHeight) {
        int measuredWith = getResources().getDisplayMetrics().widthPixels;
        int margin = 150;
        int templateFrameWith = ((measuredWith * rootWidth) / 1080) + margin;
        int templateFrameHeight = (((measuredWith * rootHeight) / 1080)) + margin;
        // The text and controls come from EditableStickerLayout; the three control icons share one
        // drawable, and the control size is 24 dp converted to pixels.
        final EditableStickerLayout myImageStickerView = new EditableStickerLayout(this.context, text);
        int actionImage = R.drawable.ic_back_icon;
        int borderImage = R.drawable.ic_back_icon;
        int borderDrawable = R.drawable.border_textview;
        myImageStickerView.setupControls(actionImage, borderImage, borderImage, borderDrawable, dpToPx(24));
        // Carries over the layout of a sticker replaced after editing, so the new text keeps its
        // position and size.
        if (this.savedParams != null) {
            myImageStickerView.setTextParams(this.savedParams);
        }
        // The text color is applied only alongside a typeface, and both start from the most recent
        // template sticker, if one was added.
        if (this.typeface != null) {
            myImageStickerView.setTextTypeface(this.typeface);
            myImageStickerView.setTextColor(this.textColor);
        }

        final RelativeLayout.LayoutParams frameParams;
        if (AppState.resultCode == 1) {
            frameParams = new RelativeLayout.LayoutParams(templateFrameWith, templateFrameHeight);
        } else {
            frameParams = new RelativeLayout.LayoutParams(templateFrameWith, templateFrameHeight);
        }
        frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        this.certificateLayout.addView(myImageStickerView, frameParams);

    }

    /**
     * Builds a template text sticker sized to the canvas, colors it from colorCode, sets its size
     * and font file, and offsets its text by four values scaled from 1080-wide design units. It
     * also stores the font and colorId as the defaults for later stickers, and rotates any sticker
     * that was selected.
     */
    public void addTextSticker(String txtValue, float fonts, String fontFolder, int colorId, int centerY, int centerX, int width, int height, int rootWidth, int rootHeight, String folder, int angle, String colorCode) {
        int measuredWith = getResources().getDisplayMetrics().widthPixels;


        EditableStickerLayout myImageStickerView = new EditableStickerLayout(this.context, txtValue);
        int borderImage = R.drawable.ic_add_images;
        int deleteImage = R.drawable.ic_add_images;
        int scaleImage = R.drawable.ic_add_images;
        int borderDrawable = R.drawable.border_textview;
        myImageStickerView.setupControls(borderImage, deleteImage, scaleImage, borderDrawable, dpToPx(24));
        // colorCode must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws, and the caller's catch stops adding stickers.
        myImageStickerView.setTextColor(Color.parseColor(colorCode));
        myImageStickerView.setTextSize(fonts);


        // Each sticker covers the whole canvas, and its text is positioned inside it by the
        // margins set below.
        RelativeLayout.LayoutParams layoutParamsSticker = new RelativeLayout.LayoutParams(canvasWidth, canvasHeight);

        // Each value scales by screen width over 1080 with integer division: on a 720 px screen,
        // 540 becomes 360 and 100 becomes 66.
        centerY = (measuredWith * centerY) / 1080;
        centerX = (measuredWith * centerX) / 1080;
        width = (measuredWith * width) / 1080;
        height = (measuredWith * height) / 1080;

        myImageStickerView.setTextMargins(centerY, centerX, width, height);


        // fontFolder is the full path of a font file found by findImagePath, which returns null
        // when no file name matches.
        Typeface typeface = Typeface.createFromFile(fontFolder);
        myImageStickerView.setTextTypeface(typeface);

        // Later default stickers from addDefaultSticker reuse this font and this color.
        this.typeface = typeface;
        this.textColor = colorId;

        this.certificateLayout.addView(myImageStickerView, layoutParamsSticker);

        if (this.currentTextView != null) {
            this.currentTextView.setInEdit(false);
        }
        // A sticker still selected is toggled and rotated by angle, then the selection is cleared;
        // the sticker just added is not the one rotated.
        if (this.selectedSticker != null) {
            this.selectedSticker.updateSelection();

            this.selectedSticker.setClockRotation(angle);
            this.selectedSticker = null;
        }
    }

    /**
     * Rounds dp times the screen density: 24 dp at a density of 2.75 gives 66 px.
     */
    public int dpToPx(int dp) {
        float density = this.getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(((float) dp) * density);
    }

    /**
     * False when the view has no drawable, or when its drawable is a BitmapDrawable without a
     * bitmap; any other drawable type counts as loaded.
     */
    public final boolean isImageLoaded(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        boolean hasImage = (drawable != null);

        if (hasImage && (drawable instanceof BitmapDrawable))
            hasImage = ((BitmapDrawable) drawable).getBitmap() != null;

        return hasImage;
    }

    @Override
    public void onBackPressed() {
        // A hidden main layout means the original poster is on screen, so Back restores the editor
        // and resets the toggle instead of closing the activity.
        if (this.mainLayout.getVisibility() == View.GONE) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.originalPosterImage.setVisibility(View.GONE);
            this.hiddenView.setVisibility(View.GONE);
            this.originalShown = false;
            return;
        }
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onClickBackIcon() {
        finish();
    }

    /**
     * Tapping the overlay shown with the original poster returns to the editor, the same way Back
     * does.
     */
    @OnClick({R.id.iv_hidden_view})
    public void onClickHiddenView() {
        mainLayout.setVisibility(View.VISIBLE);
        this.originalPosterImage.setVisibility(View.GONE);
        this.hiddenView.setVisibility(View.GONE);
        this.originalShown = false;
    }
    @OnClick({R.id.iv_save})
    @SuppressLint({"WrongConstant"})
    public void onClickSaveImage() {
        // Saving needs the ad cooldown to allow it, at least one slot filled by a picked image,
        // and a drawable in posterImage.
        if (this.startAdCooldown()) {
            if (!this.hasPosterImage) {
                Toast.makeText(this.context, "Please select image...", Toast.LENGTH_SHORT).show();
            } else {
                // Both the current text view and the selected sticker are deselected first, so
                // edit borders and controls are not drawn into the capture.
                if (this.currentTextView != null) {
                    this.currentTextView.setInEdit(false);
                }

                if (this.selectedSticker != null) {
                    this.selectedSticker.updateSelection();
                    this.selectedSticker = null;
                }

                if (this.isImageLoaded(this.posterImage)) {
                    // The four slot icons are hidden so they are not visible when captureView
                    // draws the layout; nothing shown here makes them visible again.
                    this.removeImage1.setVisibility(View.GONE);
                    this.removeImage2.setVisibility(View.GONE);
                    this.removeImage3.setVisibility(View.GONE);
                    this.removeImage4.setVisibility(View.GONE);
                    AppState.resultCode = 0;
                    // Runs the save on a background thread; with isSharePending false here, a
                    // finished save shows the success toast and opens the creations screen.
                    new EldaVioActivity.PosterSaveTask().execute(new Void[0]);
                } else {
                    Toast.makeText(this.context, "Not Save Poster...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.iv_share})
    @SuppressLint({"WrongConstant"})
    public void onClickShare() {
        if (this.startAdCooldown()) {
            // The flag is set before anything else, so a save started from this method shares its
            // result when PosterSaveTask finishes.
            this.isSharePending = true;

            try {
                // An existing posterPath is shared at once. With a null posterPath the condition
                // throws, and the catch below runs the save instead, which then shares through
                // PosterSaveTask.
                if (this.posterPath != null || this.posterPath.equals("")) {
                    this.shareFile(this.posterPath);
                }
            } catch (Exception e) {
                if (this.currentTextView != null) {
                    this.currentTextView.setInEdit(false);
                }

                if (this.selectedSticker != null) {
                    this.selectedSticker.updateSelection();
                    this.selectedSticker = null;
                }

                // Unlike onClickSaveImage, this path does not check hasPosterImage and leaves the
                // slot icons visible.
                if (this.isImageLoaded(this.posterImage)) {
                    AppState.resultCode = 0;
                    (new EldaVioActivity.PosterSaveTask()).execute(new Void[0]);
                } else {
                    Toast.makeText(this.context, "Not Save Poster...", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @OnClick({R.id.iv_see_poster})
    public void onClickShowOriginalImage() {
        // The original image is reloaded on every tap, whichever way the toggle goes.
        RequestBuilder<Drawable> imageRequest = Glide.with(this).load(originalPath);
        imageRequest.thumbnail(0.8f);
        imageRequest.into(this.originalPosterImage);
        // originalShown tracks which view is showing: the original poster with its overlay, or the
        // main layout. Each tap swaps the two and flips the flag.
        if (this.originalShown) {
            this.mainLayout.setVisibility(View.VISIBLE);
            this.originalPosterImage.setVisibility(View.GONE);
            this.hiddenView.setVisibility(View.GONE);
        } else {
            this.originalPosterImage.setVisibility(View.VISIBLE);
            this.mainLayout.setVisibility(View.GONE);
            this.hiddenView.setVisibility(View.VISIBLE);
        }

        this.originalShown = !this.originalShown;
    }

    @OnClick({R.id.IconText})
    public void onClickTextAdd() {
        // canAddText is true unless some other code clears it, and the ad cooldown must allow the
        // action.
        if (this.startAdCooldown() && this.canAddText) {
            // Clearing savedParams means the returned text uses default placement instead of a
            // replaced sticker's layout.
            this.savedParams = null;
            this.deselectCurrentView();
            if (this.selectedSticker != null) {
                this.selectedSticker.updateSelection();
                this.selectedSticker = null;
            }
            Intent intent = new Intent(this, TextStickerActivity.class);
            // Request code 200 routes the result to the text branch of onActivityResult.
            this.startActivityForResult(intent, 200);
        }
    }

    @OnClick({R.id.cv_delete_view})
    public void onClickDeleteView() {
        this.removeSelectedSticker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and ButterKnife.bind must run
        // after it so the annotated views exist before initialize uses them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_card_maker);
        ButterKnife.bind(this);
        context = this;
        initialize();

        // Slots are laid out by index, so userImages must hold at least as many entries as icons,
        // or the get calls throw; only the first four entries map to slots rv1 to rv4.
        for (int i = 0; i < icons.size(); i++) {
            final int unitWidth = userImages.get(i).width;
            final int unitHeight = userImages.get(i).height;
            final int UserImageLeft = userImages.get(i).left;
            final int UserImageTop = userImages.get(i).top;
            final int IconLeft = icons.get(i).left;
            final int IconTop = icons.get(i).top;
            final int x = icons.get(i).x;
            final int y = icons.get(i).y;


            if(i==0){
                rv1.setVisibility(View.VISIBLE);
                layoutImageSlot1(unitWidth, unitHeight, UserImageLeft, UserImageTop, IconLeft, IconTop, x, y);
            }
            if(i==1){
                rv2.setVisibility(View.VISIBLE);
                layoutImageSlot2(unitWidth, unitHeight, UserImageLeft, UserImageTop, IconLeft, IconTop, x, y);
            }
            if(i==2){
                rv3.setVisibility(View.VISIBLE);
                layoutImageSlot3(unitWidth, unitHeight, UserImageLeft, UserImageTop, IconLeft, IconTop, x, y);
            }
            if(i==3){
                rv4.setVisibility(View.VISIBLE);
                layoutImageSlot4(unitWidth, unitHeight, UserImageLeft, UserImageTop, IconLeft, IconTop, x, y);
            }

        }

    }

    /**
     * Always returns false, without reading isLocked.
     */
    @Override
    public boolean toggleLock(boolean isLocked) {
        return false;
    }

    /**
     * Index order matches the labels in populateEditLabels, from EDIT at 0 to ALIGNMENT at 7. Tab
     * 0 opens the text editor when the ad cooldown allows it, tab 4 does not change the bottom
     * area's visibility, and an index outside 0 to 7 does nothing.
     */
    public void selectBottomTab(int tabIndex) {
        if (tabIndex == 0) {
            if (this.startAdCooldown()) {
                this.openTextSticker();
            }
        } else if (tabIndex == 1) {
            this.showFontColorFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        } else if (tabIndex == 2) {
            this.showRotationFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        } else if (tabIndex == 3) {
            this.showZoomFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        } else if (tabIndex == 4) {
            this.showFontStyleFragment();
        } else if (tabIndex == 5) {
            this.showShadowFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        } else if (tabIndex == 6) {
            this.showAlphaFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        } else if (tabIndex == 7) {
            this.showScaleFragment();
            this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
        }

    }

    public void openTextSticker() {
        Intent intent = new Intent(this.context, TextStickerActivity.class);
        // Passes the text last stored by onEditText, so the editor opens with the selected
        // sticker's current text.
        intent.putExtra(AppState.textKey, AppState.textValue);
        this.startActivityForResult(intent, 200);
    }

    public void openImageSelection() {
        Intent intent = new Intent(this, ImageSelectionActivity.class);
        // The picker's result comes back as PICK_IMAGE and fills the slot named by selectedSlot.
        this.startActivityForResult(intent, PICK_IMAGE);
        this.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_in_bottom);
    }

    public void showFontColorFragment() {
        // Each show method builds a new fragment wrapped around a listener that is given this
        // activity, then swaps it into the bottom area.
        this.showFragment(new FontColorFragment(new TextSizeListener(this)));
    }

    public void showFontStyleFragment() {
        this.showFragment(new FontStyleFragment(new SpacingListener(this)));
    }

    public void showRotationFragment() {
        this.showFragment(new RotationFragment(new OpacityListener(this)));
    }

    public void showZoomFragment() {
        this.showFragment(new ZoomFragment(new ZoomListener(this)));
    }

    public void showAlphaFragment() {
        this.showFragment(new OpacityFragment(new AlphaListener(this)));
    }

    public void showShadowFragment() {
        this.showFragment(new ShadowFragment(new ShadowListener(this)));
    }

    public void showScaleFragment() {
        this.showFragment(new TextAdjustFragment(new EldaVioScaleAnnotatedListener(this)));
    }

    /**
     * Slides the lower tab bar out and the edit panel in; the visibility checks stop an animation
     * from replaying when a panel is already in place.
     */
    public void showEditPanel() {
        Animation lowerBarOut = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        if (this.lowerBG.getVisibility() == View.VISIBLE) {
            this.lowerBG.setVisibility(View.GONE);
            this.lowerBG.startAnimation(lowerBarOut);
        }

        Animation fragmentPanelIn = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        if (this.fragmentLayout.getVisibility() == View.GONE) {
            this.fragmentLayout.setVisibility(View.VISIBLE);
            this.fragmentLayout.startAnimation(fragmentPanelIn);
        }
    }

    /**
     * The reverse of showEditPanel: the edit panel slides down and the lower bar slides back in,
     * again only when each one needs to change.
     */
    public void showLowerBar() {
        Animation fragmentPanelOut = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        if (this.fragmentLayout.getVisibility() == View.VISIBLE) {
            this.fragmentLayout.setVisibility(View.GONE);
            this.fragmentLayout.startAnimation(fragmentPanelOut);
        }

        Animation lowerBarIn = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        if (this.lowerBG.getVisibility() == View.GONE) {
            this.lowerBG.setVisibility(View.VISIBLE);
            this.lowerBG.startAnimation(lowerBarIn);
        }

    }

    public void deselectCurrentView() {
        if (this.currentTextView != null) {
            this.currentTextView.setInEdit(false);
        }

    }

    /**
     * The list is one horizontal row, and its adapter gets the same label and flag lists that
     * populateEditLabels fills just before.
     */
    public void setupEditTextList() {
        populateEditLabels();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        editTextRecy.setLayoutManager(layoutManager);
        editTextAdapter = new EditTextIteamAdapter(this, editLabels, editSelected);
        editTextRecy.setAdapter(editTextAdapter);
    }

    @Override
    public void onTapListener(View view) {
        // The tapped view must sit two levels inside an EditableStickerLayout, or the cast throws.
        EditableStickerLayout sticker = (EditableStickerLayout) view.getParent().getParent();
        // Tapping the sticker that is already selected changes nothing. Otherwise the old one is
        // toggled, the new one is brought to the front and toggled, and every other sticker on the
        // canvas is toggled.
        if (sticker != this.selectedSticker) {
            if (this.selectedSticker != null) {
                this.selectedSticker.updateSelection();
            }

            this.selectedSticker = sticker;
            this.selectedSticker.bringToFront();
            this.selectedSticker.updateSelection();
            // Refresh every other text sticker on the card
            DeselectStickersRunnable deselect = new DeselectStickersRunnable(this);
            int childCount = deselect.activity.certificateLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (deselect.activity.certificateLayout.getChildAt(i) instanceof EditableStickerLayout) {
                    EditableStickerLayout child = (EditableStickerLayout) deselect.activity.certificateLayout.getChildAt(i);
                    if (child != deselect.activity.selectedSticker) {
                        child.updateSelection();
                    }
                }
            }
        }
    }

    public void readIntentExtras() {
        // basePath comes from Constants instead of the intent; only the template and original
        // paths come from the extras.
        this.basePath = Constants.posterName;
        this.templatePath = this.getIntent().getStringExtra(Constants.templatePathKey);
        this.originalPath = this.getIntent().getStringExtra(Constants.originalPathKey);
    }

    @Override
    public void addLayer(EditableStickerLayout sticker) {
        this.selectedSticker = sticker;
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void applyLayoutParams(FrameLayout.LayoutParams layoutParams) {
    }

    /**
     * Drops the selected sticker from the canvas, if one is selected, and returns to the lower tab
     * bar in either case.
     */
    @SuppressLint("WrongConstant")
    public void removeSelectedSticker() {
        if (this.selectedSticker != null) {
            certificateLayout.removeView(this.selectedSticker);
            this.selectedSticker = null;
        }
        this.showLowerBar();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTouchEnd() {
        // Ending a touch also removes the selected sticker from the canvas, then opens the edit
        // panel.
        if (this.selectedSticker != null) {
            certificateLayout.removeView(this.selectedSticker);
            this.selectedSticker = null;
        }
        showEditPanel();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onEditText() {
        if (this.selectedSticker != null) {
            // Saves the sticker's text to AppState.textValue, which openTextSticker later passes
            // to the text editor.
            AppState.textValue = this.selectedSticker.getTextString();
            this.selectedSticker.updateSelection();
            this.selectedSticker.setBorderResource(R.drawable.border_textview);
        }
        showEditPanel();
        showFontColorFragment();
        this.fragmentLayoutBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the text params from the current width, height and margins with only the left
     * margin moved: a left margin of 40 with delta -5 becomes 35.
     */
    public void adjustSelectedLeft(int delta) {
        if (this.selectedSticker != null) {
            FrameLayout.LayoutParams textParams = this.selectedSticker.getTextParams();
            int viewHeight = textParams.height;
            int viewWidth = textParams.width;
            int leftMargin = textParams.leftMargin + delta;
            int rightMargin = textParams.rightMargin;
            int topMargin = textParams.topMargin;
            int bottomMargin = textParams.bottomMargin;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            this.selectedSticker.setTextParams(layoutParams);
        }
    }

    /**
     * Same as adjustSelectedLeft but for the top margin: a top margin of 20 with delta 10 becomes
     * 30.
     */
    public void adjustSelectedTop(int delta) {
        if (this.selectedSticker != null) {
            FrameLayout.LayoutParams textParams = this.selectedSticker.getTextParams();
            int viewHeight = textParams.height;
            int viewWidth = textParams.width;
            int leftMargin = textParams.leftMargin;
            int rightMargin = textParams.rightMargin;
            int topMargin = textParams.topMargin + delta;
            int bottomMargin = textParams.bottomMargin;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            this.selectedSticker.setTextParams(layoutParams);
        }
    }

    /**
     * Left and top are subtracted while right and bottom are added, so positive values move all
     * four edges outward: margins 10, 10, 10, 10 with each argument 2 become left 8, top 8, right
     * 12, bottom 12.
     */
    public void adjustSelectedMargins(int top, int bottom, int left, int right) {
        if (this.selectedSticker != null) {
            FrameLayout.LayoutParams textParams = this.selectedSticker.getTextParams();
            int height = textParams.height;
            int leftMargin = textParams.leftMargin - left;
            int rightMargin = textParams.rightMargin + right;
            int topMargin = textParams.topMargin - top;
            int bottomMargin = textParams.bottomMargin + bottom;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(textParams.width, height);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            this.selectedSticker.setTextParams(layoutParams);
        }
    }

    public void populateEditLabels() {
        this.editLabels.add("EDIT");
        this.editLabels.add("COLOR");
        this.editLabels.add("ROTATION");
        this.editLabels.add("ZOOM");
        this.editLabels.add("FONT");
        this.editLabels.add("SHADOW");
        this.editLabels.add("OPACITY");
        this.editLabels.add("ALIGNMENT");

        // One flag per label; only index 1, COLOR, starts selected.
        for (int i = 0; i < editLabels.size(); ++i) {
            if (i == 1) {
                this.editSelected.add(Boolean.valueOf(true));
            } else {
                this.editSelected.add(Boolean.valueOf(false));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // A save that finishes after a pause sees no pending share, so it reports the save and
        // opens the creations screen instead of sharing.
        this.isSharePending = false;
    }

    /**
     * Shares the file at filePath as an image through a chooser, using a content URI from
     * FileProvider, with the app title and store URL as the text.
     */
    public void shareFile(String filePath) {
        String text = Constants.appTitle + " " + Constants.storeUrl;
        // The authority is the package name plus ".provider".
        Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), this.getApplicationContext().getPackageName() + ".provider", new File(filePath));
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.setType("image/*");
        // FLAG_ACTIVITY_NEW_TASK is set on the inner intent, while the chooser is started from
        // this activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra("android.intent.extra.SUBJECT", "share Image");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        this.startActivity(Intent.createChooser(shareIntent, "Share File Using!"));
    }

    /**
     * The given string is both the event name and the value of its "create" parameter.
     */
    public void trackEvent(String posterCreated) {
        Bundle extras = new Bundle();
        extras.putString("create", posterCreated);
        firebaseAnalytics.logEvent(posterCreated, extras);
    }

    /**
     * doInBackground writes posterPath, and onPostExecute reads it. With a share pending, a saved
     * file is shared and the flag cleared (a failed save, an empty path, shares nothing); otherwise
     * the save is reported, posterSaved set, the event tracked and the creations screen opened.
     */
    public class PosterSaveTask extends AsyncTask {
        @Override
        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] voids) {
            EldaVioActivity activity = EldaVioActivity.this;
            ImageSaver saver = activity.imageSaver;
            // Runs off the main thread; the saved path, or whatever saveImage returns on failure,
            // is stored for onPostExecute to read.
            activity.posterPath = saver.saveImage(activity.context, saver.captureView(activity.certificateLayout));
            return null;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (EldaVioActivity.this.isSharePending) {
                String path = EldaVioActivity.this.posterPath;
                if (path != null && !path.equals("")) {
                    EldaVioActivity.this.shareFile(EldaVioActivity.this.posterPath);
                    EldaVioActivity.this.isSharePending = false;
                }
            } else {
                Toast.makeText(EldaVioActivity.this.context, "Save Poster Successfully...", Toast.LENGTH_SHORT).show();
                Constants.posterSaved = true;
                EldaVioActivity.this.trackEvent("PosterCreated");
                EldaVioActivity.this.openMyCreationScreen();
            }

        }
    }

    /**
     * Each size is the canvas size divided by the JSON value, using integer division. With an 850
     * px wide canvas and wDen 2 the slot is 425 wide, and leftDen 4 gives 212 px of left padding.
     * A zero wDen or hDen makes the division throw; the other denominators fall back to 0 when
     * they are zero.
     */
    public void layoutImageSlot1(int wDen, int  hDen, int leftDen, int topDen, int iconLeftDen, int iconTopDen, int x, int y) {
        int unitHeight, unitWidth, imageTop, imageLeft, iconWDen, iconHDen;

        unitWidth = canvasWidth/wDen;
        unitHeight = canvasHeight/hDen;

        imageTop = 0;
        imageLeft = 0;
        iconWDen = 0;
        iconHDen = 0;

        if(leftDen != 0){ imageLeft = canvasWidth/leftDen; }
        if(topDen != 0){ imageTop = canvasHeight/topDen; }
        if(iconLeftDen != 0){ iconWDen = canvasWidth/iconLeftDen; }
        if(iconTopDen != 0){ iconHDen = canvasHeight/iconTopDen; }

        rv1.getLayoutParams().width = unitWidth;
        rv1.getLayoutParams().height = unitHeight;

        rv1.setPadding(imageLeft, imageTop, 0, 0);

        // Clears any earlier image, so a slot that is laid out again starts empty.
        iv1.setImageBitmap(null);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(removeImage1
                .getLayoutParams());
        // The icon is placed at the computed point less x and y: with iconLeftDen 2 on an 850 px
        // canvas and x 20, the left margin is 425 - 20 = 405. Slot 1 sets right and bottom margins
        // to 0, while slots 2 to 4 use x and y.
        params.setMargins(iconWDen-x, iconHDen-y, 0, 0);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params);
        removeImage1.setLayoutParams(layoutParams);
    }

    /**
     * Same calculation as layoutImageSlot1, applied to rv2, iv2 and removeImage2, with right and
     * bottom icon margins of x and y.
     */
    public void layoutImageSlot2(int wDen, int  hDen, int leftDen, int topDen, int iconLeftDen, int iconTopDen, int x, int y) {
        int unitHeight, unitWidth, imageTop, imageLeft, iconWDen, iconHDen;

        unitWidth = canvasWidth/wDen;
        unitHeight = canvasHeight/hDen;

        imageTop = 0;
        imageLeft = 0;
        iconWDen = 0;
        iconHDen = 0;

        if(leftDen != 0){ imageLeft = canvasWidth/leftDen; }
        if(topDen != 0){ imageTop = canvasHeight/topDen; }
        if(iconLeftDen != 0){ iconWDen = canvasWidth/iconLeftDen; }
        if(iconTopDen != 0){ iconHDen = canvasHeight/iconTopDen; }

        rv2.getLayoutParams().width = unitWidth;
        rv2.getLayoutParams().height = unitHeight;

        rv2.setPadding(imageLeft, imageTop, 0, 0);

        iv2.setImageBitmap(null);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(removeImage2
                .getLayoutParams());
        params.setMargins(iconWDen-x, iconHDen-y, x, y);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                params);
        removeImage2.setLayoutParams(layoutParams);
    }

    /**
     * Same calculation as layoutImageSlot2, applied to rv3, iv3 and removeImage3.
     */
    public void layoutImageSlot3(int wDen, int  hDen, int leftDen, int topDen, int iconLeftDen, int iconTopDen, int x, int y) {
        int unitHeight, unitWidth, imageTop, imageLeft, iconWDen, iconHDen;

        unitWidth = canvasWidth/wDen;
        unitHeight = canvasHeight/hDen;

        imageTop = 0;
        imageLeft = 0;
        iconWDen = 0;
        iconHDen = 0;

        if(leftDen != 0){ imageLeft = canvasWidth/leftDen; }
        if(topDen != 0){ imageTop = canvasHeight/topDen; }
        if(iconLeftDen != 0){ iconWDen = canvasWidth/iconLeftDen; }
        if(iconTopDen != 0){ iconHDen = canvasHeight/iconTopDen; }

        rv3.getLayoutParams().width = unitWidth;
        rv3.getLayoutParams().height = unitHeight;

        rv3.setPadding(imageLeft, imageTop, 0, 0);

        iv3.setImageBitmap(null);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(removeImage3
                .getLayoutParams());
        params.setMargins(iconWDen-x, iconHDen-y, x, y);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                params);
        removeImage3.setLayoutParams(layoutParams);
    }

    /**
     * Same calculation as layoutImageSlot2, applied to rv4, iv4 and removeImage4.
     */
    public void layoutImageSlot4(int wDen, int  hDen, int leftDen, int topDen, int iconLeftDen, int iconTopDen, int x, int y) {
        int unitHeight, unitWidth, imageTop, imageLeft, iconWDen, iconHDen;

        unitWidth = canvasWidth/wDen;
        unitHeight = canvasHeight/hDen;

        imageTop = 0;
        imageLeft = 0;
        iconWDen = 0;
        iconHDen = 0;

        if(leftDen != 0){ imageLeft = canvasWidth/leftDen; }
        if(topDen != 0){ imageTop = canvasHeight/topDen; }
        if(iconLeftDen != 0){ iconWDen = canvasWidth/iconLeftDen; }
        if(iconTopDen != 0){ iconHDen = canvasHeight/iconTopDen; }

        rv4.getLayoutParams().width = unitWidth;
        rv4.getLayoutParams().height = unitHeight;

        rv4.setPadding(imageLeft, imageTop, 0, 0);

        iv4.setImageBitmap(null);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(removeImage4
                .getLayoutParams());
        params.setMargins(iconWDen-x, iconHDen-y, x, y);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                params);
        removeImage4.setLayoutParams(layoutParams);
    }


    /**
     * A null bitmap clears the slot's image.
     */
    public void setImage1(Bitmap bitmap) {
            iv1.setImageBitmap(bitmap);
    }
    public void setImage2(Bitmap bitmap) {
            iv2.setImageBitmap(bitmap);
    }

    public void setImage3(Bitmap bitmap) {
            iv3.setImageBitmap(bitmap);
    }

    public void setImage4(Bitmap bitmap) {
            iv4.setImageBitmap(bitmap);
    }

    /**
     * The slot icon picks an image for its own slot: the handler records the slot before opening
     * the picker, so the result lands in the right view.
     */
    @OnClick({R.id.iv_remove1})
    public void voidOnClickRemove1() {
        this.selectedSlot = ImageSlot.add1;
        openImageSelection();}

    @OnClick({R.id.iv_remove2})
    public void voidOnClickRemove2() {
        this.selectedSlot = ImageSlot.add2;
        openImageSelection(); }
    @OnClick({R.id.iv_remove3})
    public void voidOnClickRemove3() {
        this.selectedSlot = ImageSlot.add3;
        openImageSelection(); }

    @OnClick({R.id.iv_remove4})
    public void voidOnClickRemove4() {
        this.selectedSlot = ImageSlot.add4;
        openImageSelection(); }


    /**
     * Compares only the file name, not the full path, and returns the first match; it returns null
     * when the name is null or when nothing matches.
     */
    public String findImagePath(String fontName) {
        for (int i = 0; i < imagePaths.size(); i++) {
            if (new File(imagePaths.get(i)).getName().equals(fontName)) {
                return imagePaths.get(i);
            }
        }
        return null;
    }

    /**
     * Request code imageRequestCode (3) sets the poster background from a gallery image, a
     * template, or a solid color. PICK_IMAGE fills the image slot chosen by selectedSlot. Code 200
     * returns from text editing.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == imageRequestCode) {

            // Here data and its "key" extra must be non-null; a key other than the three handled
            // leaves the background unchanged.
            if (data.getStringExtra("key").equals("fromGallery")) {
                String picturePath = data.getStringExtra(AppState.imagePathKey);
                posterImage.setVisibility(View.VISIBLE);
                // Gallery images load straight from the URI, while templates go through Glide with
                // fitCenter scaling.
                posterImage.setImageURI(Uri.parse(picturePath));
            } else if (data.getStringExtra("key").equals("template")) {
                String picturePath = data.getStringExtra(AppState.imagePathKey);
                posterImage.setVisibility(View.VISIBLE);
                com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions();
                imageOptions.fitCenter();
                Glide.with(context).load(picturePath).apply(imageOptions).into(posterImage);
            } else if (data.getStringExtra("key").equals("color")) {
                backgroundColor = data.getIntExtra("JC", this.contextHolder.context.getResources().getIntArray(R.array.rainbow)[0]);
                certificateLayout.setBackgroundColor(backgroundColor);
                // A color background hides posterImage, so the layout's own color shows through.
                posterImage.setVisibility(View.GONE);
            }
        }

        // This branch does not check resultCode; any non-null data marks a poster image as present
        // and decodes the "filter_image" path. A file that cannot be decoded gives null, which
        // clears the slot's image.
        if (requestCode == PICK_IMAGE && data != null) {
            this.hasPosterImage = true;
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("filter_image"));
            switch (this.selectedSlot){
                case add1: this.setImage1(bitmap); break;
                case add2: this.setImage2(bitmap); break;
                case add3: this.setImage3(bitmap); break;
                case add4: this.setImage4(bitmap); break;
            }
        }

        if (requestCode == 200) {
            // A set textCancelled is consumed here and skips sticker replacement entirely.
            if (Constants.textCancelled) {
                Constants.textCancelled = false;
            } else {
                if (this.selectedSticker != null) {
                    // The old sticker's text params are kept before it is removed, so
                    // applyPendingTextSticker can rebuild the text in the same place.
                    this.savedParams = this.selectedSticker.getTextParams();
                    this.certificateLayout.removeView(this.selectedSticker);
                    this.selectedSticker = null;
                }
                applyPendingTextSticker();
            }
        }
    }

    // Adds the pending text as a sticker unless the result code is 1; the pending text is cleared either way
    public void applyPendingTextSticker() {
        if (AppState.resultCode != 1) {
            if (AppState.pendingText == null) {
                return;
            }
            // designWidth and designHeight are 850 and 1350 once setupCertificateLayout has run
            // its first-time branch, so the new sticker matches the canvas size plus the margin.
            addDefaultSticker(AppState.pendingText, AppState.designWidth, AppState.designHeight);
        } else if (AppState.pendingText == null) {
            return;
        }
        AppState.pendingText = null;
    }
}
