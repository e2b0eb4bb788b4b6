/*
 * Builds a cascading address picker from a tree of AddressSegMent nodes and reports the chosen
 * entry to a callback. The constructor flattens the tree once into three parallel option lists:
 * top-level nodes, the child names of each node, and the grandchild names of each child.
 * showPickerView passes these lists to OptionsPickerView as a two- or three-level picker,
 * depending on mType. On selection it builds the address text from the lists, then walks the tree
 * again by the chosen indices to parse ids. It hands both to the callback, if one is set, from a
 * finally block.
 */
package com.pelvetra.intelligentcouplet.manager;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.pelvetra.intelligentcouplet.bean.AddressSegMent;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {

    /**
     * All four are reset to 0 on each selection and filled by parsing the chosen nodes' string
     * ids; pid is parsed but not passed to the callback.
     */
    private int mainId, secondId, thirdId, pid;
    /**
     * Any value other than 1 gives a two-column picker and a two-part address.
     */
    private int mType = 1;//1是省市区，0是省市，默认是省市区
    //选项1
    private List<AddressSegMent> adsopttions1Items;

    //选项2
    private List<List<String>> adsopttions2Items;

    //选项3
    private List<List<List<String>>> adsopttions3Items;

    private Context mContext;

    private List<AddressSegMent> addressesList;

    public PickCallback callback;

    /**
     * If the list is null or empty, the option lists stay null, and showPickerView then returns
     * without showing anything.
     */
    public AddressManager(Context context, List<AddressSegMent> addressesList, int type) {

        this.addressesList = addressesList;

        this.mContext = context;

        this.mType = type;

        setDataSource();
    }

    /**
     * 回调
     */
    public interface PickCallback {
        /**
         * cityId receives mainId, areaId receives secondId and streetId receives thirdId; address
         * is an empty string if building the text threw.
         */
        void onSelected(int cityId, int areaId, int streetId, String address);
    }

    public void setPickCallBack(PickCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Index i in the second and third lists always belongs to top-level node i, so a picker index
     * triple can be used directly against both the lists and the tree.
     */
    private void setDataSource() {

        if (addressesList == null || addressesList.size() == 0) return;

        List<AddressSegMent> bb = new ArrayList<>();

        bb = addressesList;

        adsopttions3Items = new ArrayList<List<List<String>>>();

        adsopttions2Items = new ArrayList<List<String>>();

        adsopttions1Items = new ArrayList<AddressSegMent>();

        adsopttions1Items = bb;

        if (adsopttions1Items == null || adsopttions1Items.size() == 0) return;

        for (int i = 0; i < adsopttions1Items.size(); i++) {

            List<String> twoList = new ArrayList<String>();

            List<List<String>> thridList = new ArrayList<List<String>>();

            // A blank placeholder keeps the nesting valid: a node with no children gets [""] and
            // [[""]], so picking 0,0,0 still resolves and adds nothing to the text.
            if (adsopttions1Items.get(i).getList() == null
                    || adsopttions1Items.get(i).getList().size() == 0) {
                twoList.add("");

                List<String> l1 = new ArrayList<>();
                l1.add("");
                thridList.add(l1);

            } else {
                for (int c = 0; c < adsopttions1Items.get(i).getList().size(); c++) {
                    String twoName = adsopttions1Items.get(i).getList().get(c).getTypeName();
                    twoList.add(twoName);

                    List<String> City_AreaList = new ArrayList<String>();

                    AddressSegMent listBean = adsopttions1Items.get(i).getList().get(c);

                    List<AddressSegMent> listBeanList = listBean.getList();

                    // A child with no grandchildren likewise gets a single blank entry in the
                    // third column.
                    if (listBeanList == null || listBeanList.size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < listBeanList.size(); d++) {

                            String AreaName = listBeanList.get(d).getTypeName();

                            City_AreaList.add(AreaName);
                        }
                    }
                    thridList.add(City_AreaList);
                }
            }

            adsopttions2Items.add(twoList);

            adsopttions3Items.add(thridList);
        }
    }

    public void showPickerView() {

        if (addressesList == null || addressesList.size() == 0) return;

        // With setOutSideCancelable(false), tapping outside does not dismiss the dialog.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                String tx = "";

                // Resetting here stops ids from an earlier selection from leaking into this one
                // when a branch is missing or parsing fails.
                pid = 0;
                mainId = 0;
                secondId = 0;
                thirdId = 0;

                try {

                    if (mType == 1) {

                        // For example, indices 1,0,2 join the name of node 1, its first child and
                        // that child's third child, with no separator.
                        tx = adsopttions1Items.get(options1).getTypeName()

                                + adsopttions2Items.get(options1).get(options2)

                                + adsopttions3Items.get(options1).get(options2).get(options3);


                    } else {

                        tx = adsopttions1Items.get(options1).getTypeName()

                                + adsopttions2Items.get(options1).get(options2);
                    }

                    List<AddressSegMent> addresses = new ArrayList<AddressSegMent>();

                    if (addressesList != null) {
                        addresses.addAll(addressesList);
                    }

                    if (addresses != null && addresses.size() > 0) {

                        AddressSegMent addressSegMent = addresses.get(options1);

                        // Lower-level ids are read only along branches that have real children.
                        // Any id not reached here stays 0 for this selection.
                        if (addressSegMent != null) {

                            // Integer.parseInt throws on a non-numeric id; the catch below then
                            // keeps the ids already set and leaves the rest at 0.
                            pid = addressSegMent.getPid() != null ? Integer.parseInt(addressSegMent.getPid()) : 0;

                            mainId = addressSegMent.getId() != null ? Integer.parseInt(addressSegMent.getId()) : 0;
                        }

                        // Blank placeholder columns have no tree node behind them, so each level
                        // is read only when the parent's real child list is non-empty.
                        if (addressSegMent != null && addressSegMent.getList() != null && addressSegMent.getList().size() > 0) {

                            AddressSegMent addressCityItem = addressSegMent.getList().get(options2);

                            if (addressCityItem != null) {

                                secondId = addressCityItem.getId() != null ? Integer.parseInt(addressCityItem.getId()) : 0;

                                if (addressCityItem.getList() != null && addressCityItem.getList().size() > 0) {

                                    AddressSegMent addressAreaItem = addressCityItem.getList().get(options3);

                                    if (addressAreaItem != null) {

                                        thirdId = addressAreaItem.getId() != null ? Integer.parseInt(addressAreaItem.getId()) : 0;

                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // The failure is only printed, and the callback in finally still runs with the
                    // partial result.
                    e.printStackTrace();
                } finally {

                    if (callback != null) {
                        callback.onSelected(mainId, secondId, thirdId, tx);
                    }
                }
            }
        }).setTitleText("选择地址").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false).build();


        pvOptions.setPicker(adsopttions1Items, adsopttions2Items, adsopttions3Items);//三级选择器

        // This call decides the final column count and matches the text built in the select
        // handler.
        if (mType == 1) {

            //三级选择器
            pvOptions.setPicker(adsopttions1Items, adsopttions2Items, adsopttions3Items);
        } else {

            //二级选择器
            pvOptions.setPicker(adsopttions1Items, adsopttions2Items);
        }

        pvOptions.show();
    }
}
