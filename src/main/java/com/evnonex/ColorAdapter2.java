/*
 * Shows a row of color swatches, marks the selected one with an overlay view and reports taps to a
 * ColorAdapterInterface2. The selection is kept in the static position, shared by every
 * ColorAdapter2 instance. A tap stores the index, redraws all rows and passes the swatch view and
 * index to colorChanged. changeColor swaps in a new palette and moves the selection back to the
 * first swatch.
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

public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.Myholder>{

    /**
     * This static is separate from ColorAdapter1's and is shared by every ColorAdapter2 instance.
     */
    public static int position =0;
    public Context mcontext;
    public int[] colors;
    public ItemClickListener clickListener;
    public final Animation bounce;
    ColorAdapterInterface2 colorListener;


    public ColorAdapter2(SecondClass colorListener, Context mcontext, int[] colors) {

        this.mcontext = mcontext;
        this.colors = colors;
        this.colorListener=colorListener;
        bounce = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in_left);
    }
    public ColorAdapter2(TextSelect textSelect, Context applicationContext, int[] colors) {
        this.mcontext = applicationContext;
        this.colors = colors;
        this.colorListener=textSelect;
        bounce = AnimationUtils.loadAnimation(mcontext, R.anim.slide_in_left);
    }
    /**
     * Replaces the palette, moves the selection back to the first swatch and redraws; from then on
     * the new array sets the item count.
     */
    public  void changeColor(int[] colors){
        this.colors=colors;
        position=0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(final Myholder holder, final int i) {

        holder.background.setBackgroundColor(colors[i]);
        holder.upView.setVisibility(View.INVISIBLE);
        // The marker is hidden first, so only the holder at the selected index shows it after the
        // check below.
        holder.upView.clearAnimation();

        if (i == position) {
            holder.upView.setVisibility(View.VISIBLE);

        }
        System.out.println("qqqqqqqqqqqqqqqqqq    11111111111      "+i);

        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                position = i;
                System.out.println("qqqqqqqqqqqqqqqqqq    22222222222      "+i);

                // Rebinds every row so the marker moves to the tapped swatch before the listener
                // is told.
                notifyDataSetChanged();
                colorListener.colorChanged(holder.background,i);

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
            // Marked not recyclable, so the RecyclerView builds fresh holders instead of taking
            // them from its pool.
            setIsRecyclable(false);
            background = (LinearLayout) view.findViewById(R.id.background);
            upView = (LinearLayout) view.findViewById(R.id.upview);


        }
    }
}
