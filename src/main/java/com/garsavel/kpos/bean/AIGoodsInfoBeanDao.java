/*
 * Maps AIGoodsInfoBean to the AIGOODS_INFO_BEAN SQLite table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor offsets all
 * follow the same sequence, key through pic_mode. A column added or moved must therefore change
 * all four together. The string key is both the entity's identity and the table's primary key, and
 * rows can be updated in place.
 */
package com.garsavel.kpos.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AIGoodsInfoBeanDao extends AbstractDao<AIGoodsInfoBean, String> {

    public static final String TABLENAME = "AIGOODS_INFO_BEAN";

    /**
     * Properties of entity AIGoodsInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; its column is named keyId, unlike the
         * upper-case names of the other columns, so raw SQL must use that name.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "keyId");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Ai_code = new Property(3, String.class, "ai_code", false, "AI_CODE");
        public final static Property LocalImgUrl = new Property(4, String.class, "localImgUrl", false, "LOCAL_IMG_URL");
        public final static Property ServerImgUrl = new Property(5, String.class, "serverImgUrl", false, "SERVER_IMG_URL");
        public final static Property Pic_mode = new Property(6, String.class, "pic_mode", false, "PIC_MODE");
    }


    public AIGoodsInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AIGoodsInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AIGOODS_INFO_BEAN\" (" + //
                "\"keyId\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"AI_CODE\" TEXT," + // 3: ai_code
                "\"LOCAL_IMG_URL\" TEXT," + // 4: localImgUrl
                "\"SERVER_IMG_URL\" TEXT," + // 5: serverImgUrl
                "\"PIC_MODE\" TEXT);"); // 6: pic_mode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AIGOODS_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AIGoodsInfoBean entity) {
        // Clearing first stops values from a previous entity lingering in a reused statement; a
        // null field is then simply left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            // Bind indexes are 1-based, so property ordinal 0 binds at index 1; a null key leaves
            // it unbound, and the NOT NULL primary key rejects the row.
            stmt.bindString(1, key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String ai_code = entity.getAi_code();
        if (ai_code != null) {
            stmt.bindString(4, ai_code);
        }
 
        String localImgUrl = entity.getLocalImgUrl();
        if (localImgUrl != null) {
            stmt.bindString(5, localImgUrl);
        }
 
        String serverImgUrl = entity.getServerImgUrl();
        if (serverImgUrl != null) {
            stmt.bindString(6, serverImgUrl);
        }
 
        String pic_mode = entity.getPic_mode();
        if (pic_mode != null) {
            stmt.bindString(7, pic_mode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two must
     * be kept in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AIGoodsInfoBean entity) {
        stmt.clearBindings();
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
 
        String ai_code = entity.getAi_code();
        if (ai_code != null) {
            stmt.bindString(4, ai_code);
        }
 
        String localImgUrl = entity.getLocalImgUrl();
        if (localImgUrl != null) {
            stmt.bindString(5, localImgUrl);
        }
 
        String serverImgUrl = entity.getServerImgUrl();
        if (serverImgUrl != null) {
            stmt.bindString(6, serverImgUrl);
        }
 
        String pic_mode = entity.getPic_mode();
        if (pic_mode != null) {
            stmt.bindString(7, pic_mode);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start in the cursor,
        // which is 0 for a plain query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AIGoodsInfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 3, for example, name comes from
        // column 4 and pic_mode from column 9.
        AIGoodsInfoBean entity = new AIGoodsInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ai_code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // localImgUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // serverImgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // pic_mode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AIGoodsInfoBean entity, int offset) {
        // Refills an existing entity in place, using the same offset rule, instead of building a
        // new one.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAi_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocalImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setServerImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic_mode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final String updateKeyAfterInsert(AIGoodsInfoBean entity, long rowId) {
        // The key is a string set by the caller, not the SQLite row id, so rowId is ignored and
        // the existing key is returned.
        return entity.getKey();
    }
    
    @Override
    public String getKey(AIGoodsInfoBean entity) {
        // Returns null for a null entity; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AIGoodsInfoBean entity) {
        return entity.getKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Lets greenDAO run updates on existing rows of this entity.
        return true;
    }
    
}
