/*
 * Shows messages as tabs paired with a ViewPager of MessageItemFragment pages, with an optional
 * filter dialog. initViews binds the layout and calls MessageCountHelper.loadMessageMenu, and
 * onEventBusCome handles the menu result: the children of the first returned menu become the tabs,
 * and the first tab's condition info becomes the shared filter list. setImmersiveFlags then builds
 * one fragment per tab in the same order as messageMenuBeans, so tab position, page index and menu
 * index all line up. Tab clicks and page swipes update each other. Read-result events and the
 * filter dialog's confirm or reset refresh every fragment.
 */
package com.pelvetra.intelligentcouplet.message.ui.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.databinding.MessageListBinding;
import com.pelvetra.intelligentcouplet.main.event.EventMessage;
import com.pelvetra.intelligentcouplet.main.data.util.ErrorHandler;
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;
import com.pelvetra.intelligentcouplet.main.data.bean.TabEntity;
import com.pelvetra.intelligentcouplet.message.presenter.MessageCountHelper;
import com.pelvetra.intelligentcouplet.message.model.MessageFilter;
import com.pelvetra.intelligentcouplet.message.bean.MessageMenuBean;
import com.pelvetra.intelligentcouplet.module_common.base.BaseActivity;
import com.pelvetra.intelligentcouplet.module_common.ui.fix.FixedFragmentAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity {

    private MessageListBinding messageListBinding;
    /**
     * Menu whose tab is selected; its select flag is set true while the previous one is reset, and
     * both listeners compare against it so the tab and pager don't keep re-selecting each other.
     */
    private MessageMenuBean currentMenuBean;
    private List<MessageMenuBean> messageMenuBeans;
    /**
     * Pages indexed like messageMenuBeans; null until setImmersiveFlags runs, and also when there
     * are no tabs.
     */
    private MessageItemFragment[] fragments;
    private MessageCountHelper messageController;
    private int type;
    private String title;
    private MessageFilterDialog messageFilterDialog;
    /**
     * Filters parsed from the first tab's condition info; the same list object is handed to every
     * fragment and to each filter dialog.
     */
    private List<MessageFilter> filterBeans;
    /**
     * Fragment last told onTabShow, so the next page change can call onTabHide on it.
     */
    private MessageItemFragment currentFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        initLayout();
        messageController = new MessageCountHelper(this);
        // Tabs and pages are not built here; setImmersiveFlags builds them from onEventBusCome
        // once a menu result event is handled.
        messageController.loadMessageMenu(type);
    }

    private void initLayout() {
        messageListBinding = (MessageListBinding) this.binding;
        setGeneralTitle(title);

        messageListBinding.filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog();
            }
        });

        messageListBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Ids are compared, so tapping the current menu's tab again does nothing;
                // otherwise the selection moves and the pager jumps without animation.
                MessageMenuBean menuBean = messageMenuBeans.get(position);
                if (currentMenuBean != null && currentMenuBean.getId().equals(menuBean.getId())) {
                    return;
                }
                if (currentMenuBean != null) {
                    currentMenuBean.setSelect(false);
                }
                currentMenuBean = menuBean;
                currentMenuBean.setSelect(true);
                // currentMenuBean is already updated before this call, so the onPageSelected it
                // triggers finds the same bean and returns before calling setCurrentTab again.
                messageListBinding.viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // TabLayout联动ViewPager
        messageListBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The hide and show callbacks run on every page change, even when the
                // menu-selection part below returns early.
                MessageItemFragment fragment = fragments[position];
                if (currentFragment != null && currentFragment != fragment) {
                    currentFragment.onTabHide();
                }
                currentFragment = fragment;
                fragment.onTabShow();
                MessageMenuBean menuBean = messageMenuBeans.get(position);
                // A reference comparison: when the change came from a tab click the bean already
                // matches and the tab is left alone, while a swipe moves the selection and updates
                // the tab.
                if (currentMenuBean != null && currentMenuBean == menuBean) {
                    return;
                }
                if (currentMenuBean != null) {
                    currentMenuBean.setSelect(false);
                }
                currentMenuBean = menuBean;
                currentMenuBean.setSelect(true);
                messageListBinding.tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public boolean isUsingBinding() {
        return true;
    }

    @Override
    public boolean isEnableGeneralLayout() {
        return true;
    }

    @Override
    public void onEventBusCome(EventMessage msg) {
        super.onEventBusCome(msg);
        int command = msg.getCode();
        switch (command) {
            // Menu result: closes the progress view, then on success takes the children of the
            // first returned menu as the tabs.
            case 24592:
                closeProgress();
                HttpResult menuResult = null;
                if (msg.getData() != null) {
                    menuResult = (HttpResult) msg.getData();
                }
                if (menuResult != null && menuResult.isSuccess()) {
                    List<MessageMenuBean> messageMenuList = (List<MessageMenuBean>) menuResult.data;
                    if (messageMenuList != null && !messageMenuList.isEmpty()) {
                        MessageMenuBean serviceMenu = messageMenuList.get(0);
                        messageMenuBeans = serviceMenu != null ? serviceMenu.getChild() : null;
                        if (messageMenuBeans != null && !messageMenuBeans.isEmpty()) {
                            //筛选条件
                            String conditionInfo = messageMenuBeans.get(0).getConditionInfo();
                            if (!TextUtils.isEmpty(conditionInfo)) {
                                try {
                                    // conditionInfo must be a JSON object holding a "conditions"
                                    // array, which is re-serialized and parsed into MessageFilter
                                    // objects; a parse error or a missing array ends in an
                                    // exception that is only printed, and filterBeans keeps its
                                    // earlier value.
                                    JSONObject jsonObject = JSONObject.parseObject(conditionInfo);
                                    conditionInfo = jsonObject.getJSONArray("conditions").toJSONString();
                                    filterBeans =
                                            JSON.parseArray(conditionInfo, MessageFilter.class);
                                    if (filterBeans != null && !filterBeans.isEmpty()) {
                                        for (MessageFilter filter : filterBeans) {
                                            List<MessageFilter.FilterOption> options =
                                                    filter.getItems();
                                            if (options != null && !options.isEmpty()) {
                                                for (MessageFilter.FilterOption option : options) {
                                                    // Each filter's default becomes the value of its
                                                    // first selected option; when no option is selected,
                                                    // the default is left unchanged.
                                                    if (option.isSelected()) {
                                                        filter.setDefaultValue(option.getValue());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs whenever the returned menu list is non-empty, even if the first
                        // menu had no children, in which case setImmersiveFlags builds no tabs.
                        setImmersiveFlags();
                    }
                } else {
                    // A null result and a failed result both show the error with this fallback
                    // text.
                    ErrorHandler.showError(this, menuResult, "获取消息菜单数据出错");
                }
                break;
            // Any of these three codes refreshes every page, but only when the carried HttpResult
            // reports success.
            case 24608:
            case 24609:
            case 24610:
                HttpResult readResult = null;
                if (msg.getData() != null) {
                    readResult = (HttpResult) msg.getData();
                }
                if (readResult != null && readResult.isSuccess()) {
                    refreshFragments();
                }
                break;
        }
    }

    /**
     * Builds one tab entry and one fragment per menu in list order, selects the first of each, and
     * shows the filter button only when at least one filter was parsed.
     */
    private void setImmersiveFlags() {
        List<MessageItemFragment> fragmentList = new ArrayList<>();
        List<CustomTabEntity> tabEntities = new ArrayList<>();
        if (messageMenuBeans != null && !messageMenuBeans.isEmpty()) {
            currentMenuBean = messageMenuBeans.get(0);
            currentMenuBean.setSelect(true);
            MessageItemFragment itemFragment;
            for (MessageMenuBean itemMenuBean : messageMenuBeans) {
                tabEntities.add(new TabEntity(itemMenuBean.getName(), 0, 0));
                itemFragment = new MessageItemFragment();
                // Each page gets its own menu's status info and the shared filter list.
                itemFragment.setStatusInfo(itemMenuBean.getStatusInfo());
                itemFragment.setFilterBeans(filterBeans);
                fragmentList.add(itemFragment);
            }
        }
        messageListBinding.tabLayout.setTabData((ArrayList<CustomTabEntity>) tabEntities);
        messageListBinding.tabLayout.setCurrentTab(0);
        fragments =
                !fragmentList.isEmpty() ? fragmentList.toArray(new MessageItemFragment[fragmentList.size()]) : null;
        if (fragments != null) {
            // The first fragment is marked as shown here so that the next page change hides it.
            currentFragment = fragments[0];
            currentFragment.onTabShow();
        }
        messageListBinding.viewPager.setAdapter(new FixedFragmentAdapter(this, fragments));
        if (filterBeans == null || filterBeans.isEmpty()) {
            messageListBinding.filterBtn.setVisibility(View.GONE);
        } else {
            messageListBinding.filterBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks every page to reload its data; does nothing before the pages exist.
     */
    private void refreshFragments() {
        if (fragments != null && fragments.length > 0) {
            for (int i = 0, length = fragments.length; i < length; i++) {
                fragments[i].refreshData();
            }
        }
    }

    private void showFilterDialog() {
        // A new dialog is created on each open; confirm and reset take the same path, refreshing
        // every page with the current filter list and then closing the dialog.
        messageFilterDialog = new MessageFilterDialog(this);
        messageFilterDialog.setFilterBeans(filterBeans);
        messageFilterDialog.setConfirmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFragments();
                dismissFilterDialog();
            }
        });
        messageFilterDialog.setResetOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshFragments();
                dismissFilterDialog();
            }
        });
        messageFilterDialog.show();
    }

    /**
     * Clearing the field makes repeated calls do nothing, such as the call from onDestroy after a
     * confirm has already closed the dialog.
     */
    private void dismissFilterDialog() {
        if (messageFilterDialog != null) {
            messageFilterDialog.dismiss();
            messageFilterDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissFilterDialog();
    }
}
