/*
 * Supplies a swipe pager with pages from a caller-owned list of audit-order fragments, which
 * setPages can replace.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelvetra.intelligentcouplet.home.ui.menu.simpleorder.process.audit.AuditOrderFragment;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

	List<AuditOrderFragment> pages=null;
	
    public ScreenSlidePagerAdapter(FragmentManager fm,
			List<AuditOrderFragment> fragments) {
		super(fm);
		this.pages=fragments;
	}
    
    public void setPages(List<AuditOrderFragment> items) {
		this.pages = items;
		this.notifyDataSetChanged();
	}
    
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so a new list
        // never shows stale fragments.
        return POSITION_NONE;
    }

	@Override
    public Fragment getItem(int position) {        
        return pages.get(position);
    }

    @Override
    public int getCount() {
    	// A null list counts as empty, so getItem is never asked for a page.
    	if (null==pages) return 0;
        return pages.size();
    }
}
