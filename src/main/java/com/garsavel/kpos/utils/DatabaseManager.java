/*
 * Holds one greenDAO database for the app. init creates the open helper once for the file
 * aipic.db, and getSession opens a writable database on first use and caches one session on it.
 * init must run before the first getSession, because the session is built from the helper.
 */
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
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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
    if (dbHelper == null) {
      dbHelper = new DatabaseHelper(context);
    }
  }

  public DaoSession getSession() {
    if (session == null) {
      // The session is created once; later init calls with another context keep the existing
      // helper and session.
      DaoMaster daoMaster = new DaoMaster(dbHelper.getWritableDb());
      session = daoMaster.newSession();
    }
    return session;
  }

  public static final class DatabaseHelper extends DaoMaster.OpenHelper {
    public DatabaseHelper(Context context) {
      super(context, "aipic.db");
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      LogUtils2.logWithTag("onUpgrade", " oldVersion:" + oldVersion + " newVersion:" + newVersion);

      MigrationCallback callback = new MigrationCallback();
      // Only this DAO class is passed to the migration, so only its table's data is backed up and
      // restored.
      Class[] daoClasses = {AIGoodsInfoBeanDao.class};
      // 把旧表数据备份到临时表, 重建所有表, 从临时表恢复数据
      MigrationHelper.migrate(db, callback, daoClasses);
    }

    public static final class MigrationCallback implements MigrationHelper.ReCreateAllTableListener {
      @Override public void onDropAllTables(Database db, boolean ifExists) {
        // The listener's flags are ignored: tables are always dropped with IF EXISTS and created
        // without IF NOT EXISTS.
        DaoMaster.dropAllTables(db, true);
      }

      @Override public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, false);
      }
    }
  }
}
