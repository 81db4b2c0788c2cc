package meldenex;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for java.sql.Date. Although this class appears stateless, it is not.
 * DateFormat captures its time zone and locale when it is created, which gives
 * this class state. DateFormat isn't thread safe either, so this class has
 * to synchronize its read and write methods.
 */
public final class SqlDateTypeAdapter extends TypeAdapter {
  /**
   * Matches only the exact java.sql.Date raw type. Any other type gets null, meaning this factory
   * does not handle it.
   */
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Date.class
              ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
    }
  };

  /**
   * Writes the month abbreviation, the day and a four-digit year. Month names follow the default
   * locale captured here, so text written under another locale may fail to parse.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  @Override public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();
    try {
      synchronized (this) {
        // Only the parse runs under the lock. The ParseException is caught outside it, so the lock
        // is released before the error is built.
        long utilDate = format.parse(s).getTime();
        return new java.sql.Date(utilDate);
      }
    } catch (ParseException e) {
      // The message carries the raw string and the JSON path of the bad value.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    Date date = (Date) value;
    // A null value writes JSON null, mirroring read, which returns null for a JSON null.
    if (date == null) {
      out.nullValue();
    } else {
      String dateString;
      synchronized (this) {
        dateString = format.format(date);
      }
      out.value(dateString);
    }
  }
}
