/*
 * Lets a user pick who handles a work order, write a note and submit the dispatch, then returns
 * RESULT_OK on success. navTo packs the order ids into extras that initVar reads back. Answers
 * from OrderController and from MultipleSelectionActivity arrive as events in onEventBusCome. In
 * the normal mode a team list is fetched at start to preselect a handler, then fetched again on
 * each chooser tap to fill a popup; isFirstLoad tells the two apart. In checkAccept mode the
 * chooser opens MultipleSelectionActivity instead, and the chosen list supplies the handler.
 */
package com.pelvetra.intelligentcouplet.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvetra.intelligentcouplet.R;
import com.pelvetra.intelligentcouplet.bean.HandleOrderResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.OrderBeanResp;
import com.pelvetra.intelligentcouplet.bean.OrderDispatchReq;
import com.pelvetra.intelligentcouplet.bean.TeamListResp;
import com.pelvetra.intelligentcouplet.controller.OrderController;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;
import com.pelvetra.intelligentcouplet.ui.SelectoOrderManPopup;
import com.pelvetra.intelligentcouplet.ui.StarTitleLayout;
import com.pelvetra.intelligentcouplet.util.ActivityUtil;
import com.pelvetra.intelligentcouplet.util.AvoidOnResult;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.PromptUtil;
import com.pelvetra.intelligentcouplet.util.Utils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseAttachmentActivity
{
	/**
	 * Extra keys written by navTo and read in initVar; both sides must use the same constant.
	 */
	private static final String WORKID = "workId";
	private static final String SKILLID = "skillId";
	private static final String ACTIONID = "actionId";
	private static final String POSTTYPEID = "posttypeId";
	private static final String TYPE = "TYPE";
	private static final String SERVICECLASSIFY = "serviceClassify";
	@Bind(R.id.toolbar_title)
	TextView                    toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar                     toolbar;
	@Bind(R.id.chooseRl)
	RelativeLayout              chooseRl;
	@Bind(R.id.personTv)
	TextView                    personTv;
	@Bind(R.id.suggestionsEt)
	EditText                    suggestionsEt;
	@Bind(R.id.commitBtn)
	Button                      commitBtn;
	@Bind(R.id.starTitleLayout)
	StarTitleLayout             titleLayout;
	@Bind(R.id.recyclerView)
	RecyclerView                recyclerView;
	//传入的类型
	private String                        type;
	private int                           workId;
	//技能Id
	private int                           skillId;
	private int                           actionid;
	//工单类型
	private int                           serviceclassify;
	//发起流程类型
	private int                           posttypeid;
	private OrderController               mController;
	/**
	 * Handler chosen from the team list, either preselected on the first team response or picked
	 * in the popup. On commit it takes precedence over list.
	 */
	private OrderBeanResp.TeamListBean    currentUserInfo;
	/**
	 * Stays true until the first event of any kind has been handled.
	 */
	private boolean                       isFirstLoad = true;
	SelectoOrderManPopup selectManPopup;
	/**
	 * Selection returned from MultipleSelectionActivity; only its first entry is used as the
	 * handler.
	 */
	List<TeamListResp.TeamListBean> list;
	private              List<OrderBeanResp.TeamListBean> teamList;

	public static void navTo(Context context, AvoidOnResult mResult,
							 AvoidOnResult.Callback callback, int workId , int skillId , String type , String serviceclassify , int actionid , int posttypeid)
	{
		Intent intent = new Intent(context, OrderActivity.class);
		intent.putExtra(WORKID, workId);
		intent.putExtra(SKILLID, skillId);
		intent.putExtra(TYPE, type);
		// serviceclassify is parsed to an int only when non-empty, so "3" becomes 3. A non-numeric
		// string makes Integer.valueOf throw, and an omitted extra reads back as -1.
		if (!TextUtils.isEmpty(serviceclassify))
		{
			intent.putExtra(SERVICECLASSIFY, Integer.valueOf(serviceclassify));
		}
		intent.putExtra(ACTIONID , actionid);
		intent.putExtra(POSTTYPEID , posttypeid);
		mResult.startForResult(intent, callback);
	}

	@Override
	protected int getLayout()
	{
		return R.layout.activity_send_single;
	}

	@Override
	protected void initViewAndData()
	{
		initView();
		initVar();
	}

	private void initVar()
	{
		if (getIntent() != null)
		{
			// Every numeric extra defaults to -1 when absent; a workId of -1 later stops the
			// commit from being sent.
			skillId = getIntent().getIntExtra(SKILLID, -1);
			workId = getIntent().getIntExtra(WORKID, -1);
			type = getIntent().getStringExtra(TYPE);
			serviceclassify = getIntent().getIntExtra(SERVICECLASSIFY, -1);
			actionid = getIntent().getIntExtra(ACTIONID, -1);
			posttypeid = getIntent().getIntExtra(POSTTYPEID, -1);
		}
		mController = new OrderController(this);
		setAttachmentView(recyclerView);

		selectManPopup = new SelectoOrderManPopup(this);
		selectManPopup.setOnItemClickListener(new SelectoOrderManPopup.OnItemClickListener()
		{
			@Override
			public void callBack(OrderBeanResp.TeamListBean bean)
			{
				// A null pick from the popup leaves the current handler and label unchanged.
				if (bean != null)
				{
					currentUserInfo = bean;
					personTv.setText(bean.getUserName());
				}
			}
		});

		// checkAccept hides the star marker and the attachment list and skips the team fetch. In
		// that mode the chooser opens MultipleSelectionActivity instead.
		if (TextUtils.equals(type, "checkAccept"))
		{
			titleLayout.setStarVisible(false);
			recyclerView.setVisibility(View.GONE);
		}
		else
		{
			//获取组内成员列表
			mController.getOrderTeam(skillId);
		}
	}

	private void initView()
	{
		setToolBarTitleAndBack(toolbar, toolbarTitle, "派单操作");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusCome(Event event)
	{
		super.onEventBusCome(event);
		// The progress dialog is closed for every event, including codes this switch does not
		// handle.
		closeProgress();
		if (event != null)
		{
			switch (event.getCode())
			{
				case MsgConstant.ORDER_TEAM:
					try
					{
						HttpResult<OrderBeanResp> orderResp = (HttpResult<OrderBeanResp>) event
								.getData();
						// The first team response only preselects the handler and fails silently.
						// Later responses come from chooser taps and either show the popup or show
						// a tip explaining why not.
						if (isFirstLoad)
						{
							if (orderResp != null)
							{
								if (orderResp.isSuccess())
								{
									teamList = orderResp.data.getTeamList();
									//设置当前用户
									if (teamList != null && teamList.size() > 0)
									{
										// When isContainSelf returns null, personTv keeps its
										// current text.
										currentUserInfo = mController.isContainSelf(teamList);
										if (currentUserInfo != null)
										{
											personTv.setText(currentUserInfo.getUserName());
										}
									}
								}
							}
						}
						else
						{
							if (orderResp != null)
							{
								if (orderResp.isSuccess())
								{
									teamList = orderResp.data.getTeamList();
									if (teamList != null && teamList.size() > 0)
									{
										selectManPopup.show(chooseRl, teamList);
									}
									else
									{
										tipShort("没有可指定人员");
									}
								}
								else
								{
									tipShort(orderResp.msg);
								}
							}
							else
							{
								tipShort(getResources().getString(R.string.load_data_failed));
							}

						}
					}
					catch (Exception e)
					{
						// Any exception here, including a failed cast of the event data, shows an
						// error tip.
						e.printStackTrace();
						tipShort(getResources().getString(R.string.operation_exception));
						LogUtils.e("Exception"+e.getLocalizedMessage());
					}

					break;
				case MsgConstant.ORDER_DISPATCH:
					try
					{
						HttpResult<HandleOrderResp> handleOrderResp = (HttpResult<HandleOrderResp>) event
								.getData();
						if (handleOrderResp != null)
						{
							if (handleOrderResp.isSuccess())
							{
								tipShort("派单成功");
								// RESULT_OK is the result the starting screen receives once this
								// activity finishes.
								setResult(RESULT_OK);
								finish();
							}
							else
							{
								tipShort(PromptUtil.getPrompt(handleOrderResp.status));
							}
						}
						else
						{
							tipShort(getResources().getString(R.string.load_data_failed));
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					break;
				case MsgConstant.GET_APPOINTUSER://多选回来刷新页面
					list = (List<TeamListResp.TeamListBean>) event.getData();
					// Only the first selected person is shown, even when several were chosen.
					if (!Utils.isListEmpty(list))
					{
						TeamListResp.TeamListBean bean = list.get(0);
						bean.getUserId();
						personTv.setText(bean.getUserName());
					}
					break;
			}
		}
		// Cleared after any event, so the next ORDER_TEAM response is treated as a chooser tap.
		isFirstLoad = false;
	}

	@OnClick({R.id.chooseRl, R.id.commitBtn})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.chooseRl:
				if (TextUtils.equals(type, "checkAccept"))
				{
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ACTION_TYPE", 1);
					map.put("title", "处理人员");
					map.put("postTypeId" , posttypeid);
					map.put("serviceClassify" , serviceclassify);
					// The current selection, null before any has been made, is passed along under
					// teamlistBeanData.
					map.put("teamlistBeanData" , list);
					map.put("actionId", actionid);
					ActivityUtil.skipAnotherActivity(context, MultipleSelectionActivity.class, map);
				}
				else
				{
					// The response comes back as ORDER_TEAM and, once isFirstLoad is false, opens
					// the popup or shows a tip.
					showLoadProgress();
					mController.getOrderTeam(skillId);
				}
				break;
			case R.id.commitBtn:
				String description = suggestionsEt.getText().toString().trim();
				// A note is mandatory except in checkAccept mode.
				if (!TextUtils.equals(type, "checkAccept"))
				{
					if (TextUtils.isEmpty(description))
					{
						tipShort("处理意见不能为空");
						return;
					}
				}
				OrderDispatchReq label = null;
				// currentUserInfo wins over list. In checkAccept mode no team fetch is made here,
				// so the handler normally comes from list.
				if (currentUserInfo != null)
				{
					label = new OrderDispatchReq();
					label.setCurrentHandlerTel(currentUserInfo.getTelephone());
					label.setCurrentHandlerId(currentUserInfo.getUserId());
					label.setCurrentHandlerName(currentUserInfo.getUserName());
				}
				else
				{
					if (Utils.isListEmpty(list))
					{
						tipShort("请选择工单跟进人");
						return;
					}
					// When several people were chosen, only the first is sent as the handler.
					TeamListResp.TeamListBean bean = list.get(0);
					label = new OrderDispatchReq();
					label.setCurrentHandlerTel(bean.getTelephone());
					label.setCurrentHandlerId(bean.getUserId());
					label.setCurrentHandlerName(bean.getUserName());
				}
				//提交指令
				if (workId > 0)
				{
					// Reached only for a positive workId; otherwise the tap does nothing and shows
					// no tip. The reply arrives as ORDER_DISPATCH.
					showCommitProgress();
					label.setDescription(description);
					mController.workOrderAction(workId, label, attachmentList);
				}
				break;
		}
	}

}
