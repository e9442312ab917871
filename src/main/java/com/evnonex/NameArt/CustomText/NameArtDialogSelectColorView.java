/*
 * A plain View with the two constructors needed to create it from code or to inflate it from a
 * layout; it adds no drawing or state of its own.
 */
package com.evnonex.NameArt.CustomText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour cell that shows whether it is selected.
 */
public class NameArtDialogSelectColorView extends View {
    public NameArtDialogSelectColorView(Context context) {
        super(context);
    }

    public NameArtDialogSelectColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
