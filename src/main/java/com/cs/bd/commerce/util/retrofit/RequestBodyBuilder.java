package com.cs.bd.commerce.util.retrofit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/** Request bodies for {@link RetrofitRequest#setRequestBody}. */
public class RequestBodyBuilder {

    public static RequestBody fromJsonObject(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }
}
