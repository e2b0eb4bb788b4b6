/*
 * Models a material application: an application number, an order total, an order type code and a
 * list of material lines. Each line holds a name, a price, a unit and a requested quantity. The
 * total and the line prices are stored separately, and nothing here derives one from the other.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class ApplyInfosEntity {

    /** 申请单号 */
    private String applyNo;
    /** 订单总金额 */
    private double orderMaterialTotalPrice;
    /** 订单类型 */
    private int orderType;
    /** 物料列表 */
    private List<MaterialsEntity>  materials;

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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * null until set.
     */
    public List<MaterialsEntity> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsEntity> materials) {
        this.materials = materials;
    }

    /**
     * Static, so a line can be built without an outer instance.
     */
    public static class MaterialsEntity {
        /**  物料名称*/
        private String stockName;
        /**  订单金额*/
        private double totalPrice;
        /**  单位*/
        private String unit;
        /**  申请数量*/
        private int usedNum;

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        /**
         * A double, so summing line prices can show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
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
