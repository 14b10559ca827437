/*
 * Wraps OkHttp in a fluent builder. Every setter changes one shared Request.Builder and returns
 * this, so calls can be chained, and stream() then builds the request and runs it synchronously on
 * the calling thread. Because the builder is kept, a second stream() sends the same request again.
 */
package com.fentazo.auctions.svc;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RawHttpRequest {

    private final OkHttpClient mHttpClient;
    private final Request.Builder mBuilder;

    public RawHttpRequest(OkHttpClient httpClient, String url) {
        mHttpClient = httpClient;
        mBuilder = new Request.Builder().url(url);
    }

    public RawHttpRequest post() {
        // OkHttp needs a body for POST, so an empty body with no media type is sent.
        mBuilder.post(RequestBody.create(null, new byte[0]));
        return this;
    }

    public RawHttpRequest delete() {
        mBuilder.delete();
        return this;
    }

    public RawHttpRequest acceptsJson() {
        // header() replaces an earlier value with the same name instead of adding a second header
        // line.
        mBuilder.header("Accept", "application/json");
        return this;
    }

    public RawHttpRequest authorization(String value) {
        mBuilder.header("Authorization", value);
        return this;
    }

    public RawHttpRequest basicAuth(String user, String password) {
        // Credentials.basic returns the whole header value, "Basic " followed by the base64 of
        // user:password.
        return authorization(Credentials.basic(user, password));
    }

    /** Sends the request and returns the reply's body, whatever its status. */
    public InputStream stream() throws IOException {
        // execute() blocks. The body stream stays open for the caller, who closes it; JsonParser
        // does this.
        return mHttpClient.newCall(mBuilder.build()).execute().body().byteStream();
    }
}
