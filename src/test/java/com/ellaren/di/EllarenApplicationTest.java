package com.ellaren.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellaren.EllarenApplication;
import com.ellaren.core.http.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application starts whole and its injected presenter sends the push registration id to the
 * server (a local recorder here).
 */
@RunWith(RobolectricTestRunner.class)
public class EllarenApplicationTest {

    private HttpServer server;
    private final String earlierUrl = System.getProperty(ApiClient.SERVER_URL_PROPERTY);

    @After
    public void stop() {
        if (server != null) server.stop(0);
        if (earlierUrl == null) {
            System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        } else {
            System.setProperty(ApiClient.SERVER_URL_PROPERTY, earlierUrl);
        }
    }

    @Test
    public void startsAndSendsThePushIdThroughItsInjectedPresenter() throws Exception {
        final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String request = exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody());
            byte[] answer = "{\"status\":true}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            requests.add(request);
        });
        server.start();
        System.setProperty(ApiClient.SERVER_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort());

        EllarenApplication app = (EllarenApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isActive());
        assertNotNull(app.getRealm());

        app.sendRegistrationIdToBackend("reg-42");

        String request = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertTrue(request, request.startsWith("/api/gcm/saveGCMToken "));
        assertTrue(request, request.contains("reg-42"));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
