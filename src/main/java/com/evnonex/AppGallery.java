/*
 * Shows the images saved in a folder on external storage as a two-column grid, newest first, and
 * opens a tapped image in NameArt_Share. The getData task does the loading: it clears the list and
 * shows a dialog, then refills paths from the folder and attaches a fresh adapter. Taps and the
 * back key both go through displayInterstitial, which may first show the shared interstitial from
 * StartPage. click_type and pos record what to do, and passActivity acts on them either at once or
 * when the ad is closed. A successful return from the share screen runs getData again.
 */
package com.evnonex;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evnonex.NameArt.NameArt_Share;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class AppGallery extends AppCompatActivity {

    /**
     * Folder that loadSavedImages lists; it is created if it does not exist.
     */
    String folderPath = Environment.getExternalStorageDirectory().toString() + "/Hindi Name Art/Hindi Name Art/";
    public static int value = 0;
    /**
     * 1 opens the tapped image and 901 closes the screen; passActivity does nothing for any other
     * value.
     */
    private int click_type =0;
    private ArrayList<File> paths=new ArrayList<>();
    MoviesAdapter galleryAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Index of the last tapped cell, which passActivity uses to pick the file; being static, it is
     * shared by every instance of this screen.
     */
    public static int pos=0;
    private ImageView no_images;

    private class getData extends AsyncTask<Void, Void, Void> {

        private Dialog dialog;

        /**
         * Returns at once, so all the work runs on the main thread in the pre and post steps.
         */
        @Override
        protected Void doInBackground(Void... p) {

            return null;
        }

        @Override
        protected void onPreExecute() {
            System.out.println("aaaa Preexe");
            super.onPreExecute();
            paths.clear();
            // Kept in a field so onPostExecute can dismiss it.
            dialog = Constants.getDialog(AppGallery.this);
            dialog.show();

        }

        @Override
        protected void onPostExecute(Void v) {

            // Fills paths from the folder before the adapter is built from it.
            loadSavedImages();
            // A reload keeps the tap listener of the first load, so a tap opens one screen.
            boolean firstLoad = galleryAdapter == null;
            galleryAdapter = new MoviesAdapter(AppGallery.this,paths);

            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 2);
            mRecyclerView.setLayoutManager(manager);

            mRecyclerView.setAdapter(null);

            mRecyclerView.setAdapter(galleryAdapter);

            if (firstLoad) mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // Only the index is stored here; passActivity looks up the file, and it may
                    // run later, after an ad closes.
                    pos=position;
                    click_type=1;
                    displayInterstitial();
                }
            }));
            dialog.dismiss();
            super.onPostExecute(v);
        }

    }
    /**
     * Makes navigation wait on the shared interstitial. The close listener is set on every call,
     * so when an ad is shown the navigation waits for onAdClosed. That callback counts the ad,
     * restarts the countdown, requests the next ad and then calls passActivity; the early return
     * stops a second navigation. For example, with timeCompleted false and adCount 0 a loaded ad
     * is shown, and once it closes adCount is 1, so the next tap with timeCompleted still false
     * goes straight to passActivity.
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
        // With timeCompleted true and adCount zero no ad is shown, and control falls through to
        // passActivity.
        if(StartPage.timeCompleted==true&&StartPage.adCount==0){

        }
        else if((StartPage.timeCompleted==true&&StartPage.adCount>0)||(StartPage.timeCompleted==false&&StartPage.adCount==0)) {
            if (StartPage.interstitial != null && StartPage.interstitial.isLoaded()) {
                StartPage.interstitial.show();
                return;
            }
        }

        // Reached when no ad is shown: there is none or it is not loaded yet, or timeCompleted is
        // false with adCount above zero.
        passActivity();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the ad step instead of closing at once; the screen finishes in
        // passActivity.
        click_type=901;
        displayInterstitial();
    }

    private void passActivity() {

        switch (click_type) {
            case 1:
                Intent i = new Intent(getApplicationContext(), NameArt_Share.class);
                // Forwards the gallerytype extra this screen was started with, or 1 if it had
                // none.
                i.putExtra("galleryval", getIntent().getIntExtra("gallerytype", 1));
                // Passes the chosen file's path as text, taken from paths at the stored index.
                i.putExtra("uripath",paths.get(pos).toString());
                i.putExtra("value", 0);
                // Request code 100 is the one onActivityResult checks before reloading.
                startActivityForResult(i, 100);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case 901:
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }

    }

    @Override
    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the share screen reloads the list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            new getData().execute();
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appgallery);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        mAdView.loadAd(adRequest);
        // The banner is requested in any case but hidden when Constants reports no connection.
        if (!Constants.isOnline(getApplicationContext())) {
            mAdView.setVisibility(View.GONE);
        }

        no_images = (ImageView) findViewById(R.id.no_images);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // This first load is the run that attaches the tap listener.
        new getData().execute();
    }

    private void loadSavedImages() {
        paths.clear();
        File root = new File(folderPath);

        if (!root.exists()) {
            root.mkdirs();
        }

        File[] files = root.listFiles();

        if (files != null) {
            // Sorts newest first: compare returns -1 when o1 was modified later, so files stamped
            // 200 and 100 come out in that order, and equal times compare as 0.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File o1, File o2) {

                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }

            });
        }
        // A null array, as listFiles returns for a non-directory or an I/O error, and an empty one
        // both show the placeholder and a toast and leave paths empty.
        if (files == null || files.length == 0) {
            no_images.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "No Saved Images", Toast.LENGTH_SHORT).show();
        } else {

            Collections.addAll(paths, files);

        }
    }
}
