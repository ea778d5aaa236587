package com.hg.superflight.base;

import com.hg.superflight.TestSupport;

import java.io.IOException;
import java.io.UncheckedIOException;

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
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.onCreate();
    }
}
