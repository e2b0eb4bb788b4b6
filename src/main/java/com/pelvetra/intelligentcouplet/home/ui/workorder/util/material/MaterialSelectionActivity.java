/*
 * Lists materials for a type and storehouse, lets the user tick items, and hands the ticked set
 * back when the toolbar action is chosen. setImmersiveFlags reads typecode, storehousecode and mid
 * from the intent and builds the adapter and loader. It loads at once only when a type code is
 * given; otherwise the search box drives loading by material name. Load replies and any previously
 * chosen list arrive as sticky events in onEventBusCome, which replaces materialList or
 * selectedMaterials. Checkbox changes call toggleSelection, which adds or removes entries keyed on
 * proid plus batchid. onOptionsItemSelected stamps each entry with the mid value, posts the result
 * as MATERIAL_SELECT_INFO and closes the selection screens.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.material;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.home.presenter.material.MaterialLoader;
import com.pelvetra.intelligentcouplet.main.event.EventBusHelper;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.MaterialStoreHouse;
import com.pelvetra.intelligentcouplet.main.data.bean.PostMaterialItemBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.base.BaseRecyclerAdapter;
import com.pelvetra.intelligentcouplet.module_common.base.BaseViewHolder2;
import com.pelvetra.intelligentcouplet.module_common.util.ActivityNavigator;
import com.pelvetra.intelligentcouplet.module_common.util.ErrorMessageUtil;
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2;
import com.pelvetra.intelligentcouplet.module_common.widget.decoration.DividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择物料
 */

