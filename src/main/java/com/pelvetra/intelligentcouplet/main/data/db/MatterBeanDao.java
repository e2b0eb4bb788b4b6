/*
 * Maps MatterBean objects to rows of the MATTER_BEAN SQLite table for greenDAO's AbstractDao,
 * which runs the inserts, updates and queries and calls back into these methods. Each of the
 * nineteen fields has one fixed position. That position is shared by the Properties ordinals, the
 * column order in createTable, the bind index (position plus one) in both bindValues methods and
 * the cursor offset in both readEntity methods. The nullable _id column holds the auto-incremented
 * key: bindValues leaves it unbound when the bean has none, and updateKeyAfterInsert copies the
 * generated row id back. Adding, removing or reordering a column means changing all of these
 * places together.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.MatterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MATTER_BEAN".
*/
public class MatterBeanDao extends AbstractDao<MatterBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MATTER_BEAN";

    /**
     * Properties of entity MatterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" key column and the only Property flagged as key; it is also the
         * only numeric Property typed as the boxed Long, so it alone can be null before the first
         * insert.
         */
        public final static Property No = new Property(0, Long.class, "no", true, "_id");
        /**
         * Primitive columns such as this one are declared NOT NULL in createTable and are always
         * bound, so they are stored as whatever the getter returns and never as NULL.
         */
        public final static Property Clienttype = new Property(1, int.class, "clienttype", false, "CLIENTTYPE");
        public final static Property Id = new Property(2, long.class, "id", false, "ID");
        /**
         * String columns like TOKEN are nullable TEXT: a null field leaves its parameter unbound
         * and reads back as null.
         */
        public final static Property Token = new Property(3, String.class, "token", false, "TOKEN");
        public final static Property ProjectID = new Property(4, int.class, "projectID", false, "PROJECT_ID");
        public final static Property Serviceaddress = new Property(5, String.class, "serviceaddress", false, "SERVICEADDRESS");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property ServiceType = new Property(7, int.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property IsCompensation = new Property(8, int.class, "isCompensation", false, "IS_COMPENSATION");
        public final static Property PostSource = new Property(9, int.class, "postSource", false, "POST_SOURCE");
        public final static Property PostType = new Property(10, int.class, "postType", false, "POST_TYPE");
        public final static Property DistributionType = new Property(11, int.class, "distributionType", false, "DISTRIBUTION_TYPE");
        public final static Property Problem = new Property(12, String.class, "problem", false, "PROBLEM");
        public final static Property CustomerName = new Property(13, String.class, "customerName", false, "CUSTOMER_NAME");
        public final static Property CustomerTel = new Property(14, String.class, "customerTel", false, "CUSTOMER_TEL");
        public final static Property ReceiverID = new Property(15, int.class, "receiverID", false, "RECEIVER_ID");
        public final static Property Pic = new Property(16, String.class, "pic", false, "PIC");
        public final static Property Userid = new Property(17, long.class, "userid", false, "USERID");
        public final static Property Seq = new Property(18, String.class, "seq", false, "SEQ");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session.
     */
    public MatterBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands daoSession to the base class.
     */
    public MatterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, SQLite rejects the CREATE and
        // execSQL reports the error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines cursor positions 0 to 18 used by readEntity. AUTOINCREMENT
        // on _id makes SQLite assign a new key when NULL is inserted there, never reusing the key
        // of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"MATTER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                "\"CLIENTTYPE\" INTEGER NOT NULL ," + // 1: clienttype
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"TOKEN\" TEXT," + // 3: token
                "\"PROJECT_ID\" INTEGER NOT NULL ," + // 4: projectID
                "\"SERVICEADDRESS\" TEXT," + // 5: serviceaddress
                "\"ADDRESS\" TEXT," + // 6: address
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 7: serviceType
                "\"IS_COMPENSATION\" INTEGER NOT NULL ," + // 8: isCompensation
                "\"POST_SOURCE\" INTEGER NOT NULL ," + // 9: postSource
                "\"POST_TYPE\" INTEGER NOT NULL ," + // 10: postType
                "\"DISTRIBUTION_TYPE\" INTEGER NOT NULL ," + // 11: distributionType
                "\"PROBLEM\" TEXT," + // 12: problem
                "\"CUSTOMER_NAME\" TEXT," + // 13: customerName
                "\"CUSTOMER_TEL\" TEXT," + // 14: customerTel
                "\"RECEIVER_ID\" INTEGER NOT NULL ," + // 15: receiverID
                "\"PIC\" TEXT," + // 16: pic
                "\"USERID\" INTEGER NOT NULL ," + // 17: userid
                "\"SEQ\" TEXT);"); // 18: seq
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds "IF EXISTS", so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATTER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatterBean entity) {
        // Null fields below are skipped rather than bound, so clearing first stops a reused
        // statement from keeping an earlier entity's value in a skipped slot; an unbound parameter
        // is written as SQL NULL.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 unbound, so the insert passes NULL for _id and SQLite
        // assigns the next row id.
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        // Bind indexes are the Property ordinal plus one because SQLite parameters start at 1,
        // e.g. CLIENTTYPE (ordinal 1) goes to index 2 and SEQ (ordinal 18) to index 19.
        stmt.bindLong(2, entity.getClienttype());
        stmt.bindLong(3, entity.getId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        stmt.bindLong(5, entity.getProjectID());
 
        String serviceaddress = entity.getServiceaddress();
        if (serviceaddress != null) {
            stmt.bindString(6, serviceaddress);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        stmt.bindLong(8, entity.getServiceType());
        stmt.bindLong(9, entity.getIsCompensation());
        stmt.bindLong(10, entity.getPostSource());
        stmt.bindLong(11, entity.getPostType());
        stmt.bindLong(12, entity.getDistributionType());
 
        String problem = entity.getProblem();
        if (problem != null) {
            stmt.bindString(13, problem);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(14, customerName);
        }
 
        String customerTel = entity.getCustomerTel();
        if (customerTel != null) {
            stmt.bindString(15, customerTel);
        }
        stmt.bindLong(16, entity.getReceiverID());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(17, pic);
        }
        stmt.bindLong(18, entity.getUserid());
 
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(19, seq);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; the two must stay identical or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MatterBean entity) {
        stmt.clearBindings();
 
        Long no = entity.getNo();
        if (no != null) {
            stmt.bindLong(1, no);
        }
        stmt.bindLong(2, entity.getClienttype());
        stmt.bindLong(3, entity.getId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        stmt.bindLong(5, entity.getProjectID());
 
        String serviceaddress = entity.getServiceaddress();
        if (serviceaddress != null) {
            stmt.bindString(6, serviceaddress);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
        stmt.bindLong(8, entity.getServiceType());
        stmt.bindLong(9, entity.getIsCompensation());
        stmt.bindLong(10, entity.getPostSource());
        stmt.bindLong(11, entity.getPostType());
        stmt.bindLong(12, entity.getDistributionType());
 
        String problem = entity.getProblem();
        if (problem != null) {
            stmt.bindString(13, problem);
        }
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(14, customerName);
        }
 
        String customerTel = entity.getCustomerTel();
        if (customerTel != null) {
            stmt.bindString(15, customerTel);
        }
        stmt.bindLong(16, entity.getReceiverID());
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(17, pic);
        }
        stmt.bindLong(18, entity.getUserid());
 
        String seq = entity.getSeq();
        if (seq != null) {
            stmt.bindString(19, seq);
        }
    }

    /**
     * Reads only the key column. Offset is where this table's columns begin in the cursor: 0 for a
     * plain query, larger when other columns come before them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MatterBean readEntity(Cursor cursor, int offset) {
        // Builds a new bean from columns offset to offset+18 in Properties order; e.g. with offset
        // 5, SEQ comes from column 23. The key and the TEXT columns are null-checked, while the
        // NOT NULL integer columns are read directly with getInt or getLong.
        MatterBean entity = new MatterBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // no
            cursor.getInt(offset + 1), // clienttype
            cursor.getLong(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token
            cursor.getInt(offset + 4), // projectID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // serviceaddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.getInt(offset + 7), // serviceType
            cursor.getInt(offset + 8), // isCompensation
            cursor.getInt(offset + 9), // postSource
            cursor.getInt(offset + 10), // postType
            cursor.getInt(offset + 11), // distributionType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // problem
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // customerName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // customerTel
            cursor.getInt(offset + 15), // receiverID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pic
            cursor.getLong(offset + 17), // userid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // seq
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MatterBean entity, int offset) {
        // Refills an existing bean in place using the same column mapping as the constructor form,
        // so the two readEntity methods must change together.
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClienttype(cursor.getInt(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProjectID(cursor.getInt(offset + 4));
        entity.setServiceaddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setServiceType(cursor.getInt(offset + 7));
        entity.setIsCompensation(cursor.getInt(offset + 8));
        entity.setPostSource(cursor.getInt(offset + 9));
        entity.setPostType(cursor.getInt(offset + 10));
        entity.setDistributionType(cursor.getInt(offset + 11));
        entity.setProblem(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCustomerName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomerTel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiverID(cursor.getInt(offset + 15));
        entity.setPic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserid(cursor.getLong(offset + 17));
        entity.setSeq(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MatterBean entity, long rowId) {
        // Called after an insert with SQLite's row id, which for an INTEGER PRIMARY KEY column is
        // the _id value itself; storing it makes hasKey true for later updates and deletes.
        entity.setNo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MatterBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getNo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MatterBean entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument; false means
        // getNo() has no _id value yet.
        return entity.getNo() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the setter-based readEntity above, which overwrites the fields of
        // an existing bean.
        return true;
    }
    
}
