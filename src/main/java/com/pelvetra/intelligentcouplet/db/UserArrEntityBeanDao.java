/*
 * Maps UserArrEntityBean objects to rows of a four-column SQLite table through greenDAO's
 * AbstractDao. The bindValues pair writes an entity's fields into a prepared statement, and
 * readKey and the readEntity pair read them back from a cursor at a caller-given offset, all in
 * the same column order as createTable. The "_id" key lives in the entity's no field and is filled
 * from the row id after an insert. A WORK_ID query is built once, cached in a field and copied per
 * thread to list the rows for one workId.
 */
package com.pelvetra.intelligentcouplet.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.bean.UserArrEntityBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "USER_ARR_ENTITY_BEAN".
*/
public class UserArrEntityBeanDao extends AbstractDao<UserArrEntityBean, Long> {

    public static final String TABLENAME = "USER_ARR_ENTITY_BEAN";

    /**
     * Properties of entity UserArrEntityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals give column positions: WorkId is ordinal 3, so it is bound at index 4 and read
         * at offset+3. This differs from ItemarrEntityBeanDao, where WORK_ID is the second column.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        /**
         * userid and ratio are primitive ints, so their columns are NOT NULL; no and workId are
         * Long and may be NULL.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Ratio = new Property(2, int.class, "ratio", false, "RATIO");
        public final static Property WorkId = new Property(3, Long.class, "workId", false, "WORK_ID");
    }

    /**
     * Stays null until the first call to _queryCompleteOrderEntity_UserArr builds it; later calls
     * reuse it.
     */
    private Query<UserArrEntityBean> completeOrderEntity_UserArrQuery;

    public UserArrEntityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserArrEntityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "USER_ARR_ENTITY_BEAN"
        // (...), so an existing table causes no SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ARR_ENTITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"RATIO\" INTEGER NOT NULL ," + // 2: ratio
                "\"WORK_ID\" INTEGER);"); // 3: workId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ARR_ENTITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserArrEntityBean entity) {
        // Clearing first keeps bindings from a previous entity on a reused statement out of this
        // row. A null no or workId is then left unbound and stored as NULL, and a NULL _id makes
        // SQLite assign the key.
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getRatio());
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindLong(4, workId);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform statement type; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserArrEntityBean entity) {
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getRatio());
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindLong(4, workId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserArrEntityBean readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so a NULL stays null; the NOT NULL int columns are
        // read directly.
        UserArrEntityBean entity = new UserArrEntityBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // ratio
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // workId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserArrEntityBean entity, int offset) {
        // Refills an existing entity in place with the same mapping as the constructor path.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setRatio(cursor.getInt(offset + 2));
        entity.setWorkId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserArrEntityBean entity, long rowId) {
        // Copies the new row id into the entity so later updates or deletes of this object find
        // its row.
        entity.setNo(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserArrEntityBean entity) {
        // Returns null for a null entity; hasKey below needs a non-null one.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(UserArrEntityBean entity) {
        return entity.getNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "userArr" to-many relationship of CompleteOrderEntity. */
    public List<UserArrEntityBean> _queryCompleteOrderEntity_UserArr(Long workId) {
        // The lock only covers the one-time build. forCurrentThread then gives each thread its own
        // copy, so the parameter set below stays local to this call's thread.
        synchronized (this) {
            if (completeOrderEntity_UserArrQuery == null) {
                QueryBuilder<UserArrEntityBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0, which setParameter fills on every call; for
                // workId 7 the result is every row whose WORK_ID is 7.
                queryBuilder.where(Properties.WorkId.eq(null));
                completeOrderEntity_UserArrQuery = queryBuilder.build();
            }
        }
        Query<UserArrEntityBean> query = completeOrderEntity_UserArrQuery.forCurrentThread();
        query.setParameter(0, workId);
        return query.list();
    }

}
