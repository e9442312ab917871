/*
 * Robolectric tests of TextSelect, the screen where the name is typed and styled. Each test opens
 * it with an intent carrying the extras the editor would send, then presses its keypad keys, font
 * list, colour rows, shadow bar and language tabs. It checks the preview and the result that
 * textadd finishes with: code 472, with text, typeface index, colour, shadow, LANG and COLOR. The
 * helpers look views up on the screen last opened, so open must run first in every test.
 */
package com.evnonex;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnonex.NameArt.CustomText.MyCustomTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TextSelectTest extends AppTest {

    private TextSelect screen;

    private TextSelect open(Intent intent) {
        screen = Robolectric.buildActivity(TextSelect.class, intent).setup().get();
        settle();
        return screen;
    }

    private View key(int row, int index) {
        // Keys are the children of a keypad row, counted from 0.
        return ((ViewGroup) screen.findViewById(row)).getChildAt(index);
    }

    private String typed() {
        return ((TextView) screen.findViewById(R.id.entertext1)).getText().toString();
    }

    private MyCustomTextView preview() {
        return (MyCustomTextView) screen.findViewById(R.id.actualtext);
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Taps the list item at position the way a finger does, through the list's touch handling. */
    static void tapItem(RecyclerView list, int position) {
        // The item must already be laid out. The touch goes through the list instead of
        // performClick, so the list's own touch handling picks the position; for an item at left 0
        // with width 120, the touch lands at x 60.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up 50 ms apart at the same point read as a tap, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void typedNameComesBackWithFontAndColour() {
        open(new Intent());
        assertEquals(View.VISIBLE, visibility(R.id.keypad_relativelayout));
        assertEquals(View.VISIBLE, visibility(R.id.keypad1_layout_main));

        key(R.id.keypad1_layout2, 0).performClick();                 // क
        key(R.id.keypad1_layout1, 1).performClick();                 // ा
        key(R.id.keypad1_layout2, 6).performClick();                 // ज
        key(R.id.keypad1_layout4, 9).performClick();                 // delete
        key(R.id.keypad1_layout4, 5).performClick();                 // य
        key(R.id.keypad1_layout3, 9).performClick();                 // to key set 2
        assertEquals(View.VISIBLE, visibility(R.id.keypad2_layout_main));
        key(R.id.keypad2_layout1, 0).performClick();                 // अ
        key(R.id.keypad1_layout5_layou1_3, 0).performClick();        // space
        key(R.id.keypad1_layout5_layou2, 3).performClick();          // new line
        // The delete key removed the ज, leaving क, ा, य, अ, a space and a newline.
        assertEquals("\u0915\u093e\u092f\u0905 \n", typed());
        assertEquals(typed(), preview().getText().toString());

        tapItem((RecyclerView) screen.findViewById(R.id.gridview_font), 3);
        // Choosing font 3 sets screen.position and gives the preview the Hindi font at index 3.
        assertEquals(3, screen.position);
        assertEquals(Typeface.createFromAsset(screen.getAssets(), Constants.typefaces_hindi[3]), preview().getTypeface());

        screen.findViewById(R.id.textcolorslect).performClick();
        settle();
        // recyclerView1 lists R.array.color in order, so tapping item 1 gives colour[1].
        int red = screen.getResources().getIntArray(R.array.color)[1];
        ((RecyclerView) screen.findViewById(R.id.recyclerView1)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.background).performClick();
        assertEquals(red, preview().getCurrentTextColor());
        ((SeekBar) screen.findViewById(R.id.seekbar_shadow_tab)).setProgress(5);
        screen.findViewById(R.id.telugu).performClick();
        // The radius is checked after the telugu tab is clicked: bar progress 5 shows as radius 5.
        assertEquals(5f, preview().getShadowRadius(), 0f);

        screen.findViewById(R.id.textadd).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        // 472 is also the code NameArt2Test feeds back to the editor.
        assertEquals(472, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("\u0915\u093e\u092f\u0905 \n", result.getStringExtra("text"));
        assertEquals(3, result.getIntExtra("typeface", -1));
        assertEquals(red, result.getIntExtra("color", 0));
        // LANG 1 goes with the telugu tab, which loads the Hindi fonts; this test never sets
        // COLOR, yet it comes back as 2.
        assertEquals(1, result.getIntExtra(TextSelect.LANG, 0));
        assertEquals(2, result.getIntExtra(TextSelect.COLOR, 0));
        // The result carries the shadow the preview shows.
        assertEquals("the shadow shown", 5, result.getIntExtra("shadow", 0));
    }

    @Test
    public void colourRowsRecolourThePreview() {
        open(new Intent());
        screen.findViewById(R.id.textcolorslect).performClick();
        settle();
        RecyclerView shades = (RecyclerView) screen.findViewById(R.id.recyclerView2);
        ((RecyclerView) screen.findViewById(R.id.recyclerView1)).findViewHolderForAdapterPosition(5)
                .itemView.findViewById(R.id.background).performClick();
        settle();
        int[] indigo = screen.getResources().getIntArray(R.array.color_Indigo);
        // Tapping base colour 5 recolours the preview and fills recyclerView2 with that colour's
        // shades, from R.array.color_Indigo for index 5.
        assertEquals(screen.getResources().getIntArray(R.array.color)[5], preview().getCurrentTextColor());
        assertEquals(indigo.length, shades.getAdapter().getItemCount());

        shades.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.background).performClick();
        assertEquals(indigo[2], preview().getCurrentTextColor());
    }

    @Test
    public void emptyNameGivesToast() {
        open(new Intent());
        screen.findViewById(R.id.textadd).performClick();
        assertEquals("please enter name", ShadowToast.getTextOfLatestToast());
        // With nothing typed, textadd only shows the toast and the screen stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backClosesOneLayerAtATime() {
        open(new Intent());
        screen.findViewById(R.id.help).performClick();
        settle();
        // Back closes the hint first rather than leaving the screen.
        assertEquals(View.VISIBLE, visibility(R.id.hint_layout));
        screen.onBackPressed();
        settle();
        assertEquals(View.GONE, visibility(R.id.hint_layout));

        key(R.id.keypad1_layout5_layou1_1, 0).performClick();        // wishes
        settle();
        assertEquals(View.VISIBLE, visibility(R.id.wishes_layout));
        tapItem((RecyclerView) screen.findViewById(R.id.recyclerview_wishes), 2);
        // Picking wish 2 replaces the typed text with Constants.wishes[2].
        assertEquals(Constants.wishes[2], typed());

        screen.findViewById(R.id.entertext1).performClick();         // keypad back up
        assertEquals(View.VISIBLE, visibility(R.id.keypad_relativelayout));
        screen.onBackPressed();
        // With both open, back hides the keypad first, then the wishes; only the third back
        // finishes, with RESULT_CANCELED.
        assertEquals(View.INVISIBLE, visibility(R.id.keypad_relativelayout));
        assertEquals(View.VISIBLE, visibility(R.id.wishes_layout));
        screen.onBackPressed();
        settle();
        assertEquals(View.INVISIBLE, visibility(R.id.wishes_layout));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void incomingExtrasAreShownAndReturned() {
        Intent intent = new Intent()
                .putExtra("name1", "Ram")
                .putExtra("color1", Color.RED)
                .putExtra("shadow1", 3.7f)
                .putExtra("x", 2f)
                .putExtra("y", 2f)
                .putExtra("shadowcolor", Color.BLUE)
                .putExtra("colour", 5)
                .putExtra("langg", 2);
        open(intent);
        assertEquals("Ram", preview().getText().toString());
        assertEquals(Color.RED, preview().getCurrentTextColor());
        // shadow1 3.7 is applied as radius 3, whole units only, and 3 is also what goes back as
        // shadow.
        assertEquals(3f, preview().getShadowRadius(), 0f);
        assertEquals(Color.BLUE, preview().getShadowColor());
        // langg 2 selects the english tab, marked in azure: the keypad stays hidden, the input can
        // take focus for the system keyboard, and the English fonts load.
        assertEquals(screen.getResources().getColor(R.color.azure), ((TextView) screen.findViewById(R.id.english)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, visibility(R.id.keypad_relativelayout));
        assertTrue(screen.findViewById(R.id.entertext1).isFocusable());
        assertEquals(Constants.typefaces_english.length, TextSelect.typefaces.length);

        StartPage.interstitial = null;
        screen.findViewById(R.id.textadd).performClick();
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("shadow", 0));
        // colour and langg come back unchanged as COLOR and LANG.
        assertEquals(5, result.getIntExtra(TextSelect.COLOR, 0));
        assertEquals(2, result.getIntExtra(TextSelect.LANG, 0));
    }

    @Test
    public void languageTabsSwapFontsAndKeyboards() {
        open(new Intent());
        key(R.id.keypad1_layout2, 0).performClick();
        MyEditTExt input = (MyEditTExt) screen.findViewById(R.id.entertext1);
        // While the keypad is up, onKeyPreIme returns true to take the back key; it hides the
        // keypad and the screen stays open.
        assertTrue("back with the keypad up stays", input.onKeyPreIme(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        settle();
        assertFalse(TextSelect.keypad_visble);
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.english).performClick();
        // Switching tab clears what was typed.
        assertEquals("", typed());
        assertEquals(Constants.typefaces_english.length, TextSelect.typefaces.length);
        assertEquals(Constants.typefaces_english[0], TextSelect.typefaces[0]);
        assertTrue(input.isFocusable());
        assertEquals(View.INVISIBLE, visibility(R.id.keypad_relativelayout));

        screen.findViewById(R.id.telugu).performClick();
        assertEquals(Constants.typefaces_hindi[0], TextSelect.typefaces[0]);
        // The Hindi fonts' tab makes the input unfocusable, so only the on-screen keypad types
        // into it.
        assertFalse(input.isFocusable());

        key(R.id.keypad1_layout2, 0).performClick();
        ((SeekBar) screen.findViewById(R.id.seekbar_shadow_tab)).setProgress(5);
        screen.findViewById(R.id.english).performClick();
        // Switching tab also resets the shadow to 0, and the result reports 0.
        assertEquals(0f, preview().getShadowRadius(), 0f);
        input.setText("Ram");
        screen.findViewById(R.id.textadd).performClick();
        assertEquals("no shadow shown", 0, shadowOf(screen).getResultIntent().getIntExtra("shadow", -1));
    }
}
