/*
 * Sends a JSON string as an OkHttp request body with content type application/json, encoded as
 * UTF-8.
 */
package com.welrarex.middleware.request;

import okio.Buffer;
import okio.BufferedSink;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonRequestBody extends RequestBody {

    private static final MediaType JSON_TYPE = MediaType.get("application/json");
    private String json;

    public JsonRequestBody(String json){
        this.setJson(json);
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public long contentLength() {
        // Encodes the JSON into a scratch buffer to count UTF-8 bytes rather than characters; for
        // {"a":"é"} that is 10 bytes for 9 characters.
        return writeBody(null, true);
    }

    @Override
    public MediaType contentType() {
        return JSON_TYPE;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) {
        writeBody(bufferedSink, false);
    }

    // Writes the JSON into the sink, or into a scratch buffer when only the length is wanted.
    private long writeBody(BufferedSink bufferedSink, boolean returnLength) {
        Buffer buffer;
        if (returnLength) {
            buffer = new Buffer();
        } else {
            // Writes straight into the sink's buffer; flushing is left to the caller.
            buffer = bufferedSink.getBuffer();
        }
        buffer.writeUtf8(json);
        long bodyLength;
        if (returnLength) {
            bodyLength = buffer.size();
            buffer.clear();
        }else{
            // writeTo ignores the return value, so zero is returned here.
            bodyLength = 0L;
        }
        return bodyLength;
    }
}
