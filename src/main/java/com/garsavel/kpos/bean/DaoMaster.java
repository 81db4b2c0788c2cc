/*
 * Sets up the greenDAO database at schema version 2 with a single table, managed by
 * AIGoodsInfoBeanDao. The constructor registers that DAO class, newSession hands the registered
 * configs to a DaoSession, and the OpenHelper subclass creates the tables when the database file
 * is first opened. DevOpenHelper instead drops and recreates every table when it finds an older
 * stored version, so all local rows are lost on upgrade. Raising SCHEMA_VERSION is what triggers
 * that upgrade path.
 */
package com.garsavel.kpos.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * The schema version.
     *
     * 如果表是需要升级updata因为用户具体用户表中的部分字段或者插入一种新表，您必须更改此属性SCHEMA_VERSION的值，
     * 并在调用onUpgrade()方法中，迁移、创建或涉及到的表进行升级操作
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Opens a writable database through DevOpenHelper, so an older file is wiped on upgrade, then
     * returns a Session-scoped DaoSession from the default newSession.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // 通过DAO类创建对应底层数据库表
        AIGoodsInfoBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // 通过DAO类删除对应底层数据库表
        AIGoodsInfoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database database) {
        // Passes SCHEMA_VERSION so the master and its helpers agree on one version number.
        super(database, SCHEMA_VERSION);
        // 项目中有多少个数据表就有多少个DAO，就需要调用多少次registerDaoClass
        registerDaoClass(AIGoodsInfoBeanDao.class);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw SQLiteDatabase in StandardDatabase to reuse the main constructor.
        this(new StandardDatabase(db));
    }


    @Override
    public DaoSession newSession() {
        // With no argument, the session type is IdentityScopeType.Session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType sessionType) {
        // All sessions get the same daoConfigMap; DaoSession clones its entry so each session owns
        // a separate identity scope.
        return new DaoSession(db, sessionType, daoConfigMap);
    }

    /**
     * A helper subclass to DaoMaster, creates a fresh database schema.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs on a new file, or right after
            // dropAllTables has removed the tables.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table that is missing does not make the drop fail before
            // onCreate recreates it.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
