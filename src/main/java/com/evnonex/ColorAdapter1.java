/*
 * Shows a row of color swatches and marks the selected one with an overlay view. The selection is
 * kept in the static position, so every ColorAdapter1 instance shares it. A tap stores the index,
 * redraws all rows and reports the swatch view and index to the ColorAdapterInterface passed in,
 * which may be a SecondClass or a TextSelect.
 */
package com.evnonex;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class ColorAdapter1 extends RecyclerView.Adapter<ColorAdapter1.Myholder>{

    /**
     * Starts at 0, so the first swatch is marked until another is tapped.
     */
    public static int position =0;
    public Context mcontext;
    public final int[] colors;
    public ItemClickListener clickListener;
    public final Animation bounce;
    ColorAdapterInterface colorListener;


    public ColorAdapter1(SecondClass colorListener, Context mcontext, int[] colors, int i) {

        this.mcontext = mcontext;
        this.colors = colors;
        bounce = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in_left);
        this.colorListener=colorListener;
    }
    public ColorAdapter1(TextSelect textSelect, Context applicationContext, int[] colors, int position) {
        this.mcontext = applicationContext;
        this.colors = colors;
        bounce = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in_left);
        this.colorListener=textSelect;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final Myholder holder, final int i) {

        holder.background.setBackgroundColor(colors[i]);
        // The marker is hidden first because a reused holder keeps the visibility from its last
        // bind.
        holder.upView.setVisibility(View.INVISIBLE);
        holder.upView.clearAnimation();

        // Example: after a tap on index 3, only the holder bound at 3 shows its marker.
        if (i == position) {
            holder.upView.setVisibility(View.VISIBLE);

        }
        System.out.println("qqqqqqqqqqqqqqqqqq    11111111111      "+i);

        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position = i;
                System.out.println("qqqqqqqqqqqqqqqqqq    22222222222      "+i);

                // A full refresh rebinds every row, which hides the old marker and shows the new
                // one; the listener is called once the redraw is queued.
                notifyDataSetChanged();
                colorListener.colorClick(holder.background,i);

            }
        });

    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_view_layout, parent, false);

        return new Myholder(v);
    }
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public class Myholder extends RecyclerView.ViewHolder  {

        LinearLayout background;
        LinearLayout upView;

        public Myholder(View view) {
            super(view);
            background = (LinearLayout) view.findViewById(R.id.background);
            upView = (LinearLayout) view.findViewById(R.id.upview);


        }
    }
}
