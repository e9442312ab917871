/*
 * Binds an array of drawable resource ids to square grid cells loaded with Glide and sends a
 * tapped cell's index to BgShowActivity.OnBgClicked.
 */
package com.evnonex;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

public class BgsAdapter extends RecyclerView.Adapter<BgsAdapter.MyViewHolder> {
    BgShowActivity activity;int bgIds[];
    int selectedPosition;
    private BgClicked mClickListener;

    public BgsAdapter(BgShowActivity activity, int[] bgIds) {
        this.activity=activity;
        this.bgIds=bgIds;

        selectedPosition=0;
    }

    @Override
    public int getItemCount() {
        System.out.println("nkdskcdks      111111    "+bgIds.length);

        return bgIds.length;
    }

    @Override

    public void onBindViewHolder(MyViewHolder holder, final int position) {
        System.out.println("nkdskcdks      222222222    "+position);

        // Glide loads the int as a resource id and plays the bounce animation as its transition.
        Glide.with(activity).load(bgIds[position]).transition(GenericTransitionOptions.<Drawable>
                with(R.anim.bounce)).into(holder.imageView);

        // A new listener is set on each bind, so the captured position matches the cell being
        // shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("ajhkhda     000000       "+position);

                activity.OnBgClicked(position);
            }
        });

    }

    @Override
    public BgsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.bgview,null);
        BgsAdapter.MyViewHolder myViewHolder=new BgsAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        RelativeLayout layout;
        public MyViewHolder(View itemView) {
            super(itemView);
            layout=(RelativeLayout)itemView.findViewById(R.id.layout);

            imageView=(ImageView)itemView.findViewById(R.id.imageview);
            // Each cell is half the screen width on both sides, so two of them fill one row of the
            // two-column grid.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(Constants.widthPixels / 2, Constants.widthPixels / 2);

            layout.setLayoutParams(params2);

        }
    }

    /**
     * BgShowActivity implements this; the adapter calls it through its activity field.
     */
    public interface BgClicked {
        public void OnBgClicked(int position);
    }

}
