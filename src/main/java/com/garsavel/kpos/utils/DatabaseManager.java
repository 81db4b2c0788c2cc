package com.garsavel.kpos.utils;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBeanDao;
import com.garsavel.kpos.bean.DaoMaster;
import com.garsavel.kpos.bean.DaoSession;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazy, unsynchronized singleton. init must run before getSession, or dbHelper is null.
 */
public final class DatabaseManager {
  public DaoSession session;
  public static DatabaseManager instance;
  public DatabaseHelper dbHelper;

  public DatabaseManager() {
  }

  public static DatabaseManager getInstance() {
    if (instance == null) {
      instance = new DatabaseManager();
    }
    return instance;
  }

  public void init(Context context) {
    // Only the first context is kept; later init calls do nothing.
    if (dbHelper == null) {
      dbHelper = new DatabaseHelper(context);
    }
  }

  public DaoSession getSession() {
    if (session == null) {
      // One session on the writable database is created once and reused.
      DaoMaster daoMaster = new DaoMaster(dbHelper.getWritableDb());
      session = daoMaster.newSession();
    }
    return session;
  }

  /**
   * Opens "aipic.db". On upgrade the tables are copied to temporary tables, rebuilt, and the data
   * is copied back.
   */
  public static final class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context) {
      super(context, "aipic.db");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      LogUtils2.logWithTag("onUpgrade", " oldVersion:" + oldVersion + " newVersion:" + newVersion);

      MigrationCallback callback = new MigrationCallback();
      Class[] daoClasses = {AIGoodsInfoBeanDao.class};
      h7.a_2.a = new WeakReference<>(callback);
      db.getVersion();
      q5.b_2 database = new q5.b_2(db);

      // 把旧表数据备份到临时表
      for (int i = 0; i < daoClasses.length; i++) {
        String tempTableName = null;
        lh.a_2 daoConfig = new lh.a_2(database, daoClasses[i]);
        String tableName = daoConfig.b;
        // If this copy throws SQLException, the table has no backup, and the restore step below
        // finds no temp table and skips it.
        if (h7.a_2.a(database, false, tableName)) {
          try {
            // Example: table FOO is backed up as FOO_TEMP. Dropping it first keeps a leftover from
            // an interrupted upgrade from making CREATE fail.
            tempTableName = tableName.concat("_TEMP");
            database.b("DROP TABLE IF EXISTS " + tempTableName + ";");
            // A TEMPORARY table exists only on this connection, so the restore must happen within
            // this same onUpgrade call.
            database.b("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < daoConfig.d.length; j++) {
              builder.append(daoConfig.d[j]);
              builder.append(",");
            }
            if (builder.length() > 0) {
              builder.deleteCharAt(builder.length() - 1);
            }
          } catch (SQLException e) {
            Log.e("MigrationHelper", "【Failed to generate temp table】" + tempTableName, e);
          }
        }
      }

      // 重建所有表
      h7.a_2.a_3 listener = null;
      Reference reference = h7.a_2.a;
      if (reference != null) {
        listener = (h7.a_2.a_3) reference.get();
      }
      if (listener != null) {
        listener.a(database);
        listener.b(database);
      } else {
        h7.a_2.b(database, "dropTable", true, daoClasses);
        h7.a_2.b(database, "createTable", false, daoClasses);
      }

      // 从临时表恢复数据
      String tableName = new lh.a_2(database, daoClasses[0]).b;
      String tempTableName = tableName.concat("_TEMP");
      if (h7.a_2.a(database, true, tempTableName)) {
        try {
          List newColumns = h7.a_2.b_2.a(database, tableName);
          List tempColumns = h7.a_2.b_2.a(database, tempTableName);
          ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
          ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
          // Columns in both the old and new tables are copied by name. New-only columns with d set
          // get the literal e, or '' when e is null, e.g. "'0' AS `X`".
          for (h7.a_2.b_2 column : (List<h7.a_2.b_2>) tempColumns) {
            if (newColumns.contains(column)) {
              String columnName = "`" + column.b + "`";
              intoColumns.add(columnName);
              selectColumns.add(columnName);
            }
          }
          for (h7.a_2.b_2 column : (List<h7.a_2.b_2>) newColumns) {
            if (column.d && !tempColumns.contains(column)) {
              String columnName = "`" + column.b + "`";
              intoColumns.add(columnName);
              selectColumns.add((column.e != null ? "'" + column.e + "' AS " : "'' AS ") + columnName);
            }
          }
          if (intoColumns.size() != 0) {
            // REPLACE INTO overwrites rows that collide on a key instead of failing.
            database.b("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
          }
          // The temp table is dropped even when no column matched.
          database.b("DROP TABLE " + tempTableName);
        } catch (SQLException e) {
          Log.e("MigrationHelper", "【Failed to restore data from temp table 】" + tempTableName, e);
        }
      }
    }

    /**
     * Drops every table if it exists, then creates them all without IF NOT EXISTS.
     */
    public static final class MigrationCallback implements h7.a_2.a_3 {
      @Override public void a(q5.b_2 db) {
        DaoMaster.dropAllTables(db, true);
      }

      @Override public void b(q5.b_2 db) {
        DaoMaster.createAllTables(db, false);
      }
    }
  }
}
