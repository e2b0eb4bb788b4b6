/*
 * Holds the current project context in public fields: four int ids starting at 0, the project name
 * and address, login and personal details, and two lists of strings.
 */
package com.pelvetra.intelligentcouplet.bean;

import java.util.List;

public class CurrentInfo {
    /** 当前项目id */
    public int projectId = 0;
    /** 当前项目所属区域id */
    public int areaId = 0;
    /** 当前项目所属机构id */
    public int orgId = 0;

    public int imisProjectId = 0;
    /** 当前项目名 */
    public String projectName;

    /**当前项目地址**/
    public String projectAddress;

    /** 项目下员工的登录信息 */
    public LoginInfo loginInfo;
    public PersonalDetails personalDetails;
    /**权限名称地址*/
    public List<String> pics;

    public List<String> permissionList;
}
