package com.hg.superflight.easyapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.DynamicListApi;
import com.hg.superflight.easyapi.api.OutAppApi;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestHandlerTest {

    private HttpServer server;
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        // A tiny server: member/logout is not there (404), the recommended feed answers a page of HTML.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dynamic/recommend", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("superflight.server", "http://127.0.0.1:" + server.getAddress().getPort());

        // As base/SuperApplication sets it up.
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ToastUtils.init(app);
        EasyConfig.with(new OkHttpClient())
                .setServer(new ReleaseServer())
                .setHandler(new RequestHandler(app))
                .setRetryCount(0)
                .setLogEnabled(false)
                .addHeader("api-version", "1")
                .into();
        EasyConfig.getInstance().setInterceptor((url, method, params, headers) ->
                headers.put("authorization-m", MMKV.defaultMMKV().decodeString("token")));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("superflight.server");
    }

    @Test
    public void nonSuccessStatusFailsWithResponseException() throws Exception {
        EasyHttp.get(owner()).api(new OutAppApi()).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onFail(Exception e) {
                failure = e;
            }
        });
        awaitFailure();
        assertTrue(failure instanceof ResponseException);
        assertTrue(failure.getMessage().contains("responseCode：404"));
    }

    @Test
    public void unparsableBodyFailsWithDataException() throws Exception {
        EasyHttp.get(owner()).api(new DynamicListApi(1, "0")).request(new HttpCallback<BeanDynamicList>(null) {
            @Override
            public void onFail(Exception e) {
                failure = e;
            }
        });
        awaitFailure();
        assertTrue(failure instanceof DataException);
    }

    private static LifecycleOwner owner() {
        return new Screen();
    }

    /** Stands for the screen that sends the request. */
    private static final class Screen implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Screen() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    private void awaitFailure() throws InterruptedException {
        for (int i = 0; i < 500 && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
