/*
 * Shows a list whose rows come in several types and hands the binding of each row to a provider
 * object chosen by that row's view type. The constructor builds a title, search, content and
 * footer provider, and registers each under its own type key along with the layout it uses. When a
 * row is bound, the item is cast to MultiItemEntity and passed, with the whole data list, to the
 * provider for that view type. The search provider is also kept in a field, so the public filter,
 * selection and display-count calls can be forwarded to it.
 */
package com.pelvetra.intelligentcouplet.module_common.adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvetra.intelligentcouplet.module_common.ui.provider.ContentItemProvider;
import com.pelvetra.intelligentcouplet.module_common.ui.provider.FooterItemProvider;
import com.pelvetra.intelligentcouplet.module_common.ui.provider.ItemProvider;
import com.pelvetra.intelligentcouplet.module_common.ui.provider.SearchItemProvider;
import com.pelvetra.intelligentcouplet.module_common.ui.provider.TitleItemProvider;

import java.util.HashMap;
import java.util.List;

public class JobOrderAdapter extends BaseMultiItemQuickAdapter {
    private Activity activity;
    private Context context;
    // item view type -> provider that binds that type
    private HashMap<Integer, ItemProvider> providers = new HashMap<>();
    /**
     * Kept apart from the map so the three forwarding methods below can reach it without a lookup.
     */
    private SearchItemProvider searchProvider;

    public JobOrderAdapter(Activity activity, List<MultiItemEntity> data) {
        super(data);
        this.activity = activity;
        this.context = activity.getApplicationContext();
        // Runs after super(data), so every type has a layout and a provider before any row is
        // bound.
        registerItemProviders();
    }

    /**
     * Each provider goes into the map and into addItemType under the same key, so the view type of
     * a created holder always finds its binder. If two providers report the same type, the later
     * one replaces the earlier in the map.
     */
    private void registerItemProviders() {
        TitleItemProvider titleItemProvider = new TitleItemProvider(activity);
        providers.put(titleItemProvider.getItemType(), titleItemProvider);
        addItemType(titleItemProvider.getItemType(), titleItemProvider.getLayoutId());

        searchProvider = new SearchItemProvider(activity);
        providers.put(searchProvider.getItemType(), searchProvider);
        addItemType(searchProvider.getItemType(), searchProvider.getLayoutId());

        ContentItemProvider contentProvider = new ContentItemProvider(activity);
        providers.put(contentProvider.getItemType(), contentProvider);
        addItemType(contentProvider.getItemType(), contentProvider.getLayoutId());

        FooterItemProvider footerProvider = new FooterItemProvider(activity);
        providers.put(footerProvider.getItemType(), footerProvider);
        addItemType(footerProvider.getItemType(), footerProvider.getLayoutId());
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The superclass is used as a raw type, so a data entry that is not a MultiItemEntity
        // fails here with a ClassCastException.
        this.convertEntity(helper, (MultiItemEntity) item);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type is the key, not the item. A type with no provider gives null, and
        // the row is left unbound.
        ItemProvider itemProvider = providers.get(helper.getItemViewType());
        if (itemProvider != null)
            itemProvider.convert(helper, item, mData);
    }

    public void filterByKeyword(String keyword) {
        // searchProvider is set in the constructor, so after construction this check always
        // passes.
        if (searchProvider != null) searchProvider.filterByKeyword(keyword);
    }

    public void setSelectedIndex(int index) {
        if (searchProvider != null) searchProvider.setSelectedIndex(index);
    }

    public void setDisplayCount(int count) {
        if (searchProvider != null) searchProvider.setDisplayCount(count);
    }

}
