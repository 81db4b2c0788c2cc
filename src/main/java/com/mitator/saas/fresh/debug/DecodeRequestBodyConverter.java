/*
 * Serializes a request object to JSON with a Gson TypeAdapter and wraps the UTF-8 bytes in an
 * OkHttp request body typed application/json.
 */
package com.mitator.saas.fresh.debug;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;


import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class DecodeRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public DecodeRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // output stream that writes into the buffer
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // The JsonWriter picks up the shared Gson instance's settings, such as null serialization
        // and pretty printing.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Flushing pushes characters still held by the writers into the buffer; without it
        // readByteString could return an empty or cut-off body.
        jsonWriter.flush();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());

    }
}
