package com.byd.lib_base.project;

import java.util.ArrayList;
import java.util.List;

/**
 * The area and project the user is working in, and the permission codes that come with it. The
 * app saves these with the login (MyApplication's current info) and puts them back at start.
 * One state for the process: Java callers go through INSTANCE or instance, Kotlin callers call
 * the members on the class.
 */
public class ProjectSelection {

    public static final ProjectSelection INSTANCE = new ProjectSelection();
    public static final ProjectSelection instance = INSTANCE;

    private static int projectId;
    private static String projectName;
    private static String projectAddress;
    private static int areaId;
    private static String areaName;
    private static int orgId;
    private static int imisProjectId;
    private static int mainProjectId;
    private static String mainProjectName;
    private static List<String> permissionList = new ArrayList<>();
    private static String address;
    private static boolean checkedBjPage;
    private static String userPhone;
    private static String deviceId;

    private ProjectSelection() {
    }

    public static int getProjectId() {
        return projectId;
    }

    public static void setProjectId(int id) {
        projectId = id;
    }

    /** The project the work items are booked on. */
    public static int getItemId() {
        return projectId;
    }

    public static String getProjectName() {
        return projectName;
    }

    public static void setProjectName(String name) {
        projectName = name;
    }

    public static String getCommunityName() {
        return projectName;
    }

    public static String getProjectAddress() {
        return projectAddress;
    }

    public static void setProjectAddress(String value) {
        projectAddress = value;
    }

    public static int getAreaId() {
        return areaId;
    }

    public static int getCurrentAreaId() {
        return areaId;
    }

    public static void setAreaId(int id) {
        areaId = id;
    }

    public static String getAreaName() {
        return areaName;
    }

    public static void setAreaName(String name) {
        areaName = name;
    }

    public static int getOrgId() {
        return orgId;
    }

    public static void setOrgId(int id) {
        orgId = id;
    }

    public static int getImisProjectId() {
        return imisProjectId;
    }

    public static void setImisProjectId(int id) {
        imisProjectId = id;
    }

    public static void setImisId(int id) {
        imisProjectId = id;
    }

    public static int getProjectCode() {
        return imisProjectId;
    }

    public static int getMainProjectId() {
        return mainProjectId;
    }

    public static void setMainProjectId(int id) {
        mainProjectId = id;
    }

    public static String getMainProjectName() {
        return mainProjectName;
    }

    public static void setMainProjectName(String name) {
        mainProjectName = name;
    }

    public static List<String> getPermissionList() {
        return permissionList;
    }

    public static List<String> getPermissionCodes() {
        return permissionList;
    }

    public static void setPermissionList(List<String> list) {
        permissionList = list == null ? new ArrayList<String>() : list;
    }

    /** The id the home page's requests are made for: the selected area. */
    public static String getSelectedId() {
        return String.valueOf(areaId);
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String value) {
        address = value;
    }

    public static boolean hasCheckedBjPage() {
        return checkedBjPage;
    }

    public static void setCheckedBjPage(boolean checked) {
        checkedBjPage = checked;
    }

    public static String getUserPhone() {
        return userPhone;
    }

    public static void setUserPhone(String phone) {
        userPhone = phone;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }
}
