/*
 * Shows a home menu of four text buttons and acts on a tap only when a shared bounce animation on
 * that button ends. onClick records the choice in click and starts the animation, and the end
 * listener reads click. Choices 1 and 2 pass through displayInterstitial, which may show the
 * interstitial kept in StartPage static state before passActivity opens the next screen; choice 3
 * opens the store page and choice 4 opens a share chooser.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class HomeScreenActivity extends Activity implements View.OnClickListener {
    private TextView start;
    private TextView creations;
    private TextView rate;
    private TextView share;
    /**
     * Code of the last tapped button, 1 to 4, and zero before any tap; it is set before the
     * animation starts because the end listener reads it.
     */
    private int click;
    private Animation bounce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        start = (TextView) findViewById(R.id.start);
        creations = (TextView) findViewById(R.id.creations);
        rate = (TextView) findViewById(R.id.rate);
        share = (TextView) findViewById(R.id.share);
        bounce = AnimationUtils.loadAnimation(HomeScreenActivity.this, R.anim.bunce2);
        bounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any value other than 1 to 4, including the initial zero, does nothing.
                switch (click) {
                    case 1:
                    case 2:
                        displayInterstitial();
                        break;
                    case 3:
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evnonex"));
                        startActivity(intent);
                        break;
                    case 4:
                        shareApplication();
                        break;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        start.setOnClickListener(this);
        creations.setOnClickListener(this);
        rate.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    private void displayInterstitial() {
        if (StartPage.interstitial != null) {
            // A new close listener replaces the old one on each call. On close it counts the ad,
            // restarts the countdown timer, requests the next ad and only then navigates, so the
            // next screen opens after the ad is dismissed.
            StartPage.interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StartPage.adCount++;
                    StartPage.mCountDownTimer.start();
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice(HomeScreenActivity.this.getString(R.string.device_id))
                            .build();
                    StartPage.interstitial.loadAd(adRequest);
                    passActivity();
                }
            });
        }

        // Since && binds tighter than ||, the ad is tried when the timer has not completed and no
        // ad was counted, or when it has completed and at least one was; for example,
        // timeCompleted false with adCount 1 navigates at once. If no ad is loaded, it navigates
        // without waiting.
        if (StartPage.timeCompleted == false && StartPage.adCount == 0 || (StartPage.timeCompleted == true && StartPage.adCount > 0)) {
            if (StartPage.interstitial != null && StartPage.interstitial.isLoaded())
                StartPage.interstitial.show();
            else
                passActivity();
        } else {
            passActivity();
        }
    }

    private void passActivity() {
        Intent intent;
        // Values other than 1 and 2 start nothing, yet the slide transition is still applied.
        switch (click) {
            case 1:
                intent = new Intent(getApplicationContext(), NameArt2.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getApplicationContext(), AppGallery.class);
                startActivity(intent);
                break;
        }
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void shareApplication() {
        String shareTitle = getString(R.string.share_title);
        String sharePrefix = getString(R.string.share_text_prefix);
        String shareText = getString(R.string.share_text_content);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        // The body is the prefix and content resources joined by a newline.
        intent.putExtra(Intent.EXTRA_TEXT, sharePrefix + "\n" + shareText);
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the opposite slide pair to the one passActivity uses.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        // Each case clears animations on the other three buttons so only the tapped one keeps
        // bouncing.
        switch (v.getId()) {
            case R.id.start:
                click = 1;
                start.startAnimation(bounce);
                creations.clearAnimation();
                rate.clearAnimation();
                share.clearAnimation();
                break;
            case R.id.creations:
                click = 2;
                creations.startAnimation(bounce);
                start.clearAnimation();
                rate.clearAnimation();
                share.clearAnimation();
                break;
            case R.id.rate:
                click = 3;
                rate.startAnimation(bounce);
                start.clearAnimation();
                creations.clearAnimation();
                share.clearAnimation();
                break;
            case R.id.share:
                click = 4;
                share.startAnimation(bounce);
                start.clearAnimation();
                creations.clearAnimation();
                rate.clearAnimation();
                break;
        }
    }
}
