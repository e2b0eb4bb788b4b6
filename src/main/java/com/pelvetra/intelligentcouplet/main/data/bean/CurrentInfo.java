/*
 * Mutable holder of public fields grouping project, area, organisation, login, permission and
 * personal data in one object, with no methods of its own.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

public class CurrentInfo {

    /**
     * The explicit 0 matches Java's own int default, as mainProjectId shows without an
     * initializer, so 0 means never assigned.
     */
    public int projectId = 0;
    public String projectName;
    public int areaId = 0;
    public String areaName;
    public int orgId = 0;
    public LoginInfo loginInfo;
    public String projectAddress;
    public int imisProjectId = 0;
    public List<String> permissionList;
    public List<String> pics;
    public PersonalDetails personalDetails;

    public int mainProjectId;
    public String mainProjectName;

}
