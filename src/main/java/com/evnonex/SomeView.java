/*
 * Lets the user trace a dashed outline over CroppingActivity.crop_bitmap, with a circular
 * magnifier near the finger and undo, redo and reset. onTouch starts a stroke on each press,
 * joined to the end of the previous one, extends it on every move and appends each move point to
 * the static points list; undo and redo shift whole strokes between main_path and undo_path and
 * trim or restore those points. onDraw paints the bitmap and all strokes, then, while a finger is
 * down or after undo or redo, rebuilds the magnifier through create_preview and
 * getBitmapFOR_CIRCLE. The view shares static state with CroppingActivity, whose undo, redo and
 * reset buttons it enables or dims, and with NameArt2, whose size bounds the touch point;
 * crop_bitmap must be set before the first touch, undo or redo.
 */
package com.evnonex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class SomeView extends View implements View.OnTouchListener {
    /**
     * Strokes in drawing order; a press adds its stroke here at once, so the last entry is the one
     * being traced.
     */
    private ArrayList<MyPath> main_path = new ArrayList<>();
    /**
     * The stroke that ACTION_MOVE extends; the drawing loops reassign it to each stroke in turn,
     * leaving it on the last entry of main_path.
     */
    public MyPath path;
    private Paint paint;
    /**
     * Strokes taken off by undo, newest last; a new press clears it, so redo only replays strokes
     * undone since the last stroke began.
     */
    private ArrayList<MyPath> undo_path;
    float touchX;
    float touchY;
    /**
     * Static, so it outlives a single view and is replaced by initCircle; holds one integer point
     * per ACTION_MOVE across all strokes, taken before the clamping in onTouch.
     */
    public static ArrayList<Point> points = new ArrayList<>();
    /**
     * Static flag, true from ACTION_DOWN to ACTION_UP, that decides whether onDraw paints the
     * magnifier.
     */
    public static boolean visibileness;
    /**
     * While set, every onDraw rebuilds the magnifier at the current touch point.
     */
    private boolean create_preview_when_touch;


    boolean drawEnabled;
    private Canvas canvas;
    private Bitmap zoom_bitmap1;
    private Path circle_path;
    /**
     * Radius of the magnifier; initCircle sizes the preview bitmap to twice this, 200 by 200.
     */
    private int preview_radius;
    private Paint borderPaint;
    private Bitmap preview;
    private Canvas preview_canvas;
    private Matrix circle_matrix;
    public static Bitmap original;
    boolean previewDisabled;
    /**
     * One-shot flag set by undo and redo so the next onDraw rebuilds the magnifier at the moved
     * touch point, then clears it.
     */
    private boolean undoorredo;
    Context context;

    public SomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.drawEnabled = false;
        this.preview_radius = 100;
        this.main_path = new ArrayList<>();
        this.undo_path = new ArrayList<>();
        this.path = new MyPath();
        this.previewDisabled = false;

        this.context = context;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 pixels with 5-pixel gaps, drawn 5 pixels wide.
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(Color.RED);
        this.setOnTouchListener(this);
        this.drawEnabled = false;
        // initCircle runs last because it sizes its bitmaps from preview_radius and reapplies the
        // dash to paint, both set above.
        this.initCircle();

    }

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawEnabled = false;
        this.preview_radius = 100;
        this.main_path = new ArrayList<>();
        this.undo_path = new ArrayList<>();
        this.path = new MyPath();
        this.previewDisabled = false;

        this.context = context;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(Color.RED);
        this.setOnTouchListener(this);
        this.drawEnabled = false;
        this.initCircle();

    }

    public SomeView(Context context) {
        super(context);
        this.drawEnabled = false;
        this.preview_radius = 100;
        this.main_path = new ArrayList<>();
        this.undo_path = new ArrayList<>();
        this.path = new MyPath();
        this.previewDisabled = false;

        this.context = context;
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
        this.paint.setStrokeWidth(5.0F);
        // Only this constructor draws strokes in white; the other two use red.
        this.paint.setColor(Color.WHITE);
        this.setOnTouchListener(this);
        this.drawEnabled = false;
        this.initCircle();
    }

    /**
     * Fills preview with the part of the traced image around the touch point, clipped to a circle.
     */
    private void create_preview() {
        this.preview_canvas.setBitmap(this.preview);
        // Shifting by the touch point minus the radius puts the touch point at the preview's
        // center: a touch at (300, 150) with radius 100 translates by (-200, -50), so (300, 150)
        // lands on (100, 100).
        this.circle_matrix.setTranslate(-(this.touchX - this.preview_radius), -(this.touchY - this.preview_radius));
        this.preview_canvas.clipPath(this.circle_path);
        // Gray shows inside the circle wherever the image does not reach, such as near its edges.
        this.preview_canvas.drawColor(Color.DKGRAY);
        Bitmap temp_bit = this.getBitmapFOR_CIRCLE();
        if (temp_bit != null) {
            this.preview_canvas.drawBitmap(temp_bit, this.circle_matrix, null);
        } else {
            this.preview_canvas.drawColor(Color.DKGRAY);
        }

    }

    void initCircle() {
        Paint cpaint = new Paint();
        cpaint.setColor(Color.RED);
        cpaint.setStyle(Paint.Style.STROKE);
        cpaint.setStrokeWidth(3.0F);
        // Replaces the shared cut path, so creating a view drops any points collected by an
        // earlier one.
        points = new ArrayList<>();
        this.circle_path = new Path();
        this.paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));

        try {
            // The zoom icon is scaled to the preview size; a decode failure is only printed,
            // leaving zoom_bitmap1 null.
            this.zoom_bitmap1 = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(), com.evnonex.R.drawable.zoom), 2 * this.preview_radius, 2 * this.preview_radius, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int center = this.preview_radius;
        // x uses sine and y uses cosine around the center (r, r), so angle 0 starts at (100, 200),
        // the bottom of the circle.
        this.circle_path.moveTo((float) (center + this.preview_radius * Math.sin(Math.toRadians(0.0D))), (float) (center + this.preview_radius * Math.cos(Math.toRadians(0.0D))));

        // 361 one-degree segments approximate the circle used to clip the preview.
        for (int angle = 0; angle <= 360; ++angle) {
            this.circle_path.lineTo((float) (center + this.preview_radius * Math.sin(Math.toRadians(angle))), (float) (center + this.preview_radius * Math.cos(Math.toRadians(angle))));
        }

        this.circle_path.close();
        this.circle_matrix = new Matrix();
        this.preview = Bitmap.createBitmap(2 * this.preview_radius, 2 * this.preview_radius, Bitmap.Config.ARGB_8888);
        this.preview_canvas = new Canvas(this.preview);
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(3.0F);
        this.borderPaint.setColor(Color.RED);
    }

    /**
     * Allocates a fresh bitmap the size of crop_bitmap on each call and draws the image plus every
     * stroke on it, so the magnifier shows the outline too.
     */
    Bitmap getBitmapFOR_CIRCLE() {
        Bitmap bit = Bitmap.createBitmap(CroppingActivity.crop_bitmap.getWidth(), CroppingActivity.crop_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shaderCanvas = new Canvas(bit);
        shaderCanvas.save();
        shaderCanvas.drawBitmap(CroppingActivity.crop_bitmap, 0.0F, 0.0F, null);
        int size = this.main_path.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                this.path = this.main_path.get(i);
                shaderCanvas.drawPath(this.path, this.paint);
            }
        }
        shaderCanvas.restore();

        return bit;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        System.out.println("qqqqqqqqqqqqqqqqqqqqqqqq");

        canvas.save();

        if (CroppingActivity.crop_bitmap != null) {
            // The image is drawn unscaled at the view origin, so touch coordinates match its pixel
            // coordinates.
            canvas.drawBitmap(CroppingActivity.crop_bitmap, 0.0F, 0.0F, this.paint);
        } else {
            canvas.drawColor(Color.BLUE);
        }

        int size = this.main_path.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                this.path = this.main_path.get(i);
                canvas.drawPath(this.path, this.paint);
            }

        }

        if (size > 0) {
            // Any stroke makes reset usable; dimming it again is left to undo and reset.
            CroppingActivity.crop_reset.setAlpha(1f);
            CroppingActivity.crop_reset.setClickable(true);
        }

        // Rebuilding only in these cases keeps the per-call bitmap allocation of
        // getBitmapFOR_CIRCLE out of ordinary redraws.
        if (this.create_preview_when_touch || this.undoorredo) {
            this.create_preview();
            this.undoorredo = false;
        }

        if (visibileness) {
            if (this.preview != null) {

                // Subtracting the radius centers the 200-pixel preview on the touch point moved by
                // crop_X_circle and crop_Y_circle; with both at 0 and a touch at (300, 150) it is
                // drawn from (200, 50).
                canvas.drawBitmap(this.preview, this.touchX + CroppingActivity.crop_X_circle - this.preview_radius, this.touchY + CroppingActivity.crop_Y_circle - this.preview_radius, null);
            } else {
                canvas.drawCircle(this.touchX + CroppingActivity.crop_X_circle, this.touchY + CroppingActivity.crop_Y_circle, this.preview_radius, this.borderPaint);
                canvas.drawBitmap(this.zoom_bitmap1, this.touchX + CroppingActivity.crop_X_circle - this.preview_radius, this.touchY + CroppingActivity.crop_Y_circle - this.preview_radius, null);
                canvas.drawCircle(this.touchX + CroppingActivity.crop_X_circle, this.touchY + CroppingActivity.crop_Y_circle, 3.0F, this.borderPaint);
                canvas.restore();
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The point keeps the raw, truncated coordinates; the clamping below affects only touchX
        // and touchY, which steer the magnifier.
        Point point = new Point();
        point.x = (int) event.getX();
        point.y = (int) event.getY();

        this.touchX = event.getX();
        this.touchY = event.getY();

        // Each axis is clamped on its own: x to the width, y to height - 3.
        if (this.touchX >= NameArt2.width) {
            this.touchX = NameArt2.width;
        }
        // With height 800, y = 805 becomes 797 while y = 799 passes through; nothing clamps
        // negative values.
        if (this.touchY >= NameArt2.height) {

            this.touchY = NameArt2.height - 3;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                visibileness = true;
                CroppingActivity.crop_undo.setAlpha(1.0F);
                CroppingActivity.crop_undo.setClickable(true);
                this.create_preview_when_touch = true;
                // A new stroke starts empty, and clearing undo_path discards anything left to
                // redo.
                this.path = new MyPath();
                this.undo_path.clear();

                // a new stroke continues from where the previous one ended
                if (this.main_path.size() > 0) {
                    MyPath path = this.main_path.get(this.main_path.size() - 1);
                    this.path.moveTo(path.getLast_x(), path.getLast_y());
                    this.path.firstPoint(path.getLast_x(), path.getLast_y());
                    this.path.lineTo(event.getX(), event.getY());
                } else {
                    this.path.moveTo(event.getX(), event.getY());
                    this.path.lineTo(event.getX(), event.getY());
                    this.path.firstPoint((int) event.getX(), (int) event.getY());
                }

                // Added before any move arrives, so the stroke is drawn and undoable while still
                // being traced.
                this.main_path.add(this.path);
                if (this.main_path.size() > 0) {
                    CroppingActivity.crop_undo.setAlpha(1.0F);
                    CroppingActivity.crop_undo.setClickable(true);
                    CroppingActivity.crop_reset.setAlpha(1.0F);
                    CroppingActivity.crop_reset.setClickable(true);
                } else {
                    CroppingActivity.crop_undo.setAlpha(0.2F);
                    CroppingActivity.crop_undo.setClickable(false);
                    CroppingActivity.crop_reset.setAlpha(0.2F);
                    CroppingActivity.crop_reset.setClickable(false);
                }

                // undo_path was emptied above, so a press always dims and disables redo.
                if (this.undo_path.size() > 0) {
                    CroppingActivity.crop_redo.setAlpha(1.0F);
                    CroppingActivity.crop_redo.setClickable(true);
                    this.invalidate();
                } else {
                    CroppingActivity.crop_redo.setAlpha(0.2F);
                    CroppingActivity.crop_redo.setClickable(false);
                    this.invalidate();
                }
            // ACTION_DOWN has no break and falls into this default, which breaks before the
            // ACTION_MOVE case; reordering the cases would change that.
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                // Extends the stroke with unclamped coordinates and records one cut-path point per
                // move, the count that undo later trims.
                path.lineTo(event.getX(), event.getY());
                points.add(point);
                break;
            case MotionEvent.ACTION_UP:
                visibileness = false;
                this.create_preview_when_touch = false;

                // Records where the stroke ends; the next press starts its stroke from this point.
                this.path.LastPoint((int) event.getX(), (int) event.getY());

                this.invalidate();
                break;
        }

        System.gc();

        this.invalidate();
        // Returning true claims the gesture, so the view keeps receiving the moves and the release
        // that follow a press.
        return true;
    }

    public void redo() {
        this.undoorredo = true;
        int size = this.undo_path.size();
        if (size > 0) {

            // The magnifier jumps to the end of the restored stroke.
            if (this.undo_path.get(size - 1).getPoints().size() > 0) {
                this.touchX = this.undo_path.get(size - 1).getLast_x();
                this.touchY = this.undo_path.get(size - 1).getLast_y();
            }

            MyPath redone = this.undo_path.remove(size - 1);
            this.main_path.add(redone);
            // Its moves go back onto the cut path; the first two points are those of ACTION_DOWN.
            points.addAll(redone.getPoints().subList(2, redone.getPoints().size()));
        } else {
            // With nothing to redo the touch point moves far off to the left, so the rebuilt
            // preview shows only gray.
            this.touchX = -1000.0F;
            this.touchY = -1000.0F;
        }

        if (this.undo_path.size() <= 0) {
            CroppingActivity.crop_redo.setAlpha(0.2F);
            CroppingActivity.crop_redo.setClickable(false);
        }

        // Undo and reset are enabled whether or not a stroke was restored.
        CroppingActivity.crop_undo.setAlpha(1.0F);
        CroppingActivity.crop_undo.setClickable(true);
        CroppingActivity.crop_reset.setAlpha(1.0F);
        CroppingActivity.crop_reset.setClickable(true);
        this.invalidate();

    }

    public void reset() {

        // The next ACTION_DOWN creates a fresh stroke before any move extends this.
        this.path = null;
        // -1000 parks the touch point far to the left of the view.
        this.touchX = -1000.0F;
        this.touchY = 100F;
        this.previewDisabled = false;
        this.main_path.clear();
        this.undo_path.clear();
        // The shared cut path is cleared along with both stroke stacks.
        points.clear();

        CroppingActivity.crop_reset.setAlpha(0.5f);
        CroppingActivity.crop_reset.setClickable(false);


        CroppingActivity.crop_undo.setAlpha(0.2F);
        CroppingActivity.crop_undo.setClickable(false);
        CroppingActivity.crop_reset.setAlpha(0.5F);
        CroppingActivity.crop_reset.setClickable(false);
        CroppingActivity.crop_redo.setAlpha(0.2F);
        CroppingActivity.crop_redo.setClickable(false);
        this.invalidate();
    }

    public void undo() {
        this.undoorredo = true;
        int size = this.main_path.size();
        if (size > 0) {
            // A stroke holding 12 points made 10 moves, so the last 10 entries of points are
            // removed below.
            MyPath undone = this.main_path.remove(size - 1);
            this.undo_path.add(undone);
            // Its moves are the newest points of the cut path.
            points.subList(points.size() - (undone.getPoints().size() - 2), points.size()).clear();
            size = this.main_path.size();
            if (size <= 0) {
                // With no strokes left the magnifier is parked off to the left; touchY keeps its
                // value.
                this.touchX = -1000.0F;
            } else {
                // Otherwise the magnifier moves to where the new last stroke ends.
                this.touchX = this.main_path.get(size - 1).getLast_x();
                this.touchY = this.main_path.get(size - 1).getLast_y();
            }
        } else {
            this.touchX = -1000.0F;
            this.touchY = 100F;
        }

        if (this.main_path.size() <= 0) {
            CroppingActivity.crop_undo.setAlpha(0.2F);
            CroppingActivity.crop_undo.setClickable(false);
            CroppingActivity.crop_reset.setAlpha(0.2F);
            CroppingActivity.crop_reset.setClickable(false);

        } else {

            // Redo is enabled only while strokes remain; emptying main_path dims undo and reset
            // but leaves redo as it was.
            CroppingActivity.crop_redo.setAlpha(1.0F);
            CroppingActivity.crop_redo.setClickable(true);
            CroppingActivity.crop_reset.setAlpha(1.0F);
            CroppingActivity.crop_reset.setClickable(true);
        }
        this.invalidate();
    }
}
