/*
 * Extends ServiceContentTypeInfo with its own count, a name and a TextWatcher, and can copy an
 * existing entry into itself. Equality depends only on id and typeName.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * description :包装类
 */
public class SrvTypeWrapper extends ServiceContentTypeInfo {

    /**
     * This field is private and separate from the public num inherited from
     * ServiceContentTypeInfo; getNum and setNum use this one.
     */
    private int num;

    public int getNum() {
        return num;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SrvTypeWrapper)) {
            return false;
        }
        SrvTypeWrapper info = (SrvTypeWrapper) obj;
        // TextUtils.equals treats two nulls as equal, so two wrappers with null id and null
        // typeName are equal.
        return TextUtils.equals(getId(), info.getId())
                && TextUtils.equals(getTypeName(), info.getTypeName());
    }

    public void setServiceContentTypeInfo(ServiceContentTypeInfo info) {
        setId(info.getId());
        setWorkingHours(info.getWorkingHours());
        setTypeName(info.getTypeName());
        setLaborCost(info.getLaborCost());
        setMachineryCost(info.getMachineryCost());
        setMaterialCost(info.getMaterialCost());
        // info.num reads the public field of ServiceContentTypeInfo, because that is the
        // parameter's type. A value of 3 is kept as 3, while 1, 0 or a negative value becomes 1.
        if (info.num > 1) {
            setNum(info.num);
        } else {
            setNum(1);
        }
        setUnit(info.getUnit());
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so any wrappers that equals treats as equal
        // always share a hash code.
        return 60;
    }

    public void setNum(int num) {
        this.num = num;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private TextWatcher textWatcher;

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

}
