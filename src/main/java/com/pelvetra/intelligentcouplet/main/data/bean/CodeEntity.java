package com.pelvetra.intelligentcouplet.main.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A code and its description, shown in pickers by the description.
 */
public class CodeEntity implements IPickerViewData {
    private String code;
    private String desc;

    @Override
    public String getPickerViewText() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
