/*
 * Shows the images of Constants.bgs as a two-column grid and returns the tapped index to the
 * screen that started it. A tap arrives from BgsAdapter through OnBgClicked, and back arrives
 * through onBackPressed. Both set click_type and go through displayInterstitial, which may show
 * the shared StartPage interstitial before passActivity sets the result and finishes.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BgShowActivity extends AppCompatActivity implements BgsAdapter.BgClicked{
    private RecyclerView recyclerview_bgs;
    private ImageView back;
    /**
     * 1 returns the tapped index and 901 leaves without a result.
     */
    private int click_type=0;
    /**
     * Set by OnBgClicked and sent back by passActivity.
     */
    private int position;
    private TextView title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_show);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        mAdView.loadAd(adRequest);
        if (!Constants.isOnline(getApplicationContext())) {
            mAdView.setVisibility(View.GONE);
        }
        title=((TextView)findViewById(R.id.title));
        // This local only chooses the title. 1 gives Backgrounds, and -1, the default when the
        // extra is absent, gives Stickers; any other value keeps the layout's title, and the grid
        // shows Constants.bgs in every case.
        int position=getIntent().getIntExtra("aaaaaa",-1);
        if(position==1)
        {
            title.setText("Backgrounds");
        }
        else if(position==-1)
        {
            title.setText("Stickers");
        }
        recyclerview_bgs=(RecyclerView) findViewById(R.id.recyclerview_bgs);
        BgsAdapter bgsAdapter=new BgsAdapter(this,Constants.bgs);

        GridLayoutManager gridLayoutManage=new GridLayoutManager(this,2);
        recyclerview_bgs.setLayoutManager(gridLayoutManage);
        recyclerview_bgs.setAdapter(bgsAdapter);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });


    }

    @Override
    public void OnBgClicked(int position) {
        click_type=1;
        this.position=position;
        displayInterstitial();

    }
    /**
     * Works as in AppGallery: when a loaded ad is shown, onAdClosed does the navigation after it
     * counts the ad, restarts the countdown and requests the next one.
     */
    private void displayInterstitial() {
        if(StartPage.interstitial!=null) {
            StartPage.interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StartPage.adCount=StartPage.adCount+1;
                    StartPage.mCountDownTimer.start();
                    AdRequest request = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
                    StartPage.interstitial.loadAd(request);
                    passActivity();
                }
            });
        }
        if(StartPage.timeCompleted==true&&StartPage.adCount==0){

        }
        else if((StartPage.timeCompleted==true&&StartPage.adCount>0)||(StartPage.timeCompleted==false&&StartPage.adCount==0)) {
            if (StartPage.interstitial != null && StartPage.interstitial.isLoaded()) {
                StartPage.interstitial.show();
                return;
            }
        }

        passActivity();
    }
    @Override
    public void onBackPressed() {
        click_type=901;
        displayInterstitial();
    }

    private void passActivity() {
        switch (click_type) {
            case 1:
                Intent returnIntent = new Intent();
                returnIntent.putExtra("position",position);
                // The caller receives RESULT_OK with the position extra; the back path finishes
                // without setResult, so the caller gets RESULT_CANCELED.
                BgShowActivity.this.setResult(Activity.RESULT_OK,returnIntent);
                BgShowActivity.this.finish();
                break;
            case 901:
                finish();
                break;
        }
        // Runs after either case, so both exits use the same slide animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
