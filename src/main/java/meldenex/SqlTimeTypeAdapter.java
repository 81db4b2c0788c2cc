package meldenex;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for Times. Although this class appears stateless, it is not. DateFormat
 * captures its time zone and locale when it is created, which gives this class state.
 * DateFormat isn't thread safe either, so this class has to synchronize its read and
 * write methods.
 */
public final class SqlTimeTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == Time.class
              ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
    }
  };

  /**
   * Uses a 12-hour clock with an AM/PM marker. The marker text follows the default locale, so
   * input written under another locale may fail to parse.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  @Override public Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    String s = in.nextString();
    try {
      synchronized (this) {
        Date date = format.parse(s);
        // With no date fields in the pattern, the parsed value falls on the epoch day in the
        // default time zone.
        return new Time(date.getTime());
      }
    } catch (ParseException e) {
      // The message carries the raw string and the JSON path of the bad value.
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
    }
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    Time time = (Time)value;
    if (time == null) {
      out.nullValue();
    } else {
      String timeString;
      synchronized (this) {
        // Formatting shares the lock with parsing because one SimpleDateFormat serves both.
        timeString = format.format(time);
      }
      out.value(timeString);
    }
  }
}
