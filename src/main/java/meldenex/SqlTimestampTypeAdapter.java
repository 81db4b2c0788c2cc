package meldenex;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampTypeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      if (typeToken.getRawType() == Timestamp.class) {
        // Delegates to whatever adapter Gson has for java.util.Date, so the timestamp text format
        // follows that adapter.
        TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
        return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
      }
      return null;
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override public Object read(JsonReader in) throws IOException {
    Date date = dateAdapter.read(in);
    // Results hold millisecond precision only, because just getTime() carries over into the
    // Timestamp.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Object value) throws IOException {
    // The Timestamp is passed on as a Date. A null value goes to the date adapter unchanged.
    dateAdapter.write(out, (Timestamp)value);
  }
}
