/*
 * Models a tree node with display text, an icon URL, a badge flag and count, routing strings for
 * each platform and a list of child nodes. equals compares most fields, treats two icon URLs as
 * the same when their text or their last path segment matches, and then compares children pairwise
 * in order by recursion. hashCode uses a subset of those fields with the icon reduced to its file
 * name, so objects that equals accepts get the same hash. showIconCount turns the iconFlag text
 * into a yes-or-no badge decision.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class PowerItemModel implements Serializable {

    private String id;
    private String name;
    private String nameDesc;
    private String remark;
    private String type;
    private String value;
    private String iconUrl;
    private String iconFlag;
    private String androidRouting;
    /**
     * 类IOS环境路由
     */
    private String iOSRouting;
    private String routing;
    private String iconCount;
    private int count;
    private String routeUrl;
    /**
     * equals counts a null list as zero children, so a null list and an empty list compare equal.
     */
    private List<PowerItemModel> children;

    public void setAndroidRouting(String androidRouting) {
        this.androidRouting = androidRouting;
    }

    public void setChildren(List<PowerItemModel> children) {
        this.children = children;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIOSRouting(String iOSRouting) {
        this.iOSRouting = iOSRouting;
    }

    public void setIconCount(String iconCount) {
        this.iconCount = iconCount;
    }

    public void setIconFlag(String iconFlag) {
        this.iconFlag = iconFlag;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameDesc(String nameDesc) {
        this.nameDesc = nameDesc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setRouting(String routing) {
        this.routing = routing;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Includes children, each printed through its own toString, so a deep tree produces a long
        // string.
        return "PowerItemModel(" +
                "id=" + getId() +
                ", name=" + getName() +
                ", nameDesc=" + getNameDesc() +
                ", remark=" + getRemark() +
                ", type=" + getType() +
                ", value=" + getValue() +
                ", iconUrl=" + getIconUrl() +
                ", iconFlag=" + getIconFlag() +
                ", androidRouting=" + getAndroidRouting() +
                ", iOSRouting=" + getIOSRouting() +
                ", routing=" + getRouting() +
                ", iconCount=" + getIconCount() +
                ", count=" + getCount() +
                ", routeUrl=" + getRouteUrl() +
                ", children=" + getChildren() +
                ")";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameDesc() {
        return nameDesc;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconFlag() {
        return iconFlag;
    }

    public String getAndroidRouting() {
        return androidRouting;
    }

    public String getIOSRouting() {
        return iOSRouting;
    }

    public String getRouting() {
        return routing;
    }

    public String getIconCount() {
        return iconCount;
    }

    public int getCount() {
        return count;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public List<PowerItemModel> getChildren() {
        return children;
    }

    /**
     * iconFlag 为 1 表示 要显示 iconCount
     * 否则 不需要显示 iconCount
     *
     * @return true 表示 显示badge， false 表示 不显示badge
     */
    public boolean showIconCount() {
        // Only the exact string "1" gives true; null, "0", " 1" or any other text gives false.
        if (iconFlag != null && iconFlag.equals("1")) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Starts false, so when anything below throws, the exception is printed and the method
        // returns false.
        boolean isEquals = false;
        try {
            // Requires the exact same class, so a subclass instance never equals a PowerItemModel.
            if (null == obj || this.getClass() != obj.getClass()) {
                return false;
            }
            PowerItemModel itemDao = (PowerItemModel) obj;

            /* iconUrl 不为 null 的情况下， 首先直接比较两个字符串
             * 若字符串不同，在比较图片的文件名
             * */
            boolean isUrlSame = false;
            // isUrlSame stays false when either URL is null; the icon clause below then accepts
            // the pair only when both are null. Example: "img/a/icon.png" and "cdn/b/icon.png"
            // differ as text but share the last segment "icon.png", so they count as the same
            // icon.
            if (null != this.iconUrl && null != itemDao.iconUrl) {
                if (this.iconUrl.equals(itemDao.iconUrl)) {
                    isUrlSame = true;
                } else {
                    Uri uri = Uri.parse(this.iconUrl);
                    Uri uri1 = Uri.parse(itemDao.iconUrl);

                    // getLastPathSegment can return null for a URL with no path, and calling
                    // equals on that throws; the catch turns it into a false result.
                    isUrlSame = uri.getLastPathSegment().equals(uri1.getLastPathSegment());
                }
            }

            int childrenSize = 0;
            if (null != this.children) {
                childrenSize = this.children.size();
            }
            int daoChildrenSize = 0;
            if (null != itemDao.children) {
                daoChildrenSize = itemDao.children.size();
            }

            // count and iconCount are not compared, so two nodes that differ only in their badge
            // numbers are equal.
            boolean isItemEqual = TextUtils.equals(this.id, itemDao.id)
                    && TextUtils.equals(this.name, itemDao.name)
                    && TextUtils.equals(this.nameDesc, itemDao.nameDesc)
                    && TextUtils.equals(this.remark, itemDao.remark)
                    && TextUtils.equals(this.type, itemDao.type)
                    && TextUtils.equals(this.value, itemDao.value)
                    && (this.iconUrl == null && itemDao.iconUrl == null || isUrlSame)
                    && TextUtils.equals(this.iconFlag, itemDao.iconFlag)
                    && TextUtils.equals(this.androidRouting, itemDao.androidRouting)
                    && TextUtils.equals(this.iOSRouting, itemDao.iOSRouting)
                    && TextUtils.equals(this.routing, itemDao.routing)
                    && TextUtils.equals(this.routeUrl, itemDao.routeUrl)
                    && childrenSize == daoChildrenSize;

            // Children are walked only when every field and both child counts already match; each
            // pair at the same index must be equal, so the same children in a different order make
            // the nodes unequal.
            if (isItemEqual && childrenSize > 0) {
                for (int index = 0; index < childrenSize; index += 1) {
                    PowerItemModel child1 = this.children.get(index);
                    PowerItemModel child2 = itemDao.children.get(index);
                    // Each child runs this same equals on its own children, so the whole subtree
                    // is compared; a null child here throws and is caught, giving false.
                    if (!child1.equals(child2)) {
                        return false;
                    }
                }
            }

            isEquals = isItemEqual;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isEquals;
    }

    @Override
    public int hashCode() {
        // The icon adds only its last path segment, so URLs that equals treats as the same file
        // also hash the same; Objects.hash accepts the null this gives for a missing URL or
        // segment.
        String iconName = iconUrl == null ? null : Uri.parse(iconUrl).getLastPathSegment();
        // remark, type, value, the routing strings and children are left out but still checked by
        // equals, so equal objects keep equal hashes while unequal ones may collide.
        return Objects.hash(id, name, routeUrl, iconName, iconFlag);
    }
}
