// Stand-in for the sticker library's TextSticker, which no registry serves: it keeps the text,
// alpha, typeface and colour it is given, and resizeText fits the text size to its bounds.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Keeps only the text, paint settings and a box one screen wide and a quarter as tall; resizeText
 * steps the size down by one from 200 until the centred, wrapped text fits or the size reaches 6.
 * Nothing is drawn.
 */
public class TextSticker {
    private static final float MAX_TEXT_SIZE = 200f;
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Rect bounds;
    private String text = "";

    public TextSticker(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        bounds = new Rect(0, 0, width, width / 4);
        textPaint.setTextSize(MAX_TEXT_SIZE);
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextColor(int color) {
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
        return this;
    }

    /** Shrinks the text size from the largest until the wrapped text fits inside the bounds. */
    public TextSticker resizeText() {
        float size = MAX_TEXT_SIZE;
        textPaint.setTextSize(size);
        while (size > MIN_TEXT_SIZE && measuredHeight() > bounds.height()) {
            size -= 1f;
            textPaint.setTextSize(size);
        }
        return this;
    }

    private int measuredHeight() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, bounds.width())
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build().getHeight();
    }
}
