package com.pelvetra.intelligentcouplet.main.data.bean;

import java.util.List;

/**
 * The flow (actions) of a work order.
 */
public class WorkOrderFlowInfo {
    private List<ActionList> actionList;

    public List<ActionList> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionList> actionList) {
        this.actionList = actionList;
    }

    public static class ActionList {
    }
}
