/*
 * Lets the user draw strokes with a finger over an image view, keeping each finished stroke both
 * as pixels in an offscreen bitmap and as a PaintData record so it can be undone, redone or
 * replayed. Touch events build a smoothed path in mPath; onDraw paints the bitmap plus that live
 * path, and touch_up commits the path to the bitmap and to pathList. Undo moves the last record to
 * undoList and rebuilds an empty bitmap through onSizeChanged, after which onDraw replays every
 * remaining record because redraw is set. Redo pops a record back and paints only that one on top,
 * and watcher counts strokes since a checkpoint so clearFromLastWatcher can drop exactly those.
 */
package com.evnonex;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class FingerPaintView extends AppCompatImageView
{
    private int Opacity=255;
    /**
     * One committed stroke with the color, alpha and width it was drawn with, enough for redraw
     * and onRedo to repaint it later.
     */
    private class PaintData {
        public Path path=new Path();
        public int color;
        int alpha;
        public float strokeWidth;
        public boolean isGlow;
        public PaintData(int opacity,int color,float w,Path p,boolean isGlow) {
            this.color=color;
            this.isGlow = isGlow;
            this.strokeWidth=w;
            alpha=opacity;
            // Copies the points rather than keeping the reference, because touch_up resets mPath
            // right after building this record; without the copy every stored stroke would become
            // empty.
            path.set(p);

        }

        @Override
        public String toString() {
            return(strokeWidth+"");
        }
    }

    public boolean touch;

    /**
     * Committed strokes in drawing order; redraw replays them first to last, so later strokes
     * cover earlier ones.
     */
    public ArrayList<PaintData> pathList=new ArrayList<PaintData>();
    /**
     * Used as a stack: onUndo pushes the last stroke and onRedo pops it, so undoing A then B gives
     * [B, A] and redo restores B before A. A new stroke does not empty it, and clearCanvas does.
     */
    private ArrayList<PaintData> undoList=new ArrayList<PaintData>();

    private Bitmap   mBitmap;
    private Canvas   mCanvas;
    private Path     mPath;
    private Paint    mBitmapPaint;
    private Paint    mPaint;
    private Paint    undoPaint;

    private float mX, mY;
    /**
     * In pixels: a move is ignored unless x or y differs from the last kept point by at least 4.
     */
    private static final float TOUCH_TOLERANCE = 4;
    private float radius=28,lastStrokeWidth= 10;private int lastcolor;
    /**
     * Never drops below 0: touch_up raises it, onUndo lowers it only while positive, and the reset
     * methods set it to 0.
     */
    private int watcher=0;
    /**
     * When true, the next onDraw repaints all of pathList into the bitmap instead of drawing the
     * live path.
     */
    private boolean redraw;
    private int width,height;
    private boolean glowEffect=false;

    public FingerPaintView(Context context) {
        super(context);
        init(context);
    }

    public FingerPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FingerPaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so a view from code or from XML starts with the same
     * paint, the saved stroke width and a bitmap.
     */
    private void init(Context context){
        mPaint = new Paint();
        lastcolor=Color.RED;
        SharedPreferences settings = context.getSharedPreferences(
                "paint", Context.MODE_PRIVATE);

        // Reads the width from the private "paint" preferences, falling back to 10; setStrokeSize
        // changes the width without writing it back.
        lastStrokeWidth =settings.getFloat("stroke", 10f);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(lastStrokeWidth);
        undoPaint = mPaint;
        redraw = false;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        width=displayMetrics.widthPixels;height=displayMetrics.heightPixels;

        // Sized to the whole display so touches can be drawn before layout; onSizeChanged later
        // replaces it with one matching the view.
        mBitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.ARGB_8888);

        mCanvas = new Canvas(mBitmap);
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    public void setBrushColor(int color) {
        // Only stored here; onDraw applies it to mPaint and touch_up records it, so it affects the
        // next stroke, never committed ones.
        lastcolor = color;
    }

    public void setOpacity(int Opacity) {

        System.out.println("fasdjfj    333333333333    "+Opacity);
        this.Opacity = Opacity;
        // Also reapplied in onDraw after setColor, because setColor replaces the paint's alpha
        // with the color's own alpha.
        mPaint.setAlpha(Opacity);
    }

    public void setStrokeSize(int strokeSize) {
        // Applies to strokes drawn from now on; committed strokes keep the width in their
        // PaintData.
        lastStrokeWidth = strokeSize;
        mPaint.setStrokeWidth(lastStrokeWidth);
    }

    public boolean hasDrawn() {
        if (pathList.size() > 0)
            return true;
        return false;
    }

    public void onRedo() {
        this.setLayerType(View.LAYER_TYPE_NONE, null);
        try {
            if(undoList.size() > 0){
                PaintData p = undoList.get(undoList.size()-1);

                pathList.add(undoList.remove(undoList.size()-1));

                // A fresh paint per stroke keeps this stroke's color and width off mPaint, which
                // still serves the live path.
                undoPaint = setPaintAttrs();
                undoPaint.setColor( p.color);
                undoPaint.setAlpha(p.alpha );
                System.out.println("cjhdjhhjbj     33333  "+pathList.size()+"       "+p);
                undoPaint.setStrokeWidth(p.strokeWidth);
                // Drawn straight onto the current bitmap with no full replay, since the restored
                // stroke is now last in pathList and belongs on top.
                mCanvas.drawPath(p.path, undoPaint);
                invalidate();
            }else {
                Toast.makeText(getContext(), "No More Redo Available", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(getContext(), "No More Redo Available", Toast.LENGTH_SHORT).show();
        }
    }

    public void onUndo(){
        this.setLayerType(View.LAYER_TYPE_NONE, null);
        System.out.println("nkdsnkvjs       "+pathList.size());
        try {
            redraw =true;
            if(pathList.size() > 0){
                System.out.println("UUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUU");
                PaintData p = pathList.get(pathList.size()-1);

                undoList.add(pathList.remove(pathList.size()-1));
                // Keeps watcher within the strokes that remain, so clearFromLastWatcher never
                // removes more than the strokes added since the checkpoint.
                if(watcher>0) watcher--;
                System.out.println("cjhdjhhjbj     22222  "+pathList.size()+"       "+p);
                // recreate the offscreen bitmap so the remaining paths get redrawn
                onSizeChanged(width, height, width, height);
                invalidate();
            }
            else {
                touch=false;
                Toast.makeText(getContext(), "No More Undo Available", Toast.LENGTH_SHORT).show();
            }
        }
        catch(Exception e){
            Toast.makeText(getContext(), "No More Undo Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paints each stored stroke onto mCanvas in list order, then clears the flag so the following
     * frames draw the live path again.
     */
    private void redraw(){

        for(PaintData p : pathList) {
            undoPaint = setPaintAttrs();
            undoPaint.setColor(p.color);
            // Must follow setColor, which would otherwise overwrite the stored alpha with the
            // color's own.
            undoPaint.setAlpha(p.alpha);
            undoPaint.setStrokeWidth(p.strokeWidth);
            mCanvas.drawPath(p.path, undoPaint);
        }
        redraw = false;
    }

    /**
     * Gives a new paint with the same style, join and cap as mPaint but default color and width,
     * so per-stroke settings never carry over between strokes.
     */
    private Paint setPaintAttrs(){
        Paint tempPaint =new Paint();

        tempPaint.setAntiAlias(true);
        tempPaint.setDither(true);

        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setStrokeJoin(Paint.Join.ROUND);
        tempPaint.setStrokeCap(Paint.Cap.ROUND);
        return tempPaint;
    }

    /**
     * Also called directly by onUndo and clearFromLastWatcher with the current size to get an
     * empty bitmap; setting redraw makes the next onDraw refill it from pathList.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width=w;
        height=h;
        redraw = true;
        // The old pixels are discarded with the old bitmap, and any reference earlier taken from
        // getmBitmap no longer shows the drawing.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        System.out.println("HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH");
        try{
            canvas.drawColor(Color.TRANSPARENT);
            // Draws what is already committed; the live stroke in mPath is painted over it and
            // never touches the bitmap until touch_up.
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
            if(!redraw){
                mPaint.setColor(lastcolor);
                mPaint.setAlpha(Opacity );
                System.out.println("cvhjvhjsj           "+mPaint.getAlpha());
                canvas.drawPath(mPath, mPaint);
            }else {
                System.out.println("cvhjvhjsj       2222222222    "+mPaint.getAlpha());
                redraw();
                // Drawn a second time because the first drawBitmap ran before redraw filled the
                // empty bitmap, so that frame would otherwise show nothing.
                canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
            }
        }

        catch (Exception e){
            Log.e("onDraw",e.getMessage());
        }
    }

    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves to the midpoint between the last kept point and the new one, using the last
            // point as control; moving from (10,10) to (15,10) gives control (10,10) and end
            // (12.5,10), which smooths the line.
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;


        }
    }

    private void touch_start(float x, float y) {
        // Drops any unfinished path, so each press starts a new stroke.
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;

    }

    private void touch_up() {
        // Extends the path to the last kept point, so the final segment after the last midpoint is
        // also drawn.
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        PaintData p=new PaintData(Opacity,lastcolor,lastStrokeWidth,mPath,glowEffect);
        pathList.add(p);
        System.out.println("cjhdjhhjbj       "+pathList.size()+"       "+lastStrokeWidth);
        // Counts the strokes added since the counter was last reset by clearWatcherList,
        // clearFromLastWatcher or clearCanvas; an undo takes one off.
        watcher++;
        // Emptied after committing so onDraw no longer paints the finished stroke as a live path
        // on top of the bitmap.
        mPath.reset();

        touch=true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                touch_start(x, y);


                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);

                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                break;
            // Other actions are consumed without redrawing, since they do not change the path.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Empties both histories, so neither undo nor redo can bring back anything drawn before this
     * call.
     */
    public void clearCanvas(){
        System.out.println("CLEARRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRRR");
        touch=false;
        pathList.clear();
        undoList.clear();
        watcher=0;
        // Erases the existing bitmap in place instead of replacing it, so a reference from
        // getmBitmap stays current.
        mBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /**
     * Removes the last watcher strokes from the history and redraws the strokes left.
     */
    public void clearFromLastWatcher(){
        // Through the shown methods watcher never exceeds pathList.size(), so each removal finds a
        // stroke; with 5 strokes and a checkpoint after the third, watcher is 2 and strokes 4 and
        // 5 go. They do not go to undoList, so redo cannot restore them.
        for(int i=0;i<watcher;i++){
            pathList.remove(pathList.size()-1);
        }
        watcher=0;
        onSizeChanged(width, height, width, height);
        invalidate();
    }
    /**
     * Returns the bitmap currently in use; onUndo and clearFromLastWatcher replace it through
     * onSizeChanged, so callers should fetch it again after those calls.
     */
    public Bitmap getmBitmap() {
        return mBitmap;
    }

    public void clearWatcherList(){
        // Sets a checkpoint: clearFromLastWatcher will then remove only strokes drawn after this
        // call.
        watcher=0;
    }

}
