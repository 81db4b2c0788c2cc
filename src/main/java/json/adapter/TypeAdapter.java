package json.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Converts between values of T and JSON, as text or as an in-memory tree. Subclasses supply only
 * write and read; every other method routes through those two.
 */
public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter out, T value) throws IOException;

    public abstract T read(JsonReader in) throws IOException;

    /**
     * Writes the value into a tree writer and returns the single element it built.
     */
    public final JsonElement toJsonTree(T value) {
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            // get() rejects a tree the adapter left incomplete (an array or object still open)
            // with an IllegalStateException.
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * Reads a value from an already-built tree rather than from JSON text.
     */
    public final T fromJsonTree(JsonElement jsonTree) {
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonReader jsonReader = new JsonTreeReader(jsonTree);
            return read(jsonReader);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * A StringWriter does no real I/O, so an IOException here is treated as impossible and
     * rethrown as AssertionError.
     */
    public final String toJson(T value) {
        Writer stringWriter = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            toJson(stringWriter, value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return stringWriter.toString();
    }

    public final void toJson(Writer out, T value) throws IOException {
        JsonWriter jsonWriter = new JsonWriter(out);
        write(jsonWriter, value);
    }

    public final T fromJson(String json) throws IOException {
        return fromJson(new StringReader(json));
    }

    public final T fromJson(Reader in) throws IOException {
        JsonReader jsonReader = new JsonReader(in);
        return read(jsonReader);
    }

    /**
     * Wraps this adapter so that null is handled here and the wrapped adapter never sees it.
     */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // A JSON null is consumed with nextNull and yields null without calling the wrapped
                // read.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(in);
            }
        };
    }
}
