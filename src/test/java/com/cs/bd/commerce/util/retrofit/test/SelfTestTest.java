package com.cs.bd.commerce.util.retrofit.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkCtrl;
import com.cs.bd.commerce.util.retrofit.RetrofitRequest;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import standin.CommerceUtilApi;
import standin.StandInServer;

/** The wrapper's self-test against the stand-in server, which the redirect setting points at. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestTest {

    static final String MOVIES = "https://api.douban.com/v2/movie/top250?start=0&count=3";

    @org.junit.Test
    public void selfTestFetchesTheMoviesAndFillsTheCache() throws Exception {
        StandInServer.start();
        Context context = RuntimeEnvironment.getApplication();
        RetryAfterNetOkCtrl.sInstance = null;

        Response<HttpResult<List<ASubject>>> page = Test.buildRetrofit(context, MOVIES)
                .create(TestService.class).getMovie(MOVIES).execute();
        assertEquals(3, page.body().getSubjects().size());
        assertTrue(page.body().getSubjects().get(0).toString().contains("Movie 1"));

        Test.test(context);
        Test.testRetryAfterNetOk(context);
        long deadline = System.currentTimeMillis() + 10000;
        Response<ResponseBody> cached;
        do {
            Thread.sleep(50);
            cached = new RetrofitRequest("http://127.0.0.1:1/none", RetrofitRequest.Method.get)
                    .setRequestCache(RetrofitRequest.RequestCache.forceCacheOnly("https://api.douban.com/v2/movie"))
                    .execute(context);
        } while (!cached.isSuccessful() && System.currentTimeMillis() < deadline);
        assertTrue(cached.body().string().contains("\"count\":3"));
        // the retry demo's key reached the interceptor, which settled it
        while (RetryAfterNetOkCtrl.getInstance(context).mOrders.containsKey("https://api.douban.com/v2/movie/retry")
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(RetryAfterNetOkCtrl.getInstance(context).mOrders.isEmpty());
    }

    @org.junit.Test
    public void cacheFirstThenRepeatGoesOnAfterAnErrorAnswer() throws Exception {
        StandInServer standIn = StandInServer.start();
        standIn.server.removeContext("/v2/movie/top250");
        standIn.route("/v2/movie/top250", exchange -> StandInServer.reply(exchange, 503, "text/plain", "busy"));
        String key = "https://api.douban.com/v2/movie/repeat";
        RepeatRequestCtrl.sInstance = null;
        try {
            Test.testCacheFirstThenRepeat(RuntimeEnvironment.getApplication());
            long deadline = System.currentTimeMillis() + 10000;
            while (!RepeatRequestCtrl.getInstance().mParamHashMap.containsKey(key) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            // the refresh after the first answer was set up
            assertTrue(RepeatRequestCtrl.getInstance().mParamHashMap.containsKey(key));
        } finally {
            RepeatRequestCtrl.getInstance().cancelRepeatCall(key);
            standIn.server.removeContext("/v2/movie/top250");
            standIn.server.removeContext("/api/v1/func");
            Method register = CommerceUtilApi.class.getDeclaredMethod("register", StandInServer.class);
            register.setAccessible(true);
            register.invoke(null, standIn);
        }
    }
}
