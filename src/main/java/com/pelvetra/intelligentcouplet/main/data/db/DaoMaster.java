/*
 * Defines the greenDAO schema at version 7 for eight entity DAOs and ties them to one database.
 * The constructors register each DAO class so newSession can hand their configurations to a
 * DaoSession, and the static helpers create or drop every table in one call. OpenHelper creates
 * all tables when the database file is first made, and DevOpenHelper answers a version change by
 * dropping and recreating them. DBManager opens its database through DevOpenHelper and builds its
 * session from this class.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every open helper. Raising it sends an existing database through onUpgrade on the
     * next open, which for DevOpenHelper discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each CREATE is skipped for tables already present, so this can
        // run against a populated database.
        CompleteOrderBeanDao.createTable(db, ifNotExists);
        CompleteOrderEntityDao.createTable(db, ifNotExists);
        ItemarrEntityBeanDao.createTable(db, ifNotExists);
        MaterReadingDao.createTable(db, ifNotExists);
        MatterBeanDao.createTable(db, ifNotExists);
        PostMaterialItemDaoBeanDao.createTable(db, ifNotExists);
        StartHandleBeanDao.createTable(db, ifNotExists);
        UserArrEntityBeanDao.createTable(db, ifNotExists);
    }
  
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CompleteOrderBeanDao.dropTable(db, ifExists);
        CompleteOrderEntityDao.dropTable(db, ifExists);
        ItemarrEntityBeanDao.dropTable(db, ifExists);
        MaterReadingDao.dropTable(db, ifExists);
        MatterBeanDao.dropTable(db, ifExists);
        PostMaterialItemDaoBeanDao.dropTable(db, ifExists);
        StartHandleBeanDao.dropTable(db, ifExists);
        UserArrEntityBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens the named file, creating or upgrading it, then builds a master and a session over
        // it in one step.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors share
        // one path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO class left out of this list would have no entry in daoConfigMap for sessions to
        // use.
        registerDaoClass(CompleteOrderBeanDao.class);
        registerDaoClass(CompleteOrderEntityDao.class);
        registerDaoClass(ItemarrEntityBeanDao.class);
        registerDaoClass(MaterReadingDao.class);
        registerDaoClass(MatterBeanDao.class);
        registerDaoClass(PostMaterialItemDaoBeanDao.class);
        registerDaoClass(StartHandleBeanDao.class);
        registerDaoClass(UserArrEntityBeanDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope: within one session, loading the same key returns the
        // same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares SCHEMA_VERSION with the file's stored version to decide between
            // onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only for a new file with no tables.
            createAllTables(db, false);
        }
    }
  
    /** WARNING: Drops all table on Upgrade! Use only during development. */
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
            // ifExists is true so tables absent from the old version do not make the drop fail;
            // onCreate then rebuilds the current schema with no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
