/*
 * Maps StartHandleBean objects to rows of the START_HANDLE_BEAN SQLite table through greenDAO's
 * AbstractDao. The Properties indexes, the column order in createTable, the 1-based statement
 * parameters in bindValues and the 0-based cursor columns in readEntity must all follow the same
 * order, or fields land in the wrong columns. The key "no" is a nullable Long. It is left unbound
 * on insert so SQLite assigns a row id, and updateKeyAfterInsert then copies that id back into the
 * entity.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.StartHandleBean;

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
         * Ordinal 0 is the primary key and maps to the "_id" column. Each ordinal equals the
         * cursor column offset, and one less than the statement parameter index.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property Actiontype = new Property(1, int.class, "actiontype", false, "ACTIONTYPE");
        public final static Property Opinion = new Property(2, String.class, "opinion", false, "OPINION");
        public final static Property Picarr = new Property(3, String.class, "picarr", false, "PICARR");
        public final static Property Workid = new Property(4, String.class, "workid", false, "WORKID");
        /**
         * BeginTime is a boxed Long, so its column is nullable. The primitive fields ItemId,
         * ActionId and Userid map to NOT NULL columns instead.
         */
        public final static Property BeginTime = new Property(5, Long.class, "beginTime", false, "BEGIN_TIME");
        public final static Property ItemId = new Property(6, int.class, "itemId", false, "ITEM_ID");
        public final static Property ActionId = new Property(7, int.class, "actionId", false, "ACTION_ID");
        public final static Property Userid = new Property(8, long.class, "userid", false, "USERID");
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
        // With ifNotExists false the prefix is empty, so SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are declared NOT NULL, and _id is an AUTOINCREMENT
        // integer key.
        db.execSQL("CREATE TABLE " + constraint + "\"START_HANDLE_BEAN\" (" + //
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
        // With ifExists false, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_HANDLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartHandleBean entity) {
        // Statements are reused across entities, and null fields below skip binding. Without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // When no is null, parameter 1 stays NULL, and SQLite picks the next row id for the
        // INTEGER PRIMARY KEY.
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        // The parameter index is the property ordinal plus one, so actiontype (ordinal 1) binds to
        // parameter 2.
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
        // Primitive fields are always bound, and the int values are widened to long for bindLong.
        stmt.bindLong(7, entity.getItemId());
        stmt.bindLong(8, entity.getActionId());
        stmt.bindLong(9, entity.getUserid());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(10, token);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Any
     * column change must be made in both.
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
        // The offset lets this entity's columns start partway through a row, for example in a
        // joined query. The key always sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StartHandleBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they map to Java null. Primitive columns are
        // read directly because the table declares them NOT NULL.
        StartHandleBean entity = new StartHandleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.getInt(offset + 1), // actiontype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // opinion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picarr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // workid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // beginTime
            cursor.getInt(offset + 6), // itemId
            cursor.getInt(offset + 7), // actionId
            cursor.getLong(offset + 8), // userid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // token
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StartHandleBean entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructing overload.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActiontype(cursor.getInt(offset + 1));
        entity.setOpinion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicarr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBeginTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setItemId(cursor.getInt(offset + 6));
        entity.setActionId(cursor.getInt(offset + 7));
        entity.setUserid(cursor.getLong(offset + 8));
        entity.setToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StartHandleBean entity, long rowId) {
        // The row id returned by the insert becomes the key. For example, inserting into an empty
        // table gives rowId 1, so no becomes 1.
        entity.setNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StartHandleBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(StartHandleBean entity) {
        // This dereferences the entity, so the caller must pass a non-null one.
        return entity.getNo() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write changed fields of existing rows back to the
        // table.
        return true;
    }
    
}
