/*
 * A hue-style seek bar that turns its progress into an opaque color and reports it. init fixes the
 * range at 0..1791 and registers the bar as its own change listener, and onSizeChanged rebuilds
 * the rounded gradient track whenever the view is measured. Each seek callback runs the progress
 * through changeColor, stores the result in color for getCurrentColor, and forwards it to the
 * optional OnColorChangedListener. User drags send the progress as the offset, while touch start
 * and stop send trackingOffset instead.
 */
package com.evnonex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

public class SeekBarColorPicker extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {

    public interface OnColorChangedListener {
        void onProgressColorChanged(int color, int offset);
        void onStartColorChanged(int color, int offset);
        void onStopColorChanged(int color, int offset);
    }

    /**
     * May stay null; each callback checks it, so colors are still computed and stored when no
     * listener is set.
     */
    private OnColorChangedListener listener;

    /**
     * Last color computed by a callback; progress set from code (fromUser false) does not update
     * it.
     */
    private int color;
    /**
     * Sent as the offset of the start and stop callbacks in place of the progress.
     */
    int trackingOffset;

    public SeekBarColorPicker(Context context) {
        super(context);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Maps progress 0..1791 (see setMax) onto seven 256-wide bands, each with its own channel
     * recipe. Example: progress 300 is band two, so g = 300 % 256 = 44 and b = 255 - 44 = 211.
     */
    private int changeColor(int progress) {
        int r = 0, g = 0, b = 0;

        Log.d("progress", "progress: " + progress);

        if (progress < 256) {
            r = 0;
            g = 0;
            b = progress;
        } else if (progress < 512) {
            r = 0;
            g = progress % 256;
            b = 255 - progress % 256;
        } else if (progress < 768) {
            r = 0;
            g = 255;
            b = progress % 256;
        } else if (progress < 1024) {
            // Band four raises red while green and blue fall together: progress 800 gives 800 %
            // 256 = 32, so r = 32, g = 223, b = 223.
            r = progress % 256;
            g = 255 - progress % 256;
            b = 255 - progress % 256;
        } else if (progress < 1280) {
            r = 255;
            g = 0;
            b = progress % 256;
        } else if (progress < 1536) {
            r = 255;
            g = progress % 256;
            b = 255 - progress % 256;
        } else if (progress < 1792) {
            r = 255;
            g = 255;
            b = progress % 256;
        } else {
            // Progress from 1792 up gives opaque black; the maximum of 1791 set in init keeps the
            // bar itself below that.
            r = 0;
            g = 0;
            b = 0;
        }

        // Alpha is fixed at 255, so every result is fully opaque.
        return Color.argb(255, r, g, b);
    }

    private void createSeekBar(int width, int height) {

        ShapeDrawable hueProgressDrawable;
        // Using half the height as every corner radius makes the ends fully round; a 40-pixel-tall
        // bar gets radius 20.
        int radius = height / 2;
        // RoundRectShape takes eight values, an x and a y radius for each of the four corners; the
        // null inset leaves it a solid shape.
        RoundRectShape rs = new RoundRectShape(new float[]{radius, radius, radius, radius, radius,
                radius, radius, radius}, null, null);
        hueProgressDrawable = new ShapeDrawable(rs);
        // The gradient runs horizontally across the full width; with null positions the eight
        // colors are spaced evenly, one at every seventh of the width.
        LinearGradient lg = new LinearGradient(0, 0, width, 0,
                new int[]{
                        Color.BLACK,

                        Color.BLUE,
                        Color.GREEN,
                        Color.CYAN,
                        Color.RED,
                        Color.MAGENTA,
                        Color.YELLOW,
                        Color.WHITE,
                },
                null, Shader.TileMode.CLAMP);
        hueProgressDrawable.getPaint().setShader(lg);
        // The shape replaces the progress drawable, so the whole track shows the gradient.
        setProgressDrawable(hueProgressDrawable);

    }

    private void init() {
        // Gives 1792 steps, exactly the seven 256-wide bands changeColor expects.
        setMax(1791);
        // Registering itself is what drives the callbacks below; a listener set later through
        // setOnSeekBarChangeListener would replace this one.
        setOnSeekBarChangeListener(this);
    }

    public int getCurrentColor() {
        return color;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean
            fromUser) {

        // Progress set from code is ignored here, so color and the listener only follow user drags
        // and touch start or stop.
        if (fromUser) {
            color = changeColor(progress);

            if (listener != null) {
                listener.onProgressColorChanged(color, progress);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track depends on both width and height, so it is rebuilt on every size change,
        // including the first layout.
        createSeekBar(w, h);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Start and stop recompute the color from the current progress rather than relying on the
        // last onProgressChanged.
        color = changeColor(seekBar.getProgress());

        if (listener != null) {
            listener.onStartColorChanged(color, trackingOffset);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        color = changeColor(seekBar.getProgress());

        if (listener != null) {
            listener.onStopColorChanged(color, trackingOffset);
        }
    }

    public void setOnSeekBarColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }
}
