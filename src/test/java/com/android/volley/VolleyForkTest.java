/*
 * Runs the fork's request queue against a real HTTP server on a free local port. The server has
 * three handlers: one answers with a cacheable body, one with a bodiless 404, and one with a 200
 * sent only after 1.5 seconds. setUp starts the server before building the queue, and tearDown
 * stops the queue before the server. Each test adds a StringRequest, blocks on a
 * LinkedBlockingQueue that the listeners fill from the delivery thread, and checks what arrived.
 * hits counts how often the /ok handler actually ran, which tells a cache hit apart from a second
 * network fetch.
 */
package com.android.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.error.base.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The fork's queue over HTTP: an answer is delivered, a cached GET is served again, an HTTP error keeps its message. */
@RunWith(RobolectricTestRunner.class)
public class VolleyForkTest {

    private HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence atomic; JUnit builds a new
     * test object per test method, so the count starts at 0 each time.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private RequestQueue queue;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for a free port, and backlog 0 takes the system default; url()
        // reads the real port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", ex -> {
            hits.incrementAndGet();
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            // max-age=600 marks the body fresh for 600 seconds, which lets the second GET in
            // getIsDeliveredThenServedFromCache come from the disk cache without reaching this
            // handler.
            ex.getResponseHeaders().add("Cache-Control", "max-age=600");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        });
        // A response length of -1 tells HttpServer there is no body, so the client sees a bare
        // 404.
        server.createContext("/missing", ex -> { ex.sendResponseHeaders(404, -1); ex.close(); });
        server.createContext("/slow", ex -> {
            try {
                // 1500 ms is well past the 300 ms timeout that failWith sets, so the client gives
                // up first.
                Thread.sleep(1500);
            } catch (InterruptedException ignored) {
                // the test is over
            }
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        File cacheDir = new File(context.getCacheDir(), "volley-test");
        // Deliveries run on a single background executor, so listeners fire while the test thread
        // blocks in poll without the main looper being driven; the disk cache sits under the app's
        // cache directory, capped at 1 << 20 = 1,048,576 bytes.
        queue = Volley.newRequestQueue(context, new com.android.volley.c.ExecutorDelivery(Executors.newSingleThreadExecutor()),
                new com.android.volley.a.DiskBasedCache(cacheDir, 1 << 20));
    }

    @After
    public void tearDown() {
        // The queue stops first, so its threads take no more requests before the server goes;
        // stop(0) closes the server without waiting for exchanges in progress.
        queue.stop();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void getIsDeliveredThenServedFromCache() throws Exception {
        BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
        // Both listeners feed the same queue, so a failure arrives as a one-element array and the
        // string assertion fails at once instead of waiting for a result that never comes.
        Response.Listener<String> listener = (response, url, seq, cost, source, tag) ->
                results.add(new Object[]{response, url, source});
        Response.ErrorListener errors = (error, url, num, cost) -> results.add(new Object[]{error});

        queue.add(new com.android.volley.d.StringRequest(url("/ok"), listener, errors));
        // poll returns null if nothing arrives within 10 seconds, and the indexing below then
        // throws.
        Object[] first = results.poll(10, TimeUnit.SECONDS);
        assertEquals("hello", first[0]);
        assertEquals(url("/ok"), first[1]);

        queue.add(new com.android.volley.d.StringRequest(url("/ok"), listener, errors));
        Object[] second = results.poll(10, TimeUnit.SECONDS);
        assertEquals("hello", second[0]);
        // A single hit across two requests shows the second answer came from the cache.
        assertEquals(1, hits.get());
    }

    @Test
    public void httpErrorReachesErrorListenerWithItsMessage() throws Exception {
        BlockingQueue<VolleyError> errors = new LinkedBlockingQueue<>();
        queue.add(new com.android.volley.d.StringRequest(url("/missing"),
                (response, url, seq, cost, source, tag) -> { },
                (error, url, num, cost) -> errors.add(error)));
        VolleyError error = errors.poll(10, TimeUnit.SECONDS);
        assertTrue(error != null);
        // The message is looked up in the app's string resources, so the expected value is
        // whatever R.string.http_error_404 holds.
        String message = com.android.volley.f.VolleyErrorHelper.getMessage(error, RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.http_error_404), message);
    }

    private String failWith(String url) throws Exception {
        BlockingQueue<VolleyError> errors = new LinkedBlockingQueue<>();
        com.android.volley.d.StringRequest request = new com.android.volley.d.StringRequest(url,
                (response, u, seq, cost, source, tag) -> { },
                (error, u, num, cost) -> errors.add(error));
        // In Volley's DefaultRetryPolicy the arguments are the timeout in milliseconds, the retry
        // count and the backoff multiplier: a 300 ms timeout, no retries and no growth.
        request.a(new com.android.volley.e.DefaultRetryPolicy(300, 0, 1f));
        queue.add(request);
        VolleyError error = errors.poll(10, TimeUnit.SECONDS);
        assertTrue(error != null);
        return com.android.volley.f.VolleyErrorHelper.getMessage(error, RuntimeEnvironment.getApplication());
    }

    @Test
    public void timeoutAndNoConnectionKeepTheirMessages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.network_timeout), failWith(url("/slow")));
        // Binding port 0 and closing the socket again leaves a port with no listener, so the
        // connection is refused and the error maps to the no-connection message, not the timeout
        // one.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        assertEquals(context.getString(R.string.no_internet), failWith("http://127.0.0.1:" + port + "/ok"));
    }
}
