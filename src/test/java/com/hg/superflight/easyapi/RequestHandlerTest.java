/*
 * Checks two ways an EasyHttp request fails, against a local HttpServer started for each test.
 * setUp binds the server on a free loopback port, answering only /dynamic/recommend. It points the
 * superflight.server system property at that server. tearDown stops the server and clears the
 * property so it does not carry into later tests. Each test sends one request whose callback only
 * records the exception, waits for it and checks its type.
 */
package com.hg.superflight.easyapi;

import static org.junit.Assert.assertTrue;


import com.hg.superflight.TestSupport;
import com.hg.superflight.bean.BeanDynamicList;
import com.hg.superflight.bean.BeanPublic;
import com.hg.superflight.easyapi.api.DynamicListApi;
import com.hg.superflight.easyapi.api.OutAppApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {

    private HttpServer server;
    /**
     * Set by the callbacks' onFail and polled by awaitFailure; it stays null until a request
     * fails.
     */
    private Exception failure;

    @Before
    public void setUp() throws Exception {
        // A tiny server: member/logout is not there (404), the recommended feed answers a page of HTML.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dynamic/recommend", exchange -> {
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an HTML body means the transfer itself succeeds and the request can
            // fail only when the body is parsed into a BeanDynamicList.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The server was created with port 0 so the system chose a free port; the actual port is
        // read back from getAddress to build the base address.
        System.setProperty("superflight.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("superflight.server");
    }

    @Test
    public void nonSuccessStatusFailsWithResponseException() throws Exception {
        // Only onFail is overridden, so a success would never set failure and the wait would not
        // end on it.
        EasyHttp.get(TestSupport.screen()).api(new OutAppApi()).request(new HttpCallback<BeanPublic>(null) {
            @Override
            public void onFail(Exception e) {
                failure = e;
            }
        });
        awaitFailure();
        assertTrue(failure instanceof ResponseException);
        // OutAppApi's path has no context on this server, and HttpServer answers such paths with
        // 404, the code the message must name.
        assertTrue(failure.getMessage().contains("responseCode：404"));
    }

    @Test
    public void unparsableBodyFailsWithDataException() throws Exception {
        EasyHttp.get(TestSupport.screen()).api(new DynamicListApi(1, "0")).request(new HttpCallback<BeanDynamicList>(null) {
            @Override
            public void onFail(Exception e) {
                failure = e;
            }
        });
        awaitFailure();
        assertTrue(failure instanceof DataException);
    }

    private void awaitFailure() throws InterruptedException {
        TestSupport.await(() -> failure != null);
    }
}
