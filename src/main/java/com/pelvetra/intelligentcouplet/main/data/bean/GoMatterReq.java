package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Creates a work order (a "matter"); id and token name the user who reports it.
 */
public class GoMatterReq {
    private long id;
    private String token;
    private int clienttype;
    private int projectID;
    private String erpProjectId;
    private int postType;
    private int postSource;
    private int serviceType;
    private int distributionType;
    private int isCompensation;
    private int isAddition;
    private int receiverID;
    private String problem;
    private int addressId;
    private String address;
    private String serviceaddress;
    private String houseId;
    private String customerId;
    private String customerName;
    private String customerTel;
    private String customerCompany;
    private String orderPrice;
    private String repairRoleId;
    private String repairManId;
    private String repairManName;
    private String repairTelephone;
    private String equipmentIds;
    private String equipmentName;
    private String machineRoomName;
    private List<WorkOrderEquipmentBean> equipments;
    private List<String> pic;
    private AttachmentBean attachment;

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

    public int getClienttype() {
        return clienttype;
    }

    public void setClienttype(int clienttype) {
        this.clienttype = clienttype;
    }

    public int getProjectID() {
        return projectID;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public String getErpProjectId() {
        return erpProjectId;
    }

    public void setErpProjectId(String erpProjectId) {
        this.erpProjectId = erpProjectId;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getPostSource() {
        return postSource;
    }

    public void setPostSource(int postSource) {
        this.postSource = postSource;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public int getIsCompensation() {
        return isCompensation;
    }

    public void setIsCompensation(int isCompensation) {
        this.isCompensation = isCompensation;
    }

    public int getIsAddition() {
        return isAddition;
    }

    public void setIsAddition(int isAddition) {
        this.isAddition = isAddition;
    }

    public int getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(int receiverID) {
        this.receiverID = receiverID;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getServiceaddress() {
        return serviceaddress;
    }

    public void setServiceaddress(String serviceaddress) {
        this.serviceaddress = serviceaddress;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getCustomerCompany() {
        return customerCompany;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getRepairRoleId() {
        return repairRoleId;
    }

    public void setRepairRoleId(String repairRoleId) {
        this.repairRoleId = repairRoleId;
    }

    public String getRepairManId() {
        return repairManId;
    }

    public void setRepairManId(String repairManId) {
        this.repairManId = repairManId;
    }

    public String getRepairManName() {
        return repairManName;
    }

    public void setRepairManName(String repairManName) {
        this.repairManName = repairManName;
    }

    public String getRepairTelephone() {
        return repairTelephone;
    }

    public void setRepairTelephone(String repairTelephone) {
        this.repairTelephone = repairTelephone;
    }

    public String getEquipmentIds() {
        return equipmentIds;
    }

    public void setEquipmentIds(String equipmentIds) {
        this.equipmentIds = equipmentIds;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getMachineRoomName() {
        return machineRoomName;
    }

    public void setMachineRoomName(String machineRoomName) {
        this.machineRoomName = machineRoomName;
    }

    public List<WorkOrderEquipmentBean> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<WorkOrderEquipmentBean> equipments) {
        this.equipments = equipments;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }
}
