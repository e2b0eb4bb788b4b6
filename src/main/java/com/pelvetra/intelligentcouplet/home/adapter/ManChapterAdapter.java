/*
 * Runs a multi-select list of users. The constructor routes row taps to toggleItem, which flips a
 * per-position flag in checkedStates and adds or removes that user in selectedUsers. bindUser
 * draws each checkbox from the flag, and setNewData clears both the flags and the selection.
 */
package com.pelvetra.intelligentcouplet.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManChapterAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private List<UserBean> allUsers = new ArrayList<>();
    private final String tag = getClass().getSimpleName();
    /**
     * Keys are adapter positions, not users, so a flag belongs to whatever user sits at that
     * position.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private List<UserBean> selectedUsers = new ArrayList<>();
    public ManChapterAdapter() {
        super(R.layout.server_content_item);


        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleItem(position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder holder, UserBean user) {
        holder.setText(R.id.typeNameTv,user.getUsername());
        CheckBox checkBox =holder.getView(R.id.serverContentCb);

        // A position that has not been seen yet is stored as unchecked, so the unboxing below
        // never meets null.
        if (checkedStates.get(holder.getAdapterPosition()) == null) {
            checkedStates.put(holder.getAdapterPosition(), false);
        }
        checkBox.setChecked(checkedStates.get(holder.getAdapterPosition()));
        // The checkbox does not take taps, so a tap reaches the row and goes through toggleItem.
        checkBox.setClickable(false);
    }

    @Override
    public void setNewData(List<UserBean> data) {
        // Flags are cleared before the new data and the selection after it, so no old position or
        // user carries over.
        checkedStates.clear();
        super.setNewData(data);
        getSelectedUsers().clear();

    }

    public void toggleItem(int position) {
        if (checkedStates.get(position) == null) {
            checkedStates.put(position, false);
        }
        // Flips the flag; a position with no entry becomes true on its first tap.
        checkedStates.put(position, !checkedStates.get(position));

        if (checkedStates.get(position)) {
            // remove below uses equals, so it removes the first element equal to the item at this
            // position.
            selectedUsers.add(getItem(position));
        } else {
            selectedUsers.remove(getItem(position));

        }
        notifyItemChanged(position);
    }


    /**
     * Returns the live list, so callers see later toggles and clears.
     */
    public List<UserBean> getSelectedUsers() {
        return selectedUsers;
    }
}
