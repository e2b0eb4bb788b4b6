/*
 * A bottom popup that lets the user pick several regions or projects and hands the ticked items to
 * a callback on confirm. Lists are requested through AreaController and arrive later as EventBus
 * messages, which onEventBusCome loads into the adapter. The dialog registers on the bus in
 * onCreate and unregisters in onDestroy. When type is 2, tapping a region at level 1 moves to
 * level 2, which lists that region's projects in pages; otherwise taps toggle selection. getList
 * reads the shared state pageNo, level and areaItem, so each caller sets them before calling it.
 */
package com.pelvetra.intelligentcouplet.main.ui.account.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvetra.intelligentcouplet.R
import com.pelvetra.intelligentcouplet.main.event.EventMessage
import com.pelvetra.intelligentcouplet.main.controller.AreaController
import com.pelvetra.intelligentcouplet.main.data.bean.AreaItem
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult
import com.pelvetra.intelligentcouplet.main.data.bean.ProjectData
import com.pelvetra.intelligentcouplet.main.data.bean.SelectRegion
import com.pelvetra.intelligentcouplet.main.ui.account.adapter.RegionAdapter
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2
import com.byd.lib_base.ResultCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * type selects tap behaviour: 2 enables the region-to-project drill-down and pull-to-refresh. id
 * scopes the region request.
 */
class MultipleChoiceDialog(context: Context,
                           var type: Int,
                           var id: String,
                           var callback: ResultCallback<List<SelectRegion>>)
    : BottomPopupView(context) {
    lateinit var recyclerView: RecyclerView
    lateinit var searchEd: EditText
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var adapter: RegionAdapter
    lateinit var controller: AreaController

    /**
     * Next project page to request. It is reset to 1 before any fresh load and advanced only after
     * a full page arrives.
     */
    var pageNo = 1
    lateinit var tvTitle: TextView //标题
    var level = 1 //当前等级 1最外层 2显示项目
    /**
     * Assigned on the first level-1 tap when type is 2. getList reads its id at level 2, so it
     * must be set before level becomes 2.
     */
    lateinit var areaItem: AreaItem //区域点击记录

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        controller = AreaController(context)
        adapter = RegionAdapter(type)

        adapter.setOnItemClickListener { _, _, position ->
            if (type == 2 && level != 2) {//根据type决定点击逻辑 type=2时点击区域跳到项目列表
                level = 2
                this.areaItem = adapter.getItem(position) as AreaItem
                pageNo = 1
                getList()
            } else {
                val item = adapter.getItem(position) as SelectRegion?
                if (item != null) {
                    item.select = !item.select
                    adapter.notifyItemChanged(position)
                }
            }
        }

        tvTitle = findViewById(R.id.tv_title)


        findViewById<View>(R.id.btn_cancel)
                .setOnClickListener {
                    if (level == 1) {
                        dismiss()
                    } else {
                        // From level 2, cancel steps back to the region list instead of closing.
                        level--
                        pageNo = 1
                        getList()
                    }
                }
        findViewById<View>(R.id.btn_confirm)
                .setOnClickListener {
                    //点击确定执行回调
                    val selectList = ArrayList<SelectRegion>()
                    // Collects from all loaded data, including rows scrolled off screen.
                    for (region in adapter.getData()) {
                        if (region.select) {
                            selectList.add(region)
                        }
                    }
                    selectList.size // = 多选数量
                    callback.onResult(selectList)
                    dismiss()
                }

        recyclerView = findViewById(R.id.recycler_view)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)


        searchEd = findViewById(R.id.editSearch)
        searchEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pageNo = 1
                // Each edit restarts from page 1, so new matches replace the old list rather than
                // being appended to it.
                adapter.reset()

                getList()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        //初始化配置分页加载的控件
        refreshLayout = findViewById(R.id.refreshLayout)
        // Pull-to-refresh is only enabled for type 2, where paged project lists exist.
        refreshLayout.setEnableRefresh(type == 2) //是否开启下拉刷新
        refreshLayout.setOnRefreshListener { //下拉刷新
            pageNo = 1
            adapter.reset()
            getList()
        }
        refreshLayout.setOnLoadMoreListener { //上拉加载
            // Uses the current pageNo, which was already advanced after the last full page.
            getList()
        }

        //配置完成后首次触发数据获取操作
        adapter.reset()
        getList()
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun getList() {
        if (level == 2) {
            tvTitle.text = "请选择项目"
            // Projects are filtered by the search text and paged. Regions are fetched in one
            // request with no page argument.
            controller.getProjectList(java.lang.String.valueOf(areaItem.id), searchEd.text.toString(), pageNo)
        } else {
            tvTitle.text = "请选择区域 "
            controller.getRegionList(id, searchEd.text.toString())
        }

    }

    // 8242: 项目列表结果, 8241: 区域列表结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: EventMessage<Any>) {
        // Both codes fall through to finishLoadMore and finishRefresh, so the spinners stop even
        // when the request fails.
        if (event.getCode() == 8242 || event.getCode() == 8241) {
            val result = event.getData() as HttpResult<Any>
            if (result.isSuccess()) {
                if (event.getCode() == 8242) {
                    val records = (result.data as ProjectData).getRecords()
                    if (records != null) {
                        if (pageNo == 1) {
                            adapter.setNewData(records)
                        } else {
                            adapter.addData(records)
                        }

                        // A page of 20 or more means more may follow. For example, 20 rows on page
                        // 1 moves pageNo to 2 and keeps load-more on, while 7 rows turns it off.
                        if (records.size >= 20) {
                            pageNo++
                            refreshLayout.setEnableLoadMore(true)
                            refreshLayout.setNoMoreData(false)
                        } else {
                            refreshLayout.setEnableLoadMore(false)
                            refreshLayout.setNoMoreData(true)
                        }
                    }
                } else {
                    // Region results replace the whole list and block load-more, since regions are
                    // not paged.
                    refreshLayout.setNoMoreData(true)
                    adapter.setNewData(result.data as List<SelectRegion>?)
                }
            } else {
                // On failure the server message is shown and the adapter keeps its current rows.
                ToastUtils2.show(result.msg)
            }
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_multiple_choice
    }

    companion object {
        /**
         * Back press does not dismiss the popup, so the cancel button handles moving between
         * levels and closing.
         */
        fun show(context: Context, type: Int, id: String, callback: ResultCallback<List<SelectRegion>>) {
            XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .asCustom(MultipleChoiceDialog(context, type, id, callback)
                    ).show()
        }
    }
}
