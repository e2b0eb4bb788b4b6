/*
 * Stores CompleteOrderBean objects as rows of the COMPLETE_ORDER_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the nullable Long held in the entity's no field and the _id
 * column. createTable and dropTable manage the schema. The two bindValues overloads write all 25
 * fields into a prepared statement, and readKey and the two readEntity methods read them back from
 * a cursor. Four lists must stay in the same order: the CREATE column list, the bind indexes, the
 * cursor offsets and the Properties ordinals. Column k sits at bind index k+1, at cursor position
 * offset+k, and at Property ordinal k. After an insert, updateKeyAfterInsert copies the new row id
 * into no, so the entity then counts as keyed.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The type arguments tie this DAO to CompleteOrderBean rows whose primary key is a Long, the value
 * of getNo()/setNo().
 */
public class CompleteOrderBeanDao extends AbstractDao<CompleteOrderBean, Long>
{

    /**
     * The same quoted name is written out again inside createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "COMPLETE_ORDER_BEAN";

    /**
     * Builds the DAO from the table configuration alone; no DaoSession is handed to the
     * superclass.
     */
    public CompleteOrderBeanDao( DaoConfig config )
    {
        super(config);
    }

    /**
     * Same as the one-argument form, but also passes the owning DaoSession up to AbstractDao.
     */
    public CompleteOrderBeanDao( DaoConfig config , DaoSession daoSession )
    {
        super(config , daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable( Database db , boolean ifNotExists )
    {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing. With false, SQLite rejects a second call because the
        // table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The trailing numbers are the zero-based cursor offsets used in readEntity. NOT NULL
        // columns hold the primitive fields, which are bound on every insert. Plain TEXT or
        // INTEGER columns hold object fields that may be left NULL. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert that leaves it unbound gets a fresh row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETE_ORDER_BEAN\" (" +
                   "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: no
                   "\"REASON\" TEXT," + // 1: reason
                   "\"BUILEDER_NAME\" TEXT," + // 2: builederName
                   "\"COST\" REAL NOT NULL ," + // 3: cost
                   "\"ISWARRANTY\" INTEGER NOT NULL ," + // 4: iswarranty
                   "\"USERID\" INTEGER NOT NULL ," + // 5: userid
                   "\"WORK_ID\" INTEGER NOT NULL ," + // 6: workId
                   "\"PRODUCT_NAME\" TEXT," + // 7: productName
                   "\"TOKEN\" TEXT," + // 8: token
                   "\"ITEM_ID\" INTEGER NOT NULL ," + // 9: itemId
                   "\"REPAIR_INFO\" TEXT," + // 10: repairInfo
                   "\"MATERIAL_INFO\" TEXT," + // 11: materialInfo
                   "\"ACTION_ID\" INTEGER NOT NULL ," + // 12: actionId
                   "\"PRODUCT_MODEL_NAME\" TEXT," + // 13: productModelName
                   "\"IMG_LIST\" TEXT," + // 14: imgList
                   "\"COMPLETE_TIME\" INTEGER," + // 15: completeTime
                   "\"OPINION\" TEXT," + // 16: Opinion
                   "\"DEGREE\" INTEGER NOT NULL ," + // 17: degree
                   "\"IS_REPEAT\" INTEGER NOT NULL ," + // 18: isRepeat
                   "\"SIGN_IMG\" TEXT," + // 19: signImg
                   "\"IS_PAID\" INTEGER NOT NULL ," + // 20: isPaid
                   "\"REFERENCED_COST\" TEXT," + // 21: referencedCost
                   "\"ACTUAL_COST\" TEXT," + // 22: actualCost
                   "\"ACTUAL_MATERIAL_COST\" TEXT," + // 23: actualMaterialCost
                   "\"ACTUAL_LABOR_COST\" TEXT);"); // 24: actualLaborCost
    }

    /** Drops the underlying database table. */
    public static void dropTable( Database db , boolean ifExists )
    {
        // With ifExists false, SQLite raises an error if the table does not exist; with true, the
        // drop is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_ORDER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 25 of an insert or update statement from the entity. SQLite parameters
     * are one-based, so column offset k goes to index k+1; for example, cost at offset 3 is bound
     * at index 4.
     */
    @Override protected final void bindValues( DatabaseStatement stmt , CompleteOrderBean entity )
    {
        // Clearing first matters because null fields are skipped below. Without it, a statement
        // reused for a second entity would keep the first entity's value in every skipped slot
        // instead of NULL.
        stmt.clearBindings();

        // A null key leaves parameter 1 unbound, so it becomes NULL and SQLite picks the next row
        // id on insert.
        Long no = entity.getNo();
        if ( no != null )
        {
            stmt.bindLong(1 , no);
        }

        String reason = entity.getReason();
        if ( reason != null )
        {
            stmt.bindString(2 , reason);
        }

        String builederName = entity.getBuilederName();
        if ( builederName != null )
        {
            stmt.bindString(3 , builederName);
        }
        // Primitive getters cannot return null, so these values are bound every time; they fill
        // the NOT NULL columns. The int-valued ones are widened to long by bindLong.
        stmt.bindDouble(4 , entity.getCost());
        stmt.bindLong(5 , entity.getIswarranty());
        stmt.bindLong(6 , entity.getUserid());
        stmt.bindLong(7 , entity.getWorkId());

        String productName = entity.getProductName();
        if ( productName != null )
        {
            stmt.bindString(8 , productName);
        }

        String token = entity.getToken();
        if ( token != null )
        {
            stmt.bindString(9 , token);
        }
        stmt.bindLong(10 , entity.getItemId());

        String repairInfo = entity.getRepairInfo();
        if ( repairInfo != null )
        {
            stmt.bindString(11 , repairInfo);
        }

        String materialInfo = entity.getMaterialInfo();
        if ( materialInfo != null )
        {
            stmt.bindString(12 , materialInfo);
        }
        stmt.bindLong(13 , entity.getActionId());

        String productModelName = entity.getProductModelName();
        if ( productModelName != null )
        {
            stmt.bindString(14 , productModelName);
        }

        String imgList = entity.getImgList();
        if ( imgList != null )
        {
            stmt.bindString(15 , imgList);
        }

        // completeTime is a boxed Long on a nullable INTEGER column, so a missing time is stored
        // as SQL NULL rather than as zero.
        Long completeTime = entity.getCompleteTime();
        if ( completeTime != null )
        {
            stmt.bindLong(16 , completeTime);
        }

        // The local is capitalised to match the entity's Opinion field and getter; it is bound
        // like the other nullable strings.
        String Opinion = entity.getOpinion();
        if ( Opinion != null )
        {
            stmt.bindString(17 , Opinion);
        }
        // degree and isRepeat are bound unconditionally at indexes 18 and 19, in line with their
        // NOT NULL columns.
        stmt.bindLong(18 , entity.getDegree());
        stmt.bindLong(19 , entity.getIsRepeat());

        String signImg = entity.getSignImg();
        if ( signImg != null )
        {
            stmt.bindString(20 , signImg);
        }
        // isPaid at index 21 sits between the nullable signImg (20) and referencedCost (22);
        // moving it would shift every later index.
        stmt.bindLong(21 , entity.getIsPaid());

        // The four cost-like fields from here on are stored as TEXT, not REAL, so whatever string
        // the entity holds is written unchanged.
        String referencedCost = entity.getReferencedCost();
        if ( referencedCost != null )
        {
            stmt.bindString(22 , referencedCost);
        }

        String actualCost = entity.getActualCost();
        if ( actualCost != null )
        {
            stmt.bindString(23 , actualCost);
        }

        String actualMaterialCost = entity.getActualMaterialCost();
        if ( actualMaterialCost != null )
        {
            stmt.bindString(24 , actualMaterialCost);
        }

        String actualLaborCost = entity.getActualLaborCost();
        if ( actualLaborCost != null )
        {
            stmt.bindString(25 , actualLaborCost);
        }
    }

    /**
     * Performs exactly the same bindings as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. Any change to a column or index must be made in both overloads.
     */
    @Override protected final void bindValues( SQLiteStatement stmt , CompleteOrderBean entity )
    {
        // Clearing old bindings before null-skipping has the same purpose as in the other
        // overload.
        stmt.clearBindings();

        Long no = entity.getNo();
        if ( no != null )
        {
            stmt.bindLong(1 , no);
        }

        String reason = entity.getReason();
        if ( reason != null )
        {
            stmt.bindString(2 , reason);
        }

        String builederName = entity.getBuilederName();
        if ( builederName != null )
        {
            stmt.bindString(3 , builederName);
        }
        // Primitive fields are bound without a null check, matching their NOT NULL columns.
        stmt.bindDouble(4 , entity.getCost());
        stmt.bindLong(5 , entity.getIswarranty());
        stmt.bindLong(6 , entity.getUserid());
        stmt.bindLong(7 , entity.getWorkId());

        String productName = entity.getProductName();
        if ( productName != null )
        {
            stmt.bindString(8 , productName);
        }

        String token = entity.getToken();
        if ( token != null )
        {
            stmt.bindString(9 , token);
        }
        stmt.bindLong(10 , entity.getItemId());

        String repairInfo = entity.getRepairInfo();
        if ( repairInfo != null )
        {
            stmt.bindString(11 , repairInfo);
        }

        String materialInfo = entity.getMaterialInfo();
        if ( materialInfo != null )
        {
            stmt.bindString(12 , materialInfo);
        }
        stmt.bindLong(13 , entity.getActionId());

        String productModelName = entity.getProductModelName();
        if ( productModelName != null )
        {
            stmt.bindString(14 , productModelName);
        }

        String imgList = entity.getImgList();
        if ( imgList != null )
        {
            stmt.bindString(15 , imgList);
        }

        // A null completeTime leaves index 16 unbound, so it is stored as SQL NULL.
        Long completeTime = entity.getCompleteTime();
        if ( completeTime != null )
        {
            stmt.bindLong(16 , completeTime);
        }

        String Opinion = entity.getOpinion();
        if ( Opinion != null )
        {
            stmt.bindString(17 , Opinion);
        }
        stmt.bindLong(18 , entity.getDegree());
        stmt.bindLong(19 , entity.getIsRepeat());

        String signImg = entity.getSignImg();
        if ( signImg != null )
        {
            stmt.bindString(20 , signImg);
        }
        // Index 21 for isPaid must agree with the index used in the DatabaseStatement overload and
        // with offset 20 in readEntity.
        stmt.bindLong(21 , entity.getIsPaid());

        String referencedCost = entity.getReferencedCost();
        if ( referencedCost != null )
        {
            stmt.bindString(22 , referencedCost);
        }

        String actualCost = entity.getActualCost();
        if ( actualCost != null )
        {
            stmt.bindString(23 , actualCost);
        }

        String actualMaterialCost = entity.getActualMaterialCost();
        if ( actualMaterialCost != null )
        {
            stmt.bindString(24 , actualMaterialCost);
        }

        String actualLaborCost = entity.getActualLaborCost();
        if ( actualLaborCost != null )
        {
            stmt.bindString(25 , actualLaborCost);
        }
    }

    /**
     * The key is always the first of this entity's columns. With offset 0 it reads _id from column
     * 0, and a NULL _id comes back as null rather than 0.
     */
    @Override public Long readKey( Cursor cursor , int offset )
    {
        // The isNull check keeps an unsaved or absent key as null instead of turning it into a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from one cursor row. offset is the index of this entity's first column,
     * so with offset 10 the cost value is read from column 13. Nullable columns go through isNull
     * and yield Java null; NOT NULL columns are read directly with the getter matching their field
     * type. Arguments must follow the constructor's parameter order, which is the column order.
     */
    @Override public CompleteOrderBean readEntity( Cursor cursor , int offset )
    {
        CompleteOrderBean entity = new CompleteOrderBean( //
                                                          cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) , // no
                                                          cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) , // reason
                                                          cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) , // builederName
                                                          cursor.getDouble(offset + 3) , // cost
                                                          cursor.getInt(offset + 4) , // iswarranty
                                                          cursor.getLong(offset + 5) , // userid
                                                          cursor.getInt(offset + 6) , // workId
                                                          cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) , // productName
                                                          cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) , // token
                                                          cursor.getInt(offset + 9) , // itemId
                                                          cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) , // repairInfo
                                                          cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) , // materialInfo
                                                          cursor.getInt(offset + 12) , // actionId
                                                          cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) , // productModelName
                                                          cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) , // imgList
                                                          cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) , // completeTime
                                                          cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) , // Opinion
                                                          cursor.getInt(offset + 17) , // degree
                                                          cursor.getInt(offset + 18) , // isRepeat
                                                          cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) , // signImg
                                                          cursor.getInt(offset + 20) , // isPaid
                                                          cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) , // referencedCost
                                                          cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) , // actualCost
                                                          cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) , // actualMaterialCost
                                                          cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // actualLaborCost
        );
        // The caller receives a fully populated entity; its key is null only if _id was NULL in
        // the cursor.
        return entity;
    }

    /**
     * Refreshes an existing instance in place instead of allocating a new one. Every field is
     * overwritten, including nullable ones, which are set to null when their column is NULL, so no
     * stale value survives the reload.
     */
    @Override public void readEntity( Cursor cursor , CompleteOrderBean entity , int offset )
    {
        entity.setNo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReason(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuilederName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCost(cursor.getDouble(offset + 3));
        entity.setIswarranty(cursor.getInt(offset + 4));
        entity.setUserid(cursor.getLong(offset + 5));
        entity.setWorkId(cursor.getInt(offset + 6));
        entity.setProductName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setToken(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setItemId(cursor.getInt(offset + 9));
        entity.setRepairInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMaterialInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setActionId(cursor.getInt(offset + 12));
        entity.setProductModelName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImgList(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL COMPLETE_TIME becomes a null Long on the entity, not 0.
        entity.setCompleteTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setOpinion(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDegree(cursor.getInt(offset + 17));
        entity.setIsRepeat(cursor.getInt(offset + 18));
        entity.setSignImg(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsPaid(cursor.getInt(offset + 20));
        entity.setReferencedCost(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setActualCost(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setActualMaterialCost(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // Offset 24 is the last column; adding a column means extending this list, both bindValues
        // overloads, readEntity and Properties together.
        entity.setActualLaborCost(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
    }

    /**
     * Receives the row id that SQLite returned for the insert and stores it as the entity's key.
     * For example, if the insert yields row 42, no becomes 42 and 42 is returned, so a later
     * hasKey call on the same object returns true.
     */
    @Override
    protected final Long updateKeyAfterInsert( CompleteOrderBean entity , long rowId )
    {
        entity.setNo(rowId);
        return rowId;
    }

    /**
     * Tolerates a null entity and returns null for it. For an entity never inserted, it also
     * returns null, because no is still unset.
     */
    @Override public Long getKey( CompleteOrderBean entity )
    {
        if ( entity != null ) {return entity.getNo();}
        else {return null;}
    }

    /**
     * Reports whether no has been assigned. Unlike getKey, it calls getNo() directly, so the
     * entity passed in must not be null.
     */
    @Override public boolean hasKey( CompleteOrderBean entity )
    {
        return entity.getNo() != null;
    }

    /**
     * Returning true tells AbstractDao that instances of this entity may be updated as well as
     * inserted.
     */
    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

    /** Properties of entity CompleteOrderBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Each Property's first argument is the same zero-based index used as the cursor offset in
         * readEntity. Only No is flagged as the primary key, and it maps to the column _id rather
         * than NO.
         */
        public final static Property No = new Property(0 , Long.class , "no" , true , "_id");
        public final static Property Reason = new Property(1 , String.class , "reason" , false , "REASON");
        public final static Property BuilederName = new Property(2 , String.class , "builederName" , false , "BUILEDER_NAME");
        /**
         * Cost is declared as primitive double, matching the REAL NOT NULL column and the
         * bindDouble call.
         */
        public final static Property Cost = new Property(3 , double.class , "cost" , false , "COST");
        public final static Property Iswarranty = new Property(4 , int.class , "iswarranty" , false , "ISWARRANTY");
        /**
         * Userid is declared long.class and read with getLong, while the other id-like fields here
         * are declared int.
         */
        public final static Property Userid = new Property(5 , long.class , "userid" , false , "USERID");
        public final static Property WorkId = new Property(6 , int.class , "workId" , false , "WORK_ID");
        public final static Property ProductName = new Property(7 , String.class , "productName" , false , "PRODUCT_NAME");
        public final static Property Token = new Property(8 , String.class , "token" , false , "TOKEN");
        public final static Property ItemId = new Property(9 , int.class , "itemId" , false , "ITEM_ID");
        public final static Property RepairInfo = new Property(10 , String.class , "repairInfo" , false , "REPAIR_INFO");
        public final static Property MaterialInfo = new Property(11 , String.class , "materialInfo" , false , "MATERIAL_INFO");
        public final static Property ActionId = new Property(12 , int.class , "actionId" , false , "ACTION_ID");
        public final static Property ProductModelName = new Property(13 , String.class , "productModelName" , false , "PRODUCT_MODEL_NAME");
        public final static Property ImgList = new Property(14 , String.class , "imgList" , false , "IMG_LIST");
        /**
         * CompleteTime is the only nullable numeric field besides No, hence the boxed Long.class
         * type.
         */
        public final static Property CompleteTime = new Property(15 , Long.class , "completeTime" , false , "COMPLETE_TIME");
        /**
         * The Java property name keeps the capital O of the entity's Opinion field; the column
         * name is OPINION.
         */
        public final static Property Opinion = new Property(16 , String.class , "Opinion" , false , "OPINION");
        public final static Property Degree = new Property(17 , int.class , "degree" , false , "DEGREE");
        public final static Property IsRepeat = new Property(18 , int.class , "isRepeat" , false , "IS_REPEAT");
        public final static Property SignImg = new Property(19 , String.class , "signImg" , false , "SIGN_IMG");
        public final static Property IsPaid = new Property(20 , int.class , "isPaid" , false , "IS_PAID");
        public final static Property ReferencedCost = new Property(21 , String.class , "referencedCost" , false , "REFERENCED_COST");
        public final static Property ActualCost = new Property(22 , String.class , "actualCost" , false , "ACTUAL_COST");
        public final static Property ActualMaterialCost = new Property(23 , String.class , "actualMaterialCost" , false , "ACTUAL_MATERIAL_COST");
        /**
         * The last ordinal, 24, has to stay equal to the highest cursor offset and one less than
         * the highest bind index, 25.
         */
        public final static Property ActualLaborCost = new Property(24 , String.class , "actualLaborCost" , false , "ACTUAL_LABOR_COST");
    }

}
