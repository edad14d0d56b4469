package com.cs.bd.commerce.util.retrofit.test;

import com.cs.bd.commerce.util.retrofit.Interceptor.RepeatRequestCtrl;
import com.cs.bd.commerce.util.retrofit.Interceptor.RetryAfterNetOkCtrl;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/** The movie list service of the self-test; the repeat and retry calls carry the keys Test registers. */
public interface TestService {

    @GET
    Call<HttpResult<List<ASubject>>> getMovie(@Url String url);

    @Headers(RepeatRequestCtrl.REPEAT_REQUEST_KEY + ": https://api.douban.com/v2/movie/repeat")
    @GET
    Call<HttpResult<List<ASubject>>> getMovieRepeat(@Url String url);

    @Headers(RetryAfterNetOkCtrl.RETRY_AFTER_NET_OK_KEY + ": https://api.douban.com/v2/movie/retry")
    @GET
    Call<HttpResult<List<ASubject>>> getMovieRetry(@Url String url);
}
