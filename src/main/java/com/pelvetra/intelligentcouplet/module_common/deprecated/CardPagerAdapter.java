/*
 * Supplies ViewPager pages, one per CardItem. instantiateItem inflates a card layout, adds it to
 * the container, fills its four text fields from the item at that position through bindCardItem,
 * and stores the page's CardView in cardViews at the same index. destroyItem removes the page and
 * clears that slot. The inflated root view doubles as the page key, which isViewFromObject
 * compares by identity.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated;

import androidx.viewpager.widget.PagerAdapter;
import androidx.cardview.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * CARD PAGER ADAPTER
 */

public class CardPagerAdapter extends PagerAdapter {

    /**
     * Its size is the page count, and index i here pairs with index i in cardViews.
     */
    private List<CardItem> cardItems = new ArrayList<>();
    private List<CardView> cardViews = new ArrayList<>();


    @Override
    public int getCount() {
        return cardItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a reference comparison is
        // enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.hourdetail_carditem, container, false);

        // PagerAdapter expects instantiateItem to add the page to the container itself, because
        // inflate was called with attachToRoot false.
        container.addView(view);
        bindCardItem(cardItems.get(position), view);

        // 加入缓存集合
        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        // List.set only replaces an existing entry, so cardViews must already hold a slot at this
        // position.
        cardViews.set(position, cardView);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is nulled rather than removed so the indexes of the other pages stay aligned
        // with cardItems.
        cardViews.set(position, null);
    }


    /**
     * 绑定数据到视图中
     */
    private void bindCardItem(CardItem item, View view) {
        TextView matterTotalTitleTv = (TextView) view.findViewById(R.id.matterTotalTitleTv);   // 工单合计标题
        TextView checkedOrderNum_tv = (TextView) view.findViewById(R.id.checkedOrderNum);         // 已审核数量
        TextView currentMonthHours_tv = (TextView) view.findViewById(R.id.currentMouthHours);         // 本月工时
        TextView unCheckOrderNum_tv = (TextView) view.findViewById(R.id.unCheckOrderNum_tv); // 未审核

        // The month value is followed by a fixed suffix, so month 3 gives "3月工单合计".
        matterTotalTitleTv.setText(item.getmMonth() + "月工单合计");
        // The counts go through String.valueOf because TextView.setText(int) would treat a bare
        // int as a string resource id.
        checkedOrderNum_tv.setText(String.valueOf(item.getmCheckedNum()));
        currentMonthHours_tv.setText(String.valueOf(item.getmCurrentMonthHours()));
        unCheckOrderNum_tv.setText(String.valueOf(item.getmUnCheckedNum()));
    }

}
