/*
 * Keeps daily recognition statistics in the RECORD table, one row per day keyed by TIME as a
 * yyyy-MM-dd string in the device's default time zone. recordAttempt creates or bumps the day's
 * row, while recordSuccess only updates an existing one, so an attempt must be recorded before a
 * success that day. findPending returns rows with MISS=0 or from earlier days. recordMiss sets
 * MISS=1 for today or deletes a past day, and deleteStale removes flagged past days.
 */
package com.welrarex.middleware.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.welrarex.middleware.bean.RecognizeRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordDao {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public String today() {
        return sdf.format(new Date());
    }

    public void recordAttempt(SQLiteDatabase db) {
        String today = today();
        Cursor cursor = db.query("RECORD", new String[]{"COU"}, "TIME=?", new String[]{today}, null, null, null);
        if (cursor.moveToFirst()) {
            int oldCount = cursor.getInt(0);
            ContentValues cv = new ContentValues();
            // Pre-increment stores the old count plus one, so 4 becomes 5; each new attempt also
            // resets MISS to 0.
            cv.put("COU", ++oldCount);
            cv.put("MISS", 0);
            db.update("RECORD", cv, "TIME=?", new String[]{today});
        } else {
            ContentValues cv = new ContentValues();
            cv.put("TIME", today);
            cv.put("COU", 1);
            cv.put("SUC", 0);
            // TOP1, ONLYONE and MISS are not set on a new row.
            db.insert("RECORD", null, cv);
        }
        cursor.close();
    }

    /**
     * Does nothing when today has no row yet. Otherwise SUC rises by one, and TOP1 and ONLYONE
     * rise only when their flags are true.
     */
    public void recordSuccess(SQLiteDatabase db, boolean top1, boolean isSingle) {
        String today = today();
        Cursor cursor = db.query("RECORD", new String[]{"SUC", "TOP1", "ONLYONE"}, "TIME=?", new String[]{today}, null, null, null);
        if (cursor.moveToFirst()) {
            ContentValues cv = new ContentValues();
            cv.put("MISS", 0);
            int oldCount = cursor.getInt(0);
            cv.put("SUC", ++oldCount);
            if (top1) {
                int oldTop1 = cursor.getInt(1);
                cv.put("TOP1", ++oldTop1);
            }
            if (isSingle) {
                int oldOnlyOne = cursor.getInt(2);
                cv.put("onlyOne", ++oldOnlyOne);
            }
            db.update("RECORD", cv, "TIME=?", new String[]{today});
        }
        cursor.close();
    }

    public void recordMiss(String day, SQLiteDatabase db) {
        if (TextUtils.equals(day, today())) {
            ContentValues cv = new ContentValues();
            cv.put("MISS", 1);
            db.update("RECORD", cv, "TIME=?", new String[]{day});
        } else {
            // A day other than today is deleted outright instead of flagged.
            db.delete("RECORD", "TIME=?", new String[]{day});
        }
    }

    public void deleteStale(SQLiteDatabase db) {
        db.delete("RECORD", "MISS=? and TIME != ?", new String[]{"1", today()});
    }

    public RecognizeRecord findPending(SQLiteDatabase db) {
        // Only the first matching row is used, and with no ORDER BY SQLite decides which day comes
        // back; returns null when no row matches.
        Cursor cursor = db.query("RECORD", new String[]{"*"}, "MISS=? or TIME!=?", new String[]{"0", today()}, null, null, null);
        RecognizeRecord rr = null;
        if (cursor.moveToFirst()) {
            rr = new RecognizeRecord();
            rr.setTime(cursor.getString(cursor.getColumnIndex("TIME")));
            rr.setTotalCount(cursor.getInt(cursor.getColumnIndex("COU")));
            rr.setTotalSuccess(cursor.getInt(cursor.getColumnIndex("SUC")));
            rr.setOnlyOne(cursor.getInt(cursor.getColumnIndex("ONLYONE")));
            rr.setTop1(cursor.getInt(cursor.getColumnIndex("TOP1")));
        }
        cursor.close();
        return rr;
    }
}
