/*
 * A way to look at the home screen rather than a check: nothing is asserted, and because the class
 * does not extend AppTest, no settle() runs.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here: launches StartPage, follows it to the home
 * screen and saves that window as a PNG under target/.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        // The home screen is built from the intent StartPage started, and visible() attaches its
        // window so the decor view has a size to draw.
        Activity home = Robolectric.buildActivity(HomeScreenActivity.class, next).setup().visible().get();
        View window = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // target/ is resolved against the working directory the tests run in.
        File png = new File("target/home-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png);
    }
}
