/*
 * Does all its work in onCreate and finishes at once. It resets the ad counter, starts loading one
 * interstitial, starts a 30-second timer that sets timeCompleted when it ends, records the display
 * size in Constants and hands over to HomeScreenActivity. Other screens read these static fields
 * later.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher. It sets up the shared interstitial, the ad timer and the screen size, then opens
 * the home screen.
 */
public class StartPage extends Activity {

    /**
     * Shared by every screen that shows an interstitial before it moves on.
     */
    public static InterstitialAd interstitial;
    /**
     * Interstitials closed so far.
     */
    public static int adCount = 0;
    /**
     * False while mCountDownTimer runs, true once it ends; each closed ad restarts it.
     */
    public static boolean timeCompleted = false;
    public static CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adCount = 0;
        interstitial = new InterstitialAd(this);
        // Requests from the device named by the device_id resource are marked as test requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        interstitial.loadAd(adRequest);

        // Runs 30 s in total with a tick each second; every tick sets the flag false again, and
        // only onFinish sets it true.
        mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeCompleted = false;
            }

            @Override
            public void onFinish() {
                timeCompleted = true;
            }
        };
        timeCompleted = false;
        mCountDownTimer.start();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Constants.widthPixels = displayMetrics.widthPixels;
        Constants.heightPixels = displayMetrics.heightPixels;

        startActivity(new Intent(this, HomeScreenActivity.class));
        // Finishing keeps the launcher off the back stack.
        finish();
    }
}
