/*
 * Builds one greenDAO session over a Database. For each of the eight entity DAOs, the constructor
 * clones the shared DaoConfig from the passed map and gives the clone an identity scope of the
 * requested type. It then builds the DAO with that config and this session, and registers the DAO
 * under its entity class. Callers reach the DAOs through the getters, and clear() empties every
 * identity scope at once. Config fields and DAO fields are paired one-to-one, so adding an entity
 * takes a config, a DAO, a registration and a clear call.
 */
package com.pelvetra.intelligentcouplet.main.data.db;

import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderBean;
import com.pelvetra.intelligentcouplet.main.data.bean.CompleteOrderEntity;
import com.pelvetra.intelligentcouplet.main.data.bean.ItemarrEntityBean;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterReading;
import com.pelvetra.intelligentcouplet.main.data.bean.MatterBean;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemDaoBean;
import com.pelvetra.intelligentcouplet.main.data.bean.StartHandleBean;
import com.pelvetra.intelligentcouplet.main.data.bean.UserArrEntityBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of each DAO's config. Each copy holds the identity scope that
     * caches entities loaded through its DAO, which is why clear() works on these configs and not
     * on the DAOs.
     */
    private final DaoConfig completeOrderBeanDaoConfig;
    private final DaoConfig completeOrderEntityDaoConfig;
    private final DaoConfig itemarrEntityBeanDaoConfig;
    private final DaoConfig materReadingDaoConfig;
    private final DaoConfig matterBeanDaoConfig;
    private final DaoConfig postMaterialItemDaoBeanDaoConfig;
    private final DaoConfig startHandleBeanDaoConfig;
    private final DaoConfig userArrEntityBeanDaoConfig;

    /**
     * There is one DAO per entity, created once in the constructor and returned unchanged by the
     * getters, so all users of a session share the same DAO instances.
     */
    private final CompleteOrderBeanDao completeOrderBeanDao;
    private final CompleteOrderEntityDao completeOrderEntityDao;
    private final ItemarrEntityBeanDao itemarrEntityBeanDao;
    private final MaterReadingDao materReadingDao;
    private final MatterBeanDao matterBeanDao;
    private final PostMaterialItemDaoBeanDao postMaterialItemDaoBeanDao;
    private final StartHandleBeanDao startHandleBeanDao;
    private final UserArrEntityBeanDao userArrEntityBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below: a missing key makes get
     * return null, and the following clone() then throws NullPointerException, so the session is
     * never created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the shared map's config untouched, so each session gets its own identity
        // scope instead of sharing cached entities with other sessions.
        completeOrderBeanDaoConfig = daoConfigMap.get(CompleteOrderBeanDao.class).clone();
        // The scope type decides caching: with IdentityScopeType.Session, repeated loads of one
        // key return the same object, and with None nothing is cached.
        completeOrderBeanDaoConfig.initIdentityScope(type);

        completeOrderEntityDaoConfig = daoConfigMap.get(CompleteOrderEntityDao.class).clone();
        completeOrderEntityDaoConfig.initIdentityScope(type);

        itemarrEntityBeanDaoConfig = daoConfigMap.get(ItemarrEntityBeanDao.class).clone();
        itemarrEntityBeanDaoConfig.initIdentityScope(type);

        materReadingDaoConfig = daoConfigMap.get(MaterReadingDao.class).clone();
        materReadingDaoConfig.initIdentityScope(type);

        matterBeanDaoConfig = daoConfigMap.get(MatterBeanDao.class).clone();
        matterBeanDaoConfig.initIdentityScope(type);

        postMaterialItemDaoBeanDaoConfig = daoConfigMap.get(PostMaterialItemDaoBeanDao.class)
                .clone();
        postMaterialItemDaoBeanDaoConfig.initIdentityScope(type);

        startHandleBeanDaoConfig = daoConfigMap.get(StartHandleBeanDao.class).clone();
        startHandleBeanDaoConfig.initIdentityScope(type);

        userArrEntityBeanDaoConfig = daoConfigMap.get(UserArrEntityBeanDao.class).clone();
        userArrEntityBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because each DAO
        // takes its scope from the config at construction. Passing this lets a DAO reach the
        // session.
        completeOrderBeanDao = new CompleteOrderBeanDao(completeOrderBeanDaoConfig, this);
        completeOrderEntityDao = new CompleteOrderEntityDao(completeOrderEntityDaoConfig, this);
        itemarrEntityBeanDao = new ItemarrEntityBeanDao(itemarrEntityBeanDaoConfig, this);
        materReadingDao = new MaterReadingDao(materReadingDaoConfig, this);
        matterBeanDao = new MatterBeanDao(matterBeanDaoConfig, this);
        postMaterialItemDaoBeanDao = new PostMaterialItemDaoBeanDao(postMaterialItemDaoBeanDaoConfig, this);
        startHandleBeanDao = new StartHandleBeanDao(startHandleBeanDaoConfig, this);
        userArrEntityBeanDao = new UserArrEntityBeanDao(userArrEntityBeanDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. Generic session
        // calls that take an entity or its class use this mapping to find the right DAO.
        registerDao(CompleteOrderBean.class, completeOrderBeanDao);
        registerDao(CompleteOrderEntity.class, completeOrderEntityDao);
        registerDao(ItemarrEntityBean.class, itemarrEntityBeanDao);
        registerDao(MaterReading.class, materReadingDao);
        registerDao(MatterBean.class, matterBeanDao);
        registerDao(PostMaterialItemDaoBean.class, postMaterialItemDaoBeanDao);
        registerDao(StartHandleBean.class, startHandleBeanDao);
        registerDao(UserArrEntityBean.class, userArrEntityBeanDao);
    }

    /**
     * Empties every identity scope, so later loads read rows from the database instead of
     * returning objects cached earlier in this session.
     */
    public void clear() {
        completeOrderBeanDaoConfig.clearIdentityScope();
        completeOrderEntityDaoConfig.clearIdentityScope();
        itemarrEntityBeanDaoConfig.clearIdentityScope();
        materReadingDaoConfig.clearIdentityScope();
        matterBeanDaoConfig.clearIdentityScope();
        postMaterialItemDaoBeanDaoConfig.clearIdentityScope();
        startHandleBeanDaoConfig.clearIdentityScope();
        userArrEntityBeanDaoConfig.clearIdentityScope();
    }

    public CompleteOrderBeanDao getCompleteOrderBeanDao() {
        return completeOrderBeanDao;
    }

    public CompleteOrderEntityDao getCompleteOrderEntityDao() {
        return completeOrderEntityDao;
    }

    public ItemarrEntityBeanDao getItemarrEntityBeanDao() {
        return itemarrEntityBeanDao;
    }

    public MaterReadingDao getMaterReadingDao() {
        return materReadingDao;
    }

    public MatterBeanDao getMatterBeanDao() {
        return matterBeanDao;
    }

    public PostMaterialItemDaoBeanDao getPostMaterialItemDaoBeanDao() {
        return postMaterialItemDaoBeanDao;
    }

    public StartHandleBeanDao getStartHandleBeanDao() {
        return startHandleBeanDao;
    }

    public UserArrEntityBeanDao getUserArrEntityBeanDao() {
        return userArrEntityBeanDao;
    }

}
