/*
 * Shows a full-screen popup that lists the user's projects, with a search box that narrows the
 * list and pull-to-refresh that reloads it. onCreate registers with EventBus, wires the views,
 * builds the controller, filter and adapter, and starts a query. Results arrive later as an
 * EventBus event handled on the main thread. That handler hands the full list to the filter and
 * reapplies the current search text, and the filter's callback replaces the adapter's data with
 * the matches. Tapping a row stores the project's ids in ProjectSelection and passes the project
 * to the caller. onDestroy undoes the registration made in onCreate.
 */
package com.pelvetra.intelligentcouplet.home.ui.workorder.util.select

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.byd.lib_base.ResultCallback
import com.byd.lib_base.project.ProjectSelection
import com.pelvetra.intelligentcouplet.R
import com.pelvetra.intelligentcouplet.databinding.DialogSelectProjectBinding
import com.pelvetra.intelligentcouplet.home.controller.workorder.ProjectPickController
import com.pelvetra.intelligentcouplet.home.adapter.ProjectPickAdapter
import com.pelvetra.intelligentcouplet.main.event.EventMessage
import com.pelvetra.intelligentcouplet.main.data.bean.GetUserProjectResp
import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult
import com.pelvetra.intelligentcouplet.module_common.util.ImmersiveUtils
import com.pelvetra.intelligentcouplet.module_common.util.LogUtil
import com.pelvetra.intelligentcouplet.module_common.util.ToastUtils2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * callback receives the tapped project; this class does not call dismiss after a pick, so closing
 * is left to the back button, an outside tap or the caller.
 */
class SelectProjectDialog(context: Context, var callback: ResultCallback<GetUserProjectResp.Project>) : FullScreenPopupView(context) {

    /**
     * These four are assigned only in onCreate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProjectPickAdapter
    lateinit var controller: ProjectPickController
    lateinit var filter: ProjectFilter
    lateinit var databing: DialogSelectProjectBinding

    companion object {
        fun show(context: Context, callback: ResultCallback<GetUserProjectResp.Project>) {
            // Tapping outside the popup dismisses it.
            val selectProject = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(SelectProjectDialog(context, callback))
            selectProject.show()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, so onDestroy still behaves if registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    // 弹窗内容创建后初始化视图
    override fun onCreate() {
        super.onCreate()
        // 注册订阅者
        EventBus.getDefault().register(this)
        // Binds to the view inflated from getImplLayoutId; the !! throws if that layout yields no
        // binding.
        databing = DataBindingUtil.bind(contentView)!!
        ImmersiveUtils.INSTANCE.addStatusBarPadding(contentView)
        databing.backButton.setOnClickListener { dismiss() }
        databing.titleText.text = "选择项目"
        controller = ProjectPickController(context)
        // Each filter result replaces the whole adapter list.
        filter = ProjectFilter(object : ResultCallback<MutableList<GetUserProjectResp.Project>> {
            override fun onResult(data: MutableList<GetUserProjectResp.Project>) {
                adapter.setNewData(data)
            }
        })
        databing.searchEdit.hint = "请输入项目名称"
        databing.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Saved so that a later refresh result is filtered with the same query.
                searchText = s.toString()
                filter.filter(searchText)
            }

            override fun afterTextChanged(s: Editable) {


            }
        })

        adapter = ProjectPickAdapter()
        // The item is read as nullable, and the let block skips a null one.
        adapter.setOnItemClickListener { _, view, position ->
            val item: GetUserProjectResp.Project? = adapter.getItem(position) as GetUserProjectResp.Project?
            item?.let {
                ProjectSelection.setProjectId(it.projectId)
                val imisId = it.imisId
                // Non-numeric or null imisId falls back to 0, e.g. "42" gives 42 but "4a" or null
                // gives 0.
                ProjectSelection.setImisId(imisId?.toIntOrNull() ?: 0)
                callback.onResult(it)
            }
        }

        databing.recyclerView.setAdapter(adapter)
        // Only pull-to-refresh is offered; each query reloads the full list.
        databing.refreshLayout.setEnableLoadMore(false)
        databing.refreshLayout.setOnRefreshListener {
            controller.queryProjects()
        }
        // Initial load; its result comes back through onEventBusCome.
        controller.queryProjects()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //此注解代表在哪个线程里取出消息，此处的 MAIN 代表在主线程
    fun onEventBusCome(event: EventMessage<out Any>?) {
        if (event != null) {
            when (event.code) {
                // Only this code is handled; events with any other code are ignored.
                5138 -> {
                    // Stops the refresh spinner on both success and failure.
                    databing.refreshLayout.finishRefresh()
                    // The event data is cast to HttpResult<GetUserProjectResp>.
                    val result = event.data as HttpResult<GetUserProjectResp>
                    if (result.isSuccess) {
                        val projectData = (result.data as GetUserProjectResp)
                        val itemList: MutableList<GetUserProjectResp.Project> = projectData.itemList

                        // The filter keeps the full list and searchText is reapplied, so text
                        // typed before the data arrived still narrows the new list.
                        filter.setData(itemList)
                        filter.filter(searchText)
                    } else {
                        // Uses a default message when the server gives none.
                        ToastUtils2.show(if (TextUtils.isEmpty(result.msg))
                                "获取用户项目数据失败"
                            else
                                result.msg)
                    }
                }

            }
        } else {
            LogUtil.d("event==null")
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_project
    }
    /**
     * Starts empty, so the first result is filtered with "".
     */
    private var searchText:String =""
}
