/*
 * Shows the details of one recorded HTTP exchange: method, URL, status or exception, elapsed time,
 * request headers and body, and response headers and body. The record arrives as a Serializable
 * intent extra under the key "httpRecordEntity", written by start and read back in initViews,
 * which then calls initLayout to fill every view once. The copy buttons read the record again at
 * click time and put the chosen text on the system clipboard through copyToClipboard.
 */
package com.pelvetra.intelligentcouplet.main.ui.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.DebugNetworkRecordActivityBinding;
import com.pelvetra.intelligentcouplet.databinding.DebugNetworkRecordHeaderItemBinding;
import com.pelvetra.intelligentcouplet.main.data.network.record.HttpRecordEntity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;

import java.util.Map;
import java.util.Set;

public class DebugNetworkRecordActivity extends BaseActivity {

    private HttpRecordEntity httpRecord;
    private DebugNetworkRecordActivityBinding binding;

    public static void start(Context context, HttpRecordEntity httpRecord) {
        Intent intent = new Intent(context, DebugNetworkRecordActivity.class);
        intent.putExtra("httpRecordEntity", httpRecord);
        // FLAG_ACTIVITY_NEW_TASK lets start be called with a non-activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        // Narrows the base class's binding field to the type built for this layout; the cast holds
        // only when that field was inflated from debug_network_record_activity.
        binding = (DebugNetworkRecordActivityBinding) super.binding;
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key must match the one written in start.
            httpRecord = (HttpRecordEntity) intent.getSerializableExtra("httpRecordEntity");
        }
        initLayout();
    }

    private void initLayout() {

        setGeneralTitle("请求明细");
        //请求方法
        String method = httpRecord.getMethod();
        // Only the exact string "GET" is shown in green; every other method, and a null method, is
        // shown in blue.
        if ("GET".equals(method)) {
            binding.tvMethod.setTextColor(Color.GREEN);
        } else {
            binding.tvMethod.setTextColor(Color.BLUE);
        }
        binding.tvMethod.setText(method);
        //url
        binding.tvUrl.setText(httpRecord.getUrl());
        binding.btnCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(httpRecord.getUrl());
                ToastUtils.showShort("url已复制到粘贴板");
            }
        });

        //code or exception
        binding.tvCode.setTextColor(Color.RED);
        int status = httpRecord.getStatus();
        int httpCode = httpRecord.getHttpCode();
        // An in-progress record shows "请求中", a failed record shows its exception message, and any
        // other record shows its HTTP code as text, so a 404 shows "404".
        String code = status == HttpRecordEntity.STATUS_REQUESTING ? "请求中" : status == HttpRecordEntity.STATUS_EXCEPTION ? httpRecord.getExceptionMsg() : String.valueOf(httpCode);
        // The red set above stays unless the code is exactly 200, so 201 or 304 are also shown in
        // red.
        if (httpCode == 200) {
            binding.tvCode.setTextColor(Color.GREEN);
        }
        binding.tvCode.setText(code);

        //计时

        binding.tvCostTime.setText(httpRecord.getCostTime() + "毫秒");
        //请求header块

        LayoutInflater inflater = LayoutInflater.from(this);
        Map<String, String> reqeustHeaders = httpRecord.getReqeustHeaders();
        if (reqeustHeaders != null && !reqeustHeaders.isEmpty()) {
            Set<String> keySet = reqeustHeaders.keySet();
            for (String key : keySet) {
                // Inflating with attachToParent false uses the container only for layout params,
                // and addView below attaches the row. Each header becomes one "key:" and value
                // row, in the map's iteration order.
                DebugNetworkRecordHeaderItemBinding childBinding = DataBindingUtil.inflate(inflater,
                        R.layout.debug_network_record_header_item, binding.llRequestHeaders, false);
                childBinding.tvKey.setText(key + ":");
                childBinding.tvValue.setText(reqeustHeaders.get(key));
                binding.llRequestHeaders.addView(childBinding.getRoot());
            }
        }
        binding.btnCopyRequestHeaders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> reqeustHeaders = httpRecord.getReqeustHeaders();
                if (reqeustHeaders != null && !reqeustHeaders.isEmpty()) {
                    copyToClipboard(reqeustHeaders.toString());
                    ToastUtils.showShort("请求header已复制到粘贴板");
                } else {
                    ToastUtils.showShort("请求header为空");
                }
            }
        });
        //body请求块
        String reqBody = TextUtils.isEmpty(httpRecord.getRequestBody()) ? "无" : httpRecord.getRequestBody();
        // A null or empty body is shown as "无", but the copy button checks the raw body, so the
        // placeholder is never copied.
        binding.tvRequestBody.setText(reqBody);
        binding.btnCopyRequestBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String requestBody = httpRecord.getRequestBody();
                if (!TextUtils.isEmpty(requestBody)) {
                    copyToClipboard(requestBody);
                    ToastUtils.showShort("请求body已复制到粘贴板");
                } else {
                    ToastUtils.showShort("请求body为空");
                }
            }
        });

        //返回response header块
        Map<String, String> resHeaders = httpRecord.getResponseHeaders();
        if (resHeaders != null && !resHeaders.isEmpty()) {
            Set<String> keySet = resHeaders.keySet();
            // Response headers are laid out in rows the same way as the request headers above, but
            // no copy button is wired for them.
            for (String key : keySet) {
                DebugNetworkRecordHeaderItemBinding childBinding = DataBindingUtil.inflate(inflater,
                        R.layout.debug_network_record_header_item, binding.llRequestHeaders, false);
                childBinding.tvKey.setText(key + ":");
                childBinding.tvValue.setText(resHeaders.get(key));
                binding.llResponseHeaders.addView(childBinding.getRoot());
            }
        }
        //response body块
        String resBody = TextUtils.isEmpty(httpRecord.getResponseBody()) ? "无" : httpRecord.getResponseBody();
        // As with the request body, empty text is displayed as "无" and is not offered for copying.
        binding.tvResponseBody.setText(resBody);
        binding.btnCopyResponseBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String responseBody = httpRecord.getResponseBody();
                if (!TextUtils.isEmpty(responseBody)) {
                    copyToClipboard(responseBody);
                    ToastUtils.showShort("响应body已复制到粘贴板");
                } else {
                    ToastUtils.showShort("响应body为空");
                }
            }
        });
    }


    private void copyToClipboard(String data) {
        ClipboardManager clipboardManager = (ClipboardManager) getApplicationContext()
                .getSystemService(CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held with the given plain text.
        clipboardManager.setText(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.debug_network_record_activity;
    }

    @Override
    protected boolean shouldShowDebugPanel() {
        // Keeps the debug panel off this screen, which is itself reached from debug tooling.
        return false;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }
}
