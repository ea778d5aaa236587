/*
 * Gives tests a single StubServer per JVM on a free port, and writes its HTTP and WebSocket URLs
 * into the superflight.* system properties on every server() call. register and logIn talk to it
 * through java.net.http: they fetch the SMS code, register, log in, then store the token in MMKV
 * and pass the member to BaseUtil.initMkv. await pumps the Robolectric main looper until a
 * condition holds, and screen supplies a LifecycleOwner that is already resumed.
 */
package com.hg.superflight;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hg.superflight.bean.BeanMember;
import com.hg.superflight.comm.AESUtil;
import com.hg.superflight.util.BaseUtil;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/** The server stand-in, started once and pointed at by the app's setting, and waiting for replies. */
public final class TestSupport {

    private static StubServer server;

    /**
     * Synchronized so concurrent callers share one server; port 0 lets the system pick a free
     * port.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set on every call, not only the first, so the properties always name this server.
        System.setProperty("superflight.server", server.url());
        System.setProperty("superflight.websocket", server.webSocketUrl());
        return server;
    }

    /** Registers a member with the server stand-in over plain HTTP, as a phone that got the SMS code would. */
    public static void register(String mobile, String password) throws Exception {
        // The SMS reply carries the code AES-encrypted in msg; it is decrypted and sent back
        // together with the encrypted credentials.
        String code = AESUtil.decrypt(send("/member/sms?mobile=" + mobile, null, null).get("msg").getAsString());
        send("/member/register", null, "code=" + code + "&userName=" + mobile + "&memberJson=" + credentials(mobile, password));
    }

    /** The app past its login: the member's token and data kept where the newer screens read them. */
    public static void logIn(String mobile, String password) throws Exception {
        // Registers first, so a new mobile number can log in; login with type=1 returns the token
        // in data.
        register(mobile, password);
        String token = send("/member/login", null, "type=1&memberJson=" + credentials(mobile, password)).get("data").getAsString();
        MMKV.defaultMMKV().encode("token", token);
        // The info call authenticates with the authorization-m token header, and its reply is
        // parsed straight into BeanMember.
        BeanMember member = new Gson().fromJson(send("/member/info", token, null), BeanMember.class);
        BaseUtil.initMkv(member.getData().getMember(), RuntimeEnvironment.getApplication());
    }

    private static String credentials(String mobile, String password) throws Exception {
        String json = "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"memberType\":1}";
        // The encrypted JSON is URL-encoded because it travels inside a form body.
        return URLEncoder.encode(AESUtil.encrypt(json), StandardCharsets.UTF_8);
    }

    private static JsonObject send(String path, String token, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server().url() + path));
        if (token != null) {
            request.header("authorization-m", token);
        }
        if (form != null) {
            // A form turns the request into a POST; without one, the builder's default GET is
            // sent.
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        // Every reply must be a JSON object, or parsing throws.
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Idles the main looper until done holds, while a reply is on its way. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus a 10 ms sleep, roughly 10 s, give the reply thread
        // time to post its callback onto the main looper; after that the assertion fails if done
        // is still false.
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
                // Runs after registry is assigned, since initializers run in source order, and
                // moves the owner straight to RESUMED.
                registry.setCurrentState(Lifecycle.State.RESUMED);
            }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }
}
