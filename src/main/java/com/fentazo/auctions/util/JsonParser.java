/*
 * A singleton around one shared Gson instance that turns a reply's body stream into an object of
 * the requested type.
 */
package com.fentazo.auctions.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class JsonParser {

    private static final JsonParser sInstance = new JsonParser();

    private final Gson mGson = new Gson();

    public static JsonParser getInstance() {
        return sInstance;
    }

    /** Reads one JSON value of the given type and closes the stream. */
    public <T> T fromJson(InputStream inputStream, Class<T> classOfT) {
        // The charset is fixed to UTF-8 rather than the platform default. try-with-resources
        // closes the reader, and with it the stream, even when parsing throws. An empty body gives
        // null.
        try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            return mGson.fromJson(reader, classOfT);
        } catch (IOException e) {
            // Gson reports its own parse and read errors unchecked, so only a failure to close
            // reaches this catch; it is rethrown unchecked as well.
            throw new JsonIOException(e);
        }
    }
}
