/*
 * An edit text that intercepts the back key before the soft keyboard handles it, so the keyboard
 * can be hidden while the shared TextSelect flag and icon are kept in step.
 */
package com.evnonex;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class MyEditTExt extends AppCompatEditText {
    Context context;

    public MyEditTExt(Context context) {
        super(context);
        this.context = context;
    }

    public MyEditTExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyEditTExt(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the back key's release is handled here; presses and other keys go to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {

            // When the flag says the keyboard is showing, the release is consumed. After 300 ms
            // the keyboard is hidden, the flag is cleared and the icon is reset to the visible
            // drawable.
            if (TextSelect.keypad_visble) {
                System.out.println("__________debug..2222221");
                // hide the keyboard a moment after the back key is released
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                        TextSelect.keypad_visble = false;
                        TextSelect.keypad_visible.setImageResource(R.drawable.visible);
                        System.out.println("Keyyyyy");

                    }
                }, 300L);

                return true;
            } else {
                // Returning false leaves the back release unhandled, so it goes on to normal
                // processing.
                return false;
            }

        }
        return super.onKeyPreIme(keyCode, event);
    }


}
