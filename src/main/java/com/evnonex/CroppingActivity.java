/*
 * Lets the user trace a crop outline over an image, feather its edge, and hand the cut-out back
 * through static fields. onCreate decodes the file named by the "path" extra and shows it in a
 * preview ImageView. After the first layout it copies that view into crop_bitmap and swaps in
 * SomeView for tracing. The OK button masks crop_bitmap with the polygon in SomeView.points on a
 * background task, and the feather seek bar redoes that mask with a wider blur. The done button
 * sets dummy_bounce so that the end of the shared bounce animation stores the result in
 * resultingBitmap and a trimmed copy in crop_bitmap, then finishes with RESULT_OK.
 */
package com.evnonex;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonex.Crop.CropImageBg;

import java.io.File;
import java.io.InputStream;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class CroppingActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private DiscreteSeekBar zoom_xMove, zoom_yMove;
    private LinearLayout crop_seek, feather_layout;
    private RelativeLayout main_crop_lay;
    /**
     * Slides the seek bar panel out and updates showing_seekbars and the toggle icon to match, so
     * the next toggle tap shows the panel again; open_crop_lay posts it three seconds after start.
     */
    Runnable hideSeekRunnable = new Runnable() {
        @Override
        public void run() {
            crop_seek.startAnimation(slide_Right);
            crop_seek.setVisibility(View.INVISIBLE);
            showing_seekbars = false;
            show_seekbar.setImageResource(R.mipmap.seekbar_left);
        }
    };
    Handler handler = new Handler();
    /**
     * Replaced in onCreate by a twelfth of the larger screen side, e.g. 160 on a 1080 by 1920
     * display.
     */
    int paddingUnit = 40;
    Animation zoomInAnim;
    /**
     * Offsets written by the two DiscreteSeekBars: progress p maps to (p − 50) × cons_Scale, so 0
     * to 100 becomes −200 to 200; onCreate replaces these starting values with 200 for x and −200
     * for y.
     */
    public static float crop_X_circle = 100.0F, crop_Y_circle = 0.0F;
    private Animation slide_Left, slide_Right;
    private boolean showing_seekbars;
    private Button done_text;
    private ImageButton show_seekbar;
    /**
     * Static, so it stays set after the activity finishes; written by getTrimmedBitmap and, on the
     * done path, with the untrimmed feathered bitmap.
     */
    public static Bitmap resultingBitmap;
    private Animation anim_bounce;
    /**
     * Set to 1 only by the done button; the shared anim_bounce end listener finishes the activity
     * only while it is 1, so bounces started by other buttons end without effect.
     */
    private int dummy_bounce;
    private SomeView someView;
    private ContentResolver mContentResolver;
    /**
     * Converts seek bar steps to pixels of offset; 50 steps either side of centre give ±200.
     */
    private float cons_Scale = 4.0f;
    /**
     * Largest side, in pixels, that getBitmap aims for when it picks a power-of-two sample size.
     */
    final int maxDecodeSize = 1024;
    private ImageView image;
    /**
     * Output of featherBitmap; null until OK succeeds, and null again whenever SomeView.points is
     * empty.
     */
    private Bitmap featheredBitmap;
    /**
     * Last nonzero feather radius from the feather seek bar; being static it carries over to later
     * instances, and getTrimmedBitmap uses it as its blur radius.
     */
    private static int value;

    /**
     * Image being cut. It is set from CropImageBg.croppedImage in onCreate, replaced by the
     * preview snapshot after the first layout, and replaced again by the trimmed feathered result
     * before finishing.
     */
    public static Bitmap crop_bitmap;
    /**
     * The three action labels are static, so they can be reached without an instance; their alpha
     * also serves as state that the OK handler reads.
     */
    public static TextView crop_redo;
    public static TextView crop_undo;
    public static TextView crop_reset;

    // Bounding box {left, top, right, bottom} of the non-transparent pixels, or an empty array
    private int[] calculate(Bitmap bitmap) {
        int x = bitmap.getWidth();
        int y = bitmap.getHeight();
        // right and bottom start at 0 and left and top at the far edges, so the first opaque pixel
        // sets all four; they end as inclusive pixel coordinates.
        int right = 0;
        int bottom = 0;
        int left = x;
        int top = y;
        for (int i = 0; i < x; i++) {
            for (int j = 0; j < y; j++) {
                int alpha = Color.alpha(bitmap.getPixel(i, j));
                // Only alpha is tested, so a pixel with zero alpha counts as empty whatever its
                // colour bits.
                if (alpha != 0) {
                    if (i < left) {
                        left = i;
                    }
                    if (j < top) {
                        top = j;
                    }

                    if (i > right) {
                        right = i;
                    }
                    if (j > bottom) {
                        bottom = j;
                    }
                }
            }
        }
        int[] dimentions = new int[]{};
        // The comparison is strict. A fully transparent bitmap (left stays at the width, right at
        // 0) gives the empty array, and so does a box one pixel wide or tall. Opaque pixels in
        // columns 3 to 5 and rows 2 to 4 give {3, 2, 5, 4}.
        if (right > left && bottom > top) {
            dimentions = new int[]{left, top, right, bottom};

        }
        return dimentions;
    }


    /**
     * right and bottom hold distances from the far edges, not coordinates. So the crop width is
     * (last opaque column) − left + 1. For a width of 10 with opaque columns 2 to 7: left = 2,
     * right = 2, width = 6. A fully transparent bitmap gives a negative size, and createBitmap
     * throws.
     */
    public static Bitmap createTrimmedBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int smallX = 0, largeX = 0, smallY = 0, largeY = 0;
        int i, j;
        // All four bounds start at the full size; each opaque pixel can lower them, so they shrink
        // toward the nearest content on each side.
        int left = imgWidth;
        int top = imgHeight;
        int bottom = imgHeight;
        int right = imgWidth;
        for (i = 0; i < imgWidth; i++) {
            for (j = 0; j < imgHeight; j++) {
                // The whole ARGB value is compared with Color.TRANSPARENT, which is 0, so a pixel
                // with zero alpha but nonzero colour bits still counts as content, unlike in
                // calculate.
                if (bmp.getPixel(i, j) != Color.TRANSPARENT) {
                    smallX = i + 0;
                    if (smallX < left)
                        left = smallX;
                    largeX = imgWidth - i - 1;
                    if (largeX < right)
                        right = largeX;
                    smallY = j + 0;
                    if (smallY < top)
                        top = smallY;
                    largeY = imgHeight - j - 1;
                    if (largeY < bottom)
                        bottom = largeY;
                }
            }
        }
        return Bitmap.createBitmap(bmp, left, top, imgWidth - left - right, imgHeight - top - bottom);
    }

    /**
     * Decodes the file in two passes over two streams. A bounds-only pass reads the size, then a
     * full decode uses a power-of-two inSampleSize chosen from that size. Any exception, including
     * a missing file, yields null, and onCreate passes that null straight to the preview
     * ImageView.
     */
    private Bitmap getBitmap(String fileName) {
        Uri uri = getImageUri(fileName);

        int scaleFactor = 1;

        try {
            //Checks the size of the bitmap before loading it
            InputStream in = mContentResolver.openInputStream(uri);
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bmOptions);
            if (in != null) {
                in.close();
            }

            //If is to big, apply scaling
            if (bmOptions.outHeight > maxDecodeSize || bmOptions.outWidth > maxDecodeSize) {
                // The exponent is round(log2(largest side / 1024)). For 4000 by 3000, 1024 / 4000
                // = 0.256, whose log base 0.5 is about 1.97, which rounds to 2; inSampleSize is
                // then 4 and the decode is 1000 by 750. Because it rounds to the nearest power, a
                // side can stay above 1024: 2800 gives 1.45, which rounds to 1, so the factor is 2
                // and the side is 1400.
                double scaleFactorDouble = (maxDecodeSize / (double) Math.max(bmOptions.outHeight, bmOptions.outWidth));
                scaleFactor = (int) Math.pow(2, (int) Math.round(Math.log(scaleFactorDouble) / Math.log(0.5)));
            }

            //Apply scaling in image options
            bmOptions = new BitmapFactory.Options();
            // A fresh Options object means inJustDecodeBounds from the first pass does not carry
            // into the real decode.
            bmOptions.inSampleSize = scaleFactor;

            // Decode the scaled image
            in = mContentResolver.openInputStream(uri);
            // The first stream was consumed by the bounds pass, so the file is opened again before
            // this decode.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, bmOptions);
            if (in != null) {
                in.close();
            }

            return bitmap;
        } catch (Exception e) {
            System.out.println("eeeeeeeeeeeeeeeeeeee             file " + fileName + " not found");
            return null;
        }
    }

    /**
     * Above LOLLIPOP_MR1, i.e. API 23 and up, the file is wrapped as a content Uri through
     * FileProvider with the authority in R.string.provider; older versions use a plain file Uri.
     * Either kind is opened through mContentResolver in getBitmap.
     */
    private Uri getImageUri(String fileName) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                ? FileProvider.getUriForFile(CroppingActivity.this, getString(R.string.provider), new File(fileName))
                : Uri.fromFile(new File(fileName));
    }

    /**
     * Cuts the traced region out of crop_bitmap into a new static resultingBitmap, using a box in
     * calculate's format, then replaces crop_bitmap with an unmasked copy of the same window. An
     * empty box finishes the activity with the slide transition instead.
     */
    private void getTrimmedBitmap(int[] dimens) {
        if (dimens.length == 0) {
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return;
        }
        int x = dimens[0];
        int y = dimens[1];
        int w = dimens[2] - x;
        int h = dimens[3] - y;

        // The box is widened by 80 pixels and made 50 pixels taller. For dimens {100, 200, 400,
        // 600}: w = 300 + 80 = 380, h = 400 + 50 = 450.
        w += 80;
        h += 50;
        resultingBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas resultingCanvas = new Canvas(resultingBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL));
        final Path mPath = new Path();
        // The points are shifted in place in the static SomeView.points list, so they stay in the
        // new bitmap's coordinates afterwards and a second call would shift them again. Point
        // (100, 200) from the example becomes (0, 0).
        int is = SomeView.points.size();
        for (int i = 0; i < is; i++) {
            Point pt = SomeView.points.get(i);
            pt.x = pt.x - x;
            pt.y = pt.y - y;
        }
        if (SomeView.points.size() > 0) {
            for (int i = 0; i < SomeView.points.size(); i++) {
                if (i == 0) {
                    mPath.moveTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                } else {
                    mPath.lineTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                }
            }
        } else {
            // With no traced points the mask covers the whole canvas, so nothing is cut away.
            mPath.moveTo(0, 0);
            mPath.lineTo(resultingCanvas.getWidth(), 0);
            mPath.lineTo(resultingCanvas.getWidth(), resultingCanvas.getHeight());
            mPath.lineTo(0, resultingCanvas.getHeight());
        }

        mPath.close();
        resultingCanvas.drawPath(mPath, paint);
        // SRC_IN keeps the bitmap only where the blurred path has already painted, and takes that
        // paint's alpha, so the edge is softened by the radius in value.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The image is drawn 15 pixels right of the box origin: with x = 100, source column 100
        // lands at column 15, while the path's left edge sits at 0.
        resultingCanvas.drawBitmap(crop_bitmap, -x + 15, -y, paint);
        try {
            // A second, unmasked copy of the same window replaces crop_bitmap. If memory runs out,
            // crop_bitmap keeps its old content while resultingBitmap is already set.
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas cc = new Canvas(b);
            System.out.println("aaaaaaa       x  " + x + "    y    " + y);
            cc.drawBitmap(crop_bitmap, -x + 15, -y, null);
            crop_bitmap = b.copy(Bitmap.Config.ARGB_8888, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts undo, redo and reset into their disabled state and schedules the seek bar panel to
     * slide away after 3 seconds. The OK handler reads undo at alpha 0.2 as nothing traced yet, so
     * the exact value set here matters to that check.
     */
    private void open_crop_lay() {
        crop_reset.setAlpha(0.5f);
        crop_reset.setClickable(false);

        crop_undo.setAlpha(0.2f);
        crop_undo.setClickable(false);

        crop_redo.setAlpha(0.2f);
        crop_redo.setClickable(false);

        // This second write replaces the 0.5 alpha set above, leaving reset at 0.2.
        crop_reset.setAlpha(0.2f);
        crop_reset.setClickable(false);
        handler.postDelayed(hideSeekRunnable, 3000);
        show_seekbar.setImageResource(R.mipmap.seekbar_right);
    }

    /**
     * Builds a bitmap the size of the input in which only the polygon from SomeView.points keeps
     * its pixels, with the edge blurred by value pixels through the mask filter. The points are
     * used as they stand, in the input's coordinates, unlike in getTrimmedBitmap, which shifts
     * them. It returns null when no points exist, which the OK handler turns into a toast.
     */
    protected Bitmap featherBitmap(int value, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap resultingBitmap = Bitmap.createBitmap(w, h, bitmap.getConfig());
        Canvas resultingCanvas = new Canvas(resultingBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(value, BlurMaskFilter.Blur.NORMAL));
        final Path mPath = new Path();
        if (SomeView.points.size() > 0) {
            for (int i = 0; i < SomeView.points.size(); i++) {
                if (i == 0) {
                    mPath.moveTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                } else {
                    mPath.lineTo(SomeView.points.get(i).x, SomeView.points.get(i).y);
                }
            }

            mPath.close();
            resultingCanvas.drawPath(mPath, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            resultingCanvas.drawBitmap(bitmap, 0, 0, paint);
        } else {
            return null;
        }
        return resultingBitmap;
    }

    /**
     * The offset seek bars get their progress before their listeners are attached, which is why
     * the offsets are worked out again by hand near the end of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.croped_activity);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        mContentResolver = getContentResolver();

        feather_layout = (LinearLayout) findViewById(R.id.feather_layout);
        someView = (SomeView) findViewById(R.id.some_view);

        final ImageView preview = (ImageView) findViewById(R.id.iv);
        image = (ImageView) findViewById(R.id.image);
        // getBitmap may return null, in which case the preview is given no image.
        preview.setImageBitmap(getBitmap(getIntent().getExtras().getString("path")));

        anim_bounce = AnimationUtils.loadAnimation(this, R.anim.bunce2);
        zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        anim_bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // anim_bounce is shared by every button. Only the done button sets dummy_bounce to
                // 1 before starting it, so only its bounce ends in the finishing task.
                if (dummy_bounce == 1) {
                    new AsyncTask<Void, Void, Void>() {
                        private Dialog dialog;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = Constants.getDialog(CroppingActivity.this);
                            dialog.show();
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            // The untrimmed feathered bitmap goes to resultingBitmap, and a copy
                            // trimmed to its non-transparent bounds goes to crop_bitmap.
                            resultingBitmap = featheredBitmap;
                            crop_bitmap = createTrimmedBitmap(featheredBitmap);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            // Cleared so that a later bounce does not finish again.
                            dummy_bounce = 0;
                            setResult(RESULT_OK);
                            dialog.dismiss();
                            finish();
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }.execute();

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ViewTreeObserver vto = preview.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The preview is drawn into a bitmap of its measured size, so crop_bitmap holds
                // the image as laid out in the view's own pixel space rather than the decoded
                // file. The listener then removes itself so this runs only once, hides the preview
                // and shows SomeView.
                Bitmap bitmap = Bitmap.createBitmap(preview.getMeasuredWidth(), preview.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                preview.draw(canvas);
                crop_bitmap = bitmap;

                ViewTreeObserver obs = preview.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                preview.setVisibility(View.GONE);
                someView.setVisibility(View.VISIBLE);
            }
        });

        // This runs before layout, so crop_bitmap first holds CropImageBg.croppedImage, and the
        // null check below sees that value; the layout snapshot replaces it later.
        crop_bitmap = CropImageBg.croppedImage;

        System.gc();
        paddingUnit = Math.max(screenWidth / 12, screenHeight / 12);

        // While registered, any change to the default preferences makes onSharedPreferenceChanged
        // attach touch listeners to the offset seek bars.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);

        crop_seek = (LinearLayout) findViewById(R.id.crop_seek);

        zoom_xMove = (DiscreteSeekBar) findViewById(R.id.seekBar3);
        zoom_yMove = (DiscreteSeekBar) findViewById(R.id.seekBar4);

        show_seekbar = (ImageButton) findViewById(R.id.show_seekbar);
        TextView crop_ok = (TextView) findViewById(R.id.crop_ok);

        crop_undo = (TextView) findViewById(R.id.crop_undo);
        crop_redo = (TextView) findViewById(R.id.crop_redo);
        crop_reset = (TextView) findViewById(R.id.crop_reset);

        main_crop_lay = (RelativeLayout) findViewById(R.id.main_crop_path);

        slide_Left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_in);
        slide_Right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_out);

        try {
            // The panel is shown and the action labels are disabled only when an image is present.
            if (crop_bitmap != null) {
                crop_seek.setVisibility(View.VISIBLE);
                open_crop_lay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        crop_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim_bounce);
                crop_reset.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));

                if (someView != null) {
                    someView.reset();
                }

                crop_reset.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
            }
        });
        crop_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim_bounce);
                crop_undo.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                // Redo is enabled before undo runs; while redo sits at alpha 1, the OK handler
                // shows a toast instead of cropping.
                crop_redo.setAlpha(1.0f);
                crop_redo.setClickable(true);
                if (someView != null) {
                    someView.undo();
                }
                crop_undo.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
            }
        });
        crop_redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(anim_bounce);
                crop_redo.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                if (someView != null) {
                    someView.redo();
                }
                crop_redo.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));
            }
        });

        crop_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                someView.invalidate();
                view.startAnimation(anim_bounce);

                // Alpha is used as state here: undo at 0.2 means the labels are still as
                // open_crop_lay left them, and redo at 1.0 means an undo has happened. The exact
                // float comparison matches because these are the same literals that are written.
                if (crop_undo.getAlpha() == 0.2f || crop_redo.getAlpha() == 1.0f) {
                    Toast.makeText(CroppingActivity.this, "please Crop the image", Toast.LENGTH_SHORT).show();
                } else {

                    new AsyncTask<String, String, String>() {
                        private Dialog dialog;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = Constants.getDialog(CroppingActivity.this);
                            dialog.show();
                        }

                        @Override
                        protected String doInBackground(String... strings) {
                            try {
                                // The first pass uses radius 1; featherBitmap reads
                                // SomeView.points on this background thread.
                                featheredBitmap = featherBitmap(1, crop_bitmap);

                                // Views may only be changed on the main thread, hence
                                // runOnUiThread; onPostExecute sets the same bitmap again.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        image.setImageBitmap(featheredBitmap);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String aVoid) {
                            super.onPostExecute(aVoid);
                            dialog.dismiss();
                            // done_text gets its click handler only here, after a non-null feather
                            // result, so pressing done cannot finish the activity before OK has
                            // succeeded.
                            done_text = (Button) findViewById(R.id.done_text);

                            if (featheredBitmap != null) {
                                image.setImageBitmap(featheredBitmap);

                                done_text.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View v) {
                                        dummy_bounce = 1;
                                        v.startAnimation(anim_bounce);
                                    }
                                });

                                SeekBar seekbar = (SeekBar) findViewById(R.id.seekbar);
                                // Set before the listener is attached, so it does not trigger a
                                // new feather pass; value keeps its previous radius until the user
                                // moves the bar.
                                seekbar.setProgress(1);

                                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                        // Progress 0 is skipped, so value stays at the last
                                        // nonzero radius. Each change recomputes the feather from
                                        // crop_bitmap rather than from the previous result,
                                        // synchronously on the main thread, so the blur does not
                                        // build up.
                                        if (progress > 0) {
                                            value = progress;
                                            featheredBitmap = featherBitmap(progress, crop_bitmap);
                                            image.setImageBitmap(featheredBitmap);
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });
                                feather_layout.setVisibility(View.VISIBLE);
                                feather_layout.startAnimation(zoomInAnim);
                            } else {
                                Toast.makeText(CroppingActivity.this, "please Crop the Image", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.execute();
                }
            }
        });

        show_seekbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideSeekRunnable also sets showing_seekbars to false, which keeps this toggle in
                // step with the panel after the automatic hide.
                showing_seekbars = !showing_seekbars;
                if (showing_seekbars) {
                    show_seekbar.setImageResource(R.mipmap.seekbar_right);
                    // Posting to main_crop_lay starts the animation on a later pass of the main
                    // looper, after the current click has been handled.
                    main_crop_lay.post(new Runnable() {
                        @Override
                        public void run() {
                            crop_seek.setVisibility(View.VISIBLE);


                            crop_seek.startAnimation(slide_Left);
                        }
                    });
                } else {
                    show_seekbar.setImageResource(R.mipmap.seekbar_left);

                    main_crop_lay.post(new Runnable() {
                        @Override
                        public void run() {
                            crop_seek.startAnimation(slide_Right);
                            crop_seek.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }
        });


        zoom_xMove.setMax(100);
        zoom_xMove.setProgress(100);
        zoom_xMove.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Progress 20 gives −120, 50 gives 0 and 100 gives 200; the last branch is reached
                // only at exactly 50.
                if (value < 50) {
                    int bf = 50 - value;
                    crop_X_circle = -bf * cons_Scale;
                } else if (value > 50) {
                    int bf = value - 50;
                    crop_X_circle = bf * cons_Scale;
                } else if (value <= 50) {
                    crop_X_circle = 0.0f;
                }

                if (someView != null) {
                    // The static flag is true while dragging and false on release, and each change
                    // is followed by invalidate so SomeView redraws with the new flag.
                    SomeView.visibileness = true;
                    someView.invalidate();
                }

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                if (someView != null) {
                    SomeView.visibileness = false;
                    someView.invalidate();
                }
            }
        });
        zoom_yMove.setMax(100);
        zoom_yMove.setProgress(0);
        zoom_yMove.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

                // Same mapping as the x bar, writing crop_Y_circle.
                if (value < 50) {
                    int bf = 50 - value;
                    crop_Y_circle = -bf * cons_Scale;
                } else if (value > 50) {
                    int bf = value - 50;
                    crop_Y_circle = bf * cons_Scale;
                } else if (value <= 50) {
                    crop_Y_circle = 0.0f;
                }
                if (someView != null) {
                    SomeView.visibileness = true;
                    someView.invalidate();
                }

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                if (someView != null) {
                    SomeView.visibileness = false;
                    someView.invalidate();
                }
            }
        });

        // setProgress ran before the listeners existed, so the offsets are derived here with the
        // same mapping: x at 100 gives 200 and y at 0 gives −200.
        int x_value = zoom_xMove.getProgress();
        if (x_value < 50) {
            int bf = 50 - x_value;
            crop_X_circle = -bf * cons_Scale;
        } else if (x_value > 50) {
            int bf = x_value - 50;
            crop_X_circle = bf * cons_Scale;
        } else if (x_value <= 50) {
            crop_X_circle = 0.0f;
        }

        int y_value = zoom_yMove.getProgress();
        if (y_value < 50) {
            int bf = 50 - y_value;
            crop_Y_circle = -bf * cons_Scale;
        } else if (y_value > 50) {
            int bf = y_value - 50;
            crop_Y_circle = bf * cons_Scale;
        } else if (y_value <= 50) {
            crop_Y_circle = 0.0f;
        }

        // Runs after both offsets are set.
        if (someView != null) {
            someView.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the static bitmap held by SomeView and clears the reference, so a later
        // instance finds null rather than a recycled bitmap.
        if (SomeView.original != null) {
            try {
                SomeView.original.recycle();
                SomeView.original = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

        // These listeners are attached only when a preference changes, not in onCreate. Touch-down
        // on the x bar makes reset usable. Both listeners return false, so the seek bar still
        // handles the touch itself.
        zoom_xMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        crop_reset.setAlpha(1.0f);
                        crop_reset.setClickable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
        zoom_yMove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
}
