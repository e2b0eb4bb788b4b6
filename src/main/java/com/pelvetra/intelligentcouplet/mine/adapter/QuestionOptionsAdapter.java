/*
 * Shows a list of answer options, where each row's selection mark follows that option's flag.
 * Tapping a selected row clears its flag; tapping an unselected row clears every other flag and
 * sets its own. onCreateViewHolder and onBindViewHolder hand off to createHolder and
 * bindViewHolder, and clicks change the flags in place and refresh only the affected rows.
 */
package com.pelvetra.intelligentcouplet.mine.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.GetSelItemResp;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerHolder;

import java.util.List;

public class QuestionOptionsAdapter extends RecyclerView.Adapter {

    private List<GetSelItemResp> options;
    private Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so flag changes made by clicks show up in
     * that same list.
     */
    public void setOptions(List<GetSelItemResp> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    public QuestionOptionsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    public BaseRecyclerHolder createHolder(@NonNull ViewGroup viewGroup,
                                           int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_question_option_view, viewGroup, false);
        return BaseRecyclerHolder.create(context, itemView);
    }

    public void bindViewHolder(@NonNull final BaseRecyclerHolder viewHolder,
                               final int position) {
        viewHolder.setText2(R.id.tv_title,options.get(position).getName());
        viewHolder.getView(R.id.img_select).setSelected(options.get(position).flag);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetSelItemResp model = options.get(position);

                // Tapping the row that is already selected only deselects it, leaving no option
                // selected.
                if(model.flag){
                    //当前被选中
                    model.flag=false;
                    //通知当前位置刷新
                    notifyItemChanged(position);

                    return;
                }

                //清空上一个选中状态
                for(int i=0;i<options.size();i++){
                    // Each flagged row is refreshed before its flag is cleared. Example: with
                    // flags [false, true, false], tapping row 2 refreshes and clears row 1, then
                    // sets and refreshes row 2, giving [false, false, true].
                    GetSelItemResp mel = options.get(i);
                    if(mel.flag){
                        //通知上一个位置刷新
                        notifyItemChanged(i);
                    }
                    mel.flag = false;

                }

                //选中当前的item
                model.flag=true;

                //通知当前位置刷新
                notifyItemChanged(position);


            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return options == null ? 0 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns the BaseRecyclerHolder built by
        // createHolder.
        bindViewHolder((BaseRecyclerHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return createHolder(parent, i);
    }
}
