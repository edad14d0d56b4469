/*
 * Issues sample HTTP requests through the library's Retrofit helpers against fixed URLs; each test
 * method builds one request, enqueues it and only inspects the result in its callbacks. Two styles
 * are exercised: direct Retrofit calls made through buildRetrofit and TestService, paired with
 * explicit controllers (CustomCacheInterceptor, RepeatRequestCtrl, RetryAfterNetOkCtrl), and the
 * RetrofitRequest builder, which takes the same cache, repeat or retry settings as small config
 * objects. test is the entry point: it turns logging on, then runs testWrapperCache. The repeat
 * tests all open the "testRepeatRequest" preferences file and the "mymode" alarm, so they share
 * that storage and alarm.
 */
package com.cs.bd.commerce.util.retrofit.test;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.CustomAlarmManager;
import com.cs.bd.commerce.util.LogUtils;
import com.cs.bd.commerce.util.retrofit.ClientProvider;
import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkCtrl;
import com.cs.bd.commerce.util.retrofit.RequestBodyBuilder;
import com.cs.bd.commerce.util.retrofit.RetrofitRequest;
import com.cs.bd.commerce.util.retrofit.cache.CustomCacheInterceptor;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Test {

    public static final String TAG = "chttp";

    public static String baseUrl = "http://abtest.sdk-host.example/abtestcenter/";
    public static String path = "ab";
    public static String query = "?sid=292&gzip=0&utm_source=unknown_buychannel&isupgrade=2&aid=4ff9050001bb056f&local=US&cversion=500&user_from=-1&pkgname=com.commerce.chargelockerdemo&cid=6&cdays=1&entrance=999";
    /**
     * Built once during static initialization from the three fields above, which are initialized
     * first because they come earlier in the class; reassigning baseUrl, path or query later does
     * not change this value.
     */
    public static String url = baseUrl + path + query;


    /**
     * Passes a null client so the three-argument overload falls back to the shared client from
     * ClientProvider.
     */
    public static Retrofit buildRetrofit(Context context, String requestUrl) {
        return buildRetrofit(context, requestUrl, null);
    }

    /**
     * Returns the same POST address that testWrapperPostJson writes out literally.
     */
    private String getFeaturesUrl() {
        return "http://adserver.sdk-host.example/api/v1/func";
    }

    /**
     * Builds the POST payload: device and app fields are grouped in a nested "phead" object, with
     * the two key fields beside it at the top level. A JSONException is printed and swallowed, so
     * the caller gets whatever was filled in before the failure instead of an exception.
     */
    public static JSONObject getPostData() {
        JSONObject postData = new JSONObject();
        try {
            JSONObject phead = new JSONObject();
            phead.put("vcode", 1);
            phead.put("vname", "1");
            phead.put("country", "US");
            phead.put("lang", "en");
            phead.put("aid", "a73f5c1f7985181a");
            phead.put("sys", "5.5");
            phead.put("net", "4G");
            phead.put("hasmarket", 1);
            phead.put("adid", "8ef191c6-26d6-4f80-8ef3-a3da9a80d2d8");
            phead.put("pkgname", "com.cs.tube");
            postData.put("phead", phead);
            postData.put("accessKey", "ACCESS_KEY_PLACEHOLDER");
            postData.put("prodKey", "PROD_KEY_PLACEHOLDER");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Logging is switched on before the request so that LogUtils output from the request pipeline
     * is shown.
     */
    public static void test(Context context) {
        LogUtils.setShowLog(true);
        testWrapperCache(context);
    }

    public static void testCache(final Context context) {
        // newBuilder derives a client from the shared one, so the cache interceptor is added only
        // to this Retrofit and the shared client is left as it was. The max age is 60 * 60 = 3600
        // seconds, one hour; the cache key is the URL prefix common to these movie requests.
        Retrofit retrofit = buildRetrofit(context, "https://api.douban.com/v2/movie/top250?start=0&count=3",
                ClientProvider.getInstance(context).get().newBuilder().addInterceptor(
                        new CustomCacheInterceptor.Builder(context, CustomCacheInterceptor.CacheType.cache_both)
                                .setCacheControl(new CacheControl.Builder().maxAge(60 * 60, TimeUnit.SECONDS).build())
                                .setCacheKey("https://api.douban.com/v2/movie")
                                .build()).build());

        // buildRetrofit uses the URL only to derive the base; the full URL is passed again here as
        // the argument to the service method.
        Call<HttpResult<List<ASubject>>> call = retrofit.create(TestService.class).getMovie("https://api.douban.com/v2/movie/top250?start=0&count=3");

        call.enqueue(new Callback<HttpResult<List<ASubject>>>() {

            @Override
            public void onFailure(Call<HttpResult<List<ASubject>>> call, Throwable t) {
                // Only an unknown-host failure builds a message; any other Throwable falls through
                // with no action.
                if (t instanceof UnknownHostException) {
                    String failureMessage = "[Test#onHttpFailure] " + t;
                }
            }

            @Override
            public void onResponse(Call<HttpResult<List<ASubject>>> call, Response<HttpResult<List<ASubject>>> response) {
                // body() is null for a non-2xx response and the subject list may be empty, so the
                // first subject is read only from a successful, non-empty result.
                if (response.body() != null && !response.body().getSubjects().isEmpty()) {
                    String subjectMessage = "[Test#onHttpSuccess] " + response.body().getSubjects().get(0);
                }
            }
        });
    }

    public static void testCacheFirstThenRepeat(final Context context) {
        // Preferences, alarm and event id together identify the repeat state; testRepeatRequest
        // and testWrapperRepeatRequest open the same file and alarm name.
        final SharedPreferences preferences = context.getSharedPreferences("testRepeatRequest", Context.MODE_PRIVATE);
        final CustomAlarm alarm = CustomAlarmManager.getInstance(context).getAlarm("mymode");
        int repeatEvent = 1;
        // The interval is AlarmManager.INTERVAL_HOUR, 3,600,000 ms. The last argument is the key
        // URL, shared with the two other repeat tests.
        final RetrofitRequest.RequestRepeat requestRepeat = new RetrofitRequest.RequestRepeat(preferences, alarm, repeatEvent, 0L,
                AlarmManager.INTERVAL_HOUR, "https://api.douban.com/v2/movie/repeat");

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs for every response that reaches onResponse, including non-2xx ones, and
                // before the body is read; only failures delivered to onFailure skip saving the
                // trigger time.
                alarm.saveTriggerTime(preferences, repeatEvent);
                try {
                    // Reading the body with string() consumes and closes it; the text is
                    // discarded, so this call only drains the stream. A non-2xx response has no
                    // body here (null), so there is nothing to drain.
                    if (response.body() != null) {
                        response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    String failureMessage = "[Test#onHttpFailure] " + t;
                }
            }
        };

        // Unlike testWrapperRepeatRequest, this sets the cache_first_then_repeat type and saves
        // the trigger time itself in the callback.
        new RetrofitRequest("https://api.douban.com/v2/movie/top250?start=0&count=3", RetrofitRequest.Method.get)
                .setRequestRepeat(requestRepeat)
                .setRepeatType(RetrofitRequest.RepeatType.cache_first_then_repeat)
                .setCallback(callback)
                .enqueue(context);
    }

    public static void testRepeatRequest(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("testRepeatRequest", Context.MODE_PRIVATE);
        CustomAlarm alarm = CustomAlarmManager.getInstance(context).getAlarm("mymode");
        int repeatEvent = 1;
        // The request is wrapped in a Runnable and handed to callRepeat together with the repeat
        // settings, so RepeatRequestCtrl decides when it runs instead of this method enqueueing it
        // directly.
        RepeatRequestCtrl.getInstance().callRepeat(preferences, alarm, repeatEvent, 0L, AlarmManager.INTERVAL_HOUR,
                "https://api.douban.com/v2/movie/repeat",
                new Runnable() {
                    @Override
                    public void run() {
                        // The Retrofit instance is built inside run, so every execution of the
                        // Runnable creates its own instance on top of the shared client.
                        Retrofit retrofit = buildRetrofit(context, "https://api.douban.com/v2/movie/top250?start=0&count=3");

                        Call<HttpResult<List<ASubject>>> call = retrofit.create(TestService.class).getMovieRepeat("https://api.douban.com/v2/movie/top250?start=0&count=3");

                        call.enqueue(new Callback<HttpResult<List<ASubject>>>() {

                            @Override
                            public void onFailure(Call<HttpResult<List<ASubject>>> call, Throwable t) {
                                if (t instanceof UnknownHostException) {
                                    String failureMessage = "[Test#onHttpFailure] " + t;
                                }
                            }

                            @Override
                            public void onResponse(Call<HttpResult<List<ASubject>>> call, Response<HttpResult<List<ASubject>>> response) {
                                // Same guard as in testCache: a null body or an empty subject list
                                // skips reading the first subject.
                                if (response.body() != null && !response.body().getSubjects().isEmpty()) {
                                    String subjectMessage = "[Test#onHttpSuccess] " + response.body().getSubjects().get(0);
                                }
                            }
                        });
                    }
                });
    }

    public static void testRetryAfterNetOk(final Context context) {
        // Same Runnable pattern as testRepeatRequest, keyed by the retry URL and passed the count
        // 5; RetryAfterNetOkCtrl decides when the Runnable runs.
        RetryAfterNetOkCtrl.getInstance(context).call("https://api.douban.com/v2/movie/retry", 5, new Runnable() {
            @Override
            public void run() {
                Retrofit retrofit = buildRetrofit(context, "https://api.douban.com/v2/movie/top250?start=0&count=3");

                Call<HttpResult<List<ASubject>>> call = retrofit.create(TestService.class).getMovieRetry("https://api.douban.com/v2/movie/top250?start=0&count=3");

                call.enqueue(new Callback<HttpResult<List<ASubject>>>() {
                    @Override
                    public void onFailure(Call<HttpResult<List<ASubject>>> call, Throwable t) {
                        if (t instanceof UnknownHostException) {
                            String failureMessage = "[Test#onHttpFailure] " + t;
                        }
                    }

                    @Override
                    public void onResponse(Call<HttpResult<List<ASubject>>> call, Response<HttpResult<List<ASubject>>> response) {
                        if (response.body() != null && !response.body().getSubjects().isEmpty()) {
                            String subjectMessage = "[Test#onHttpSuccess] " + response.body().getSubjects().get(0);
                        }
                    }
                });
            }
        });
    }

    public static void testWrapperCache(Context context) {
        // Builder-style equivalent of testCache: the same cache type, a one-hour max age and the
        // same cache key prefix, with RetrofitRequest attaching the interceptor.
        RetrofitRequest.RequestCache requestCache = new RetrofitRequest.RequestCache(CustomCacheInterceptor.CacheType.cache_both,
                new CacheControl
                        .Builder()
                        .maxAge(60 * 60, TimeUnit.SECONDS)
                        .build(), "https://api.douban.com/v2/movie");

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body (non-2xx) is skipped; otherwise string() drains and closes the
                    // stream and the text is discarded.
                    if (response.body() != null) {
                        response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    String failureMessage = "[Test#onHttpFailure] " + t;
                }
            }
        };

        new RetrofitRequest("https://api.douban.com/v2/movie/top250?start=0&count=3", RetrofitRequest.Method.get)
                .setRequestCache(requestCache)
                .setCallback(callback)
                .enqueue(context);
    }

    /**
     * Posts the JSON from getPostData through RequestBodyBuilder; both callbacks take no action on
     * the result.
     */
    public static void testWrapperPostJson(Context context) {
        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        };
        new RetrofitRequest("http://adserver.sdk-host.example/api/v1/func", RetrofitRequest.Method.post)
                .setRequestBody(RequestBodyBuilder.fromJsonObject(getPostData()))
                .setCallback(callback)
                .enqueue(context);
    }

    /**
     * Builder-style form of the repeat test: the same RequestRepeat settings as
     * testCacheFirstThenRepeat, but no repeat type is set and the callback does not save a trigger
     * time.
     */
    public static void testWrapperRepeatRequest(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences("testRepeatRequest", Context.MODE_PRIVATE);
        CustomAlarm alarm = CustomAlarmManager.getInstance(context).getAlarm("mymode");
        int repeatEvent = 1;
        final RetrofitRequest.RequestRepeat requestRepeat = new RetrofitRequest.RequestRepeat(preferences, alarm, repeatEvent, 0L,
                AlarmManager.INTERVAL_HOUR, "https://api.douban.com/v2/movie/repeat");

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    String failureMessage = "[Test#onHttpFailure] " + t;
                }
            }
        };

        new RetrofitRequest("https://api.douban.com/v2/movie/top250?start=0&count=3", RetrofitRequest.Method.get)
                .setRequestRepeat(requestRepeat)
                .setCallback(callback)
                .enqueue(context);
    }

    public static void testWrapperRetryAfterNetOk(final Context context) {
        // Builder-style equivalent of testRetryAfterNetOk, with the same retry key and count.
        RetrofitRequest.RequestRetryAfterNetOk retry = new RetrofitRequest.RequestRetryAfterNetOk("https://api.douban.com/v2/movie/retry", 5);

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof UnknownHostException) {
                    String failureMessage = "[Test#onHttpFailure] " + t;
                }
            }
        };

        // The retry settings travel with the request, so no Runnable is needed; RetrofitRequest
        // applies them when enqueued.
        new RetrofitRequest("https://api.douban.com/v2/movie/top250?start=0&count=3", RetrofitRequest.Method.get)
                .setRequestRetryAfterNetOk(retry)
                .setCallback(callback)
                .enqueue(context);
    }


    /**
     * A null client falls back to the shared ClientProvider client. HttpUrl.get throws
     * IllegalArgumentException if requestUrl is not a valid http or https URL.
     */
    public static Retrofit buildRetrofit(Context context, String requestUrl, OkHttpClient client) {
        if (client == null) {
            client = ClientProvider.getInstance(context).get();
        }
        // the base URL is the request URL's path up to and including its last '/'
        HttpUrl baseUrl = HttpUrl.get(requestUrl).resolve("./");
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

}
