/*
 * Robolectric tests of the NameArt2 editor: entering and re-editing the name through TextSelect,
 * picking backgrounds and stickers, finger painting with undo and redo, and saving the picture
 * where AppGallery lists it. The editor starts each child screen for a result. click returns that
 * request, and answer builds the child from it, lets the test act on it, then feeds the child's
 * result code and intent back through receiveResult, so the editor's own result handling runs.
 * openEditor and answer call settle() after setup and after acting, so work the screens post has
 * run before anything is asserted.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evnonex.NameArt.CustomText.MyCustomTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NameArt2Test extends AppTest {

    private NameArt2 editor;

    /**
     * Shared with QuotesTest, so both start from an editor that has settled.
     */
    static NameArt2 openEditor() {
        NameArt2 editor = Robolectric.buildActivity(NameArt2.class).setup().get();
        settle();
        return editor;
    }

    private ViewGroup picture() {
        return (ViewGroup) editor.findViewById(R.id.picture);
    }

    private MyCustomTextView name() {
        return (MyCustomTextView) editor.findViewById(R.id.name_text);
    }

    private FingerPaintView paintView() {
        // The paint layer is taken to be the picture's last child, over the name and any stickers.
        return (FingerPaintView) picture().getChildAt(picture().getChildCount() - 1);
    }

    /** Clicks the view and returns the intent the editor started for a result. */
    private Intent click(int id) {
        editor.findViewById(id).performClick();
        // The clicked view must start a screen for a result, or there is no request to read.
        return shadowOf(editor).getNextStartedActivityForResult().intent;
    }

    /** Runs the screen from the editor's intent, lets act use it, and hands its result back. */
    static <T extends Activity> T answer(Activity caller, Intent request, Class<T> screen, Consumer<T> act) {
        T activity = Robolectric.buildActivity(screen, request).setup().get();
        settle();
        act.accept(activity);
        settle();
        // The result is read only after act and a settle, so whatever the child set before
        // finishing is what reaches the caller.
        shadowOf(caller).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    /**
     * The picker item at position must already be laid out, or findViewHolderForAdapterPosition
     * gives null.
     */
    private static void tapPicker(BgShowActivity picker, int position) {
        ((RecyclerView) picker.findViewById(R.id.recyclerview_bgs)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.imageview).performClick();
    }

    private static int drawableId(ImageView view) {
        // Robolectric records which resource a drawable was made from, so a background or sticker
        // can be matched against Constants.bgs without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void textRoundTrip() {
        editor = openEditor();
        answer(editor, click(R.id.text_button), TextSelect.class, text -> {
            ((ViewGroup) text.findViewById(R.id.keypad1_layout2)).getChildAt(0).performClick();
            TextSelectTest.tapItem((RecyclerView) text.findViewById(R.id.gridview_font), 2);
            ((SeekBar) text.findViewById(R.id.alpha)).setProgress(60);
            text.findViewById(R.id.textadd).performClick();
        });
        assertEquals("\u0915", name().getText().toString());
        Typeface font = Typeface.createFromAsset(editor.getAssets(), Constants.typefaces_hindi[2]);
        assertEquals(font, name().getTypeface());
        assertEquals(font, NameArt2.typeface);
        assertEquals(Color.BLACK, name().getCurrentTextColor());
        assertEquals(0.6f, name().getAlpha(), 0.01f);

        // Tapping the name again reopens TextSelect with the current text, colour, shadow radius
        // and tab in the extras; langg 1 and colour 2 are what the first round left.
        Intent edit = click(R.id.name_text);
        assertEquals(TextSelect.class.getName(), edit.getComponent().getClassName());
        assertEquals("\u0915", edit.getStringExtra("name1"));
        assertEquals(Color.BLACK, edit.getIntExtra("color1", 0));
        assertEquals(0f, edit.getFloatExtra("shadow1", -1f), 0f);
        assertEquals(1, edit.getIntExtra("langg", 0));
        assertEquals(2, edit.getIntExtra("colour", 0));

        // A hand-built result in TextSelect's form: typeface -1 picks no font, shadow is an int
        // radius, and x, y and shadowcolor give the shadow's offset and colour.
        Intent result = new Intent().putExtra("text", "Ram").putExtra("typeface", -1).putExtra("color", Color.RED)
                .putExtra("shadow", 4).putExtra("x", 1f).putExtra("y", 2f).putExtra("shadowcolor", Color.BLUE)
                .putExtra(TextSelect.LANG, 2);
        // 472 is the code TextSelect finishes with, as TextSelectTest checks.
        shadowOf(editor).receiveResult(edit, 472, result);
        assertEquals("Ram", name().getText().toString());
        // Typeface -1 leaves the name with no typeface and also clears the static
        // NameArt2.typeface.
        assertNull("the default typeface", name().getTypeface());
        assertNull(NameArt2.typeface);
        assertEquals(Color.RED, name().getCurrentTextColor());
        assertEquals(4f, name().getShadowRadius(), 0f);
        assertEquals(Color.BLUE, name().getShadowColor());
        Intent again = click(R.id.name_text);
        // The int shadow 4 from the result goes back out as the float extra 4f, along with y 2f
        // and langg 2, so a second edit starts from the last values.
        assertEquals(4f, again.getFloatExtra("shadow1", 0f), 0f);
        assertEquals(2f, again.getFloatExtra("y", 0f), 0f);
        assertEquals(2, again.getIntExtra("langg", 0));
    }

    @Test
    public void backgroundAndStickerPicks() {
        editor = openEditor();
        // One BgShowActivity serves both backgrounds and stickers; its title shows which request
        // opened it.
        BgShowActivity picker = answer(editor, click(R.id.background_button), BgShowActivity.class, p -> tapPicker(p, 4));
        assertEquals("Backgrounds", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        ImageView background = (ImageView) editor.findViewById(R.id.bg_image);
        assertEquals(Constants.bgs[4], drawableId(background));

        int children = picture().getChildCount();
        picker = answer(editor, click(R.id.sticker_button), BgShowActivity.class, p -> tapPicker(p, 3));
        assertEquals("Stickers", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertEquals(children + 1, picture().getChildCount());
        // Stickers go in just under the name, which sits under the paint layer. With 5 children
        // before (name at 3, paint at 4), the sticker lands at 3, the name moves to 4 and the
        // paint layer to 5.
        ImageView sticker = (ImageView) picture().getChildAt(children - 2);
        assertEquals(Constants.bgs[3], drawableId(sticker));
        assertTrue("the name stays over it", picture().getChildAt(children - 1) == name());
        answer(editor, click(R.id.sticker_button), BgShowActivity.class, p -> tapPicker(p, 5));
        settle();
        // The second sticker again goes just under the name, at children - 1.
        View second = picture().getChildAt(children - 1);
        // The second sticker is placed further right and lower than the first, so the first stays
        // visible.
        assertTrue("the first still shows", second.getX() > sticker.getX() && second.getY() > sticker.getY());

        StartPage.interstitial = null;
        // Backing out of the picker must leave the background and the stickers as they were.
        picker = answer(editor, click(R.id.background_button), BgShowActivity.class, BgShowActivity::onBackPressed);
        assertTrue("closes with no interstitial", picker.isFinishing());
        assertEquals(Constants.bgs[4], drawableId(background));
        assertEquals(children + 2, picture().getChildCount());
    }

    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // Down, two moves and up share one down time and are 10 ms apart, a short drag from (x1,
        // y1) to (x2, y2) through the midpoint.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
        settle();
    }

    /** Alpha of what the picture shows at (x, y). */
    private int shownAlpha(int x, int y) {
        FingerPaintView paint = paintView();
        // Draws only the paint layer, at its own size, so a stroke's pixels can be read apart from
        // the rest of the picture.
        Bitmap shown = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
        paint.draw(new Canvas(shown));
        return Color.alpha(shown.getPixel(x, y));
    }

    @Test
    public void paintStrokesUndoRedoClear() {
        editor = openEditor();
        stroke(picture(), 20, 20, 100, 20);
        assertEquals("no paint outside paint mode", 0, paintView().pathList.size());

        editor.findViewById(R.id.paint_button).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.paint_tools).getVisibility());
        stroke(picture(), 20, 20, 100, 20);
        // Both strokes run from x 20 to 100, at y 20 and y 60, so (60, 20) and (60, 60) each lie
        // on one of them.
        stroke(picture(), 20, 60, 100, 60);
        assertEquals(2, paintView().pathList.size());
        assertTrue(shownAlpha(60, 60) > 0);

        editor.findViewById(R.id.paint_undo).performClick();
        assertEquals(1, paintView().pathList.size());
        assertTrue("the other stroke stays", shownAlpha(60, 20) > 0);
        assertEquals(0, shownAlpha(60, 60));
        editor.findViewById(R.id.paint_redo).performClick();
        assertEquals(2, paintView().pathList.size());
        assertTrue(shownAlpha(60, 60) > 0);

        // Leaving paint mode hides the tools but keeps the strokes drawn.
        editor.findViewById(R.id.paint_button).performClick();
        assertTrue("kept out of paint mode", shownAlpha(60, 60) > 0);
        editor.findViewById(R.id.paint_button).performClick();
        editor.findViewById(R.id.paint_clear).performClick();
        assertEquals(0, paintView().pathList.size());
        assertEquals(0, shownAlpha(60, 20));
        assertEquals(0, shownAlpha(60, 60));

        stroke(picture(), 20, 20, 100, 20);
        stroke(picture(), 20, 60, 100, 60);
        editor.findViewById(R.id.paint_undo).performClick();
        // After the undo one path remains and one is held for redo, and clearFromLastWatcher still
        // empties both the list and the picture.
        paintView().clearFromLastWatcher();
        assertEquals(0, paintView().pathList.size());
        assertEquals(0, shownAlpha(60, 20));
    }

    @Test
    public void saveWritesPngTheGalleryLists() {
        editor = openEditor();
        int height = picture().getHeight();
        editor.findViewById(R.id.paint_button).performClick();
        editor.findViewById(R.id.quotes_button).performClick();
        settle();
        // The paint tools and the quotes list must not shrink the picture, because the saved PNG
        // must match its size.
        assertEquals("the tools lie over the picture", height, picture().getHeight());
        editor.findViewById(R.id.save_button).performClick();
        // Exactly one file is expected, so the folder must hold nothing from earlier saves.
        File folder = new File(Environment.getExternalStorageDirectory() + "/Hindi Name Art/Hindi Name Art/");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals("Saved in Hindi Name Art/Hindi Name Art", ShadowToast.getTextOfLatestToast());
        Bitmap png = android.graphics.BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(picture().getWidth(), png.getWidth());
        assertEquals(height, png.getHeight());
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        // The blank picture must save as pure white, so the name's hint text is not drawn into the
        // file.
        for (int pixel : pixels) {
            assertEquals("no hint in it", Color.WHITE, pixel);
        }

        // A new gallery screen lists the file just saved as its one item.
        AppGallery gallery = Robolectric.buildActivity(AppGallery.class).setup().get();
        settle();
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
