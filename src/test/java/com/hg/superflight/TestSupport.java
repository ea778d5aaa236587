package com.hg.superflight;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hg.superflight.easyapi.ReleaseServer;
import com.hg.superflight.easyapi.RequestHandler;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import server.StubServer;

/** The server stand-in, started once and pointed at by the app's setting, and waiting for replies. */
public final class TestSupport {

    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        // set on each call: a test with its own server (RequestHandlerTest) clears it after
        System.setProperty("superflight.server", server.url());
        return server;
    }

    /** The HTTP set-up of base/SuperApplication, for tests that run without it. */
    public static void initHttp(Application app) {
        MMKV.initialize(app);
        ToastUtils.init(app);
        EasyConfig.with(new OkHttpClient())
                .setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app))
                .setRetryCount(0)
                .into();
        EasyConfig.getInstance().setInterceptor((url, method, params, headers) ->
                headers.put("authorization-m", MMKV.defaultMMKV().decodeString("token")));
    }

    /** Idles the main looper until done holds, while a reply is on its way. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    /** Stands for the screen that sends a request. */
    public static LifecycleOwner screen() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            {
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }
}