public class MaterialSelectionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.content_LL)
    LinearLayout content_LL;//对应的无数据的时候会隐藏
    @BindView(R.id.searchLL)
    LinearLayout searchLL;//搜索框对应的
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.search_btn)
    ImageButton searchBtn; //搜索按钮
    @BindView(R.id.orderNoEt)
    EditText orderNoEt;//搜索的text
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;//取消的按钮

    /**
     * A non-empty typeCode makes the list load immediately and hides the search box.
     * storehouseCode is passed on every load.
     */
    private String typeCode, storehouseCode;
    /**
     * Taken from the intent's mid extra and set on each chosen item before the selection is posted
     * back.
     */
    private String dbId;

    private MaterialLoader materialSearchPresenter;

    private BaseRecyclerAdapter<PostMaterialItemBean> materialAdapter;
    /**
     * Each load reply replaces this list. toggleSelection reads it by adapter position, so it is
     * expected to hold the same items the adapter was given.
     */
    private List<PostMaterialItemBean> materialList;

    /**
     * The last searched name, empty until a search runs; pull-to-refresh reuses it.
     */
    private String materialName = "";

    /**
     * The chosen items, matched by proid plus batchid. A SELECTED_MATERIAL event may seed this
     * list; otherwise it stays null until the first tick.
     */
    private List<PostMaterialItemBean> selectedMaterials;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_selection;
    }

    @Override
    protected void initViews() {
        initLayout();
        setImmersiveFlags();
    }

    private void initLayout() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbarTitle.setText("物料选择");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MaterialSelectionActivity.this.context);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Pull-to-refresh empties the current list and reloads with typeCode, storehouseCode and
        // the last searched name. The indicator is told to finish after 2000 ms, whatever the
        // reply.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (materialList != null) {
                    materialList.clear();
                }

                materialSearchPresenter.loadMaterials(typeCode, storehouseCode, materialName);
                showLoadProgress();
                refreshLayout.finishRefresh(2000);

            }
        });

        // Load-more only ends the indicator after 2000 ms; no further page is requested.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });
        refreshLayout.setEnableAutoLoadMore(false);


        orderNoEt.setHint("请输入物料名称");

        orderNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Other actions return false
                // so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    materialName = orderNoEt.getText().toString().trim();
                    // A blank name loads nothing, but the keyboard is still hidden. Searches pass
                    // an empty type code instead of typeCode.
                    if (null != materialName && !TextUtils.isEmpty(materialName)) {
                        if (materialList != null) {
                            materialList.clear();
                        }
                        showLoadProgress();
                        materialSearchPresenter.loadMaterials("", storehouseCode, materialName);
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    boolean isOpen = imm.isActive(orderNoEt);
                    if (isOpen) {
                        imm.hideSoftInputFromWindow(MaterialSelectionActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    return true;
                }
                return false;
            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialName = orderNoEt.getText().toString().trim();
                // Same rules as the keyboard search action: a blank name skips loading, and the
                // keyboard is hidden either way.
                if (null != materialName && !TextUtils.isEmpty(materialName)) {
                    if (materialList != null) {
                        materialList.clear();
                    }
                    showLoadProgress();
                    materialSearchPresenter.loadMaterials("", storehouseCode, materialName);

                }

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isOpen = imm.isActive(orderNoEt);
                if (isOpen) {
                    imm.hideSoftInputFromWindow(MaterialSelectionActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is cleared; the shown list and materialName keep their values.
                orderNoEt.setText("");
            }
        });


    }

    private void setImmersiveFlags() {

        if (getIntent() != null) {
            typeCode = getIntent().getStringExtra("typecode");
            storehouseCode = getIntent().getStringExtra("storehousecode");
            dbId = getIntent().getStringExtra("mid");
        }
        // With a type code the list is loaded directly, so the search box is hidden.
        if (typeCode != null && !typeCode.equals("")) {
            searchLL.setVisibility(View.GONE);

        }

        materialList = new ArrayList<>();


        materialAdapter = new BaseRecyclerAdapter<PostMaterialItemBean>(context, R.layout.maintain_four_item) {
            @Override
            public void convert(BaseViewHolder2 baseViewHolder2, PostMaterialItemBean postItemBean, final int position, boolean b) {
                if (postItemBean != null) {
                    baseViewHolder2.setText(R.id.postNameTv, postItemBean.getProname() + "---" + postItemBean.getUnit());
                    final CheckBox checkBox = baseViewHolder2.getView(R.id.typeCkb);


                    TextView text = baseViewHolder2.getView(R.id.postNameTv);
                    // Tapping the name behaves like a tap on the row's checkbox.
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkBox.performClick();

                        }
                    });

                    // The old listener is removed before the box is reset, so a recycled row does
                    // not call toggleSelection using another row's position and state.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(false);

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            toggleSelection(position, b);

                        }
                    });

                    // The box is ticked again if selectedMaterials holds the same proid and
                    // batchid. Because the new listener is already attached, this calls
                    // toggleSelection with true, which finds the entry already present and adds
                    // nothing.
                    if (selectedMaterials != null) {
                        for (PostMaterialItemBean selectpostItemBean : selectedMaterials) {
                            if (selectpostItemBean.getProid().equals(postItemBean.getProid())
                                    && selectpostItemBean.getBatchid().equals(postItemBean.getBatchid())) {
                                checkBox.setChecked(true);
                                break;
                            }

                        }
                    }


                }

            }
        };
        recyclerView.setAdapter(materialAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                0, 2, getResources().getColor(R.color.divide_gray_color));
        recyclerView.addItemDecoration(dividerItemDecoration);

        materialSearchPresenter = new MaterialLoader(context);
        if (typeCode != null && !typeCode.equals("")) {
            showProgress("加载中...");
            materialSearchPresenter.loadMaterials(typeCode, storehouseCode, materialName);
        }
        // The list area stays hidden until a reply brings a non-empty list.
        content_LL.setVisibility(View.GONE);


    }


    /**
     * Takes the item at position in materialList and looks it up in selectedMaterials by proid and
     * batchid. Checking adds it when absent, so ticking the same item twice still leaves one
     * entry; unchecking removes the matched entry. Nothing happens when materialList is null or
     * empty, and selectedMaterials is created on first use.
     */
    private void toggleSelection(int position, Boolean isChecked) {
        if (materialList != null && materialList.size() > 0) {
            PostMaterialItemBean postItemBean = materialList.get(position);

            boolean containState = false;

            int pos = -1;

            if (selectedMaterials == null) {
                selectedMaterials = new ArrayList<>();
            }

            for (int i = 0; i < selectedMaterials.size(); i++) {
                if (selectedMaterials.get(i).getProid().equals(postItemBean.getProid())
                        && selectedMaterials.get(i).getBatchid().equals(postItemBean.getBatchid())) {
                    containState = true;
                    pos = i;
                    break;
                }
            }
            if (isChecked) {
                if (!containState) {
                    // A new selection starts with a needed quantity of 1; an item that is already
                    // selected keeps its quantity.
                    postItemBean.setNeednum(1);
                    selectedMaterials.add(postItemBean);
                }


            } else {
                if (containState) {
                    if (pos >= 0) {
                        selectedMaterials.remove(pos);
                    }

                }
            }


        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventBusCome(EventMessage messageEvent) {
        super.onEventBusCome(messageEvent);
        closeProgress();
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getCode()) {
            case MsgConstant.MATERIAL_SELECT_LIST: {
                if (messageEvent.getData() != null) {
                    HttpResult httpResultErr = (HttpResult) messageEvent.getData();

                    if (httpResultErr != null && httpResultErr.isSuccess()) {
                        // The reply's list becomes materialList itself, so later ticks index into
                        // the same list the adapter shows.
                        materialList = ((MaterialStoreHouse) httpResultErr.data).getMaterialList();
                        if (materialList != null && materialList.size() != 0) {
                            content_LL.setVisibility(View.VISIBLE);
                            materialAdapter.setData(materialList);
                        } else {
                            content_LL.setVisibility(View.GONE);
                        }

                    } else {
                        showShortToast(ErrorMessageUtil.getMessage(httpResultErr.status));
                    }
                } else {
                    ToastUtils2.showToast(context, "获取失败!", 1000);
                }
                closeProgress();

            }
            break;
            case MsgConstant.SELECTED_MATERIAL: {
                if (messageEvent.getData() != null) {
                    // The sender's list is adopted as is, so later ticks and the clear-and-refill
                    // on submit change that same list object.
                    selectedMaterials = (List<PostMaterialItemBean>) messageEvent.getData();
                }
            }
            break;
            default:
                break;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        menu.findItem(R.id.actionRightTv);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.actionRightTv) {
            // If nothing has ever been selected, the tap is consumed with no effect.
            if (selectedMaterials == null) {
                return true;
            }

            List<PostMaterialItemBean> postItemBeans = new ArrayList<>();
            // Sets dbId on every chosen item, then refills selectedMaterials with the same objects
            // in the same order.
            for (PostMaterialItemBean b : selectedMaterials) {

                b.setDbId(dbId);
                postItemBeans.add(b);
            }
            selectedMaterials.clear();
            selectedMaterials.addAll(postItemBeans);

            // An empty selection shows a toast and returns false instead of posting.
            if (selectedMaterials == null || selectedMaterials.size() == 0) {
                showShortToast("请选择物料");
                return false;
            }

            MaterialStoreHouse selectMaterial = new MaterialStoreHouse();
            // The posted MaterialStoreHouse gets its own list copy, with isMateriel set to 3, so
            // later changes to selectedMaterials do not alter the event's list; the items
            // themselves are shared.
            List<PostMaterialItemBean> materialItemBeenTemp = new ArrayList<>();
            materialItemBeenTemp.addAll(selectedMaterials);
            selectMaterial.setIsMateriel(3);
            selectMaterial.setMaterialList(materialItemBeenTemp);

            EventBusHelper.getInstance().post(EventMessage.create(MsgConstant.MATERIAL_SELECT_INFO, selectMaterial));

            // After posting, this screen and the add, storehouse, type and sub-type screens are
            // closed, each named by its class's simple name.
            ActivityNavigator.finishActivity(AddMaterialActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaterialStoreHouseActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaterialTypeActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaterialTypeSonActivity.class.getSimpleName());
            ActivityNavigator.finishActivity(MaterialSelectionActivity.class.getSimpleName());

        }
        return true;
    }
}
