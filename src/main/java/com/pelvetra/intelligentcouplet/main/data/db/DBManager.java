/*
 * Gives the whole process one access point to the app's greenDAO SQLite database for work-order
 * data: matters, started handles with their posted material items, and completed orders with their
 * user and item rows. init builds the single DBManager under a class lock. It opens the database
 * file through DaoMaster and creates one DaoSession, held in the static daoSession field, which
 * every query method reads from. Callers get the object through getInstance, which initialises
 * lazily with the application context. Insert methods look up existing rows by work id before
 * writing, and child rows are found by their own work id field so they can be cleared and
 * rewritten together.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.pelvetra.intelligentcouplet.main.MyApplication;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemDaoBean;
import com.pelvetra.intelligentcouplet.main.data.bean.StartHandleBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DBManager {

    /**
     * The context passed to the first successful init; it is the one that opens the database file.
     */
    private static Context mContext;
    private MatterBeanDao matterBeanDao;
    /**
     * Written only inside the synchronized block of init, after all DAOs are set. It is volatile
     * so the unlocked null checks in init and getInstance see a fully built object.
     */
    private static volatile DBManager instance = null;
    private PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao;
    private StartHandleBeanDao startHandleBeanDao;

    private CompleteOrderBeanDao completeOrderBeanDao;

    private ItemarrEntityBeanDao itemarrEntityBeanDao;
    private UserArrEntityBeanDao userArrEntityBeanDao;

    private CompleteOrderEntityDao completeOrderEntityDao;



    /**
     * Static and shared by every instance method. All queries go through this session rather than
     * the cached DAO fields, so it must be set by init before any of them run.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;

    /**
     * 取得DaoMaster
     */
    public static DaoMaster getDaoMaster(Context context) {
        // The helper is built on each call but only used when no DaoMaster exists yet.
        // getWritableDatabase then creates the file or runs the helper's upgrade path.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "intelligentcouplet.db", null);
        if (daoMaster == null) {
            SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        // Runs on every call with ifNotExists true, so tables new to the schema are created in an
        // existing file without touching the existing ones.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        return daoMaster;
    }

    /**
     * 取得DaoSession
     */
    public static DaoSession getDaoSession(Context context) {
        // Builds at most one session. The first call opens the master if needed; later calls
        // return the cached session whatever context is passed.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }



    /**
     * Returns the static session, which is null until init or getDaoSession(Context) has run.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Private, so instances come only from init.
     */
    private DBManager() {

    }

    /**
     * Double-checked: the outer check skips locking once the instance is set, and the inner one
     * stops two threads that both passed it from building two managers. A later call with a
     * different context has no effect.
     */
    public static void init(Context context) {
        if (instance != null) {
            return;
        }

        synchronized (DBManager.class) {
            if (instance != null) {
                return;
            }
            mContext = context;
            DBManager manager = new DBManager();
            DaoSession daoSession = getDaoSession(mContext);
            manager.setMatterBeanDao(daoSession.getMatterBeanDao());
            manager.setPostMaterialItemDaoBeanDao(daoSession.getPostMaterialItemDaoBeanDao());
            manager.setStartHandleBeanDao(daoSession.getStartHandleBeanDao());
            manager.setCompleteOrderBeanDao(daoSession.getCompleteOrderBeanDao());
            manager.setItemarrEntityBeanDao(daoSession.getItemarrEntityBeanDao());
            manager.setUserArrEntityBeanDao(daoSession.getUserArrEntityBeanDao());
            manager.setCompleteOrderEntityDao(daoSession.getCompleteOrderEntityDao());
            // Published last so other threads never see an instance whose DAO fields are still
            // null.
            instance = manager;
        }
    }

    public CompleteOrderEntityDao getCompleteOrderEntityDao() {
        return completeOrderEntityDao;
    }

    public void setCompleteOrderEntityDao(CompleteOrderEntityDao completeOrderEntityDao) {
        this.completeOrderEntityDao = completeOrderEntityDao;
    }

    private void setMatterBeanDao(MatterBeanDao matterBeanDao) {
        this.matterBeanDao = matterBeanDao;
    }

    public MatterBeanDao getMatterBeanDao() {
        return matterBeanDao;
    }

    public PostMaterialItemDaoBeanDao getPostMaterialItemDaoBeanDao() {
        return postMaterialItemDaoBeanDao;
    }

    private void setPostMaterialItemDaoBeanDao(PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao) {
        this.postMaterialItemDaoBeanDao = postMaterialItemDaoBeanDao;
    }

    public StartHandleBeanDao getStartHandleBeanDao() {
        return startHandleBeanDao;
    }

    private void setStartHandleBeanDao(StartHandleBeanDao startHandleBeanDao) {
        this.startHandleBeanDao = startHandleBeanDao;
    }

    public CompleteOrderBeanDao getCompleteOrderBeanDao() {
        return completeOrderBeanDao;
    }

    public void setCompleteOrderBeanDao(CompleteOrderBeanDao completeOrderBeanDao) {
        this.completeOrderBeanDao = completeOrderBeanDao;
    }

    public UserArrEntityBeanDao getUserArrEntityBeanDao() {
        return userArrEntityBeanDao;
    }

    public void setUserArrEntityBeanDao(UserArrEntityBeanDao userArrEntityBeanDao) {
        this.userArrEntityBeanDao = userArrEntityBeanDao;
    }

    public ItemarrEntityBeanDao getItemarrEntityBeanDao() {
        return itemarrEntityBeanDao;
    }

    public void setItemarrEntityBeanDao(ItemarrEntityBeanDao itemarrEntityBeanDao) {
        this.itemarrEntityBeanDao = itemarrEntityBeanDao;
    }

    /**
     * Falls back to the application context when nothing called init first. init takes the same
     * class lock again, which is allowed because Java monitors are reentrant.
     */
    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    init(MyApplication.getContext());
                }
            }
        }
        return instance;
    }

    /**
     * Skips beans whose problem is null before querying. Otherwise it counts rows matching both id
     * and problem and writes only when the count is 0. For example, a stored row (id 5, "leak")
     * blocks a second (5, "leak"), while (5, "noise") is still passed to insertOrReplace.
     */
    public void insertMatter(MatterBean MatterBean) {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();

        if (MatterBean.getProblem() == null) {
            return;
        }
        long nCount = queryBuilder.where(
                queryBuilder.and(MatterBeanDao.Properties.Id.eq(Long.valueOf(MatterBean.getId())), MatterBeanDao.Properties.Problem.eq(MatterBean.getProblem()))
        ).count();

        if (nCount == 0) {
            matterBeanDao.insertOrReplace(MatterBean);
        }
    }

    /**
     * Applies the insertMatter rule to each element: a null list does nothing, null-problem
     * elements are skipped, and each write is its own statement rather than one transaction.
     */
    public void insertMatters(List<MatterBean> list) {
        if (list == null) {
            return;
        }
        Iterator<MatterBean> iterator = list.iterator();
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();

        while (iterator.hasNext()) {
            MatterBean MatterBean = iterator.next();
            if (MatterBean.getProblem() == null) {
                continue;
            }
            // a fresh builder per item, where() adds to the previous conditions
            QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();
            long nCount = queryBuilder.where(
                    queryBuilder.and(MatterBeanDao.Properties.Id.eq(Long.valueOf(MatterBean.getId())), MatterBeanDao.Properties.Problem.eq(MatterBean.getProblem()))
            ).count();
            if (nCount == 0) {
                matterBeanDao.insertOrReplace(MatterBean);
            }
        }
    }

    /**
     * Returns every matter stored for the user, in the database's default order.
     */
    public List<MatterBean> getAllMatters(int userid) {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();
        return queryBuilder.where(MatterBeanDao.Properties.Userid.eq(userid)).list();
    }

    /**
     * Removes all matter rows for every user.
     */
    public void deleteAllMatter() {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();
        matterBeanDao.deleteAll();
    }

    /**
     * Deletes every matter whose seq equals the argument, one row at a time. A null seq or no
     * match leaves the table unchanged.
     */
    public void deleteMatter(String seq) {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();

        if (seq == null) {
            return;
        }
        List<MatterBean> list = queryBuilder.where(MatterBeanDao.Properties.Seq.eq(seq)).list();

        if (list == null || list.size() <= 0) {
            return;
        }

        for (MatterBean matterBean : list) {
            matterBeanDao.delete(matterBean);
        }
    }

    /**
     * Works like the single-seq version for each entry; an entry with no matches is skipped and
     * the loop continues.
     */
    public void deleteMatter(List<String> seqs) {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        if (seqs == null) {
            return;
        }
        for (String seq : seqs) {
            // a fresh builder per seq, where() adds to the previous conditions
            QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();
            List<MatterBean> list = queryBuilder.where(MatterBeanDao.Properties.Seq.eq(seq)).list();
            if (list == null || list.size() <= 0) {
                continue;
            }
            for (MatterBean matterBean : list) {
                matterBeanDao.delete(matterBean);
            }
        }
    }

    /**
     * Deletes only rows where both userid and problem match, so the same problem recorded for
     * another user is kept.
     */
    public void deleteMatter(String problem, int userid) {
        MatterBeanDao matterBeanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> queryBuilder = matterBeanDao.queryBuilder();

        if (problem == null) {
            return;
        }
        List<MatterBean> list = queryBuilder.where(queryBuilder.and(MatterBeanDao.Properties.Userid.eq(userid), MatterBeanDao.Properties.Problem.eq(problem))).list();

        if (list == null || list.size() <= 0) {
            return;
        }

        for (MatterBean matterBean : list) {
            matterBeanDao.delete(matterBean);
        }
    }


    /**
     * Saves the handle only if no row has its workid, so an existing handle is kept unchanged. A
     * null list leaves stored items alone. Any non-null list, even an empty one, first removes
     * every item stored under that workid and is then inserted in one transaction. For example,
     * stored items A and B for workid "12" plus list [C] leaves only C.
     */
    public void insertStartHandle(StartHandleBean StartHandleBean, List<PostMaterialItemDaoBean> list) {
        StartHandleBeanDao startHandleBeanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> queryBuilder = startHandleBeanDao.queryBuilder();

        if (StartHandleBean == null) {
            return;
        }
        long nCount = queryBuilder.where(
                StartHandleBeanDao.Properties.Workid.eq(StartHandleBean.getWorkid())
        ).count();

        if (nCount == 0) {
            startHandleBeanDao.insertOrReplace(StartHandleBean);
        }

        if (list == null) {
            return;
        }
        // parseInt turns the String workid into the int key used by item rows. A non-numeric
        // workid throws NumberFormatException here, after the handle has already been saved.
        deletePostMaterialItem(Integer.parseInt(StartHandleBean.getWorkid()));
        PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> postMaterialItemDaoBeanQueryBuilder = postMaterialItemDaoBeanDao.queryBuilder();
        // The items are inserted as given; their own workId is not checked against the handle's.
        postMaterialItemDaoBeanDao.insertInTx(list);
    }

    /**
     * Loads every material item with this workId and deletes them one by one. insertStartHandle
     * uses it before re-inserting, and deleteStartHandles uses it after removing handles.
     */
    private void deletePostMaterialItem(int workid) {
        PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> queryBuilder = postMaterialItemDaoBeanDao.queryBuilder();
        queryBuilder.where(PostMaterialItemDaoBeanDao.Properties.WorkId.eq(workid));
        List<PostMaterialItemDaoBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            postMaterialItemDaoBeanDao.delete(list.get(i));
        }
    }

    /**
     * Returns all handles stored for the user.
     */
    public List<StartHandleBean> getAllStartHandles(int userid) {
        StartHandleBeanDao startHandleBeanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> queryBuilder = startHandleBeanDao.queryBuilder();
        return queryBuilder.where(StartHandleBeanDao.Properties.Userid.eq(userid)).list();
    }

    /**
     * Returns the items whose workId matches; this is how a handle's posted materials are read
     * back.
     */
    public List<PostMaterialItemDaoBean> getPostMaterialItems(int workid) {
        PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> queryBuilder = postMaterialItemDaoBeanDao.queryBuilder();
        return queryBuilder.where(PostMaterialItemDaoBeanDao.Properties.WorkId.eq(workid)).list();
    }

    /**
     * Deletes the handles for workid and then their material items. If no handle matches, it
     * returns early and any items under that workid stay.
     */
    public void deleteStartHandles(int workid) {
        StartHandleBeanDao startHandleBeanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> queryBuilder = startHandleBeanDao.queryBuilder();
        queryBuilder.where(StartHandleBeanDao.Properties.Workid.eq(workid));
        List<StartHandleBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            startHandleBeanDao.delete(list.get(i));
        }
        deletePostMaterialItem(workid);
    }

    /**
     * Mirrors insertStartHandle with two child lists. The order row is written only when none
     * shares its workId, and each list is replaced on its own when non-null. Passing usmrlist with
     * a null itelist rewrites the users and keeps the stored items.
     */
    public void insertCompleteOrder(CompleteOrderBean CompleteOrderBean, List<UserArrEntityBean> usmrlist, List<ItemarrEntityBean> itelist) {
        CompleteOrderBeanDao completeOrderBeanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> queryBuilder = completeOrderBeanDao.queryBuilder();
        if (CompleteOrderBean == null) {
            return;
        }
        long nCount = queryBuilder.where(
                CompleteOrderBeanDao.Properties.WorkId.eq(CompleteOrderBean.getWorkId())
        ).count();
        if (nCount == 0) {
            completeOrderBeanDao.insertOrReplace(CompleteOrderBean);
        }
        if (usmrlist != null) {
            deleteUserItem(CompleteOrderBean.getWorkId());
            UserArrEntityBeanDao UserArrEntityBeanDao = daoSession.getUserArrEntityBeanDao();
            UserArrEntityBeanDao.insertInTx(usmrlist);
        }
        if (itelist != null) {
            deleteItem(CompleteOrderBean.getWorkId());
            ItemarrEntityBeanDao ItemarrEntityBeanDao = daoSession.getItemarrEntityBeanDao();
            ItemarrEntityBeanDao.insertInTx(itelist);
        }
    }

    /**
     * Returns all completed orders stored for the user.
     */
    public List<CompleteOrderBean> getAllCompletes(int userid) {

        CompleteOrderBeanDao completeOrderBeanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> queryBuilder = completeOrderBeanDao.queryBuilder();
        String tableName = completeOrderBeanDao.getTablename();
        return queryBuilder.where(CompleteOrderBeanDao.Properties.Userid.eq(userid)).list();
    }

    /**
     * Returns the rows with this workId, normally zero or one, since insertCompleteOrder writes
     * only when none exists.
     */
    public List<CompleteOrderBean> getCompleteOrder(int workid) {
        CompleteOrderBeanDao completeOrderBeanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> queryBuilder = completeOrderBeanDao.queryBuilder();
        return queryBuilder.where(CompleteOrderBeanDao.Properties.WorkId.eq(workid)).list();

    }

    /**
     * Removes the user rows of one completed order. It runs before a user list is re-inserted and
     * when an order is deleted.
     */
    private void deleteUserItem(int workid) {
        UserArrEntityBeanDao userArrEntityBeanDao = daoSession.getUserArrEntityBeanDao();
        QueryBuilder<UserArrEntityBean> queryBuilder = userArrEntityBeanDao.queryBuilder();
        queryBuilder.where(UserArrEntityBeanDao.Properties.WorkId.eq(workid));
        List<UserArrEntityBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            userArrEntityBeanDao.delete(list.get(i));
        }
    }

    /**
     * Returns the user rows for an order, matched on their own workId field.
     */
    public List<UserArrEntityBean> getUsers(int workid) {
        UserArrEntityBeanDao userArrEntityBeanDao = daoSession.getUserArrEntityBeanDao();
        QueryBuilder<UserArrEntityBean> queryBuilder = userArrEntityBeanDao.queryBuilder();
        return queryBuilder.where(UserArrEntityBeanDao.Properties.WorkId.eq(workid)).list();
    }

    /**
     * Does for item rows what deleteUserItem does for user rows.
     */
    private void deleteItem(int workid) {
        ItemarrEntityBeanDao itemarrEntityBeanDao = daoSession.getItemarrEntityBeanDao();
        QueryBuilder<ItemarrEntityBean> queryBuilder = itemarrEntityBeanDao.queryBuilder();
        queryBuilder.where(ItemarrEntityBeanDao.Properties.WorkId.eq(workid));
        List<ItemarrEntityBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            itemarrEntityBeanDao.delete(list.get(i));
        }
    }

    /**
     * Returns the item rows for an order, matched on their workId.
     */
    public List<ItemarrEntityBean> getItems(int workid) {
        ItemarrEntityBeanDao itemarrEntityBeanDao = daoSession.getItemarrEntityBeanDao();
        QueryBuilder<ItemarrEntityBean> queryBuilder = itemarrEntityBeanDao.queryBuilder();
        return queryBuilder.where(ItemarrEntityBeanDao.Properties.WorkId.eq(workid)).list();
    }

    /**
     * Deletes the order rows, then their items and users. Like deleteStartHandles, it returns
     * early and leaves child rows when no order row has that workId.
     */
    public void deleteCompleteOrders(int workid) {
        CompleteOrderBeanDao completeOrderBeanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> queryBuilder = completeOrderBeanDao.queryBuilder();
        queryBuilder.where(CompleteOrderBeanDao.Properties.WorkId.eq(workid));
        List<CompleteOrderBean> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            completeOrderBeanDao.delete(list.get(i));
        }
        deleteItem(workid);
        deleteUserItem(workid);
    }



    /**
     * Unlike insertCompleteOrder, nothing is deleted first. Both lists are upserted with
     * insertOrReplaceInTx, so rows with new keys are added beside old ones, and the lists are
     * written even when the entity is null. The entity itself is always written, overwriting any
     * row with the same key.
     */
    public void insertCompleteOrder1(CompleteOrderEntity CompleteOrderBean, List<UserArrEntityBean> usmrlist, List<ItemarrEntityBean> itelist) {

        CompleteOrderEntityDao CompleteOrderBeanDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> queryBuilder = CompleteOrderBeanDao.queryBuilder();

        if (usmrlist != null) {
            UserArrEntityBeanDao UserArrEntityBeanDao = daoSession.getUserArrEntityBeanDao();
            UserArrEntityBeanDao.insertOrReplaceInTx(usmrlist);
        }
        if (itelist != null) {
            ItemarrEntityBeanDao ItemarrEntityBeanDao = daoSession.getItemarrEntityBeanDao();
            ItemarrEntityBeanDao.insertOrReplaceInTx(itelist);
        }

        if (CompleteOrderBean == null) {
            return;
        }
        CompleteOrderBeanDao.insertOrReplace(CompleteOrderBean);
    }

    /**
     * Looks rows up by the Id property rather than by a work id.
     */
    public List<CompleteOrderEntity> getCompleteOrder1(int id) {

        CompleteOrderEntityDao CompleteOrderBeanDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> queryBuilder = CompleteOrderBeanDao.queryBuilder();
        return queryBuilder.where(CompleteOrderEntityDao.Properties.Id.eq(id)).list();

    }

    /**
     * Deletes the entity by its key, then passes the same id to deleteItem and deleteUserItem,
     * which match it against the child rows' workId. Child deletion runs even if no entity had
     * that key.
     */
    public void deleteCompleteOrders1(int id) {
        CompleteOrderEntityDao CompleteOrderBeanDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> queryBuilder = CompleteOrderBeanDao.queryBuilder();
        CompleteOrderBeanDao.deleteByKey((long) id);
        deleteItem(id);
        deleteUserItem(id);
    }
}
