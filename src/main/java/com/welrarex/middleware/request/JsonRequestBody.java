package com.welrarex.middleware.request;

import eh.d_2;
import eh.f_2;

import qg.b0_2;
import qg.t_2;

public class JsonRequestBody extends b0_2 {

    private static final t_2 JSON_TYPE = t_2.a_2.b("application/json");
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
        return writeBody(null, true);
    }

    @Override
    public t_2 contentType() {
        return JSON_TYPE;
    }

    @Override
    public void writeTo(f_2 bufferedSink) {
        writeBody(bufferedSink, false);
    }

    // Writes the JSON into the sink, or into a scratch buffer when only the length is wanted.
    private long writeBody(f_2 bufferedSink, boolean returnLength) {
        d_2 buffer;
        if (returnLength) {
            buffer = new d_2();
        } else {
            buffer = bufferedSink.h();
        }
        buffer.h0(json);
        long bodyLength;
        if (returnLength) {
            bodyLength = buffer.b;
            buffer.c();
        }else{
            bodyLength = 0L;
        }
        return bodyLength;
    }
}
