/*
 * Reads and writes the FRESH feature table and, when features are removed, their PIC and USAGE
 * rows, each time on a database passed in by the caller. Rows are told apart by TYPE (0 from
 * insertScoredFeature, 2 from named inserts, 1 removed once outdated), by VERSION against the
 * model version, and by ENABLE, where 0 means active. Feature text is parsed into float arrays by
 * FeatureParser and gathered with score and type into a ScoreCollector. pruneDuplicateFeatures
 * caps the rows per category and score, deleting the extra rows and their picture files.
 */
package com.welrarex.middleware.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.FeatureEntry;
import com.welrarex.middleware.bean.ScoreCollector;
import com.welrarex.middleware.bean.ServerConfig;
import com.welrarex.middleware.core.FeatureSearchManager;
import com.welrarex.middleware.core.ModelManager;
import com.welrarex.middleware.utils.FeatureParser;
import com.welrarex.middleware.utils.FileUtils;
import com.welrarex.middlewareInterface.bean.FeatureInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FeatureDao {
    public FeatureDao() {}

    public long insertScoredFeature(String category, String feat, float score, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("FEATURE", feat);
        cv.put("SCORES", score);
        // The row is stamped with the latest model version; loadFeatures and loadFeatureGroup
        // later match VERSION against Middleware's model version string.
        cv.put("VERSION", ModelManager.getInstance().getLatestVersion());
        cv.put("TYPE", 0);
        // insert returns the new row ID, or -1 on failure.
        return db.insert("FRESH", null, cv);
    }

    public long insertNamedFeature(String category, String feat, int type, String name, SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", category);
        cv.put("FEATURE", feat);
        // Named features carry score 0 and the caller's name; DatabaseManager passes type 2.
        cv.put("SCORES", 0f);
        cv.put("VERSION", ModelManager.getInstance().getLatestVersion());
        cv.put("TYPE", type);
        cv.put("NAME", name);
        return db.insert("FRESH", null, cv);
    }

    public void deleteOutdatedNamed(SQLiteDatabase sd) {
        sd.delete("FRESH", "TYPE=? AND VERSION != ?", new String[]{String.valueOf(2), String.valueOf(ModelManager.getInstance().getLatestVersion())});
    }

    /**
     * Reads enabled features of the current model version in pages of 200 rows.
     */
    public void loadFeatures(SQLiteDatabase sd, ScoreCollector livePts, int count, int offset) {
        String modelVersion = Middleware.getInstance().getModelVersion();
        int all = 0;
        int off = 0;
        // Reads up to count rows from row offset on: with count 450 and offset 10 the pages ask
        // LIMIT 200 OFFSET 10, LIMIT 200 OFFSET 210 and LIMIT 50 OFFSET 410, after which all
        // reaches 450 and the loop ends.
        while (all < count) {
            int size = all + 200;
            Cursor query = sd.rawQuery("SELECT CATEGORY,FEATURE,ID,SCORES,TYPE FROM FRESH WHERE ENABLE = ? AND VERSION = ? LIMIT ? OFFSET ?", new String[]{"0", modelVersion, String.valueOf(size > count ? count - all : 200), String.valueOf((off * 200) + offset)});
            // An empty page means no more matching rows, so the method returns early; a short page
            // is followed by an empty one and ends the same way.
            if (!query.moveToFirst()) {
                query.close();
                return;
            }
            // counter counts every row read, including rows whose text did not parse, so skipped
            // rows still use up count.
            int counter = all;
            while (!query.isAfterLast()) {
                String sku = query.getString(0);
                String featureText = query.getString(1);
                String id = query.getString(2);
                float score = query.getFloat(3);
                int type = query.getInt(4);
                float[] values = FeatureParser.parseFloatArray(featureText);
                // Rows whose text FeatureParser cannot turn into floats are not added.
                if (values != null) {
                    livePts.addEntry(new FeatureEntry(sku, values, id), score, type);
                }
                counter++;
                query.moveToNext();
            }
            query.close();
            off++;
            all = counter;
        }
    }

    /**
     * Also drops the category's USAGE entry; PIC rows are left for the caller to remove.
     */
    public void deleteByCategory(SQLiteDatabase sd, String category) {
        sd.delete("FRESH", "CATEGORY=?", new String[]{category});
        sd.delete("USAGE", "SKU=?", new String[]{category});
    }

    public void renameCategory(SQLiteDatabase sd, String to, String from) {
        ContentValues cv = new ContentValues();
        cv.put("CATEGORY", to);
        sd.update("FRESH", cv, "CATEGORY=?", new String[]{from});
    }

    public void setCategoryEnabled(SQLiteDatabase sd, String category, boolean enable) {
        ContentValues cv = new ContentValues();
        // Inverted flag: true stores 0 and false stores 1, matching the ENABLE = 0 filter in
        // loadFeatures.
        cv.put("ENABLE", enable ? 0 : 1);
        sd.update("FRESH", cv, "CATEGORY=?", new String[]{category});
    }

    public void updateFeatureVersion(String pid, String content, int version, SQLiteDatabase sd) {
        ContentValues v = new ContentValues();
        v.put("FEATURE", content);
        v.put("VERSION", version);
        sd.update("FRESH", v, "ID=?", new String[]{pid});
    }

    public void clearFeatures(boolean learnedOnly, SQLiteDatabase sd) {
        // When learnedOnly is true only TYPE 0 rows go, and named and TYPE 1 rows survive. Otherwise the
        // whole table is emptied.
        if (learnedOnly) {
            sd.delete("FRESH", "TYPE=?", new String[]{String.valueOf(0)});
        } else {
            sd.delete("FRESH", null, null);
        }
    }

    public void deleteOutdatedFeatures(SQLiteDatabase db) {
        db.delete("FRESH", "TYPE=? AND VERSION != ?", new String[]{String.valueOf(1), String.valueOf(ModelManager.getInstance().getLatestVersion())});
    }

    public void deleteById(SQLiteDatabase sd, String id) {
        sd.delete("FRESH", "ID=?", new String[]{id});
    }

    public int countFeatures(SQLiteDatabase sd) {
        Cursor query = sd.rawQuery("SELECT COUNT(*) FROM FRESH", null);
        // An empty result gives 0.
        int count = query.moveToFirst() ? query.getInt(0) : 0;
        query.close();
        return count;
    }

    public void deleteScoredCategory(SQLiteDatabase sd, String category) {
        // PIC rows go first, one delete per score 1 feature ID in the category, because the IDs
        // are gone once the FRESH rows are deleted. On an empty cursor moveToFirst leaves it after
        // the last row, so the loop does not run.
        Cursor query = sd.rawQuery("select ID from FRESH WHERE SCORES=? AND CATEGORY=?", new String[]{String.valueOf(1f), category});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            sd.delete("PIC", "FID = ?", new String[]{query.getString(0)});
            query.moveToNext();
        }
        query.close();
        sd.delete("FRESH", "CATEGORY=? AND SCORES=?", new String[]{category, String.valueOf(1f)});
    }

    public Set<String> listEnabledCategories(SQLiteDatabase sd) {
        HashSet<String> set = new HashSet<>();
        // Collects the distinct categories having any row with ENABLE 1, the value
        // setCategoryEnabled writes for false.
        Cursor query = sd.rawQuery("SELECT CATEGORY FROM FRESH WHERE ENABLE=?", new String[]{String.valueOf(1)});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            set.add(query.getString(0));
            query.moveToNext();
        }
        query.close();
        return set;
    }

    public void deleteNamedInCategory(SQLiteDatabase sd, String category) {
        sd.delete("FRESH", "CATEGORY=? AND TYPE=?", new String[]{category, String.valueOf(2)});
    }

    public ScoreCollector loadFeatureGroup(SQLiteDatabase sd, String sku) {
        ScoreCollector points = new ScoreCollector();
        // Unlike loadFeatures, this ignores ENABLE and reads the whole category at once, without
        // paging.
        Cursor query = sd.rawQuery("SELECT CATEGORY,FEATURE,ID,SCORES,TYPE FROM FRESH WHERE VERSION = ? AND CATEGORY = ?", new String[]{Middleware.getInstance().getModelVersion(), sku});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String category = query.getString(0);
            String featureText = query.getString(1);
            String id = query.getString(2);
            float score = query.getFloat(3);
            int type = query.getInt(4);
            float[] values = FeatureParser.parseFloatArray(featureText);
            if (values != null) {
                points.addEntry(new FeatureEntry(category, values, id), score, type);
            }
            query.moveToNext();
        }
        query.close();
        return points;
    }

    public List<String> listPositiveCategories(SQLiteDatabase sd) {
        ArrayList<String> cats = new ArrayList<>();
        // GROUP BY yields each category once if it has at least one score 1 row.
        Cursor query = sd.rawQuery("select CATEGORY from FRESH WHERE SCORES=? GROUP BY CATEGORY", new String[]{String.valueOf(1f)});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            cats.add(query.getString(0));
            query.moveToNext();
        }
        query.close();
        return cats;
    }

    public String getFeatureValue(SQLiteDatabase sd, String id) {
        Cursor query = sd.rawQuery("SELECT FEATURE FROM FRESH WHERE ID=?", new String[]{id});
        String feature = null;
        if (query.moveToFirst()) {
            feature = query.getString(0);
        }
        query.close();
        return feature;
    }

    public List<ServerConfig> listNamedEntries(SQLiteDatabase sd) {
        ArrayList<ServerConfig> configs = new ArrayList<>();
        // Each TYPE 2 row fills one ServerConfig: ID goes to apiSecret, NAME to apiKey and
        // CATEGORY to baseUrl.
        Cursor query = sd.rawQuery("SELECT ID,NAME,CATEGORY FROM FRESH WHERE TYPE=?", new String[]{String.valueOf(2)});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            ServerConfig config = new ServerConfig();
            config.apiSecret = query.getString(0);
            config.apiKey = query.getString(1);
            config.baseUrl = query.getString(2);
            configs.add(config);
            query.moveToNext();
        }
        query.close();
        return configs;
    }

    public String findLatestFeatureId(SQLiteDatabase sd, String sku) {
        // With IDs sorted descending the first row is the highest AUTOINCREMENT ID, the most
        // recently inserted feature of the SKU, or null if there is none.
        Cursor query = sd.query("FRESH", new String[]{"ID"}, "CATEGORY=?", new String[]{sku}, null, null, "ID DESC");
        String pid = null;
        if (query.moveToFirst()) {
            pid = query.getString(query.getColumnIndex("ID"));
        }
        query.close();
        return pid;
    }

    /**
     * Keeps only the newest features per category and score; older ones are removed together with their pictures.
     */
    public void pruneDuplicateFeatures(SQLiteDatabase sd) {
        // Lists only rows of over-full groups, meaning more than maxDynamicFeatures score 0 rows
        // or more than maxFixedFeatures score 1 rows, each joined with its PIC row and sorted by
        // category, score, then newest ID first; features without a PIC row are not listed.
        String sql = String.format("SELECT A.ID,A.CATEGORY,A.SCORES,C.PATH FROM FRESH A LEFT JOIN (SELECT CATEGORY,SCORES FROM FRESH GROUP BY CATEGORY,SCORES Having (COUNT(CATEGORY) > %d AND SCORES=0.0) OR (count(CATEGORY) > %d and SCORES=1.0)) B INNER JOIN PIC C ON A.CATEGORY = B.CATEGORY and A.SCORES = B.SCORES and C.FID = A.ID where B.CATEGORY IS NOT NULL ORDER BY A.CATEGORY,A.SCORES,A.ID DESC", FeatureSearchManager.maxDynamicFeatures, FeatureSearchManager.maxFixedFeatures);
        String cat = null;
        // score starts at -1, so the first row opens a new group.
        float score = -1;
        int num = 0;
        Cursor query = sd.rawQuery(sql, null);
        query.moveToFirst();
        while (!query.isAfterLast()) {
            String skuQt = query.getString(1);
            float scQt = query.getFloat(2);
            // Example: if maxDynamicFeatures were 3 and a category had score 0 rows with IDs 9, 8,
            // 7, 5 and 2, num passes 3 at ID 5, so 5 and 2 are deleted with their PIC rows and
            // files while 9, 8 and 7 stay.
            if (TextUtils.equals(skuQt, cat) && scQt == score) {
                num++;
                if (num > (scQt == 0.0f ? FeatureSearchManager.maxDynamicFeatures : FeatureSearchManager.maxFixedFeatures)) {
                    String idQt = query.getString(0);
                    sd.execSQL("DELETE FROM FRESH WHERE ID=?", new Object[]{idQt});
                    sd.execSQL("DELETE FROM PIC WHERE FID=?", new Object[]{idQt});
                    FileUtils.deleteFileByPath(query.getString(3));
                }
            } else {
                cat = skuQt;
                score = scQt;
                num = 1;
            }
            query.moveToNext();
        }
        query.close();
    }

    public List<FeatureInfo> listFeatureInfos(SQLiteDatabase sd, String sku) {
        ArrayList<FeatureInfo> infos = new ArrayList<>();
        // The left join keeps features without a picture, giving a null file, and repeats a
        // feature once per matching PIC row.
        Cursor query = sd.rawQuery("select A.ID,B.PATH,A.CATEGORY,A.SCORES from FRESH as A left join PIC as B ON A.ID = B.FID WHERE A.CATEGORY=?", new String[]{sku});
        query.moveToFirst();
        while (!query.isAfterLast()) {
            FeatureInfo info = new FeatureInfo();
            info.id = query.getString(0);
            info.file = query.getString(1);
            info.sku = query.getString(2);
            // isFast is true only for score 1.
            info.isFast = query.getFloat(3) == 1.0f;
            infos.add(info);
            query.moveToNext();
        }
        query.close();
        return infos;
    }
}
