/*
 * Holds one meter reading record: project, month, meter ID and kind, reading time and value, a
 * photo address, GPS coordinates, a meter type code and a digit code, all as strings. The fields
 * are public and also have getters and setters, so they can be read or written either way. The
 * eleven-argument constructor fills every field at once in declaration order, while the
 * no-argument constructor leaves them all null to be filled through setters.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class MaterReading {
    /**
     * Every value, including the coordinates and the reading number, is a String, so numeric
     * checks and parsing must happen outside this class.
     */
    public String projectId         ;//项目ID
    public String recordMonths      ;//MeterReadingMonth  当月份
    public String equipmentId       ;//EquipmentId  抄表ID
    public String meterName         ;//MeterType  表种
    public String recordDates       ;//TimeReading 抄表时间
    public String currentNumber      ;//ReadingNumber  抄表数
    /**
     * readingUrl holds JSON text as a plain string; nothing here parses or validates it.
     */
    public String readingUrl      ;//PhotoAddress 照片地址（json）
    public String mrLongitude ;//LongituDe   经度
    public String mrLatitude  ;//LatituDe    纬度
    public String type        ;//Type    1数字表 2机械表
    public String digit        ;//Digit  1 02 两位 1 2---//10进蓝色  3 4 ---绿色// 12 13  14---红色

    /**
     * The arguments follow field declaration order, and because all eleven are Strings the
     * compiler cannot catch two swapped arguments, such as longitude and latitude.
     */
    public MaterReading(String projectId, String recordMonths, String equipmentId, String meterName, String recordDates, String currentNumber, String readingUrl, String mrLongitude, String mrLatitude, String type, String digit) {
        this.projectId = projectId;
        this.recordMonths = recordMonths;
        this.equipmentId = equipmentId;
        this.meterName = meterName;
        this.recordDates = recordDates;
        this.currentNumber = currentNumber;
        this.readingUrl = readingUrl;
        this.mrLongitude = mrLongitude;
        this.mrLatitude = mrLatitude;
        this.type = type;
        this.digit = digit;
    }

    /**
     * Leaves every field null until it is assigned directly or through a setter.
     */
    public MaterReading() {
    }


    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRecordMonths() {
        return recordMonths;
    }

    public void setRecordMonths(String recordMonths) {
        this.recordMonths = recordMonths;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public String getRecordDates() {
        return recordDates;
    }

    public void setRecordDates(String recordDates) {
        this.recordDates = recordDates;
    }

    public String getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(String currentNumber) {
        this.currentNumber = currentNumber;
    }

    public String getReadingUrl() {
        return readingUrl;
    }

    public void setReadingUrl(String readingUrl) {
        this.readingUrl = readingUrl;
    }

    public String getMrLongitude() {
        return mrLongitude;
    }

    public void setMrLongitude(String mrLongitude) {
        this.mrLongitude = mrLongitude;
    }

    public String getMrLatitude() {
        return mrLatitude;
    }

    public void setMrLatitude(String mrLatitude) {
        this.mrLatitude = mrLatitude;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }
}
