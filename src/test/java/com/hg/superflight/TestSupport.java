package com.hg.superflight;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.JsonParser;
import com.hg.superflight.comm.AESUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The server stand-in, started once and pointed at by the app's setting, and waiting for replies. */
public final class TestSupport {

    private static StubServer server;

    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("superflight.server", server.url());
        return server;
    }

    /** Registers a member with the server stand-in over plain HTTP, as a phone that got the SMS code would. */
    public static void register(String mobile, String password) throws Exception {
        HttpClient client = HttpClient.newHttpClient();
        String sms = client.send(HttpRequest.newBuilder(URI.create(server().url() + "/member/sms?mobile=" + mobile)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        String code = AESUtil.decrypt(JsonParser.parseString(sms).getAsJsonObject().get("msg").getAsString());
        String memberJson = AESUtil.encrypt("{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"memberType\":1}");
        String form = "code=" + code + "&userName=" + mobile + "&memberJson=" + URLEncoder.encode(memberJson, StandardCharsets.UTF_8);
        client.send(HttpRequest.newBuilder(URI.create(server().url() + "/member/register"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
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
