/*
 * Stand-in for GreenDaoUpgradeHelper's com.github.yuweiguocn.library.greendao.MigrationHelper
 * (served by JitPack only). migrate copies each DAO's table to a temporary table, drops and
 * recreates the tables (through the listener when one is given, else through the DAOs' own
 * dropTable/createTable), then copies the columns that old and new tables share back, filling new
 * NOT NULL columns with their default value or ''.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    private static final String TAG = "MigrationHelper";
    private static final String SQLITE_MASTER = "sqlite_master";
    private static final String SQLITE_TEMP_MASTER = "sqlite_temp_master";

    private static WeakReference<ReCreateAllTableListener> weakListener;

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        weakListener = new WeakReference<>(listener);
        Database database = new StandardDatabase(db);
        generateTempTables(database, daoClasses);
        ReCreateAllTableListener current = weakListener.get();
        if (current != null) {
            current.onDropAllTables(database, true);
            current.onCreateAllTables(database, false);
        } else {
            reflectMethod(database, "dropTable", true, daoClasses);
            reflectMethod(database, "createTable", false, daoClasses);
        }
        restoreData(database, daoClasses);
    }

    @SafeVarargs
    private static void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tempTableName = null;
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            if (!isTableExists(db, false, tableName)) {
                continue;
            }
            try {
                tempTableName = tableName.concat("_TEMP");
                db.execSQL("DROP TABLE IF EXISTS " + tempTableName + ";");
                db.execSQL("CREATE TEMPORARY TABLE " + tempTableName + " AS SELECT * FROM `" + tableName + "`;");
            } catch (SQLException e) {
                Log.e(TAG, "【Failed to generate temp table】" + tempTableName, e);
            }
        }
    }

    private static boolean isTableExists(Database db, boolean isTemp, String tableName) {
        if (db == null || TextUtils.isEmpty(tableName)) {
            return false;
        }
        String sql = "SELECT COUNT(*) FROM `" + (isTemp ? SQLITE_TEMP_MASTER : SQLITE_MASTER) + "` WHERE type = ? AND name = ?";
        try (Cursor cursor = db.rawQuery(sql, new String[]{"table", tableName})) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(0) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @SafeVarargs
    private static void reflectMethod(Database db, String methodName, boolean isExists,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        try {
            for (Class<? extends AbstractDao<?, ?>> cls : daoClasses) {
                Method method = cls.getDeclaredMethod(methodName, Database.class, boolean.class);
                method.invoke(null, db, isExists);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "【" + methodName + "】 failed", e);
        }
    }

    @SafeVarargs
    private static void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String tableName = new DaoConfig(db, daoClass).tablename;
            String tempTableName = tableName.concat("_TEMP");
            if (!isTableExists(db, true, tempTableName)) {
                continue;
            }
            try {
                List<TableInfo> newColumns = TableInfo.getTableInfo(db, tableName);
                List<TableInfo> tempColumns = TableInfo.getTableInfo(db, tempTableName);
                ArrayList<String> selectColumns = new ArrayList<>(newColumns.size());
                ArrayList<String> intoColumns = new ArrayList<>(newColumns.size());
                for (TableInfo column : tempColumns) {
                    if (newColumns.contains(column)) {
                        String columnName = "`" + column.name + "`";
                        intoColumns.add(columnName);
                        selectColumns.add(columnName);
                    }
                }
                for (TableInfo column : newColumns) {
                    if (column.notnull && !tempColumns.contains(column)) {
                        String columnName = "`" + column.name + "`";
                        intoColumns.add(columnName);
                        selectColumns.add((column.dfltValue != null ? "'" + column.dfltValue + "' AS " : "'' AS ") + columnName);
                    }
                }
                if (intoColumns.size() != 0) {
                    db.execSQL("REPLACE INTO `" + tableName + "` (" + TextUtils.join(",", intoColumns) + ") SELECT "
                            + TextUtils.join(",", selectColumns) + " FROM " + tempTableName + ";");
                }
                db.execSQL("DROP TABLE " + tempTableName);
            } catch (SQLException e) {
                Log.e(TAG, "【Failed to restore data from temp table 】" + tempTableName, e);
            }
        }
    }

    private static final class TableInfo {
        int cid;
        String name;
        String type;
        boolean notnull;
        String dfltValue;
        boolean pk;

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof TableInfo && name != null && name.equals(((TableInfo) o).name));
        }

        @Override
        public int hashCode() {
            return name == null ? 0 : name.hashCode();
        }

        static List<TableInfo> getTableInfo(Database db, String tableName) {
            List<TableInfo> tableInfos = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
                while (cursor.moveToNext()) {
                    TableInfo info = new TableInfo();
                    info.cid = cursor.getInt(0);
                    info.name = cursor.getString(1);
                    info.type = cursor.getString(2);
                    info.notnull = cursor.getInt(3) == 1;
                    info.dfltValue = cursor.getString(4);
                    info.pk = cursor.getInt(5) == 1;
                    tableInfos.add(info);
                }
            }
            return tableInfos;
        }
    }
}
