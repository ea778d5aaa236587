package com.hg.superflight.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hg.superflight.TestSupport;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric runs this in the app's place (its "Test" + name rule): the app's own Application,
 * with the server stand-in started and its setting set first, as a phone's server is there before
 * the app starts. So the addresses that WapConstant takes when it loads (the weather host's, which
 * has no later read) point at the stand-in whichever test runs first.
 */
public class TestSuperApplication extends SuperApplication {

    @Override
    public void onCreate() {
        try {
            TestSupport.server();
            // ButterKnife takes no tap until a task it posts on the main looper runs; a test that
            // ends before that would leave taps off for the tests after it.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Robolectric ends each test here: the replies still on their way are let in until the main
     * thread has been quiet for 100 ms, so they reach the test that asked for them, not the next.
     */
    @Override
    public void onTerminate() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        try {
            for (int quiet = 0, round = 0; quiet < 5 && round < 150; round++) {
                Thread.sleep(20);
                quiet = main.isIdle() ? quiet + 1 : 0;
                main.idle();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        super.onTerminate();
    }
}
