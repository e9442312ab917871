/*
 * An AppCompatTextView whose only addition is a reading of its alpha on the 0 to 255 scale that
 * the alpha extra of the text screen's reply uses.
 */
package com.evnonex.NameArt.CustomText;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view that shows the name.
 */
public class MyCustomTextView extends AppCompatTextView {
    public MyCustomTextView(Context context) {
        super(context);
    }

    public MyCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view's alpha as 0 to 255: an alpha of 0.4 gives 102.
     */
    public int getAlphaValue() {
        // The cast truncates: an alpha of 0.5 gives 127, not 128.
        return (int) (getAlpha() * 255);
    }
}
