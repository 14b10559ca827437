/*
 * Sends POST and DELETE requests to the auctions backend and parses their JSON bodies into
 * GenericServerResponse subtypes. postData and deleteData build the request, choosing the
 * Authorization header by setupAuth, then read and parse the response stream. A response that
 * reports an error becomes a thrown ServerException. Session errors are also posted on the default
 * EventBus as a SessionErrorEvent before being thrown.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.svc.RawHttpRequest;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.err.SessionException;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;

class AuctionsApiRawHttpRequestHelper {

    private final static String TAG = AuctionsApiRawHttpRequestHelper.class.getSimpleName();

    private OkHttpClient mHttpClient;
    private AuctionsApiAuthHeaderBuilder mAuthHeaderBuilder;

    public AuctionsApiRawHttpRequestHelper(AuctionsApiAuthHeaderBuilder authHeaderBuilder,
                                           OkHttpClient httpClient) {
        mHttpClient = httpClient;
        mAuthHeaderBuilder = authHeaderBuilder;
    }

    // CREATES HTTP POST REQUEST
    private RawHttpRequest post(String url, boolean setupAuth)
            throws IOException {

        RawHttpRequest rawHttpRequest = new RawHttpRequest(mHttpClient, url);
        rawHttpRequest.post().acceptsJson();
        String authHeader = mAuthHeaderBuilder.getAuthHeader();

        // getAuthHeader always yields a Bearer or Basic value, so in practice the fixed client
        // credentials are used exactly when setupAuth is false.
        if (authHeader != null && setupAuth) {
            rawHttpRequest.authorization(authHeader);
        } else {
            rawHttpRequest.basicAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        }

        return rawHttpRequest;
    }

    // CREATES HTTP DELETE REQUEST
    private RawHttpRequest delete(String url, boolean setupAuth)
            throws IOException {

        RawHttpRequest rawHttpRequest = new RawHttpRequest(mHttpClient, url);
        rawHttpRequest.delete().acceptsJson();
        String authHeader = mAuthHeaderBuilder.getAuthHeader();

        // Same header choice as post: the caller's session header when setupAuth is true, client
        // credentials otherwise.
        if (authHeader != null && setupAuth) {
            rawHttpRequest.authorization(authHeader);
        } else {
            rawHttpRequest.basicAuth("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        }

        return rawHttpRequest;
    }

    private Object parseResponse(InputStream inputStream, Class<?> classOfT) {
        // Parses through the shared JsonParser instance; the caller casts the untyped result to
        // the type it requested.
        return JsonParser.getInstance().fromJson(inputStream, classOfT);
    }

    /**
     * Parses the JSON response of the given request.
     *
     * @param req            the request whose response stream is read
     * @param desiredRetType the expected response type
     * @return the parsed response
     * @throws IOException      if reading the response fails
     * @throws ServerException for the errors coming from the backend
     */
    private <T extends GenericServerResponse> T parseResponseFromRawRequest(RawHttpRequest req, Class<T> desiredRetType)
            throws IOException, ServerException {

        // The unchecked cast matches desiredRetType because that same class was passed to the
        // parser.
        T result = (T) parseResponse(req.stream(), desiredRetType);

        if (result.hasError()) {
            ServerException ex = ServerException
                    .createInstance(result.getError());
            if (ex instanceof SessionException) {
                EventBus.getDefault().post(new SessionErrorEvent(new Throwable(result.getError().getMessage())));
            }
            throw ex;
        } else {
            return result;
        }
    }

    public <T extends GenericServerResponse> T postData(String endpoint, boolean setupAuth,
                                                        Class<T> classOfT)
            throws IOException, ServerException {
        // IOException from building the request or reading its stream propagates unchanged, while
        // backend-reported errors surface as ServerException.
        RawHttpRequest req = post(endpoint, setupAuth);
        return parseResponseFromRawRequest(req, classOfT);
    }

    public <T extends GenericServerResponse> T deleteData(String endpoint, boolean setupAuth,
                                                          Class<T> classOfT)
            throws IOException, ServerException {
        // Mirrors postData with a DELETE request; the response is parsed and error-checked in
        // exactly the same way.
        RawHttpRequest req = delete(endpoint, setupAuth);
        return parseResponseFromRawRequest(req, classOfT);
    }

}
