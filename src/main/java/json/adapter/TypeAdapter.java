package json.adapter;

import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Converts between values of T and JSON, as text or as an in-memory tree. Subclasses supply only
 * write and read; every other method routes through those two.
 */
public abstract class TypeAdapter<T> {

    public abstract void write(JsonWriter out, T value);

    public abstract T read(JsonReader in);

    /**
     * Writes the value into a tree writer and returns the single element it built.
     */
    public final AiReplyListener toJsonTree(T value) {
        try {
            // read/write may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            write(jsonWriter, value);
            ArrayList stack = jsonWriter.stack;
            // A non-empty stack means the adapter left an array or object open, so the tree is
            // incomplete and is rejected.
            if (!stack.isEmpty()) {
                throw new IllegalStateException("Expected one JSON element but was " + stack);
            }
            return jsonWriter.product;
        } catch (IOException e) {
            throw new AiInitListener(e);
        }
    }

    /**
     * Reads a value from an already-built tree rather than from JSON text.
     */
    public final T fromJsonTree(AiReplyListener jsonTree) {
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonReader jsonReader = new JsonTreeReader(jsonTree);
            return read(jsonReader);
        } catch (IOException e) {
            throw new AiInitListener(e);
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

    public final void toJson(Writer out, T value) {
        JsonWriter jsonWriter = new JsonWriter(out);
        write(jsonWriter, value);
    }

    public final T fromJson(String json) {
        return fromJson(new StringReader(json));
    }

    public final T fromJson(Reader in) {
        JsonReader jsonReader = new JsonReader(in);
        return read(jsonReader);
    }

    /**
     * Wraps this adapter so that null is handled here and the wrapped adapter never sees it.
     */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) {
                if (value == null) {
                    out.writeNull();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }

            @Override
            public T read(JsonReader in) {
                // A token code of 9 is consumed with consumeNull and yields null without calling
                // the wrapped read.
                if (in.peekToken() == 9) {
                    in.consumeNull();
                    return null;
                }
                return TypeAdapter.this.read(in);
            }
        };
    }
}
