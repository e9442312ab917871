/*
 * List adapter whose rows show a quote in bold, with a share button that sends the row's text
 * through the system chooser. Each row is inflated anew, and its text is read from
 * NameArt2.allquotes at the row's position, not from the list given to the constructor. That list
 * sets the row count, so NameArt2.allquotes must hold at least as many entries.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CheckAdapter3 extends ArrayAdapter<String> {
    private final Activity context;
    String quote,quoteText ;
    RelativeLayout container;
    ImageView shareButton;
    Context appContext;
    private Animation anim_bounce;
    public CheckAdapter3(Activity appContext,ArrayList<String> allquotes) {
        super(appContext, R.layout.withcheck, allquotes);

        this.context=appContext;
        this.appContext=appContext;
        anim_bounce = AnimationUtils.loadAnimation(context, R.anim.bunce2);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.withcheck, null, true);
        final   TextView quotelist= (TextView) rowView.findViewById(R.id.quotelist);

        shareButton = (ImageView)rowView.findViewById(R.id.share_msg);
        container = (RelativeLayout) rowView.findViewById(R.id.linear_111);


        quote = NameArt2.allquotes.get(position);

        // Text is set only while NameArt2.list is between 0 and 390 inclusive; otherwise the row
        // keeps the layout's text. Unicode replacement characters are removed and the ends trimmed
        // first.
        if(NameArt2.list>=0&&NameArt2.list<=390) {
            quoteText = quote.replaceAll("\ufffd", "").trim();
            System.out.println("sakbjcbksc    11111   "+quoteText);
            quotelist.setText(quoteText);

            quotelist.setTypeface(null, Typeface.BOLD);

        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String  msgText ;

                // Reads the text at tap time, so the share carries what the row shows.
                msgText = quotelist.getText().toString();

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msgText);
                context.startActivity(Intent.createChooser(sendIntent, "Share With Your Friends"));

            }
        });

        if(NameArt2.list>=0&&NameArt2.list<=390) {
            quotelist.setText(quoteText);

        }

        return rowView;

    };
}
