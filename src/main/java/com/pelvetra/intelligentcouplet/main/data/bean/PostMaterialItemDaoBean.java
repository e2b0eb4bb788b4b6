/*
 * Describes one material line tied to a work: product code, name and id, type code, unit, batch id
 * and code, a quantity and a needed quantity, plus a Long no and a dbId; it is filled either
 * through the all-fields constructor or through setters, and nothing validates the values.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class PostMaterialItemDaoBean {

    /**
     * Boxed and starting null, so it can stay unset; only the constructor and setNo write it.
     */
    private Long no = null;

    private String workId;
    private String dbId;
    private String proname;
    private String procode;
    private String proid;
    private String typecode;
    private String unit;
    private String batchid;
    private String batchcode;
    /**
     * num is text while neednum is an int, so comparing them means parsing num first, and num may
     * be null or not a number.
     */
    private String num;

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int neednum ;

    public PostMaterialItemDaoBean() {
    }

    /**
     * Arguments follow this order, not the field order: no, procode, proname, num, neednum, dbId,
     * unit, workId, typecode, proid, batchid, batchcode; most are Strings, so swapping two of them
     * still compiles.
     */
    public PostMaterialItemDaoBean(Long no, String procode, String proname,
            String num, int neednum, String dbId, String unit, String workId,
            String typecode, String proid, String batchid, String batchcode) {
        this.no = no;
        this.procode = procode;
        this.proname = proname;
        this.num = num;
        this.neednum = neednum;
        this.dbId = dbId;
        this.unit = unit;
        this.workId = workId;
        this.typecode = typecode;
        this.proid = proid;
        this.batchid = batchid;
        this.batchcode = batchcode;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public String getProcode() {
        return procode;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getNeednum() {
        return neednum;
    }

    public void setNeednum(int neednum) {
        this.neednum = neednum;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getBatchcode() {
        return batchcode;
    }

    public void setBatchcode(String batchcode) {
        this.batchcode = batchcode;
    }

}
