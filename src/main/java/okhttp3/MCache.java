package okhttp3;

import java.io.File;
import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

/**
 * A disk cache of responses under keys that callers choose, not under the request URLs. It sits in
 * OkHttp's package to use the package members of {@link Cache}.
 */
public final class MCache {

    private final Cache mCache;

    public MCache(File directory, long maxSize) {
        mCache = new Cache(directory, maxSize);
    }

    /** The response stored under the key, or null. */
    public Response get(String key) {
        return mCache.get(keyRequest(key));
    }

    /**
     * Stores the response under the key, reading its body, and gives back the same response with
     * a body that can still be read.
     */
    public Response put(String key, Response response) throws IOException {
        MediaType contentType = response.body().contentType();
        byte[] bytes = response.body().bytes();
        CacheRequest cacheRequest = mCache.put(response.newBuilder().request(keyRequest(key)).build());
        if (cacheRequest != null) {
            BufferedSink sink = Okio.buffer(cacheRequest.body());
            sink.write(bytes);
            sink.close();
        }
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    private static Request keyRequest(String key) {
        return new Request.Builder().url("http://mcache/" + ByteString.encodeUtf8(key).md5().hex()).build();
    }
}
