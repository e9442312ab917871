/*
 * Base class for the Robolectric tests. Before every test it clears FileProvider's cached roots,
 * routes AsyncTask work to the calling thread and runs StartPage once; it also gives subclasses
 * settle() to drain the main looper.
 */
package com.evnonex;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test on a fresh start: the launcher's shared state set up as StartPage leaves it, and
 * AsyncTasks run on the calling thread so that their results are in place once the looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startState() throws Exception {
        // FileProvider keeps each authority's roots for the process, and every test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Runnable::run executes each task body inline, inside execute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowActivity start = shadowOf(Robolectric.buildActivity(StartPage.class).setup().get());
        // The starts StartPage recorded, including HomeScreenActivity, are taken off the queue so
        // that a test sees only the starts it causes.
        start.getNextStartedActivity();
        start.getNextStartedActivityForResult();
    }

    /** Lets animations and posted work finish. */
    static void settle() {
        // The paused looper advances the clock by 2 s and runs everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
