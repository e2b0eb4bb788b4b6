package com.pelvetra.intelligentcouplet.home.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.main.data.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.module_common.util.DensityUtil;

import java.util.List;

/** A drop-down of the team's names under a view; a tap hands the member to the listener. */
public class TeamSelectPopup {
    private final Context context;
    private TeamSelectListener listener;
    private PopupWindow popup;

    public TeamSelectPopup(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(TeamSelectListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, List<OrderBeanResp.TeamListBean> team) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int pad = DensityUtil.dp2px(12);
        for (final OrderBeanResp.TeamListBean member : team) {
            TextView item = new TextView(context);
            item.setText(member.getUserName());
            item.setTextColor(Color.parseColor("#FF333333"));
            item.setPadding(pad * 2, pad, pad * 2, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (listener != null) {
                        listener.onItemSelected(member);
                        listener.onTeamSelected(member);
                    }
                }
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        popup = new PopupWindow(scroll, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }

    public void showTeamList(View anchor, List<OrderBeanResp.TeamListBean> team) {
        show(anchor, team);
    }

    /** The screens name the pick under either name: each overrides the one it uses. */
    public interface TeamSelectListener {
        default void onItemSelected(OrderBeanResp.TeamListBean member) {
        }

        default void onTeamSelected(OrderBeanResp.TeamListBean member) {
        }
    }
}
