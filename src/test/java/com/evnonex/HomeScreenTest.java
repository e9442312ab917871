/*
 * Robolectric tests that the start page hands over to the home screen, and that each home-screen
 * button starts the right next screen. tap builds a fresh HomeScreenActivity on every call, clicks
 * one button, checks that nothing has started yet, runs settle() from AppTest and returns the
 * intent that was started after it. home keeps the last instance so a test can read its strings.
 * The ad path goes through the static StartPage.interstitial and StartPage.adCount, which the
 * tests set or read directly.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreenTest extends AppTest {

    private HomeScreenActivity home;

    private Intent tap(int id) {
        home = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        ((TextView) home.findViewById(id)).performClick();
        ShadowActivity shadow = shadowOf(home);
        // The click starts nothing at once and the next screen appears only after settle() has
        // run, so a null here followed by an intent after settle() shows the start is deferred.
        assertNull("waits for the bounce", shadow.peekNextStartedActivity());
        settle();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void startOpensHomeScreenWithScreenSize() {
        Activity start = Robolectric.buildActivity(StartPage.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // StartPage copies the display width into the static Constants, where other code reads it
        // later.
        assertEquals(start.getResources().getDisplayMetrics().widthPixels, Constants.widthPixels);
        assertTrue(Constants.widthPixels > 0 && Constants.heightPixels > 0);
        assertEquals(0, StartPage.adCount);
    }

    @Test
    public void startAndCreationsOpenTheirScreens() {
        assertEquals(NameArt2.class.getName(), tap(R.id.start).getComponent().getClassName());
        assertEquals(AppGallery.class.getName(), tap(R.id.creations).getComponent().getClassName());
        assertEquals(0, StartPage.adCount);
    }

    @Test
    public void startOpensTheEditorWithoutAnInterstitial() {
        // Even with no interstitial at all, the start button still has to reach the editor.
        StartPage.interstitial = null;
        assertEquals(NameArt2.class.getName(), tap(R.id.start).getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePage() {
        Intent intent = tap(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evnonex", intent.getDataString());
    }

    @Test
    public void shareOpensChooserWithShareText() {
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(home.getString(R.string.share_title), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(home.getString(R.string.share_text_prefix) + "\n" + home.getString(R.string.share_text_content),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loadedInterstitialShowsBeforeEditor() {
        // The stub's show() closes the ad at once through onAdClosed, so the count and the timer
        // flag can be checked straight after tap.
        StartPage.interstitial.setLoaded(true);
        Intent intent = tap(R.id.start);
        assertEquals(NameArt2.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, StartPage.adCount);
        assertTrue("the timer restarts", !StartPage.timeCompleted);
    }
}
