/*
 * Binds a flat, mixed list to a RecyclerView: SectionItem entries become header rows and every
 * other entry is bound as an Item row. Each row's view type is its layout resource id, so
 * onCreateViewHolder inflates the type directly and the holder looks up only that layout's views.
 * Item row taps go to onItemClick, section title taps go to onSectionClick, and section toggle
 * changes go to the checked listener.
 */
package com.pelvetra.intelligentcouplet.module_common.deprecated.sectionAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.main.data.bean.Item;

import java.util.ArrayList;

public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. It may hold only SectionItem and Item objects, because
     * anything else is typed as an item row and fails the Item cast in bindItem.
     */
    private ArrayList<Object> items;
    private SectionedClickListener itemClickListener;
    private OnSectionCheckedListener sectionCheckedListener;

    public SectionedExpandableGridAdapter(Context context, ArrayList<Object> items, SectionedClickListener itemClickListener, OnSectionCheckedListener sectionCheckedListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.sectionCheckedListener = sectionCheckedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private boolean isSectionAt(int position) {
        return items.get(position) instanceof SectionItem;
    }

    public SectionedExpandableGridAdapter.ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, viewGroup, false), viewType);
    }

    public void bindItem(SectionedExpandableGridAdapter.ViewHolder holder, int position) {

        switch (holder.viewType) {
            case R.layout.layout_item:
                Item item = (Item) items.get(position);
                holder.itemText.setText(item.getName());
                // For items the whole row is clickable, while a section reacts to clicks only on
                // its title text.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(item);
                    }
                });
                break;
            case R.layout.layout_section:
                SectionItem section = (SectionItem) items.get(position);
                holder.sectionText.setText(section.getTitle());
                holder.sectionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onSectionClick(section);
                    }
                });
                // The listener is detached before the checked state is restored, so binding a
                // recycled holder does not fire the previous section's listener for a change the
                // user never made. The new listener is attached only afterwards.
                holder.sectionToggle.setOnCheckedChangeListener(null);
                holder.sectionToggle.setChecked(section.checked);
                holder.sectionToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        sectionCheckedListener.onSectionChecked(section, checked);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns a layout resource id, for example R.layout.layout_section for a SectionItem.
        // inflateViewHolder inflates that id as the layout, and ViewHolder uses it to decide which
        // views to find.
        return isSectionAt(position) ? R.layout.layout_section : R.layout.layout_item;
    }


    protected static class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        View itemView;
        TextView itemText;
        TextView sectionText;
        ToggleButton sectionToggle;

        public ViewHolder(View view, int viewType) {
            super(view);
            this.viewType = viewType;
            this.itemView = view;

            // Only the fields for this holder's own layout are looked up and the rest stay null,
            // which is why bindItem switches on viewType before touching them.
            if (viewType == R.layout.layout_item) {
                itemText = (TextView) view.findViewById(R.id.text_item);
            } else {
                sectionText = (TextView) view.findViewById(R.id.text_section);
                sectionToggle = (ToggleButton) view.findViewById(R.id.toggle_button_section);
            }
        }
    }
}
