/*
 * Keeps the PIC table of cached SKU pictures; each row links a SKU and an image file path to a
 * FRESH row through FID. A FRESH SCORES value of 0 marks a dynamic picture and 1 a fixed one. save
 * trims a SKU's pictures of the same score to the configured cap before inserting, deleting both
 * the rows and their files, and fillDefaults applies the same caps in bulk across all SKUs.
 * loadAll and loadScoreFlags read the joined PIC and FRESH data back, and the other methods delete
 * or look up rows by SKU or FID on a database the caller passes in.
 */
package com.welrarex.middleware.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.CameraInfo2;
import com.welrarex.middleware.core.FeatureSearchManager;
import com.welrarex.middleware.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PicDao {

    /**
     * Returns every PIC row whose FRESH score equals the given text, as ID, PATH, SKU. Rows are
     * sorted by SKU and then by ID descending, so each SKU's highest IDs come first; removeExcess
     * counts per SKU on that order.
     */
    private Cursor queryDuplicates(SQLiteDatabase db, String scores, int size) {
        // 获取 score 相同的，数量大于 size 和 数据小于 size 重复的 sku
        String sql = "select A.ID,A.PATH,A.SKU from PIC AS A LEFT JOIN " +
                "(SELECT A1.SKU FROM PIC A1 INNER JOIN FRESH F1 ON A1.FID = F1.ID " +
                "WHERE F1.SCORES=? GROUP BY SKU HAVING COUNT(SKU) > ?" +
                ") AS B ON A.SKU = B.SKU LEFT JOIN FRESH D ON D.ID = A.FID WHERE D.SCORES=? ORDER BY A.SKU,A.ID DESC";
        return db.rawQuery(sql, new String[]{scores, String.valueOf(size), scores});
    }

    /**
     * Walks runs of equal SKU and counts their rows; once a run passes size, each further row (the
     * lower IDs) loses both its PIC row and its file. For example, with size 3 and five rows of
     * one SKU, the fourth and fifth rows are removed. The method closes the cursor itself and
     * ignores a null cursor.
     */
    private void removeExcess(SQLiteDatabase db, Cursor cursor, int size) {
        if (cursor == null) return;
        String sku = null;
        int count = 0;
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String newSku = cursor.getString(2);
            if (TextUtils.equals(newSku, sku)) {
                count++;
                if (count > size) {
                    // cursor.getString(0) 是 ID
                    // cursor.getString(1) 是 PATH
                    // 第一行数据为大于size行，数据被按照id降序，取出相同 sku，删除id较小的部分
                    db.delete("PIC", "ID=?", new String[]{cursor.getString(0)});
                    FileUtils.deleteFileByPath(cursor.getString(1));
                }
            } else {
                sku = newSku;
                // A new SKU starts its run at 1, so the first row of each SKU is kept.
                count = 1;
            }
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Reads pictures in pages of 500 rows with LIMIT/OFFSET until a page comes back empty; for
     * example, the third pass uses offset 1000. When clearDynamics is false, rows whose
     * FRESH.VERSION equals the current model version are skipped.
     */
    public List<CameraInfo2> loadAll(SQLiteDatabase db, boolean clearDynamics) {
        List<CameraInfo2> cameraInfoList = new ArrayList<>();
        Cursor cursor;
        String limit = " LIMIT ? OFFSET ?";
        int skipped = 0;
        while (true) {
            String sql = "SELECT SKU,PATH,SCORES,FID FROM PIC INNER JOIN FRESH ON PIC.FID=FRESH.ID"
                    + (clearDynamics ? limit : (" WHERE FRESH.VERSION != ?" + limit));
            cursor = clearDynamics
                    ? db.rawQuery(sql, new String[]{"500", String.valueOf(skipped * 500)})
                    : db.rawQuery(sql, new String[]{
                    Middleware.getInstance().getModelVersion(),
                    "500",
                    String.valueOf(skipped * 500)
            });
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    CameraInfo2 cameraInfo = new CameraInfo2();
                    // CameraInfo2 fields carry other data here: model holds the SKU, threshold the
                    // score and name the FID.
                    cameraInfo.setModel(cursor.getString(0));
                    cameraInfo.setSerial(cursor.getString(1)); // serial 暂时存放 path
                    cameraInfo.setThreshold(cursor.getFloat(2));
                    cameraInfo.setName(cursor.getString(3));
                    cameraInfoList.add(cameraInfo);
                    cursor.moveToNext();
                }
                cursor.close();
            } else {
                break;
            }
            skipped++;
        }
        // Closes the final, empty page cursor that ended the loop.
        cursor.close();
        return cameraInfoList;
    }

    public void clear(SQLiteDatabase db) {
        db.delete("PIC", null, null);
    }

    public void deleteBySku(SQLiteDatabase db, String sku) {
        db.delete("PIC", "SKU=?", new String[]{sku});
    }

    /**
     * Makes room for one new picture. This SKU's rows with this score are ordered by FID
     * descending; the first size-1 are kept and the rest lose their file and PIC rows. For
     * example, with size 5 and 7 rows, move(5) lands on the fifth row, so rows five to seven go
     * and four remain. With fewer than size rows the move passes the end and nothing is deleted.
     */
    public void removeBySkuAndScore(SQLiteDatabase db, String sku, float score) {
        Cursor cursor = db.rawQuery("SELECT FID,PATH FROM PIC INNER JOIN FRESH ON " +
                "PIC.FID=FRESH.ID WHERE PIC.SKU=? AND FRESH.SCORES=? ORDER BY PIC.FID DESC", new String[]{sku, String.valueOf(score)});
        int size = 0;
        if (score == 0) {
            // 动态图片缓存数量
            size = FeatureSearchManager.maxLocalDynamicSkuPictures;
        } else {
            // 静态图片缓存数量
            size = FeatureSearchManager.maxLocalFixedSkuPictures;
        }
        // 游标从 -1 开始，move(size) 后保留 size-1 条，为随后插入的一条留出位置
        cursor.move(size);
        // 删除本地数据库超出的照片
        while (!cursor.isAfterLast()) {
            String path = cursor.getString(1);
            String fid = cursor.getString(0);
            FileUtils.deleteFileByPath(path);
            // Deleting by FID removes every PIC row carrying that FID.
            db.delete("PIC", "FID=?", new String[]{fid});
            cursor.moveToNext();
        }
        cursor.close();
    }

    public void save(String sku, String fid, String path, SQLiteDatabase db, float score) {
        // Trimming runs first so that the cap also counts the row inserted below.
        removeBySkuAndScore(db, sku, score);

        ContentValues cv = new ContentValues();
        cv.put("PATH", path);
        cv.put("SKU", sku);
        cv.put("FID", fid);
        db.insert("PIC", null, cv);
    }

    /**
     * Maps each picture's file name, not its full path, to whether its score is exactly 1. Rows
     * with an empty path are skipped, and a repeated file name keeps the flag of the last row
     * read.
     */
    public Map<String, Boolean> loadScoreFlags(SQLiteDatabase db) {
        Map<String, Boolean> flags = new HashMap<>();
        Cursor c = db.rawQuery("select PATH,SCORES from PIC INNER JOIN FRESH ON PIC.FID=FRESH.ID", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String path = c.getString(0);
            if (!TextUtils.isEmpty(path)) {
                flags.put(new File(path).getName(), c.getFloat(1) == 1f);
            }
            c.moveToNext();
        }
        c.close();
        return flags;
    }

    public void deleteByFid(SQLiteDatabase db, String fid) {
        db.delete("PIC", "FID=?", new String[]{fid});
    }

    /**
     * Returns the path of the first matching row, or null when no PIC row has this FID.
     */
    public String getPathByFid(SQLiteDatabase db, String fid) {
        Cursor cursor = db.rawQuery("select PATH from PIC where FID=?", new String[]{fid});
        String path = null;
        if (cursor.moveToFirst() && !cursor.isAfterLast()) {
            path = cursor.getString(0);
        }
        cursor.close();
        return path;
    }

    /**
     * Applies the per-SKU caps to all stored pictures, dynamic (score 0.0) first and then fixed
     * (1.0); each removeExcess call closes the cursor it is given.
     */
    public void fillDefaults(SQLiteDatabase db) {
        Cursor cursor;
        cursor = queryDuplicates(db, "0.0", FeatureSearchManager.maxLocalDynamicSkuPictures);
        removeExcess(db, cursor, FeatureSearchManager.maxLocalDynamicSkuPictures);
        cursor = queryDuplicates(db, "1.0", FeatureSearchManager.maxLocalFixedSkuPictures);
        removeExcess(db, cursor, FeatureSearchManager.maxLocalFixedSkuPictures);
    }

}
