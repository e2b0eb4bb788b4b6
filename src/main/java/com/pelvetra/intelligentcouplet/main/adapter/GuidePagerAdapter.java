/*
 * Feeds a ViewPager a fixed list of prebuilt page views. Each view is added to the container when
 * the pager requests it and removed when released. The view itself is the page key, so
 * isViewFromObject matches by identity.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<View> pages;

    public GuidePagerAdapter(List<View> views) {
        this.pages = views;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty pager rather than throwing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = pages.get(position);
        container.removeView(v);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
