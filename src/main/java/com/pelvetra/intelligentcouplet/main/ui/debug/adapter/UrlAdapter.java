/*
 * Lists debug key/value settings, turning known keys into readable Chinese labels and optionally
 * hiding part of each value. convert passes each DebugUrlItem to fillUrlItem, and keys without a
 * case are shown as they are. The masked flag is shared by all rows and read at bind time, so rows
 * change after setMasked only once they are bound again.
 */
package com.pelvetra.intelligentcouplet.main.ui.debug.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.ui.debug.DebugUrlItem;

public class UrlAdapter extends BaseQuickAdapter<DebugUrlItem, BaseViewHolder> {

    public UrlAdapter() {
        super(R.layout.item_url);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugUrlItem item) {
        fillUrlItem(helper, item);
    }

    protected void fillUrlItem(BaseViewHolder helper, DebugUrlItem item) {
        String key = item.getKey();
        String value = item.getValue();
        switch (key){
            case "base_url":
                key = "APP接口环境";
                break;
            case "elevator_url_h5"://电梯专用
                key = "设备扫描";
                break;
            case "decoration_base_url":
                key = "旧版装修监控";
                break;
            case "h5_task_baseurl":
                key = "任务管理";
                break;
            case "renovation_url":
                key = "装修监控";
                break;
            case "base_url_h5":
                key = "运动H5环境";
                break;
            case "yun_cang_url":
                key = "云仓环境";
                break;
            case "fire_control_url":
                key = "智慧消防";
                break;
            case "baojie_base_url":
                key = "保洁环境";
                break;
            case "gdzt_h5_url":
                key = "工单中台H5";
                break;
            case "h5_meter_read_url":
                key = "能耗平台";
                break;
            // This entry's value is masked even when the masked flag is off.
            case "yuanti_secretkey":
                value = maskUrl(value);
                key = "园梯工单key";
                break;
            case "yuanti_order_url":
                key = "园梯工单";
                break;
            case "yuanti_code":
                key = "园梯工单code";
                break;
            case "quality_order_url":
                key = "品控工单";
                break;
            case "work_order_confirmation_url":
                key = "确认工单";
                break;
            case "irba_url":
                key = "IRBA告警";
                break;
        }
        if(isMasked())value = maskUrl(value);
        helper.setText(R.id.tv_name, key);
        helper.setText(R.id.tv_url, value);
    }

    /**
     * Replaces a third of the value at each end with "***": for "abcdefghijkl" len is 4, and
     * prefix "abcd" with suffix "ijkl" gives "***efgh***". String.replace swaps every occurrence
     * of the prefix and suffix, not only the ones at the ends.
     */
    private String maskUrl(String value) {
        int len = value.length() / 3;
        String prefix = value.substring(0, len);
        String subfix = value.substring(value.length() - len, value.length());

        String mask = value.replace(prefix, "***");
        return mask.replace(subfix, "***");
    }

    public boolean isMasked() {
        return masked;
    }

    public void setMasked(boolean masked) {
        this.masked = masked;
    }

    /**
     * When true, every row's value goes through maskUrl during binding.
     */
    private boolean masked;
}
