/*
 * Keeps one process-wide greenDAO database and offers store, read and delete helpers for notebook
 * matters, in-progress handles with their material items, and completed orders with their user and
 * item rows. init must run before any instance method. It builds the static DaoMaster and
 * DaoSession and publishes the singleton, and every query method then reads the static daoSession
 * directly. Child rows are tied to a parent by a work id. Most insert paths clear the old children
 * for that id before writing the new list, and delete paths go on to remove the children.
 */
package com.pelvetra.intelligentcouplet.db;

import android.content.Context;

import com.pelvetra.intelligentcouplet.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.bean.CompleteOrderEntity;
import com.pelvetra.intelligentcouplet.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.bean.MatterBean;
import com.pelvetra.intelligentcouplet.bean.PostMaterialItemDaoBean;
import com.pelvetra.intelligentcouplet.bean.StartHandleBean;
import com.pelvetra.intelligentcouplet.bean.UserArrEntityBean;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DBManager {
    /**
     * Set only by init and used there to open the session. It is static, so it outlives any single
     * DBManager instance.
     */
    private static Context mContext; //上下文
    /**
     * Cached after the first getDaoMaster call, so later calls reuse the same writable database.
     */
    private static DaoMaster daoMaster;
    /**
     * 会话（可以认为是数据库连接）
     *使用DaoSession来对表进行CRUD操作
     */
    private static DaoSession daoSession;

    /**
     * Null until init. Each init call replaces it with a new object wired to the same cached
     * session.
     */
    private static DBManager instance;
    /**
     * These DAO fields are filled by init from the shared session. The query methods below fetch
     * DAOs from daoSession instead, so these fields only serve callers using the getters.
     */
    private MatterBeanDao matterBeanDao;
    private  PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao;
    private StartHandleBeanDao startHandleBeanDao;
    private CompleteOrderBeanDao completeOrderBeanDao;
    private CompleteOrderEntityDao mCompleteOrderEntityDao;

    private UserArrEntityBeanDao userArrEntityBeanDao;
    private ItemarrEntityBeanDao itemarrEntityBeanDao;

    /**
     * 取得DaoMaster
     *
     * @param context
     * @return
     */
    public static DaoMaster getDaoMaster(Context context)
    {
        // A new helper is built on every call, but it is only used to open the database when
        // daoMaster is still null.
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "intelligentcouplet.db", null);
        if (daoMaster == null)
        {
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        // Called with ifNotExists set to true, so tables that already exist keep their rows. It
        // runs on every call, which recreates any table that has gone missing.
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        return daoMaster;
    }

    /**
     * 取得DaoSession
     *
     * @param context
     * @return
     */
    public static DaoSession getDaoSession(Context context)
    {
        // Lazy double-level init: the master is created first if needed. The context passed on
        // later calls is ignored once a session exists.
        if (daoSession == null)
        {
            if (daoMaster == null)
            {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * Returns the static session without creating it, so it gives null before init.
     */
    public DaoSession getDaoSession()
    {
        return daoSession;
    }


    private DBManager() {
    }


    /**
     * Any call after the first keeps the cached master and session, because getDaoSession only
     * builds them when null. Only the instance object is renewed.
     */
    public static void init(Context context)
    {
        mContext = context;
        instance = new DBManager();
        DaoSession session = getDaoSession(mContext);
        instance.setMatterBeanDao(session.getMatterBeanDao());
        instance.setPostMaterialItemDaoBeanDao(session.getPostMaterialItemDaoBeanDao());
        instance.setStartHandleBeanDao(session.getStartHandleBeanDao());
        instance.setCompleteOrderBeanDao(session.getCompleteOrderBeanDao());
        instance.setItemarrEntityBeanDao(session.getItemarrEntityBeanDao());
        instance.setUserArrEntityBeanDao(session.getUserArrEntityBeanDao());
        instance.setCompleteOrderEntityDao(session.getCompleteOrderEntityDao());
    }

    /**
     * 完成的接口1
     * @return
     */
    public CompleteOrderEntityDao getCompleteOrderEntityDao() {
        return mCompleteOrderEntityDao;
    }

    public void setCompleteOrderEntityDao(CompleteOrderEntityDao completeOrderEntityDao) {
        mCompleteOrderEntityDao = completeOrderEntityDao;
    }


    private void setMatterBeanDao(MatterBeanDao matterBeanDao)
    {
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
     * Returns null if init has not run. Callers get the object created by the latest init.
     */
    public static DBManager getInstance() {
        return instance;
    }


    /**
     * 插入记事本的条目
     */
    public void insertMatter(MatterBean bean)
    {
        // A bean is written only when no row matches both its id and its problem. For example,
        // with a stored row (id 5, problem "A"), a new (5, "A") is skipped while (5, "B") goes on
        // to insertOrReplace. A bean whose problem is null is dropped without any write.
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
        if (bean.getProblem() != null)
        {
            if (qb.where(qb.and(MatterBeanDao.Properties.Id.eq(bean.getId()), MatterBeanDao.Properties.Problem
                    .eq(bean.getProblem()))).count() == 0)
            {
                beanDao.insertOrReplace(bean);
            }
        }
    }

    /**
     * 插入记事本的条目,列表
     * @param beanList
     */
    public void insertMatters(List<MatterBean> beanList)
    {
        // A null list is ignored, and an empty list performs no queries. Each entry follows the
        // same id-plus-problem rule as insertMatter.
        if(beanList == null)
        {
            return;
        }
        Iterator<MatterBean> iterator =  beanList.iterator();
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        while (iterator.hasNext())
        {
            MatterBean bean = iterator.next();
            // a fresh builder per entry, where() conditions accumulate otherwise
            QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
            if (bean.getProblem() != null)
            {
                if (qb.where(qb.and(MatterBeanDao.Properties.Id.eq(bean.getId()), MatterBeanDao.Properties.Problem
                        .eq(bean.getProblem()))).count() == 0)
                {
                    beanDao.insertOrReplace(bean);
                }
            }
        }
    }

    /**
     * 取出所有的记事本条目
     * @return
     */
    public List<MatterBean> getAllMatters(int matterBeanUserId)
    {
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
        // Filters only on Userid, so rows of other users are never returned. An unmatched id
        // yields an empty list from greenDAO's list().
        List<MatterBean> list = qb.where(MatterBeanDao.Properties.Userid.eq(matterBeanUserId)).list();
        return list;
    }

    /**
     * 删除所有的记事本的条目
     */
    public void deleteAllMatter()
    {
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
        // Clears the whole matter table, including rows of every user id, not just the current
        // user's.
        beanDao.deleteAll();

    }

    /**
     * Removes every row whose Seq equals the given value, which may be several. A null value does
     * nothing.
     */
    public void deleteMatter(String matterValue) {
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
        if (matterValue != null)
        {
            List<MatterBean> list = qb.where(MatterBeanDao.Properties.Seq.eq(matterValue)).list();
            if (list != null && list.size() > 0)
            {
                for (MatterBean bean : list)
                {
                    beanDao.delete(bean);
                }
            }
        }
    }


    /**
     * Same as the single-value overload, run once per seq in the list. A null list does nothing,
     * and seqs that match nothing are skipped.
     */
    public void deleteMatter(List<String> matterValue) {
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        if (matterValue != null)
        {
            for (String item : matterValue)
            {
                // a fresh builder per seq, where() conditions accumulate otherwise
                QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
                List<MatterBean> list = qb.where(MatterBeanDao.Properties.Seq.eq(item)).list();
                if (list != null && list.size() > 0)
                {
                    for (MatterBean bean : list)
                    {
                        beanDao.delete(bean);
                    }
                }
            }
        }
    }

    /**
     * Matches on Problem, not Seq, together with the user id. Only that user's rows whose problem
     * text equals the value are deleted.
     */
    public void deleteMatter(String matterValue, int matterBeanUserId)
    {
        MatterBeanDao beanDao = daoSession.getMatterBeanDao();
        QueryBuilder<MatterBean> qb = beanDao.queryBuilder();
        if (matterValue != null)
        {
            List<MatterBean> list = qb.where(qb.and(MatterBeanDao.Properties.Userid.eq(matterBeanUserId), MatterBeanDao.Properties.Problem
                    .eq((matterValue)))).list();
            if (list != null && list.size() > 0)
            {
                for (MatterBean bean : list)
                {
                    beanDao.delete(bean);
                }
            }
        }
    }


    /**
     *
     * @param bean
     * @param daoBean 专项处理中的实体
     */
    public void insertStartHandle(StartHandleBean bean, List<PostMaterialItemDaoBean> daoBean) {
        // Order matters here. A null bean returns before any write. The handle row is inserted
        // only if no row has its workid, so an existing handle is never updated. A null item list
        // leaves stored items untouched. Otherwise all items for the work id are deleted and the
        // new list is inserted in one transaction.
        StartHandleBeanDao beanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> qb = beanDao.queryBuilder();

        if(null == bean){
            return;
        }
        if (qb.where(StartHandleBeanDao.Properties.Workid.eq(bean.getWorkid())).count() == 0)
        {
            beanDao.insertOrReplace(bean);
        }

        if(null == daoBean){
            return;
        }
        // getWorkid is parsed as an int here, so a non-numeric work id throws
        // NumberFormatException after the handle row may already have been written.
        deletePostMaterialItem(Integer.parseInt(bean.getWorkid()));
        //插入物品
        PostMaterialItemDaoBeanDao itemBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> itemQb =  itemBeanDao.queryBuilder();

        itemBeanDao.insertInTx(daoBean);


    }

    /**
     * Loads every material item with the work id and deletes them one by one. It returns early on
     * an empty result.
     */
    private void deletePostMaterialItem(int workId){


        PostMaterialItemDaoBeanDao itemBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> itemQb =  itemBeanDao.queryBuilder();
        List<PostMaterialItemDaoBean> list = itemQb.where(PostMaterialItemDaoBeanDao.Properties.WorkId.eq(workId)).list();
        if (list == null || list.size() == 0)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++)
        {
            PostMaterialItemDaoBean item = list.get(i);
            itemBeanDao.delete(item);
        }
    }

    /**
     * 取出该用户所有的处理中条目
     * @return
     */
    public List<StartHandleBean> getAllStartHandles(int userId)
    {
        // Returns only handles stored under the given user id. The material items must be fetched
        // separately with getPostMaterialItems.
        StartHandleBeanDao beanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> qb = beanDao.queryBuilder();
        List<StartHandleBean> list = qb.where(StartHandleBeanDao.Properties.Userid.eq(userId)).list();
        return list;
    }


    /**
     * Reads the material items written by insertStartHandle, keyed by the integer work id.
     */
    public List<PostMaterialItemDaoBean> getPostMaterialItems(int workId)
    {
        PostMaterialItemDaoBeanDao itemBeanDao = daoSession.getPostMaterialItemDaoBeanDao();
        QueryBuilder<PostMaterialItemDaoBean> itemQb =  itemBeanDao.queryBuilder();
        List<PostMaterialItemDaoBean> list = itemQb.where(PostMaterialItemDaoBeanDao.Properties.WorkId.eq(workId)).list();

        return list;
    }


    /**
     * The material items are deleted only when at least one handle row with this work id exists.
     * The early return below skips deletePostMaterialItem when none does.
     */
    public void deleteStartHandles(int workId)
    {
        StartHandleBeanDao beanDao = daoSession.getStartHandleBeanDao();
        QueryBuilder<StartHandleBean> qb = beanDao.queryBuilder();
        List<StartHandleBean> list = qb.where(StartHandleBeanDao.Properties.Workid.eq(workId)).list();

        if (list == null || list.size() == 0)
        {
            return;
        }
        //删除StartHandleBean
        for (int i = 0; i < list.size(); i++)
        {
            StartHandleBean item = list.get(i);
            beanDao.delete(item);
        }

        deletePostMaterialItem(workId);
    }


    /**
     * 插入完成订单
     * @param completeOrderBean
     * @param userList
     * @param itemList
     */
    public void insertCompleteOrder(CompleteOrderBean completeOrderBean,  List<UserArrEntityBean> userList,  List<ItemarrEntityBean> itemList){
        // Follows the same pattern as insertStartHandle. The order row is inserted only when none
        // has its work id, and the user and item lists are each handled on their own. A null list
        // keeps that list's stored rows. A non-null one, even if empty, first clears the rows for
        // the work id and then inserts the new ones in a transaction.
        CompleteOrderBeanDao completeOrderBeanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> qb = completeOrderBeanDao.queryBuilder();
        if (completeOrderBean==null){
            return;
        }
        //过程
        if (qb.where(CompleteOrderBeanDao.Properties.WorkId.eq(completeOrderBean.getWorkId())).count() == 0){
            completeOrderBeanDao.insertOrReplace(completeOrderBean);
        }
        //User
        if(null != userList){
            deleteUserItem(completeOrderBean.getWorkId());
            UserArrEntityBeanDao userBeanDao = daoSession.getUserArrEntityBeanDao();
            userBeanDao.insertInTx(userList);
        }
        //Item
        if(null != itemList){
            deleteItem(completeOrderBean.getWorkId());
            ItemarrEntityBeanDao itemBeanDao = daoSession.getItemarrEntityBeanDao();
            itemBeanDao.insertInTx(itemList);
        }
    }

    /**
     * 取出完成的订单
     * @return
     */
    public List<CompleteOrderBean> getAllCompletes(int userId)
    {
        // Lists completed orders by user id. Their users and items are read separately with
        // getUsers and getItems, using each order's work id.
        CompleteOrderBeanDao beanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> qb = beanDao.queryBuilder();
        String s= beanDao.getTablename();
        List<CompleteOrderBean> list = qb.where(CompleteOrderBeanDao.Properties.Userid.eq(userId)).list();
        return list;
    }

    /**
     * Looks orders up by WorkId rather than by user, so it can return several rows if duplicates
     * exist.
     */
    public List<CompleteOrderBean> getCompleteOrder(int workId){
        CompleteOrderBeanDao beanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> qb = beanDao.queryBuilder();
        List<CompleteOrderBean> list = qb.where(CompleteOrderBeanDao.Properties.WorkId.eq(workId)).list();

        return list;
    }


    /**
     * Removes every user row linked to the work id. It is called before new users are inserted and
     * when an order is deleted.
     */
    private void deleteUserItem(int workId){
        UserArrEntityBeanDao beanDao = daoSession.getUserArrEntityBeanDao();
        QueryBuilder<UserArrEntityBean> qb = beanDao.queryBuilder();
        List<UserArrEntityBean> list = qb.where(UserArrEntityBeanDao.Properties.WorkId.eq(workId)).list();

        if (list == null || list.size() == 0)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++)
        {
            UserArrEntityBean item = list.get(i);
            beanDao.delete(item);
        }
    }


    /**
     * 取出完成的user
     * @return
     */
    public List<UserArrEntityBean> getUsers(int workId){
        UserArrEntityBeanDao beanDao = daoSession.getUserArrEntityBeanDao();
        QueryBuilder<UserArrEntityBean> qb = beanDao.queryBuilder();
        List<UserArrEntityBean> list = qb.where(UserArrEntityBeanDao.Properties.WorkId.eq(workId)).list();
        return list;
    }


    /**
     * Same as deleteUserItem, but for item rows. An empty match returns without deleting anything.
     */
    private void deleteItem(int workId){
        ItemarrEntityBeanDao beanDao = daoSession.getItemarrEntityBeanDao();
        QueryBuilder<ItemarrEntityBean> qb = beanDao.queryBuilder();
        List<ItemarrEntityBean> list = qb.where(ItemarrEntityBeanDao.Properties.WorkId.eq(workId)).list();

        if (list == null || list.size() == 0)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++)
        {
            ItemarrEntityBean item = list.get(i);
            beanDao.delete(item);
        }
    }

    /**
     * 取出完成的item
     * @return
     */
    public List<ItemarrEntityBean> getItems(int workId){
        ItemarrEntityBeanDao beanDao = daoSession.getItemarrEntityBeanDao();
        QueryBuilder<ItemarrEntityBean> qb = beanDao.queryBuilder();
        List<ItemarrEntityBean> list = qb.where(ItemarrEntityBeanDao.Properties.WorkId.eq(workId)).list();
        return list;
    }

    /**
     * As in deleteStartHandles, the child user and item rows are removed only if at least one
     * order row matched the work id.
     */
    public void deleteCompleteOrders(int workId){
        CompleteOrderBeanDao beanDao = daoSession.getCompleteOrderBeanDao();
        QueryBuilder<CompleteOrderBean> qb = beanDao.queryBuilder();
        List<CompleteOrderBean> list = qb.where(CompleteOrderBeanDao.Properties.WorkId.eq(workId)).list();

        if (list == null || list.size() == 0)
        {
            return;
        }
        //删除CompleteOrderBean
        for (int i = 0; i < list.size(); i++)
        {
            CompleteOrderBean item = list.get(i);
            beanDao.delete(item);
        }

        deleteItem(workId);
        deleteUserItem(workId);
    }



    /**
     * Unlike insertCompleteOrder, the child lists are upserted without clearing the old rows for
     * the work id, so stale rows stay. Children are written even when the entity is null. The
     * entity itself is always inserted or replaced, with no existence check.
     */
    public void insertCompleteOrder1(CompleteOrderEntity completeOrderEntity,  List<UserArrEntityBean> userList,  List<ItemarrEntityBean> itemList){
        CompleteOrderEntityDao completeOrderEntityDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> qb = completeOrderEntityDao.queryBuilder();

        //user
        if(null != userList){
            UserArrEntityBeanDao userBeanDao = daoSession.getUserArrEntityBeanDao();
            userBeanDao.insertOrReplaceInTx(userList);

        }
        //Item
        if(null != itemList){
            ItemarrEntityBeanDao itemBeanDao = daoSession.getItemarrEntityBeanDao();
            itemBeanDao.insertOrReplaceInTx(itemList);
        }
        //过程
        if(null == completeOrderEntity){
            return;
        }
        completeOrderEntityDao.insertOrReplace(completeOrderEntity);

    }

    public List<CompleteOrderEntity> getCompleteOrder1(int workId){
        CompleteOrderEntityDao beanDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> qb = beanDao.queryBuilder();
        // The entity is looked up through its Id property, compared with the work id, so the work
        // id acts as its key here.
        List<CompleteOrderEntity> list = qb.where(CompleteOrderEntityDao.Properties.Id.eq(workId)).list();

        return list;
    }

    public void deleteCompleteOrders1(int workId){
        CompleteOrderEntityDao beanDao = daoSession.getCompleteOrderEntityDao();
        QueryBuilder<CompleteOrderEntity> qb = beanDao.queryBuilder();
        // Deletes by primary key with the work id widened to long, then clears the item and user
        // rows unconditionally, even when no entity existed.
        beanDao.deleteByKey((long) workId);
        deleteItem(workId);
        deleteUserItem(workId);
    }
}
