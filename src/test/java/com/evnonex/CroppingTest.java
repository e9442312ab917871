/*
 * Drives the photo cut-out path end to end: the editor's photo button and the picker's reply,
 * CroppingActivity tracing an outline on some_view, feathering with the seek bar, and the cut-out
 * landing on the editor's picture. It also checks the trimming of transparent borders, undo and
 * redo of outlines, the toast for an unreadable file and the toast when no outline exists.
 * pickPhoto and trace are the shared steps, and each test opens a fresh editor through
 * NameArt2Test.openEditor.
 */
package com.evnonex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evnonex.Crop.CropImageBg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CroppingTest extends AppTest {

    @Test
    public void trimmingKeepsExactlyTheOpaqueBox() {
        // Red fills x 2 to 7 and y 1 to 4 on a transparent 10 by 8 bitmap, so the box is 6 wide
        // and 4 high.
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        for (int x = 2; x <= 7; x++) {
            for (int y = 1; y <= 4; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        Bitmap trimmed = CroppingActivity.createTrimmedBitmap(bitmap);
        assertEquals(6, trimmed.getWidth());
        assertEquals(4, trimmed.getHeight());
        // The trimmed bitmap's corners (0,0) and (5,3) are the box's corners (2,1) and (7,4).
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.RED, trimmed.getPixel(5, 3));
    }

    /** The editor's Photo button with a picked picture: returns the CroppingActivity it opens. */
    private static CroppingActivity pickPhoto(NameArt2 editor, Intent[] request) throws Exception {
        editor.findViewById(R.id.photo_button).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A solid blue 300 by 300 photo, so any pixel inside the outline is known to be blue.
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(editor.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file URI works as the picked data because openCropping reads it through the content
        // resolver.
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        request[0] = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(CroppingActivity.class.getName(), request[0].getComponent().getClassName());
        assertNotNull(CropImageBg.croppedImage);
        // Built from the captured intent so the activity gets the path extra the editor set.
        CroppingActivity crop = Robolectric.buildActivity(CroppingActivity.class, request[0]).setup().get();
        settle();
        return crop;
    }

    private static void trace(View view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        // All events share one down time; each move is 1 ms later, and the up repeats the last
        // point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < points.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        float[] last = points[points.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, last[0], last[1], 0));
        settle();
    }

    /**
     * A 100 by 100 square from (60,60) to (160,160), ending 2 px short of the start so the path
     * closes near it.
     */
    private static final float[][] SQUARE = {{60, 60}, {160, 60}, {160, 160}, {60, 160}, {60, 62}};

    @Test
    public void tracedOutlineLandsOnTheEditor() throws Exception {
        NameArt2 editor = NameArt2Test.openEditor();
        Intent[] request = new Intent[1];
        CroppingActivity crop = pickPhoto(editor, request);
        assertEquals(View.VISIBLE, crop.findViewById(R.id.some_view).getVisibility());
        assertEquals(Color.BLUE, CroppingActivity.crop_bitmap.getPixel(100, 100));

        trace(crop.findViewById(R.id.some_view), SQUARE);
        crop.findViewById(R.id.crop_ok).performClick();
        settle();
        assertEquals(View.VISIBLE, crop.findViewById(R.id.feather_layout).getVisibility());
        ((SeekBar) crop.findViewById(R.id.seekbar)).setProgress(4);
        Bitmap feathered = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(feathered.getPixel(20, 20)));
        assertEquals(Color.BLUE, feathered.getPixel(110, 110));

        crop.findViewById(R.id.done_text).performClick();
        settle();
        assertTrue(crop.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap cutOut = CroppingActivity.crop_bitmap;
        // The outline spans 100 px, so the trimmed cut-out is expected to be between 90 and 120 px
        // wide.
        assertTrue(cutOut.getWidth() < 120 && cutOut.getWidth() > 90);

        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        int children = picture.getChildCount();
        // Hands the crop's real result to the editor as if it had returned.
        shadowOf(editor).receiveResult(request[0], shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(children + 1, picture.getChildCount());
        // Before the result the name was second to last and the paint layer last, so the cut-out
        // inserted at the name's index sits at children - 2.
        ImageView shown = (ImageView) picture.getChildAt(children - 2);
        assertSame(cutOut, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void undoneOutlineIsNotCutOut() throws Exception {
        CroppingActivity crop = pickPhoto(NameArt2Test.openEditor(), new Intent[1]);
        View view = crop.findViewById(R.id.some_view);
        // A second square further right, from 180 to 280; if it survived the undo, the cut-out
        // would span about 220 px and fail the width check.
        trace(view, new float[][]{{180, 60}, {280, 60}, {280, 160}, {180, 160}, {180, 62}});
        crop.findViewById(R.id.crop_undo).performClick();
        trace(view, SQUARE);
        crop.findViewById(R.id.crop_ok).performClick();
        settle();
        crop.findViewById(R.id.done_text).performClick();
        settle();
        int width = CroppingActivity.crop_bitmap.getWidth();
        assertTrue("only the outline shown", width > 90 && width < 120);
    }

    @Test
    public void pickedFileThatIsNoPictureIsReported() throws Exception {
        NameArt2 editor = NameArt2Test.openEditor();
        editor.findViewById(R.id.photo_button).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        File file = new File(editor.getFilesDir(), "note.txt");
        // Text bytes decode to null, so openCropping shows its toast and starts no crop.
        Files.write(file.toPath(), "no picture".getBytes());
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("Could not open the picture", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void cropNeedsAnOutline() throws Exception {
        CroppingActivity crop = pickPhoto(NameArt2Test.openEditor(), new Intent[1]);
        View ok = crop.findViewById(R.id.crop_ok);
        // Pressed before any tracing.
        ok.performClick();
        assertEquals("please Crop the image", ShadowToast.getTextOfLatestToast());

        trace(crop.findViewById(R.id.some_view), SQUARE);
        // Undo takes away the only outline.
        crop.findViewById(R.id.crop_undo).performClick();
        // Reset so that a stale toast can't satisfy the next check.
        ShadowToast.reset();
        ok.performClick();
        assertEquals("an undone outline is no outline", "please Crop the image", ShadowToast.getTextOfLatestToast());

        crop.findViewById(R.id.crop_redo).performClick();
        ShadowToast.reset();
        ok.performClick();
        settle();
        // Redo brought the outline back, so OK shows no toast and moves on to feathering.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.feather_layout).getVisibility());
    }
}
