/*
 * Adapts Retrofit's Callback into HttpCallback, which adds an error category to each failure.
 * RetrofitCallback sorts each outcome: a null or unsuccessful response becomes RemoteError with a
 * newly created IOException, an IOException failure becomes Canceled or NetFail depending on
 * whether the call was cancelled, and any other throwable becomes ParseFail.
 */
package com.cs.bd.commerce.util.retrofit;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitProxy {

	public static final String TAG = "chttp";

	public static class RetrofitCallback<T> implements Callback {

		public HttpCallback<T> mHttpCallback;

		public RetrofitCallback(HttpCallback<T> httpCallback) {
			mHttpCallback = httpCallback;
		}

		@Override
		public void onResponse(Call call, Response response) {
			// isSuccessful means a 2xx code; a 404 still passes its response to onHttpFailure.
			if (response == null || !response.isSuccessful()) {
				IOException e = new IOException("服务器错误");
				mHttpCallback.onHttpFailure(call, response, e, HttpErrorCode.RemoteError);
			} else {
				mHttpCallback.onHttpSuccess(call, response);
			}
		}

		@Override
		public void onFailure(Call call, Throwable t) {
			if (t instanceof IOException) {
				mHttpCallback.onHttpFailure(call, null, t, call.isCanceled() ? HttpErrorCode.Canceled : HttpErrorCode.NetFail);
			} else {
				mHttpCallback.onHttpFailure(call, null, t, HttpErrorCode.ParseFail);
			}
		}

	}

	public enum HttpErrorCode {
		NetFail, // 网络错误
		RemoteError, // 服务器返回错误
		ParseFail, // 解析错误
		Canceled // 请求取消
	}

	public interface HttpCallback<T> {

		void onHttpSuccess(Call<T> call, Response<T> response);

		void onHttpFailure(Call<T> call, Response<T> response, Throwable t, HttpErrorCode errorCode);

	}

}
