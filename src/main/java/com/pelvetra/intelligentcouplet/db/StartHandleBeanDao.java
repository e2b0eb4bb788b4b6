/*
 * Stores StartHandleBean records in a ten-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema. The two bindValues overloads write the fields into
 * a prepared statement at positions 1 to 10, and readKey and the two readEntity methods read them
 * back from columns offset+0 to offset+9. The Property ordinals, the column list in createTable,
 * the bind positions and the cursor reads must therefore all keep the same order. The "_id" column
 * is the key; it is held in the entity's no field and filled from the row id after an insert.
 */
package com.pelvetra.intelligentcouplet.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.bean.StartHandleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "START_HANDLE_BEAN".
*/
public class StartHandleBeanDao extends AbstractDao<StartHandleBean, Long> {

    public static final String TABLENAME = "START_HANDLE_BEAN";

    /**
     * Properties of entity StartHandleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Bind index is ordinal + 1 and the cursor column is offset + ordinal; for example, Token
         * has ordinal 9, is bound at 10 and is read at offset+9.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        /**
         * The int properties (actiontype, itemId, actionId, userid) become NOT NULL INTEGER
         * columns. The String and Long ones (opinion, picarr, workid, beginTime, token) are
         * nullable. Here workid is a String stored as TEXT.
         */
        public final static Property Actiontype = new Property(1, int.class, "actiontype", false, "ACTIONTYPE");
        public final static Property Opinion = new Property(2, String.class, "opinion", false, "OPINION");
        public final static Property Picarr = new Property(3, String.class, "picarr", false, "PICARR");
        public final static Property Workid = new Property(4, String.class, "workid", false, "WORKID");
        /**
         * beginTime is a Long, so it goes into a nullable INTEGER column and stays null when unset
         * instead of becoming 0.
         */
        public final static Property BeginTime = new Property(5, Long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property ItemId = new Property(6, int.class, "itemId", false, "ITEM_ID");
        public final static Property ActionId = new Property(7, int.class, "actionId", false, "ACTION_ID");
        public final static Property Userid = new Property(8, int.class, "userid", false, "USERID");
        public final static Property Token = new Property(9, String.class, "token", false, "TOKEN");
    }


    public StartHandleBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StartHandleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "START_HANDLE_BEAN"
        // (...), so an existing table causes no SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"START_HANDLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"ACTIONTYPE\" INTEGER NOT NULL ," + // 1: actiontype
                "\"OPINION\" TEXT," + // 2: opinion
                "\"PICARR\" TEXT," + // 3: picarr
                "\"WORKID\" TEXT," + // 4: workid
                "\"BEGIN_TIME\" INTEGER," + // 5: beginTime
                "\"ITEM_ID\" INTEGER NOT NULL ," + // 6: itemId
                "\"ACTION_ID\" INTEGER NOT NULL ," + // 7: actionId
                "\"USERID\" INTEGER NOT NULL ," + // 8: userid
                "\"TOKEN\" TEXT);"); // 9: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_HANDLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartHandleBean entity) {
        // Clearing first matters because null fields are skipped below: without it, a skipped
        // position would keep the value bound for an earlier entity on the same reused statement.
        // A skipped position is stored as NULL, and a NULL _id makes SQLite assign a new key.
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        // Primitive getters cannot return null, so these positions are always bound.
        stmt.bindLong(2, entity.getActiontype());
 
        String opinion = entity.getOpinion();
        if (opinion != null) {
            stmt.bindString(3, opinion);
        }
 
        String picarr = entity.getPicarr();
        if (picarr != null) {
            stmt.bindString(4, picarr);
        }
 
        String workid = entity.getWorkid();
        if (workid != null) {
            stmt.bindString(5, workid);
        }
 
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(6, beginTime);
        }
        // Positions 7, 8 and 9 follow the ITEM_ID, ACTION_ID and USERID column order; swapping two
        // calls would silently write each value into the wrong column.
        stmt.bindLong(7, entity.getItemId());
        stmt.bindLong(8, entity.getActionId());
        stmt.bindLong(9, entity.getUserid());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; any change
     * to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StartHandleBean entity) {
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        stmt.bindLong(2, entity.getActiontype());
 
        String opinion = entity.getOpinion();
        if (opinion != null) {
            stmt.bindString(3, opinion);
        }
 
        String picarr = entity.getPicarr();
        if (picarr != null) {
            stmt.bindString(4, picarr);
        }
 
        String workid = entity.getWorkid();
        if (workid != null) {
            stmt.bindString(5, workid);
        }
 
        Long beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindLong(6, beginTime);
        }
        stmt.bindLong(7, entity.getItemId());
        stmt.bindLong(8, entity.getActionId());
        stmt.bindLong(9, entity.getUserid());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StartHandleBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. Each nullable column is checked with
        // isNull so a NULL becomes null rather than a number or an empty value, and the NOT NULL
        // int columns are read directly.
        StartHandleBean entity = new StartHandleBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.getInt(offset + 1), // actiontype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opinion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picarr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // workid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // beginTime
            cursor.getInt(offset + 6), // itemId
            cursor.getInt(offset + 7), // actionId
            cursor.getInt(offset + 8), // userid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StartHandleBean entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor path; the
        // two must stay in step.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActiontype(cursor.getInt(offset + 1));
        entity.setOpinion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicarr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBeginTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setItemId(cursor.getInt(offset + 6));
        entity.setActionId(cursor.getInt(offset + 7));
        entity.setUserid(cursor.getInt(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StartHandleBean entity, long rowId) {
        // Writes the generated row id back into the entity so later updates and deletes of this
        // object target its row.
        entity.setNo(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StartHandleBean entity) {
        // Returns null for a null entity instead of failing; hasKey below dereferences the entity
        // directly.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(StartHandleBean entity) {
        // False means the entity has no key yet, so an insert leaves _id unbound and SQLite
        // assigns one.
        return entity.getNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
