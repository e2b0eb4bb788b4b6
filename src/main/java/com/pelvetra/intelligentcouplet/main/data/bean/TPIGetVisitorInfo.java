/*
 * Holds one temporary visitor record: the owner's phone, name, gender and address, plus the
 * visitor's phone, name, car plate and visit time. Each value is kept as a plain String behind a
 * getter and setter pair. Every field starts null until its setter runs. The class is
 * Serializable, so the whole record can pass through Java serialization as one object.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 临时访客实体
 * </pre>
 */
public class TPIGetVisitorInfo implements Serializable{
    
    private String ownerCellphone; // 业主手机号	String		
    private String ownerName; // 业主姓名	String		
    private String ownerGender; // 业主性别	String		
    private String address; // 地址	String		
    private String visitorCellphone; // 访客手机号	String		
    private String visitorName; // 访客名称	String		
    private String visitorCarNumber; // 访客车牌	String		
    /**
     * The visit time is a free String with no format or parse check here, so the code that writes
     * it and the code that reads it must agree on its layout.
     */
    private String visitDate; // 拜访时间
    
    public String getOwnerCellphone() {
        return ownerCellphone;
    }
    
    /**
     * Setters store the argument exactly as given, including null or empty text; nothing is
     * trimmed or validated.
     */
    public void setOwnerCellphone(String ownerCellphone) {
        this.ownerCellphone = ownerCellphone;
    }
    
    public String getOwnerName() {
        return ownerName;
    }
    
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    
    public String getOwnerGender() {
        return ownerGender;
    }
    
    public void setOwnerGender(String ownerGender) {
        this.ownerGender = ownerGender;
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public String getVisitorCellphone() {
        return visitorCellphone;
    }
    
    public void setVisitorCellphone(String visitorCellphone) {
        this.visitorCellphone = visitorCellphone;
    }
    
    public String getVisitorName() {
        return visitorName;
    }
    
    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }
    
    public String getVisitorCarNumber() {
        return visitorCarNumber;
    }
    
    public void setVisitorCarNumber(String visitorCarNumber) {
        this.visitorCarNumber = visitorCarNumber;
    }
    
    public String getVisitDate() {
        return visitDate;
    }
    
    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }
}
