/*
 * Maps UserArrEntityBean objects to the four-column USER_ARR_ENTITY_BEAN table through greenDAO's
 * AbstractDao, keeping property ordinals, column order, parameter indexes and cursor offsets
 * aligned. Rows point to a parent through the nullable WORK_ID column.
 * _queryCompleteOrderEntity_UserArr returns all rows for one workId, using a query that is built
 * once and then reused with a new parameter on each call. The primary key is assigned by SQLite on
 * insert and copied back into the entity.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;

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
         * Ordinal 0 is the key column "_id". The ordinals fix the cursor offsets used in
         * readEntity.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        public final static Property Userid = new Property(1, long.class, "userid", false, "USERID");
        public final static Property Ratio = new Property(2, int.class, "ratio", false, "RATIO");
        /**
         * WorkId is a boxed Long. A row with a NULL WORK_ID matches no workId in the relation
         * query, because SQL equality with NULL is never true.
         */
        public final static Property WorkId = new Property(3, Long.class, "workId", false, "WORK_ID");
    }

    /**
     * Built lazily on first use and shared by all threads. Creation is guarded by
     * synchronized(this).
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
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userid and ratio are primitives, so their columns are NOT NULL. WORK_ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ARR_ENTITY_BEAN\" (" + //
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
        // Clearing first ensures a null key or workId becomes NULL, rather than keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        stmt.bindLong(2, entity.getUserid());
        // ratio is an int widened to long, and the parameter index is its ordinal 2 plus one.
        stmt.bindLong(3, entity.getRatio());
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            stmt.bindLong(4, workId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserArrEntityBean entity) {
        // A twin of the DatabaseStatement overload for Android's SQLiteStatement. Both must change
        // together.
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
        // Reads the key at the entity's starting column. It returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserArrEntityBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: no, userid, ratio, workId. Only the two nullable columns
        // are checked with isNull.
        UserArrEntityBean entity = new UserArrEntityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.getLong(offset + 1), // userid
            cursor.getInt(offset + 2), // ratio
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // workId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserArrEntityBean entity, int offset) {
        // Overwrites all four fields of an existing entity, using the same mapping as the
        // constructing overload.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getLong(offset + 1));
        entity.setRatio(cursor.getInt(offset + 2));
        entity.setWorkId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserArrEntityBean entity, long rowId) {
        // The insert's row id becomes the entity's key, so a later update or delete can find the
        // row.
        entity.setNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserArrEntityBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserArrEntityBean entity) {
        // Requires a non-null entity, since it calls getNo directly.
        return entity.getNo() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "userArr" to-many relationship of CompleteOrderEntity. */
    public List<UserArrEntityBean> _queryCompleteOrderEntity_UserArr(Long workId) {
        // Only the lazy build is locked, so two threads cannot both build the query. Running the
        // query happens outside the lock.
        synchronized (this) {
            if (completeOrderEntity_UserArrQuery == null) {
                QueryBuilder<UserArrEntityBean> queryBuilder = queryBuilder();
                // The null passed to eq only fills the single parameter slot. The real workId is
                // set on every call.
                queryBuilder.where(Properties.WorkId.eq(null));
                completeOrderEntity_UserArrQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting the parameter here
        // does not disturb other threads using the shared query.
        Query<UserArrEntityBean> query = completeOrderEntity_UserArrQuery.forCurrentThread();
        // Index 0 is the only parameter, coming from the single where clause.
        query.setParameter(0, workId);
        // Runs the query and loads every matching row. For example, workId 5 returns all rows
        // whose WORK_ID is 5, and null returns an empty list.
        return query.list();
    }

}
