/*
 * An OkHttp interceptor that reads the retry key header and strips it before sending. It reports
 * the outcome to RetryAfterNetOkCtrl in a finally block, so an exception from proceed is recorded
 * as a failure and queued for a retry.
 */
package com.cs.bd.commerce.util.retrofit.Interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryAfterNetOkInterceptor implements Interceptor {
	public Context mContext;
	
	public static final String TAG = "chttp";
	
	public RetryAfterNetOkInterceptor(Context context) {
		this.mContext = context.getApplicationContext();
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		String requestKey = request.header(RetryAfterNetOkCtrl.RETRY_AFTER_NET_OK_KEY);
		Request newRequest = request.newBuilder()
				.removeHeader(RetryAfterNetOkCtrl.RETRY_AFTER_NET_OK_KEY)
				.build();
		boolean isSuccess = false;
		Response response = null;
		
		try {
			response = chain.proceed(newRequest);
			// HTTP error codes still produce a response, so they count as success and are never
			// retried.
			isSuccess = response != null; //有返回都算成功
		} finally {
			RetryAfterNetOkCtrl.getInstance(mContext).recordResult(requestKey, isSuccess);
		}
		return response;
	}

}
