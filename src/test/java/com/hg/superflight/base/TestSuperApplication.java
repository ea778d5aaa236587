package com.hg.superflight.base;

import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.PositionSetting;
import com.hg.superflight.TestSupport;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
        // As on a phone, Android's own location knows the place the location stand-in reports: a
        // last GPS fix there, and the Geocoder's address (PlaceGeocoder).
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(PositionSetting.latitude());
        fix.setLongitude(PositionSetting.longitude());
        shadowOf((LocationManager) getSystemService(LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        super.onCreate();
    }

    /**
     * Android's Geocoder as a phone's answers near the place the location stand-in reports: that
     * place's address, in its city (Robolectric's own finds none). Set in robolectric.properties.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {

        /** Whether a lookup ran on the main thread, where a phone's would hold the screen still. */
        public static volatile boolean onMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            onMainThread |= Looper.myLooper() == Looper.getMainLooper();
            if (Math.abs(latitude - PositionSetting.latitude()) > 0.5 || Math.abs(longitude - PositionSetting.longitude()) > 0.5) {
                return List.of();
            }
            Address address = new Address(Locale.getDefault());
            address.setLatitude(PositionSetting.latitude());
            address.setLongitude(PositionSetting.longitude());
            address.setAdminArea(PositionSetting.province());
            address.setLocality(PositionSetting.city());
            return List.of(address);
        }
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
