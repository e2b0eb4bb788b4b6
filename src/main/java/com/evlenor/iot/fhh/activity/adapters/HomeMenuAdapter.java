/*
 * Provides six fixed menu cells, each with an icon, a name and a count. The three arrays are read
 * by the same position, so they must stay in step. Counts start at zero and are replaced as a
 * whole through setNumList.
 */
package com.evlenor.iot.fhh.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.iot.fhh.R;

public class HomeMenuAdapter  extends BaseAdapter {
    TextView numMenu;
    String[] menuName = new String[] { "正常施工", "施工超期","普通违规","构成违建","退场申请","装修完成"};
    /**
     * Each icon belongs to the menuName entry at the same index.
     */
    int[] itemR=new int[]{R.drawable.home_item_4,R.drawable.home_item_5,R.drawable.home_item_6,R.drawable.home_item_1,R.drawable.home_item_2,R.drawable.home_item_3};
    int[] proNums=new int[]{0,0,0,0,0,0};
    private LayoutInflater mInflater;
    public HomeMenuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return menuName.length;
    }
    @Override
    public Object getItem(int position) {
        return menuName[position];
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh cell on every call without reusing convertView.
        View v = mInflater.inflate(R.layout.hhh_home_item, null);
        ImageView imageMenu = (ImageView)v.findViewById(R.id.menu_image);
        TextView nameMenu = (TextView) v.findViewById(R.id.menu_name);
        TextView numMenu=(TextView) v.findViewById(R.id.menu_num);
        imageMenu.setImageResource(itemR[position]);
        nameMenu.setText(menuName[position]);
        // The count for this position is shown as plain decimal text.
        numMenu.setText(String.valueOf(proNums[position]));
        return v;
    }
    /**
     * The array is stored as given. It needs at least six entries or getView throws for the later
     * positions, and new counts appear only when the grid redraws.
     */
    public void setNumList(int[]myNums){
        proNums=myNums;
    }
}
