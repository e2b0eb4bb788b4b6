/*
 * Carries one post item's unit, id, number, type name, standard time and labor cost, and can also
 * hold a TextWatcher; equality depends only on the type name and the item id, so list lookups and
 * removals match items by those two fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;
import android.text.TextWatcher;

public class PostItemArrBean {

    private String unit;
    private String postItemId;
    private String postNum;
    private String typeName;
    /**
     * 规定耗时, 人工费
     */
    private int standardTime;
    private String laborCost;

    /**
     * Only stored and returned; nothing in this class registers or calls the watcher.
     */
    private TextWatcher textWatcher;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PostItemArrBean)) {
            return false;
        }

        PostItemArrBean bean = (PostItemArrBean) obj;
        // TextUtils.equals treats two nulls as equal, so two items whose type name and id are both
        // null compare equal.
        return TextUtils.equals(this.getTypeName(), bean.getTypeName()) && TextUtils.equals(this.getPostItemId(), bean.getPostItemId());
    }

    @Override
    public int hashCode() {
        // Every instance returns 60, which agrees with equals but puts all items in one hash
        // bucket, so HashMap or HashSet lookups fall back to calling equals on each entry.
        return 60;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPostItemId() {
        return postItemId;
    }

    public void setPostItemId(String postItemId) {
        this.postItemId = postItemId;
    }

    public String getPostNum() {
        return postNum;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
