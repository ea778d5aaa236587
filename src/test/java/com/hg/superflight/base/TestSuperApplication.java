package com.hg.superflight.base;

import com.hg.superflight.TestSupport;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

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
}
