/*
 * Adapts a ClickListener to RecyclerItemClickListener by forwarding each item tap to
 * clickListener.onClick with the same view and position. Like its parent, it sees touches only
 * once it is added to the RecyclerView with addOnItemTouchListener.
 */
package com.evnonex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A RecyclerItemClickListener whose callback is a ClickListener.
 */
public class RecyclerTouchListener extends RecyclerItemClickListener {

    public interface ClickListener {
        void onClick(View view, int position);
    }

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, final ClickListener clickListener) {
        super(context, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickListener.onClick(view, position);
            }
        });
    }
}
