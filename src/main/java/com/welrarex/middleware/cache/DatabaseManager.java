/*
 * Owns the single SQLite database and routes each request to a DAO. The DAOs cover the FRESH
 * feature table, the PIC picture table, RECORD, NAME and USAGE. initialize must run before
 * getInstance returns anything but null. Each call then opens the helper's readable or writable
 * database and passes it into the DAO method, so the connection lives only in the helper.
 * addFeature and pruneDuplicateFeatures each run their steps in one transaction, while category
 * cleanup pairs row deletes with removing picture folders under the external AI_Pic_Backup
 * directory.
 */
package com.welrarex.middleware.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrarex.middleware.bean.CameraInfo2;
import com.welrarex.middleware.bean.RecognizeRecord;
import com.welrarex.middleware.bean.ScoreCollector;
import com.welrarex.middleware.bean.ServerConfig;
import com.welrarex.middleware.config.SettingStore;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.utils.FileUtils;
import com.welrarex.middlewareInterface.bean.FeatureInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DatabaseManager {
    /**
     * Set by the first initialize call and null until then.
     */
    private static DatabaseManager instance;
    private final FeatureDao featureDao;
    private final PicDao pictureDao;
    private final RecordDao recordDao;
    private final NameDao nameDao;
    private final UsageDao usageDao;
    /**
     * Opens middleware.db and also supplies the Context used to find the external picture folders.
     */
    private final DatabaseHelper helper;

    public DatabaseManager(Context context) {
        helper = new DatabaseHelper(context);
        // Calling getDatabase here opens the writable database during construction, so onCreate or
        // onUpgrade runs now rather than on the first query.
        LogcatManager.printLogcat("Database path %s", getDatabase().getPath());
        featureDao = new FeatureDao();
        pictureDao = new PicDao();
        recordDao = new RecordDao();
        nameDao = new NameDao();
        usageDao = new UsageDao();
    }

    public static void initialize(Context context) {
        // Only the first call builds the manager; later calls keep the existing instance and
        // ignore their Context.
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public long addNamedFeature(String category, String name, String feat) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // The name is stored under the category as SKU key, replacing any earlier name, and the
        // feature row is then inserted as TYPE 2 carrying that name; the return is the new FRESH
        // row ID.
        nameDao.saveName(category, name, db);
        return featureDao.insertNamedFeature(category, feat, 2, name, db);
    }

    public long addFeature(String category, String path, String feat, float score) {
        long fid = -1;
        SQLiteDatabase db = helper.getWritableDatabase();
        // The feature row and its picture row commit together: the picture row is keyed by the new
        // feature ID, and if either call throws, endTransaction rolls both back because
        // setTransactionSuccessful was never reached.
        db.beginTransaction();  // 开始事务
        try {
            fid = featureDao.insertScoredFeature(category, feat, score, db);
            pictureDao.save(category, String.valueOf(fid), path, db, score);
            db.setTransactionSuccessful();  // 设置事务标志为成功
        } catch (Exception e) {
            // A -1 result tells the caller that the rolled-back feature was not stored.
            fid = -1;
        } finally {
            db.endTransaction(); // 结束事务
        }
        return fid;
    }


    public List<CameraInfo2> listPictures(boolean fast) {
        return pictureDao.loadAll(helper.getReadableDatabase(), fast);
    }

    public void recordAttempt() {
        recordDao.recordAttempt(helper.getWritableDatabase());
    }


    public void loadFeatures(ScoreCollector livePts, int count, int offset) {
        featureDao.loadFeatures(helper.getReadableDatabase(), livePts, count, offset);
    }

    /**
     * Drops only the FRESH row; removeFeature also deletes the PIC row whose FID matches.
     */
    public void deleteFeature(String key) {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.deleteById(db, key);
    }


    public void updateFeatureVersion(String pid, String content, int version) {
        featureDao.updateFeatureVersion(pid, content, version, getDatabase());
    }


    /**
     * Moves every FRESH row from category from to category to; PIC and USAGE rows keep the old
     * name.
     */
    public void renameCategory(String to, String from, boolean fix) {
        featureDao.renameCategory(helper.getWritableDatabase(), to, from);
    }

    /**
     * FeatureDao stores ENABLE 0 for true and 1 for false, and loadFeatures reads only ENABLE 0
     * rows, so a disabled category drops out of loadFeatures while its rows stay.
     */
    public void setCategoryEnabled(String category, boolean enable) {
        featureDao.setCategoryEnabled(helper.getWritableDatabase(), category, enable);
    }

    public void recordSuccess(boolean top1, boolean isSingle) {
        recordDao.recordSuccess(helper.getWritableDatabase(), top1, isSingle);
    }

    /**
     * Empties FRESH, PIC, NAME and USAGE but leaves RECORD, then deletes the AI_Pic_Backup folder;
     * getExternalFilesDir with that name recreates it empty.
     */
    public void resetDatabase() {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.clearFeatures(false, db);
        pictureDao.clear(db);
        nameDao.deleteAll(db);
        usageDao.clear(db);

        FileUtils.deleteDirByPath(helper.context.getExternalFilesDir(null).getPath() + "/" + "AI_Pic_Backup");
        FileUtils.createDir(helper.context.getExternalFilesDir("AI_Pic_Backup").getPath());
    }

    /**
     * Removes the category's feature, picture and usage rows; files on disk are not touched here,
     * and cleanupStaleCategories deletes the SKU folder before calling this.
     */
    public void deleteCategory(String sku) {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.deleteByCategory(db, sku);
        pictureDao.deleteBySku(db, sku);
        usageDao.deleteBySku(db, sku);

    }

    /**
     * PIC rows of the deleted features are not removed here.
     */
    public void clearLearnedFeatures() {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.clearFeatures(true, db);
    }

    public void removeFeature(String key) {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.deleteById(db, key);
        pictureDao.deleteByFid(db, key);
    }

    /**
     * Gives the highest feature ID in the SKU, or null when the SKU has no rows.
     */
    public String findLatestFeatureId(String sku) {
        SQLiteDatabase db = helper.getReadableDatabase();
        return featureDao.findLatestFeatureId(db, sku);
    }

    public Map<String, Boolean> getCategoryEnabledMap() {
        return pictureDao.loadScoreFlags(helper.getReadableDatabase());
    }

    public String getSkuName(String sku) {
        return nameDao.getName(sku, helper.getReadableDatabase());
    }

    public List<String> listCategories() {
        return featureDao.listPositiveCategories(helper.getReadableDatabase());
    }

    public void deleteOutdatedPictures() {
        SQLiteDatabase db = helper.getWritableDatabase();
        pictureDao.clear(db);
    }

    public void deleteScoredCategory(String sku) {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.deleteScoredCategory(db, sku);
    }

    /**
     * Counts every FRESH row, whatever its type, version or enable flag.
     */
    public int countFeatures() {
        return featureDao.countFeatures(helper.getWritableDatabase());
    }

    public String getPicturePath(String fid) {
        return pictureDao.getPathByFid(helper.getReadableDatabase(), fid);
    }

    public List<FeatureInfo> listFeatureInfos(String category) {
        return featureDao.listFeatureInfos(helper.getReadableDatabase(), category);
    }

    public List<ServerConfig> listNamedFeatures() {
        return featureDao.listNamedEntries(helper.getWritableDatabase());
    }

    public void deleteUsage(String sku) {
        usageDao.recordUsage(helper.getWritableDatabase(), sku);
    }


    // ---------------- 其他工具方法 ----------------
    public RecognizeRecord getRecordStats() {
        return recordDao.findPending(helper.getReadableDatabase());
    }


    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * Prune and PIC default filling share one transaction; on an exception the stack trace is
     * printed and all row changes roll back, but picture files the prune already deleted from disk
     * stay deleted.
     */
    public void pruneDuplicateFeatures() {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            featureDao.pruneDuplicateFeatures(db);
            pictureDao.fillDefaults(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            db.endTransaction();
        }
    }

    public List<String> cleanupStaleCategories() {
        // Three age thresholds come from settings with defaults 15, 90 and 365; the log lines
        // label them in days.
        int average_time = SettingStore.getIntOrDefault("FEATURE_AVERAGE", 15);
        int inactive_time = SettingStore.getIntOrDefault("FEATURE_INACTIVE", 90);
        int delete_time = SettingStore.getIntOrDefault("FEATURE_DELETE", 365);

        List<String> average = usageDao.findExpiredSkus(helper.getReadableDatabase(), average_time);
        List<String> inactive = usageDao.findExpiredSkus(helper.getReadableDatabase(), inactive_time);
        List<String> delete = usageDao.findExpiredSkus(helper.getReadableDatabase(), delete_time);

        // average is trimmed before delete is taken out of inactive, so a SKU found in all three
        // lists also leaves average and ends up only in delete; with the two lines swapped it
        // would stay in average. A SKU found for 15 and 90 but not 365 lands only in inactive and
        // is disabled.
        average.removeAll(inactive);
        inactive.removeAll(delete);

        // Each SKU past the delete threshold loses its backup folder, then its FRESH, PIC and
        // USAGE rows.
        for (String quantity : delete) {
            LogcatManager.printLogcat("删除大于%d天 %s", delete_time, quantity);
            FileUtils.deleteDirByPath(helper.context.getExternalFilesDir(null).getPath() + "/AI_Pic_Backup/" + quantity);
            deleteCategory(quantity);
        }

        // Past the inactive threshold the rows are kept but flagged disabled.
        for (String quantity : inactive) {
            LogcatManager.printLogcat("禁用大于%d天 %s", inactive_time, quantity);
            setCategoryEnabled(quantity, false);
        }

        LogcatManager.printLogcat("平均大于%d天 %s", average_time, average.toString());
        // The returned SKUs are those left only in the average list; nothing is changed for them
        // here.
        return average;
    }

    /**
     * Removes TYPE 2 rows whose VERSION differs from the model's latest version.
     */
    public void deleteOutdatedNamedFeatures() {
        featureDao.deleteOutdatedNamed(helper.getWritableDatabase());
    }

    public void deleteNamedFeaturesInCategory(String category) {
        SQLiteDatabase db = helper.getWritableDatabase();
        featureDao.deleteNamedInCategory(db, category);
    }

    public void deleteOutdatedRecords() {
        recordDao.deleteStale(helper.getWritableDatabase());
    }

    public void deleteRecord(String fid) {
        recordDao.recordMiss(fid, helper.getWritableDatabase());
    }

    /**
     * Reads the SKU's rows at the current model version without checking ENABLE.
     */
    public ScoreCollector loadFeatureGroup(String sku) {
        return featureDao.loadFeatureGroup(helper.getReadableDatabase(), sku);
    }

    /**
     * Removes TYPE 1 rows whose VERSION differs from the model's latest version.
     */
    public void deleteOutdatedFeatures() {
        featureDao.deleteOutdatedFeatures(helper.getWritableDatabase());
    }

    public String getFeatureValue(String fid) {
        return featureDao.getFeatureValue(helper.getReadableDatabase(), fid);
    }


    public Set<String> listEnabledCategories() {
        return featureDao.listEnabledCategories(helper.getReadableDatabase());
    }


    /**
     * Holds schema version 13: onCreate writes the full current schema for a new install, and
     * onUpgrade replays every step above the stored version, so a new column must be added in
     * both.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Used to locate the external files directory when resetting or cleaning pictures.
         */
        Context context;

        public DatabaseHelper(Context context) {
            super(context, "middleware.db", null, 13);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // ENABLE defaults to 0, which loadFeatures treats as enabled, so new feature rows are
            // loaded without an explicit enable.
            db.execSQL(
                    "CREATE TABLE FRESH(" +
                            "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "FEATURE TEXT," +
                            "CATEGORY TEXT," +
                            "SCORES TEXT," +
                            "TIME TEXT," +
                            "VERSION INTEGER DEFAULT 0," +
                            "TYPE INTEGER DEFAULT 0," +
                            "NAME TEXT," +
                            "ENABLE INTEGER DEFAULT 0" +
                            ");"
            );
            // FID holds the FRESH row ID as text, linking a picture to its feature.
            db.execSQL(
                    "CREATE TABLE PIC(" +
                            "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "PATH TEXT," +
                            "SKU TEXT," +
                            "FID TEXT," +
                            "UPLOAD CHAR(1) DEFAULT 1" +
                            ");"
            );

            db.execSQL(
                    "CREATE TABLE RECORD(" +
                            "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "TIME TEXT," +
                            "COU TEXT," +
                            "SUC TEXT," +
                            "MISS CHAR(1) DEFAULT 0," +
                            "TOP1 TEXT," +
                            "ONLYONE TEXT" +
                            ");"
            );

            db.execSQL(
                    "CREATE TABLE NAME(" +
                            "SKU TEXT PRIMARY KEY," +
                            "NAME TEXT" +
                            ");"
            );

            db.execSQL(
                    "CREATE TABLE USAGE(" +
                            "SKU TEXT PRIMARY KEY," +
                            "TIME TEXT" +
                            ");"
            );
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Each step is a separate if rather than else-if, so a database at version 5 runs
            // steps 6 through 13 in order.
            if (oldVersion < 3) {
                // RECORD starts here in its first form; the version 7 and 8 steps add MISS, TOP1
                // and ONLYONE, ending at the onCreate layout.
                db.execSQL(
                        "CREATE TABLE RECORD(" +
                                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                                "TIME TEXT," +
                                "COU TEXT," +
                                "SUC TEXT" +
                                ");"
                );
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE 'PIC' ADD 'FID' TEXT");
            }
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE 'FRESH' ADD 'TIME' TEXT");
            }
            if (oldVersion < 6) {
                // An exception from this ALTER, such as VERSION already existing, is printed and
                // the upgrade goes on.
                try {
                    db.execSQL("ALTER TABLE 'FRESH' ADD 'VERSION' INTEGER DEFAULT 0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (oldVersion < 7) {
                db.execSQL("ALTER TABLE 'RECORD' ADD 'MISS' CHAR(1) DEFAULT 0");
            }
            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE 'RECORD' ADD 'TOP1' TEXT");
                db.execSQL("ALTER TABLE 'RECORD' ADD 'ONLYONE' TEXT");
            }
            if (oldVersion < 9) {
                db.execSQL("ALTER TABLE 'PIC' ADD 'UPLOAD' CHAR(1) DEFAULT 1");
            }
            if (oldVersion < 10) {
                db.execSQL("ALTER TABLE 'FRESH' ADD 'TYPE' INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE 'FRESH' ADD 'NAME' TEXT");
            }
            if (oldVersion < 11) {
                db.execSQL(
                        "CREATE TABLE NAME(" +
                                "SKU TEXT PRIMARY KEY," +
                                "NAME TEXT" +
                                ");"
                );
            }
            if (oldVersion < 12) {
                // Rewrites stored picture paths to the AI_Pic_Backup folder name used by
                // resetDatabase and cleanupStaleCategories.
                db.execSQL("UPDATE PIC SET PATH = REPLACE(PATH,'middleware_picture','AI_Pic_Backup')");
            }
            if (oldVersion < 13) {
                db.execSQL(
                        "CREATE TABLE USAGE(" +
                                "SKU TEXT PRIMARY KEY," +
                                "TIME TEXT" +
                                ");"
                );
                // Existing feature rows get ENABLE 0 and so are still read by loadFeatures after
                // the upgrade.
                db.execSQL("ALTER TABLE 'FRESH' ADD 'ENABLE' INTEGER DEFAULT 0");
            }
        }
    }

}
