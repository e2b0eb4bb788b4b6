/*
 * Response wrapping a list of ListBean rows, each holding one record of int ids, int flags and
 * String codes. Each row implements IPickerViewData from the com.contrarywind picker library, so
 * rows can be given to that picker directly, with name as the text. Beside the record data, each
 * row has two public fields, index and isSelect, that can be read or written directly as well as
 * through accessors.
 */
package com.pelvetra.intelligentcouplet.main.data.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class EquipmentListResp {


    /**
     * Null until setList is called; getList returns this same list, so callers edit the response
     * in place.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be built without an outer EquipmentListResp instance.
     */
    public static class ListBean implements IPickerViewData {
        /**
         * Public and also behind getIndex and setIndex, so writes through either path reach the
         * same field.
         */
        public String index;
        /**
         * The accessor pair isSelect() and setSelect() makes this a bean property named select,
         * while the field itself is also public.
         */
        public boolean isSelect;
        private String apiCode;
        /**
         * brandId, dataId, id, typeId and versionId are ints here, while EquipmentNameBean stores
         * the same names as Strings, so copying between the two needs Integer.parseInt or
         * String.valueOf.
         */
        private int brandId;
        private int dataId;
        private String description;
        private int id;
        private String inWorkTime;
        private String inputCode;
        /**
         * isImportant, status and statusSource are plain ints with no range check in this class,
         * so any meaning of their values is decided outside it.
         */
        private int isImportant;
        private int keepYears;
        /**
         * The spelling localtionCode is carried into getLocaltionCode and setLocaltionCode, so a
         * rename touches all three.
         */
        private String localtionCode;
        private int machineRoomId;
        private String name;
        private String simpleCode;
        private int status;
        private int statusSource;
        private String thirdId;
        private int typeId;
        private int versionId;
        private String machineRoomName;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getMachineRoomName() {
            return machineRoomName;
        }

        public void setMachineRoomName(String machineRoomName) {
            this.machineRoomName = machineRoomName;
        }

        public String getApiCode() {
            return apiCode;
        }

        public void setApiCode(String apiCode) {
            this.apiCode = apiCode;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInWorkTime() {
            return inWorkTime;
        }

        public void setInWorkTime(String inWorkTime) {
            this.inWorkTime = inWorkTime;
        }

        public String getInputCode() {
            return inputCode;
        }

        public void setInputCode(String inputCode) {
            this.inputCode = inputCode;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public int getKeepYears() {
            return keepYears;
        }

        public void setKeepYears(int keepYears) {
            this.keepYears = keepYears;
        }

        public String getLocaltionCode() {
            return localtionCode;
        }

        public void setLocaltionCode(String localtionCode) {
            this.localtionCode = localtionCode;
        }

        public int getMachineRoomId() {
            return machineRoomId;
        }

        public void setMachineRoomId(int machineRoomId) {
            this.machineRoomId = machineRoomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSimpleCode() {
            return simpleCode;
        }

        public void setSimpleCode(String simpleCode) {
            this.simpleCode = simpleCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatusSource() {
            return statusSource;
        }

        public void setStatusSource(int statusSource) {
            this.statusSource = statusSource;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public int getVersionId() {
            return versionId;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }


        /**
         * Supplies the picker's label for this row by returning name as is, with no fallback when
         * name is null; changing what the picker shows means changing this method.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
