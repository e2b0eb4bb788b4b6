/*
 * Supplies ViewPager pages from a list of prepared audit-order fragments, returning the stored
 * instance for each position rather than building new ones.
 */
package com.pelvetra.intelligentcouplet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelvetra.intelligentcouplet.fragment.AuditOrderFragment;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    List<AuditOrderFragment> list=null;

    public ScreenSlidePagerAdapter(FragmentManager fm, List<AuditOrderFragment> list) {
        super(fm);
        this.list = list;
    }

    /**
     * Swapping the list and notifying makes every page rebuild, because getItemPosition reports
     * each existing page as gone.
     */
    public void setNewData(List<AuditOrderFragment> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position)
    {
        AuditOrderFragment auditOrderFragment=list.get(position);
        return auditOrderFragment;
    }

    @Override
    public int getCount()
    {
        // A null list means zero pages.
        return list==null?0:list.size();

    }


    @Override
    public int getItemPosition(Object object)
    {

        return POSITION_NONE;
        //这个方法用来告诉ViewPager有没有更新
        // 返回POSITION_UNCHANGED表示位置没有改变,这也是默认的实现
        // 返回POSITION_NONE表示该Item没有,会销毁复建
    }

}
