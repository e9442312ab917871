/*
 * Tests AppGallery and NameArt_Share on PNGs written into the folder NameArt2 saves to. saved()
 * writes a small picture with a chosen modification time, which fixes the order the gallery should
 * show. Taps go through the grid, and each check reads the share request the tap starts. It covers
 * newest-first order, the empty placeholder, the delete-then-reload round trip and the share
 * chooser's content URI.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evnonex.NameArt.NameArt_Share;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppTest {

    private File folder;

    @Before
    public void folder() {
        // Has to match NameArt2's FOLDER without the slashes.
        folder = new File(Environment.getExternalStorageDirectory(), "Hindi Name Art/Hindi Name Art");
    }

    private File saved(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The names a, b and c don't follow this order, so only the modification time can explain
        // a passing order.
        file.setLastModified(modified);
        return file;
    }

    private AppGallery openGallery() {
        AppGallery gallery = Robolectric.buildActivity(AppGallery.class).setup().get();
        // Lets the gallery's loading finish; AppTest runs AsyncTasks inline.
        settle();
        return gallery;
    }

    private static RecyclerView grid(Activity gallery) {
        return (RecyclerView) gallery.findViewById(R.id.recyclerView);
    }

    /** Taps the item and returns the share screen request it starts. */
    private static ShadowActivity.IntentForResult tap(AppGallery gallery, int position) {
        TextSelectTest.tapItem(grid(gallery), position);
        // The tap's start is taken off the queue here, so a later read sees only newer starts.
        return shadowOf(gallery).getNextStartedActivityForResult();
    }

    @Test
    public void tapsOpenSavedPicturesNewestFirst() throws Exception {
        // The times are 1, 3 and 2 million ms, so newest first is b, c, a.
        File old = saved("a.png", 1_000_000L);
        File newest = saved("b.png", 3_000_000L);
        File middle = saved("c.png", 2_000_000L);
        AppGallery gallery = openGallery();
        assertEquals(3, grid(gallery).getAdapter().getItemCount());

        ShadowActivity.IntentForResult first = tap(gallery, 0);
        assertEquals(NameArt_Share.class.getName(), first.intent.getComponent().getClassName());
        // The gallery asks for share results with request code 100.
        assertEquals(100, first.requestCode);
        assertEquals(newest.toString(), first.intent.getStringExtra("uripath"));
        assertEquals(middle.toString(), tap(gallery, 1).intent.getStringExtra("uripath"));
        assertEquals(old.toString(), tap(gallery, 2).intent.getStringExtra("uripath"));

        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void emptyFolderShowsPlaceholder() {
        AppGallery gallery = openGallery();
        assertEquals(0, grid(gallery).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.no_images).getVisibility());
        // An empty folder also shows a toast.
        assertEquals("No Saved Images", ShadowToast.getTextOfLatestToast());
        // With no interstitial, back must still close the gallery.
        StartPage.interstitial = null;
        gallery.onBackPressed();
        assertTrue("closes with no interstitial", gallery.isFinishing());
    }

    @Test
    public void deleteRemovesPictureAndGalleryReloads() throws Exception {
        saved("a.png", 1_000_000L);
        // b.png is the newest, so position 0 opens it.
        File doomed = saved("b.png", 2_000_000L);
        AppGallery gallery = openGallery();
        ShadowActivity.IntentForResult request = tap(gallery, 0);

        NameArt_Share share = Robolectric.buildActivity(NameArt_Share.class, request.intent).setup().get();
        share.findViewById(R.id.delete_button).performClick();
        assertFalse(doomed.exists());
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());

        // The share screen's RESULT_OK, handed to the gallery, triggers the reload.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
        // Only a.png is left after the reload.
        assertEquals(1, grid(gallery).getAdapter().getItemCount());
        tap(gallery, 0);
        // tap already took one start; a second queued one would mean a single tap opened two share
        // screens.
        assertEquals("one share screen a tap", null, shadowOf(gallery).getNextStartedActivityForResult());
    }

    @Test
    public void shareSendsThePicture() throws Exception {
        File picture = saved("a.png", 1_000_000L);
        // Opened directly with a uripath extra, without the gallery.
        NameArt_Share share = Robolectric.buildActivity(NameArt_Share.class,
                new Intent().putExtra("uripath", picture.toString())).setup().get();
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI goes through the FileProvider, whose authority comes from the app's provider
        // string.
        assertEquals("com.evnonex.provider", stream.getAuthority());
        try (InputStream in = share.getContentResolver().openInputStream(stream)) {
            // Reading the URI back yields as many bytes as the file holds, so the provider serves
            // that file.
            assertEquals(picture.length(), in.readAllBytes().length);
        }
        // Sharing leaves the screen open.
        assertFalse(share.isFinishing());
    }
}
