/*
 * Wraps one object whose real type depends on the constructor and reads it differently for each
 * interface. transcode treats it as Resources, the Database methods treat it as an SQLiteDatabase,
 * and onMessage treats it as an SqlListener array. Nothing checks the type, so an instance works
 * only through the methods that match what it was built with. Any other method fails with a
 * ClassCastException.
 */
package transcode;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import connection.TimeoutPolicy;

import drawable.LazyDrawableResource;

import engine.ApkInstaller;

import java.util.concurrent.TimeUnit;

import listener.SqlListener;

import load.Options;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import storage.StatementWrapper;

import tasks.Defaults;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into
 * {@link android.graphics.drawable.BitmapDrawable}s.
 * The wrapped object also serves as a database, a listener array or a timeout policy,
 * depending on the constructor used.
 */
public class DrawableResourceTranscoder implements ResourceTranscoder, SqlListener, Database {

  /**
   * Shared by every method; it may be Resources, an SQLiteDatabase, an SqlListener array, a
   * TimeoutPolicy or null.
   */
  public final Object resources;

  public DrawableResourceTranscoder(int mode) {
    // Any mode other than 4 wraps a timeout policy in minutes; mode 4 wraps nothing.
    this(mode != 4 ? (Object) new TimeoutPolicy(Defaults.INSTANCE, TimeUnit.MINUTES) : null);
  }

  public DrawableResourceTranscoder(Resources resources) {
    this.resources = resources;
  }

  @Override
  public ApkInstaller transcode(ApkInstaller toTranscode, Options options) {
    // A null input yields null instead of a wrapper.
    if (toTranscode == null) return null;

    return new LazyDrawableResource((Resources) resources, toTranscode);
  }

  /**
   * Accepts any object as is; the caller decides which interface the instance will serve.
   */
  public DrawableResourceTranscoder(Object delegate) {
    this.resources = delegate;
  }

  public DrawableResourceTranscoder(TimeUnit timeUnit) {
    // Like the int constructor, but uses the caller's time unit instead of minutes.
    this.resources = new TimeoutPolicy(Defaults.INSTANCE, timeUnit);
  }

  @Override
  public final void beginTransaction() {
    ((SQLiteDatabase) resources).beginTransaction();
  }

  @Override
  public final void execSQL(String sql) {
    ((SQLiteDatabase) resources).execSQL(sql);
  }

  @Override
  public final Object getRawDatabase() {
    // Hands out the wrapped database itself, so callers can bypass this wrapper.
    return (SQLiteDatabase) resources;
  }

  @Override
  public final void setTransactionSuccessful() {
    ((SQLiteDatabase) resources).setTransactionSuccessful();
  }

  @Override
  public final boolean isDbLockedByCurrentThread() {
    return ((SQLiteDatabase) resources).isDbLockedByCurrentThread();
  }

  @Override
  public final void endTransaction() {
    ((SQLiteDatabase) resources).endTransaction();
  }

  @Override
  public final void onMessage(int level, String tag, String message) {
    SqlListener[] listeners = (SqlListener[]) resources;
    // Forwards to each listener in array order; an empty array does nothing.
    for (SqlListener listener : listeners) {
      listener.onMessage(level, tag, message);
    }
  }

  @Override
  public final DatabaseStatement compileStatement(String sql) {
    // The compiled statement is wrapped so it matches greenDAO's DatabaseStatement type.
    return new StatementWrapper(((SQLiteDatabase) resources).compileStatement(sql));
  }

  @Override
  public final Cursor rawQuery(String sql, String[] selectionArgs) {
    return ((SQLiteDatabase) resources).rawQuery(sql, selectionArgs);
  }
}
