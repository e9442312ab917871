package com.evnonex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.content.Intent;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.io.FileOutputStream;

public class DebugShot extends AppTest {
    static void shot(Activity a, String name) throws Exception {
        View w = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        w.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void text() throws Exception {
        Activity a = Robolectric.buildActivity(TextSelect.class, new Intent()).setup().get();
        settle();
        shot(a, "textselect");
        View g = a.findViewById(R.id.gridview_font);
        for (int id : new int[]{R.id.one11, R.id.textselect, R.id.adView, R.id.entertext1, R.id.lay1, R.id.textfontslect}) { View v = a.findViewById(id); System.out.println("V " + a.getResources().getResourceEntryName(id) + " " + v.getTop() + " " + v.getHeight() + " " + ((View) v.getParent()).getHeight()); }
        System.out.println("GRID " + g.getWidth() + "x" + g.getHeight() + " children " + ((android.view.ViewGroup) g).getChildCount());
        a.onBackPressed(); settle();
        shot(a, "textselect2");
    }
}
