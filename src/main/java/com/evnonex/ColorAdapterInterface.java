/*
 * Callback that ColorAdapter1 calls with the tapped swatch view and its index.
 */
package com.evnonex;

import android.view.View;

public interface ColorAdapterInterface {
    void colorClick(View background, int position);
}
