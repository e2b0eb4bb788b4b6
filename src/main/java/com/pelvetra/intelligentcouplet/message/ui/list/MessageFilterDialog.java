package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.message.adapter.MessageFilterAdapter;
import com.pelvetra.intelligentcouplet.message.model.MessageFilter;

import java.util.List;

/**
 * The filters of the message list: one block of options per filter. A tap chooses an option of
 * its filter; reset goes back to the defaults; both buttons then call the screen's listener.
 */
public class MessageFilterDialog extends Dialog {

    private final Activity activity;
    private List<MessageFilter> filterBeans;
    private View.OnClickListener confirmOnClickListener;
    private View.OnClickListener resetOnClickListener;

    public MessageFilterDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setFilterBeans(List<MessageFilter> filterBeans) {
        this.filterBeans = filterBeans;
    }

    public void setConfirmOnClickListener(View.OnClickListener listener) {
        this.confirmOnClickListener = listener;
    }

    public void setResetOnClickListener(View.OnClickListener listener) {
        this.resetOnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.message_list_filter_dialog);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams wl = win.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.TOP;
            win.setAttributes(wl);
        }
        LinearLayout container = findViewById(R.id.filter_container);
        final MessageFilterAdapter[] adapters = new MessageFilterAdapter[filterBeans == null ? 0 : filterBeans.size()];
        for (int i = 0; i < adapters.length; i++) {
            MessageFilter filter = filterBeans.get(i);
            View module = LayoutInflater.from(activity).inflate(R.layout.message_list_filter_module, container, false);
            ((TextView) module.findViewById(R.id.filter_title)).setText(filter.getName());
            RecyclerView options = module.findViewById(R.id.filter_list);
            options.setLayoutManager(new GridLayoutManager(activity, 3));
            MessageFilterAdapter adapter = new MessageFilterAdapter(activity, R.layout.message_filter_item, filter.getItems());
            adapter.setFilter(filter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                    MessageFilter.FilterOption option = (MessageFilter.FilterOption) view.getTag();
                    MessageFilter owner = (MessageFilter) view.getTag(R.id.name);
                    owner.select(option);
                    quickAdapter.notifyDataSetChanged();
                }
            });
            options.setAdapter(adapter);
            adapters[i] = adapter;
            container.addView(module);
        }
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmOnClickListener != null) {
                    confirmOnClickListener.onClick(view);
                }
            }
        });
        findViewById(R.id.reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < adapters.length; i++) {
                    filterBeans.get(i).reset();
                    adapters[i].notifyDataSetChanged();
                }
                if (resetOnClickListener != null) {
                    resetOnClickListener.onClick(view);
                }
            }
        });
    }
}
