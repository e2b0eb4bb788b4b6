/*
 * Binds a mixed message list by handing each row to a delegate chosen by item type. The
 * constructor registers the text, image, link and notice delegates, recording each one's layout
 * with the base adapter and its instance in typeDelegates. convert then sends each row through
 * convertItem to the delegate for that row's view type.
 */
package com.pelvetra.intelligentcouplet.message.ui.list;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

public class MessageListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Maps item type to delegate; if two delegates report the same type, the later put replaces
     * the earlier one.
     */
    private HashMap<Integer, ItemDelegate> typeDelegates = new HashMap<>();
    private Activity activity;
    private Context appContext;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertItem(helper, item);
    }

    public MessageListAdapter(Activity activity, List<MultiItemEntity> data) {
        super(data);
        this.activity = activity;
        this.appContext = this.activity.getApplicationContext();
        registerItemTypes();
    }

    private void registerItemTypes() {
        TextItemDelegate textItemDelegate = new TextItemDelegate(activity);
        typeDelegates.put(textItemDelegate.getItemType(), textItemDelegate);
        addItemType(textItemDelegate.getItemType(), textItemDelegate.getLayoutId());

        ImageItemDelegate imageItemDelegate = new ImageItemDelegate(activity);
        typeDelegates.put(imageItemDelegate.getItemType(), imageItemDelegate);
        addItemType(imageItemDelegate.getItemType(), imageItemDelegate.getLayoutId());

        LinkItemDelegate linkItemDelegate = new LinkItemDelegate(activity);
        typeDelegates.put(linkItemDelegate.getItemType(), linkItemDelegate);
        addItemType(linkItemDelegate.getItemType(), linkItemDelegate.getLayoutId());

        NoticeItemDelegate noticeItemDelegate = new NoticeItemDelegate(activity);
        typeDelegates.put(noticeItemDelegate.getItemType(), noticeItemDelegate);
        addItemType(noticeItemDelegate.getItemType(), noticeItemDelegate.getLayoutId());
    }

    protected void convertItem(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        ItemDelegate delegate = typeDelegates.get(type);
        if (delegate != null) {
            // Delegates receive the whole data list along with the row; rows whose type has no
            // delegate are left unbound.
            delegate.bind(helper, item, mData);
        }
    }
}
