/*
 * Serializable bundle of navigation state. It holds index values for the home abnormal count,
 * three interface levels, the dynamic type and the home type, plus the currently selected
 * decoration, worker and violation records. Serializing it also serializes each non-null record it
 * refers to, so the classes of those records must be Serializable too.
 */
package com.evlenor.iot.fhh.activity.javaBean;

import java.io.Serializable;

public class SaveDataInfo implements Serializable {
    public int anormalType;//首页  异常数量 的下标

    public int firstType;//一级界面
    public int secondType;//二级界面
    public int thirdlyType;//三级界面

    public int dynamicType;//动态类型下标

    public int homeType;//首页  类型下标(只有从首页进入列表的时候不为0  常规进入默认为0)

    public int nowDecorationType;
    public DecorationData nowDecorationData;

    /**
     * nowWorkPropleData and nowVolationData have no getters or setters and are read and written
     * through the public fields.
     */
    public WorkPropleData nowWorkPropleData;

    public VolationData nowVolationData;

    /**
     * Returns the stored object itself, so changes made through it also show in this bundle.
     */
    public DecorationData getNowDecorationData() {
        return nowDecorationData;
    }

    public void setNowDecorationData(DecorationData nowDecorationData) {
        this.nowDecorationData = nowDecorationData;
    }

    public int getNowDecorationType() {
        return nowDecorationType;
    }

    public void setNowDecorationType(int nowDecorationType) {
        this.nowDecorationType = nowDecorationType;
    }

    public int getAnormalType() {
        return anormalType;
    }

    public void setAnormalType(int anormalType) {
        this.anormalType = anormalType;
    }

    public int getFirstType() {
        return firstType;
    }

    public void setFirstType(int firstType) {
        this.firstType = firstType;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public int getThirdlyType() {
        return thirdlyType;
    }

    public void setThirdlyType(int thirdlyType) {
        this.thirdlyType = thirdlyType;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public int getHomeType() {
        return homeType;
    }

    public void setHomeType(int homeType) {
        this.homeType = homeType;
    }
}
