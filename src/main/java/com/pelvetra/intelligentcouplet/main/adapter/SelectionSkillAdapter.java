/*
 * Lists skills with a check icon each and keeps the user's picks in selectedSkills, which
 * bindSkill reads to choose the icon. A row tap flips that skill's membership, redraws every row,
 * and then calls the change listener given to the constructor, so the listener sees the updated
 * selection.
 */
package com.pelvetra.intelligentcouplet.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.SelectSkillResp;

import java.util.ArrayList;
import java.util.List;

public class SelectionSkillAdapter extends BaseQuickAdapter<SelectSkillResp.skillList, BaseViewHolder> {

    public interface SelectionChangeListener {
        void onSelectionChanged();
    }

    private SelectionChangeListener selectionListener;

    public SelectionSkillAdapter(SelectionChangeListener listener) {
        super(R.layout.item_selection_skill);
        this.selectionListener = listener;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passing the negation of contains makes toggleSkill add a skill that is not
                // selected and remove one that is.
                toggleSkill(position, !selectedSkills.contains(getData().get(position)));
                listener.onSelectionChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSkillResp.skillList item) {
        bindSkill(helper, item);
    }

    protected void bindSkill(BaseViewHolder helper, SelectSkillResp.skillList item) {
        helper.setText(R.id.postNameTv, item.getSkillName());
        // The icon comes from membership in selectedSkills, checked by equals, rather than from a
        // flag on the item, so any rebound row shows the current state.
        int drewableId = selectedSkills.contains(item) ? R.drawable.ic_skill_opt : R.drawable.ic_skill_unopt;
        helper.setImageResource(R.id.typeCkb, drewableId);
    }

    /**
     * Kept apart from the adapter's data, so replacing the data does not by itself clear the
     * picks.
     */
    private List<SelectSkillResp.skillList> selectedSkills = new ArrayList<>();

    public List<SelectSkillResp.skillList> getSelectedSkills() {
        return selectedSkills;
    }

    private void toggleSkill(int position, Boolean isChecked) {
        if (null != getData() && getData().size() > 0) {
            SelectSkillResp.skillList item = getData().get(position);
            boolean ishave = false;
            int findPosition = -1;

            // Finds the first equal entry, so the add branch can skip duplicates and the remove
            // branch knows which index to drop.
            for (int i = 0; i < selectedSkills.size(); ++i) {
                if (selectedSkills.get(i).equals(item)) {
                    ishave = true;
                    findPosition = i;
                    break;
                }
            }

            if (isChecked) { // 当checkbox选中时代表用户选中，需要保存该对象
                if (!ishave) {   // 之前如果已经选中就不重复添加，否则就添加
                    selectedSkills.add(item);
                }
            } else {        // 当checkbox为否时，代表用户去掉选中，需要删除对象
                if (ishave) {    // 之前如果已经选中就进行反选逻辑，之前没有就不进行反选处理
                    if (findPosition >= 0) {
                        selectedSkills.remove(findPosition);
                    }
                }
            }
        }

        // Every row is redrawn because only bindSkill turns selection into an icon.
        this.notifyDataSetChanged();
    }

}
