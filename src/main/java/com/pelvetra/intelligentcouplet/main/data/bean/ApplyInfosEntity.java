/*
 * Models an apply order: its number, a double order-level material total, an int order type and a
 * list of MaterialsEntity lines. The order-level total and the per-line totals are set
 * independently. Nothing here adds the line totalPrice values into orderMaterialTotalPrice, so the
 * two can disagree.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class ApplyInfosEntity {
    /**
     * applyNo : YG1234567...
     * orderMaterialTotalPrice : 0
     * orderType : 0
     * materials : [{"stockName":"","totalPrice":0,"unit":"","usedNum":0}]
     */

    private String applyNo;
    /**
     * Kept as given. For example, two lines of 3.5 and 1.5 do not make this 5.0 unless a caller
     * sets it so.
     */
    private double orderMaterialTotalPrice;
    private int orderType;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this entity.
     */
    private List<MaterialsEntity> materials;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public double getOrderMaterialTotalPrice() {
        return orderMaterialTotalPrice;
    }

    public void setOrderMaterialTotalPrice(double orderMaterialTotalPrice) {
        this.orderMaterialTotalPrice = orderMaterialTotalPrice;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<MaterialsEntity> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsEntity> materials) {
        this.materials = materials;
    }

    /**
     * One material line: stock name, unit, used quantity and its own total price. Each is a plain
     * field with an accessor pair.
     */
    public static class MaterialsEntity {
        /**
         * stockName :
         * totalPrice : 0
         * unit :
         * usedNum : 0
         */

        private String stockName;
        /**
         * Line total, stored as given. It is not computed from usedNum, so a change to usedNum
         * leaves it unchanged.
         */
        private double totalPrice;
        private String unit;
        private int usedNum;

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }
    }
}
