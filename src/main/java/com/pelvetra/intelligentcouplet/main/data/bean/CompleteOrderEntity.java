package com.pelvetra.intelligentcouplet.main.data.bean;

import com.pelvetra.intelligentcouplet.main.data.db.CompleteOrderEntityDao;
import com.pelvetra.intelligentcouplet.main.data.db.DaoSession;
import com.pelvetra.intelligentcouplet.main.data.db.ItemarrEntityBeanDao;
import com.pelvetra.intelligentcouplet.main.data.db.UserArrEntityBeanDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * greenDAO entity of a completed order kept on the device (table COMPLETE_ORDER_ENTITY). Its key
 * Id is the work order id; the items (itemarr) and users (userArr) rows point to it by workId and
 * are loaded on first access through the session the entity was read or inserted with.
 */
public class CompleteOrderEntity {

    private String reason;
    private String builederName;
    private double cost;
    private int iswarranty;
    private int userid;
    private Long Id;
    private String productName;
    private String token;
    private int itemId;
    private String repairInfo;
    private String materialInfo;
    private int actionId;
    private String productModelName;
    private Long completeTime;

    private List<ItemarrEntityBean> itemarr;
    private List<UserArrEntityBean> userArr;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CompleteOrderEntityDao myDao;

    public CompleteOrderEntity() {
    }

    public CompleteOrderEntity(String reason, String builederName, double cost, int iswarranty, int userid, Long Id,
            String productName, String token, int itemId, String repairInfo, String materialInfo, int actionId,
            String productModelName, Long completeTime) {
        this.reason = reason;
        this.builederName = builederName;
        this.cost = cost;
        this.iswarranty = iswarranty;
        this.userid = userid;
        this.Id = Id;
        this.productName = productName;
        this.token = token;
        this.itemId = itemId;
        this.repairInfo = repairInfo;
        this.materialInfo = materialInfo;
        this.actionId = actionId;
        this.productModelName = productModelName;
        this.completeTime = completeTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCompleteOrderEntityDao() : null;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getBuilederName() {
        return builederName;
    }

    public void setBuilederName(String builederName) {
        this.builederName = builederName;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getIswarranty() {
        return iswarranty;
    }

    public void setIswarranty(int iswarranty) {
        this.iswarranty = iswarranty;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(String repairInfo) {
        this.repairInfo = repairInfo;
    }

    public String getMaterialInfo() {
        return materialInfo;
    }

    public void setMaterialInfo(String materialInfo) {
        this.materialInfo = materialInfo;
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getProductModelName() {
        return productModelName;
    }

    public void setProductModelName(String productModelName) {
        this.productModelName = productModelName;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to the list are
     * not persisted: make changes to the target entity.
     */
    public List<ItemarrEntityBean> getItemarr() {
        if (itemarr == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ItemarrEntityBeanDao targetDao = daoSession.getItemarrEntityBeanDao();
            List<ItemarrEntityBean> itemarrNew = targetDao._queryCompleteOrderEntity_Itemarr(Id);
            synchronized (this) {
                if (itemarr == null) {
                    itemarr = itemarrNew;
                }
            }
        }
        return itemarr;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetItemarr() {
        itemarr = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to the list are
     * not persisted: make changes to the target entity.
     */
    public List<UserArrEntityBean> getUserArr() {
        if (userArr == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserArrEntityBeanDao targetDao = daoSession.getUserArrEntityBeanDao();
            List<UserArrEntityBean> userArrNew = targetDao._queryCompleteOrderEntity_UserArr(Id);
            synchronized (this) {
                if (userArr == null) {
                    userArr = userArrNew;
                }
            }
        }
        return userArr;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetUserArr() {
        userArr = null;
    }
}
