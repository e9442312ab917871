/*
 * Feeds a RecyclerView with image files. Each item view is inflated from menu_item_container, made
 * square in its view holder, and filled by Glide from the File at that position.
 */
package com.evnonex;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    private Context context;
    DisplayMetrics screenMetrics;
    /**
     * Backing list held by reference from the caller, so changes to it appear once the
     * RecyclerView is notified.
     */
    private ArrayList<File> moviesList;
    private String mainPath = Environment.getExternalStorageDirectory().toString() + "/Hindi Name Art/Hindi Name Art/";

    public MoviesAdapter(Context context, ArrayList<File> moviesList) {
        this.moviesList = moviesList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return moviesList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        screenMetrics = context.getResources().getDisplayMetrics();

        // Glide first shows a thumbnail at half the requested size, then the full image, and uses
        // the bounce animation as the transition.
        Glide.with(context).load(moviesList.get(position))
                .thumbnail(0.5f)
                .transition(GenericTransitionOptions.with(R.anim.bounce))
                .into(holder.menuItemImage);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item_container, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView menuItemImage;
        private final LinearLayout rootlayout;
        private final DisplayMetrics displayMetrics;

        public MyViewHolder(final View view) {
            super(view);
            menuItemImage = (ImageView) view.findViewById(R.id.imageee);
            displayMetrics = context.getResources().getDisplayMetrics();
            rootlayout = (LinearLayout) view.findViewById(R.id.rootlayout);
            // The root layout becomes a square half the screen width on each side, set once per
            // holder. On a 1080-pixel-wide screen each item is 540 by 540, and an odd width such
            // as 1081 truncates to 540.
            int width = (int) (displayMetrics.widthPixels / 2.0);
            int Height = (int) (displayMetrics.widthPixels / 2.0);
            rootlayout.getLayoutParams().width = width;
            rootlayout.getLayoutParams().height = Height;
        }
    }
}
