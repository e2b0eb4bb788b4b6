package com.pelvetra.intelligentcouplet.main.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A single-report matter type, shown in pickers by its content.
 */
public class SingleBean implements IPickerViewData {
    private String content;
    private String equipmentTypeId;
    private String equipmentTypeName;

    @Override
    public String getPickerViewText() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(String equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentTypeName() {
        return equipmentTypeName;
    }

    public void setEquipmentTypeName(String equipmentTypeName) {
        this.equipmentTypeName = equipmentTypeName;
    }
}
