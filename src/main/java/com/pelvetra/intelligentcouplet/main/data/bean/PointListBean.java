package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * Location points of a project.
 */
public class PointListBean {

    public static class PointList {
        private int id;
        private String name;
        private int addressId;
        private String addressInfo;
        private String address;
        private double longitude;
        private double latitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }

    private List<PointList> pointList;
    private int lastId;

    public List<PointList> getPointList() {
        return pointList;
    }

    public int getLastId() {
        return lastId;
    }
}
