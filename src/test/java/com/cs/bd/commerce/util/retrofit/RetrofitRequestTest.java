package com.cs.bd.commerce.util.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.CustomAlarmManager;
import com.cs.bd.commerce.util.observer.NetStateObserver;
import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkCtrl;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import testing.Alarms;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetrofitRequestTest {

    /** Records each outcome as "ok:<body>" or the failure kind. */
    static class Outcomes implements RetrofitProxy.HttpCallback<ResponseBody> {
        final LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();

        @Override
        public void onHttpSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                queue.add((response.raw().networkResponse() == null ? "cache:" : "ok:") + response.body().string());
            } catch (Exception e) {
                queue.add(e.toString());
            }
        }

        @Override
        public void onHttpFailure(Call<ResponseBody> call, Response<ResponseBody> response, Throwable t,
                                  RetrofitProxy.HttpErrorCode errorCode) {
            queue.add(errorCode.name());
        }

        String next() throws InterruptedException {
            return queue.poll(10, TimeUnit.SECONDS);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final Outcomes outcomes = new Outcomes();

    @Before
    public void setUp() throws Exception {
        Alarms.clear(context);
        // the layer's singletons hold the application of the test that made them
        for (Class<?> type : new Class<?>[]{CustomAlarmManager.class, NetStateObserver.class,
                RetryAfterNetOkCtrl.class, RepeatRequestCtrl.class}) {
            Field field = type.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void eachMethodSendsItsHeadersQueriesAndBody() throws Exception {
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setBody("r" + i));
        }
        Response<ResponseBody> got = new RetrofitRequest(url("/a/get"), RetrofitRequest.Method.get)
                .addHeader("X-Token", "t1").addQuery("page", "2").execute(context);
        assertEquals("r0", got.body().string());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /a/get?page=2", request.getMethod() + " " + request.getPath());
        assertEquals("t1", request.getHeader("X-Token"));

        new RetrofitRequest(url("/a/post"), RetrofitRequest.Method.post)
                .setRequestBody(RequestBodyBuilder.fromJsonObject(new JSONObject().put("k", 1))).execute(context);
        request = server.takeRequest();
        assertEquals("POST {\"k\":1}", request.getMethod() + " " + request.getBody().readUtf8());

        new RetrofitRequest(url("/a/form"), RetrofitRequest.Method.post).addField("a", "b c").execute(context);
        assertEquals("POST a=b%20c", method(server.takeRequest()));
        new RetrofitRequest(url("/a/put"), RetrofitRequest.Method.put).addField("x", "1").execute(context);
        assertEquals("PUT x=1", method(server.takeRequest()));
        new RetrofitRequest(url("/a/del"), RetrofitRequest.Method.delete).addField("id", "9").execute(context);
        assertEquals("DELETE id=9", method(server.takeRequest()));
    }

    @Test
    public void anAddressWithNoPathOrASlashInItsQueryIsSent() throws Exception {
        server.enqueue(new MockResponse().setBody("root"));
        server.enqueue(new MockResponse().setBody("next"));
        Response<ResponseBody> root = new RetrofitRequest("http://localhost:" + server.getPort(), RetrofitRequest.Method.get)
                .execute(context);
        assertEquals("root", root.body().string());
        assertEquals("/", server.takeRequest().getPath());
        Response<ResponseBody> next = new RetrofitRequest(url("/h?next=/x"), RetrofitRequest.Method.get).execute(context);
        assertEquals("next", next.body().string());
        assertEquals("/h?next=/x", server.takeRequest().getPath());
    }

    private static String method(RecordedRequest request) {
        return request.getMethod() + " " + request.getBody().readUtf8();
    }

    @Test
    public void outcomesAreSuccessOrTheirFailureKind() throws Exception {
        server.enqueue(new MockResponse().setBody("fine"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("late").setHeadersDelay(2, TimeUnit.SECONDS));
        new RetrofitRequest(url("/b"), RetrofitRequest.Method.get).setCallback(outcomes).enqueue(context);
        assertEquals("ok:fine", outcomes.next());
        new RetrofitRequest(url("/b"), RetrofitRequest.Method.get).setCallback(outcomes).enqueue(context);
        assertEquals("RemoteError", outcomes.next());
        RetrofitRequest slow = new RetrofitRequest(url("/b"), RetrofitRequest.Method.get).setCallback(outcomes);
        slow.enqueue(context);
        server.takeRequest();
        server.takeRequest();
        server.takeRequest(5, TimeUnit.SECONDS);
        slow.cancel(context);
        assertEquals("Canceled", outcomes.next());
        String closed = url("/b");
        server.shutdown();
        new RetrofitRequest(closed, RetrofitRequest.Method.get).setCallback(outcomes).enqueue(context);
        assertEquals("NetFail", outcomes.next());
    }

    @Test
    public void logSwitchLeavesTheBodyUncompressedForTheLog() throws Exception {
        server.enqueue(new MockResponse().setBody("a"));
        server.enqueue(new MockResponse().setBody("b"));
        new RetrofitRequest(url("/c"), RetrofitRequest.Method.get).execute(context);
        assertEquals("gzip", server.takeRequest().getHeader("Accept-Encoding"));
        Response<ResponseBody> logged = new RetrofitRequest(url("/c"), RetrofitRequest.Method.get).setLog(true).execute(context);
        assertEquals("b", logged.body().string());
        assertNull(server.takeRequest().getHeader("Accept-Encoding"));
    }

    @Test
    public void cacheUnderTheCallersKey() throws Exception {
        server.enqueue(new MockResponse().setBody("v1"));
        server.enqueue(new MockResponse().setBody("v2"));
        String key = "key-" + System.nanoTime();
        Response<ResponseBody> net = new RetrofitRequest(url("/d?x=1"), RetrofitRequest.Method.get)
                .setRequestCache(RetrofitRequest.RequestCache.forceNetworkOnly(key)).execute(context);
        assertEquals("v1", net.body().string());
        assertNotNull(net.raw().networkResponse());

        // another URL, same key: answered from the cache, no request
        Response<ResponseBody> cached = new RetrofitRequest(url("/other"), RetrofitRequest.Method.get)
                .setRequestCache(RetrofitRequest.RequestCache.forceCacheOnly(key)).execute(context);
        assertEquals("v1", cached.body().string());
        assertNull(cached.raw().networkResponse());
        assertEquals(1, server.getRequestCount());

        // a fresh copy within max-age is used; max-age 0 goes to the network again
        RetrofitRequest.RequestCache fresh = new RetrofitRequest.RequestCache(
                com.cs.bd.commerce.util.retrofit.cache.CustomCacheInterceptor.CacheType.cache_both,
                new okhttp3.CacheControl.Builder().maxAge(0, TimeUnit.SECONDS).build(), key);
        Thread.sleep(5);
        Response<ResponseBody> renewed = new RetrofitRequest(url("/d"), RetrofitRequest.Method.get)
                .setRequestCache(fresh).execute(context);
        assertEquals("v2", renewed.body().string());

        Response<ResponseBody> missing = new RetrofitRequest(url("/d"), RetrofitRequest.Method.get)
                .setRequestCache(RetrofitRequest.RequestCache.forceCacheOnly(key + "-none")).execute(context);
        assertEquals(504, missing.code());
        assertEquals(2, server.getRequestCount());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        alarms().fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void repeatOnTheAlarmSavesTheTriggerTimeOnSuccessOnly() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));
        server.enqueue(new MockResponse().setBody("ok"));
        SharedPreferences sp = context.getSharedPreferences("repeat-test", Context.MODE_PRIVATE);
        CustomAlarm alarm = CustomAlarmManager.getInstance(context).getAlarm("repeat-test");
        RetrofitRequest request = new RetrofitRequest(url("/e"), RetrofitRequest.Method.get).setCallback(outcomes)
                .setRequestRepeat(new RetrofitRequest.RequestRepeat(sp, alarm, 3, 0L, AlarmManager.INTERVAL_HOUR, "rk"));
        request.enqueue(context);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, scheduled.interval);

        fire(scheduled);
        assertEquals("RemoteError", outcomes.next());
        assertTrue(sp.getAll().isEmpty());
        fire(alarms().peekNextScheduledAlarm());
        assertEquals("ok:ok", outcomes.next());
        server.takeRequest();
        assertNull(server.takeRequest().getHeader(RepeatRequestCtrl.REPEAT_REQUEST_KEY));
        assertEquals(1, sp.getAll().size());

        request.cancel(context);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void failedRequestIsRetriedWhenTheNetworkComesBack() throws Exception {
        int port = server.getPort();
        server.shutdown();
        new RetrofitRequest("http://localhost:" + port + "/f", RetrofitRequest.Method.get).setCallback(outcomes)
                .setRequestRetryAfterNetOk(new RetrofitRequest.RequestRetryAfterNetOk("fk", 2)).enqueue(context);
        assertEquals("NetFail", outcomes.next());
        assertTrue(RetryAfterNetOkCtrl.getInstance(context).isRetry("fk"));

        MockWebServer back = new MockWebServer();
        back.enqueue(new MockResponse().setBody("again"));
        back.start(port);
        try {
            setNetwork(false);
            assertTrue(outcomes.queue.isEmpty());
            setNetwork(true);
            assertEquals("ok:again", outcomes.next());
            assertNull(back.takeRequest().getHeader(RetryAfterNetOkCtrl.RETRY_AFTER_NET_OK_KEY));
            assertFalse(RetryAfterNetOkCtrl.getInstance(context).isRetry("fk"));
        } finally {
            back.shutdown();
        }
    }

    @Test
    public void callsStartedOnSeveralThreadsAreAllQueuedWhenTheyFail() throws Exception {
        // a lost update is a matter of timing, so a few rounds
        for (int round = 0; round < 20; round++) {
            final RetryAfterNetOkCtrl ctrl = new RetryAfterNetOkCtrl(context);
            Thread[] threads = new Thread[4];
            for (int t = 0; t < threads.length; t++) {
                final String prefix = "t" + t + "-";
                threads[t] = new Thread(() -> {
                    for (int i = 0; i < 10000; i++) {
                        ctrl.call(prefix + i, 1, () -> { });
                        ctrl.recordResult(prefix + (i / 2), false);
                    }
                });
                threads[t].start();
            }
            for (Thread thread : threads) {
                thread.join();
            }
            assertEquals(20000, ctrl.mRetryCalls.size());
        }
    }

    @Test
    public void cacheFirstThenRepeatShowsTheCacheThenRefreshesOnTheAlarm() throws Exception {
        server.enqueue(new MockResponse().setBody("first"));
        server.enqueue(new MockResponse().setBody("second"));
        SharedPreferences sp = context.getSharedPreferences("cache-first-test", Context.MODE_PRIVATE);
        CustomAlarm alarm = CustomAlarmManager.getInstance(context).getAlarm("cache-first-test");
        String key = "cf-" + System.nanoTime();
        RetrofitRequest.RequestRepeat repeat = new RetrofitRequest.RequestRepeat(sp, alarm, 4, 0L, AlarmManager.INTERVAL_HOUR, key);
        new RetrofitRequest(url("/g"), RetrofitRequest.Method.get).setCallback(outcomes).setRequestRepeat(repeat)
                .setRepeatType(RetrofitRequest.RepeatType.cache_first_then_repeat).enqueue(context);
        assertEquals("ok:first", outcomes.next());
        assertEquals(1, sp.getAll().size());
        long deadline = System.currentTimeMillis() + 5000;
        while (alarms().getScheduledAlarms().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        fire(alarms().peekNextScheduledAlarm());
        assertEquals("ok:second", outcomes.next());

        // the refresh went to the cache: the next cache-first request shows it without a request
        new RetrofitRequest(url("/g"), RetrofitRequest.Method.get).setCallback(outcomes)
                .setRequestRepeat(new RetrofitRequest.RequestRepeat(sp, alarm, 5, 0L, AlarmManager.INTERVAL_HOUR, key))
                .setRepeatType(RetrofitRequest.RepeatType.cache_first_then_repeat).enqueue(context);
        assertEquals("cache:second", outcomes.next());
        assertEquals(2, server.getRequestCount());
    }
}
