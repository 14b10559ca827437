/*
 * Tests the auctions request helper against a MockWebServer. It checks which Authorization header
 * each request carries, that POST and DELETE replies are parsed into the requested type, and that
 * an error object in a reply is thrown as a ServerException, or for a session error as a
 * SessionException along with a SessionErrorEvent on the default EventBus.
 */
package com.fentazo.auctions.svc.api.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.err.SessionException;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.util.AuthController;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AuctionsApiRawHttpRequestHelperTest {

    /**
     * A reply type for these tests; because it extends GenericServerResponse, Gson fills both name
     * and the inherited error from one body.
     */
    public static class Lot extends GenericServerResponse {
        String name;
    }

    private final AuthController mAuthController = new AuthController(RuntimeEnvironment.getApplication());
    private final MockWebServer mServer = new MockWebServer();
    /**
     * Asking for the URL starts the server, so no separate start call is needed before the helper
     * sends requests.
     */
    private final String mUrl = mServer.url("/lots/12").toString();
    private SessionErrorEvent mSessionError;
    private final AuctionsApiRawHttpRequestHelper mHelper = new AuctionsApiRawHttpRequestHelper(
            new AuctionsApiAuthHeaderBuilder(mAuthController), new OkHttpClient());

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus finds this method by its onEvent name once the test registers. It runs on the
     * posting thread, so the event is stored before the failing call throws.
     */
    public void onEvent(SessionErrorEvent event) {
        mSessionError = event;
    }

    /**
     * Writes the same file and key that AuthController reads. commit is synchronous, so the next
     * header lookup sees the token.
     */
    private static void storeToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                .putString("auth_token", token).commit();
    }

    @Test
    public void authHeaderIsBearerForAStoredTokenElseBasic() {
        AuctionsApiAuthHeaderBuilder builder = new AuctionsApiAuthHeaderBuilder(mAuthController);

        // With no stored token the fixed Basic client header is used. The second check requires
        // the encoded credentials as one unbroken line, even past 76 characters.
        assertEquals("Basic WU9VUl9DTElFTlRfSUQ6WU9VUl9DTElFTlRfU0VDUkVU", builder.getAuthHeader());
        assertEquals("Basic YmlkZGVyQGV4YW1wbGUuY29tOmEgbG9uZyBwYXNzd29yZCB0aGF0IHdvdWxkIHdyYXAgYXQgNzYgY2hhcnM=",
                builder.buildBasicAuthHeader("bidder@example.com", "a long password that would wrap at 76 chars"));

        storeToken("t0k3n");
        assertEquals("Bearer t0k3n", builder.getAuthHeader());
    }

    @Test
    public void postAndDeleteReturnTheParsedReply() throws Exception {
        storeToken("t0k3n");
        mServer.enqueue(new MockResponse().setBody("{\"name\":\"Clock\"}"));
        mServer.enqueue(new MockResponse().setBody("{\"name\":\"Vase\"}"));

        // Replies are served in queue order. The call with true gets the token's Bearer header and
        // a JSON Accept header; the call with false gets the Basic header even though a token is
        // stored.
        assertEquals("Clock", mHelper.postData(mUrl, true, Lot.class).name);
        assertEquals("Vase", mHelper.deleteData(mUrl, false, Lot.class).name);

        RecordedRequest post = mServer.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("application/json", post.getHeader("Accept"));
        assertEquals("Bearer t0k3n", post.getHeader("Authorization"));
        RecordedRequest delete = mServer.takeRequest();
        assertEquals("DELETE", delete.getMethod());
        assertEquals("Basic WU9VUl9DTElFTlRfSUQ6WU9VUl9DTElFTlRfU0VDUkVU", delete.getHeader("Authorization"));
    }

    @Test
    public void backendErrorsAreThrown() {
        EventBus.getDefault().register(this);
        // The error object in the body decides the outcome: lot_closed gives a plain
        // ServerException and no event, while expired_token gives a SessionException and an event
        // carrying its message.
        mServer.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"error\":{\"code\":\"lot_closed\",\"message\":\"Bidding has ended\"}}"));
        mServer.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"error\":{\"code\":\"expired_token\",\"message\":\"Please sign in\"}}"));

        ServerException error = assertThrows(ServerException.class, () -> mHelper.postData(mUrl, true, Lot.class));
        assertEquals(ServerException.class, error.getClass());
        assertEquals("Bidding has ended", error.getMessage());
        assertNull(mSessionError);

        assertThrows(SessionException.class, () -> mHelper.deleteData(mUrl, true, Lot.class));
        assertEquals("Please sign in", mSessionError.getError().getMessage());
    }
}
