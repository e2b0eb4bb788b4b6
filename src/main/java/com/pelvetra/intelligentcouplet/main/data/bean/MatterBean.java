/*
 * Holds one matter record: a local number, client type, ID, token, project ID, two address
 * strings, five int codes, a problem description, customer name and phone, a receiver ID, a
 * picture string, a user ID and a seq string. Values go in through the nineteen-argument
 * constructor or through setters and come out through getters. No field is checked, derived or
 * defaulted beyond Java's defaults.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

public class MatterBean {

    /**
     * no is the only boxed numeric field and starts as null. The other numeric fields are
     * primitives that default to 0, so an unset value cannot be told apart from a real 0.
     */
    private Long no = null;
    private int clienttype;
    /**
     * id and userid are long, while projectID and receiverID are int, so IDs above 2147483647 fit
     * only in the two long fields.
     */
    private long id;
    private String token;
    private int projectID;
    private String serviceaddress;
    private String address;
    /**
     * serviceType, isCompensation, postSource, postType and distributionType are plain int codes;
     * this class attaches no meaning or range to them, so callers must agree on their values.
     */
    private int serviceType;
    /**
     * isCompensation is an int rather than a boolean, so its getter is getIsCompensation and any
     * int can be stored, not just 0 or 1.
     */
    private int isCompensation;
    private int postSource;
    private int postType;
    private int distributionType;
    private String problem;
    private String customerName;
    private String customerTel;
    private int receiverID;
    /**
     * pic holds a single string that nothing here splits or checks.
     */
    private String pic;
    private long userid;
    private String seq;

    public MatterBean() {
    }

    /**
     * The parameters follow field declaration order. Several adjacent ones share a type, such as
     * serviceType through distributionType, which are five ints in a row, so swapped arguments
     * compile without error.
     */
    public MatterBean(Long no, int clienttype, long id, String token, int projectID, String serviceaddress, String address, int serviceType, int isCompensation, int postSource, int postType, int distributionType, String problem, String customerName, String customerTel, int receiverID, String pic, long userid, String seq) {
        this.no = no;
        this.clienttype = clienttype;
        this.id = id;
        this.token = token;
        this.projectID = projectID;
        this.serviceaddress = serviceaddress;
        this.address = address;
        this.serviceType = serviceType;
        this.isCompensation = isCompensation;
        this.postSource = postSource;
        this.postType = postType;
        this.distributionType = distributionType;
        this.problem = problem;
        this.customerName = customerName;
        this.customerTel = customerTel;
        this.receiverID = receiverID;
        this.pic = pic;
        this.userid = userid;
        this.seq = seq;
    }

    public Long getNo() {
        return no;
    }

    public void setNo(Long no) {
        this.no = no;
    }

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getProjectID() {
        return projectID;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public String getServiceaddress() {
        return serviceaddress;
    }

    public void setServiceaddress(String serviceaddress) {
        this.serviceaddress = serviceaddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getIsCompensation() {
        return isCompensation;
    }

    public void setIsCompensation(int isCompensation) {
        this.isCompensation = isCompensation;
    }

    public int getPostSource() {
        return postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public int getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(int receiverID) {
        this.receiverID = receiverID;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
