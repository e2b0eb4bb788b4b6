/*
 * Binds recorded HTTP requests into debug list rows showing the method, URL, a status cell and the
 * elapsed time. convert hands each row to fillItem, which reads only the given HttpRecordEntity.
 */
package com.pelvetra.intelligentcouplet.main.ui.debug.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.network.record.HttpRecordEntity;

import java.util.List;

/**
 * 网络请求记录适配器
 */
public class DebugNetworkAdapter extends BaseQuickAdapter<HttpRecordEntity, BaseViewHolder> {

    private Context context;

    public DebugNetworkAdapter(Context context, int layoutResId, List<HttpRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpRecordEntity entity) {
        fillItem(helper, entity);
    }

    protected void fillItem(BaseViewHolder helper, HttpRecordEntity entity) {
        // The row view carries its record as a tag so click handlers can read the entity back from
        // the view.
        helper.itemView.setTag(entity);
        //方法
        String method = entity.getMethod();
        TextView methodTv = helper.getView(R.id.method);
        if ("GET".equals(method)) {
            methodTv.setTextColor(Color.GREEN);
        } else {
            methodTv.setTextColor(Color.BLUE);
        }
        methodTv.setText(method);

        //地址
        helper.setText(R.id.url, entity.getUrl());

        //状态码
        TextView codeValue = helper.getView(R.id.codeValue);
        codeValue.setTextColor(Color.RED);
        int status = entity.getStatus();
        int httpCode = entity.getHttpCode();
        String codeMsg;
        // The status text follows the record's status, but its color follows only the HTTP code:
        // an exception record with code 0 shows its message in red, and a finished record with
        // code 200 shows 200 in green.
        if (status == HttpRecordEntity.STATUS_REQUESTING) {
            codeMsg = "请求中";
        } else if (status == HttpRecordEntity.STATUS_EXCEPTION) {
            codeMsg = entity.getExceptionMsg();
        } else {
            codeMsg = String.valueOf(httpCode);
        }
        if (httpCode == 200) codeValue.setTextColor(Color.GREEN);
        codeValue.setText(codeMsg);
        //请求时长
        helper.setText(R.id.costValue, entity.getCostTime() + "毫秒");
    }

}
