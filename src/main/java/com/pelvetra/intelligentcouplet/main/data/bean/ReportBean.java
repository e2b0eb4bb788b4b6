package com.pelvetra.intelligentcouplet.main.data.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.ArrayList;

/**
 * A report type and the names of its sub types, for pickers.
 */
public class ReportBean implements IPickerViewData {
    private String name;
    private ArrayList<String> reportList;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getReportList() {
        return reportList;
    }

    public void setReportList(ArrayList<String> reportList) {
        this.reportList = reportList;
    }
}
