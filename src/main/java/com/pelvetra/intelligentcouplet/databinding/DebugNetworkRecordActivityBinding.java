package com.pelvetra.intelligentcouplet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.pelvetra.intelligentcouplet.R;

/** Binding of layout/debug_network_record_activity.xml: the views the screens read. */
public abstract class DebugNetworkRecordActivityBinding extends ViewDataBinding {

    public final View btnCopyRequestBody;
    public final View btnCopyRequestHeaders;
    public final View btnCopyResponseBody;
    public final View btnCopyUrl;
    public final LinearLayout llRequestHeaders;
    public final LinearLayout llResponseHeaders;
    public final TextView tvCode;
    public final TextView tvCostTime;
    public final TextView tvMethod;
    public final TextView tvRequestBody;
    public final TextView tvResponseBody;
    public final TextView tvUrl;

    protected DebugNetworkRecordActivityBinding(Object component, View root) {
        super(component, root, 0);
        this.btnCopyRequestBody = root.findViewById(R.id.btn_copy_request_body);
        this.btnCopyRequestHeaders = root.findViewById(R.id.btn_copy_request_headers);
        this.btnCopyResponseBody = root.findViewById(R.id.btn_copy_response_body);
        this.btnCopyUrl = root.findViewById(R.id.btn_copy_url);
        this.llRequestHeaders = root.findViewById(R.id.ll_request_headers);
        this.llResponseHeaders = root.findViewById(R.id.ll_response_headers);
        this.tvCode = root.findViewById(R.id.tv_code);
        this.tvCostTime = root.findViewById(R.id.tv_cost_time);
        this.tvMethod = root.findViewById(R.id.tv_method);
        this.tvRequestBody = root.findViewById(R.id.tv_request_body);
        this.tvResponseBody = root.findViewById(R.id.tv_response_body);
        this.tvUrl = root.findViewById(R.id.tv_url);
    }
}
