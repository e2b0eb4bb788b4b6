/*
 * Request describing one vehicle release: the project, plate number, entry and exit times, entry
 * serial number, owner account info, the releasing person and their job number, paths to a plate
 * picture and a voucher picture, and the reason. Every field is a String with plain accessors, so
 * times, ids and paths pass through as text with no parsing or checks. Whatever BaseReq holds goes
 * along with these fields.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class ReleaseRecordReq extends BaseReq {

    private String projectId;// 项目非唯一id
    private String carNumber;// 车辆车牌号码
    /**
     * Both timestamps are stored exactly as given; this class never checks the order of entry and
     * exit.
     */
    private String inTimestamp;// 进入时间
    private String inNumber;// 进入流水号
    private String accounts;// 业主账号信息
    private String releasePersonNumber;// 放行人员工号
    private String carProjectId;// 系统非唯一车辆id
    private String outTimestamp;// 离开时间
    /**
     * Both picture fields hold only path strings; this class neither reads nor verifies the files.
     */
    private String carNumberPicPath;// 车牌图片路径
    private String certificatePicPath;// 凭证图片路径
    private String releaseReason;// 放行原因
    /**
     * Kept apart from releasePersonNumber; the two are independent strings, so setting one never
     * fills the other.
     */
    private String releasePerson;


    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getInTimestamp() {
        return inTimestamp;
    }

    public void setInTimestamp(String inTimestamp) {
        this.inTimestamp = inTimestamp;
    }

    public String getInNumber() {
        return inNumber;
    }

    public void setInNumber(String inNumber) {
        this.inNumber = inNumber;
    }

    public String getAccounts() {
        return accounts;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public String getCarNumberPicPath() {
        return carNumberPicPath;
    }

    public void setCarNumberPicPath(String carNumberPicPath) {
        this.carNumberPicPath = carNumberPicPath;
    }

    public String getCertificatePicPath() {
        return certificatePicPath;
    }

    public void setCertificatePicPath(String certificatePicPath) {
        this.certificatePicPath = certificatePicPath;
    }

    public String getReleaseReason() {
        return releaseReason;
    }

    public void setReleaseReason(String releaseReason) {
        this.releaseReason = releaseReason;
    }

    public String getReleasePerson() {
        return releasePerson;
    }

    public void setReleasePerson(String releasePerson) {
        this.releasePerson = releasePerson;
    }

    public String getReleasePersonNumber() {
        return releasePersonNumber;
    }

    public void setReleasePersonNumber(String releasePersonNumber) {
        this.releasePersonNumber = releasePersonNumber;
    }

    public String getCarProjectId() {
        return carProjectId;
    }

    public void setCarProjectId(String carProjectId) {
        this.carProjectId = carProjectId;
    }

    public String getOutTimestamp() {
        return outTimestamp;
    }

    public void setOutTimestamp(String outTimestamp) {
        this.outTimestamp = outTimestamp;
    }
}
