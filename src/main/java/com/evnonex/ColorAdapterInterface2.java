/*
 * Callback that ColorAdapter2 calls with the tapped swatch view and its index.
 */
package com.evnonex;

import android.view.View;

public interface ColorAdapterInterface2 {
    void colorChanged(View view,int position);
}
