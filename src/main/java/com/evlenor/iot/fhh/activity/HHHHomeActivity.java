/*
 * Home screen that stores launch settings in FHHConfig, shows two tabs and a six-item menu with a
 * count on each item, and opens a list screen for the chosen item. Both tab requests post to the
 * same count endpoint and share one callback, which fills a six-slot count array, hands it to the
 * menu adapter and refreshes the menu. One SaveDataInfo instance records the chosen tab and menu
 * item and is put into every intent that opens a list screen. onCreate must set FHHConfig before
 * the first request, because each request reads the project and user ids from it.
 */
package com.evlenor.iot.fhh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evlenor.iot.fhh.R;
import com.evlenor.iot.fhh.activity.adapters.HomeMainTabSelectAdapter;
import com.evlenor.iot.fhh.activity.adapters.HomeMenuAdapter;
import com.evlenor.iot.fhh.activity.config.FHHConfig;
import com.evlenor.iot.fhh.activity.interfaces.HttpCallBackListener;
import com.evlenor.iot.fhh.activity.javaBean.SaveDataInfo;
import com.evlenor.iot.fhh.activity.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HHHHomeActivity extends BaseActivety {
	HomeMainTabSelectAdapter selectAdapter;
	GridView selectGridView;
	HomeMenuAdapter menuAdapter;
	GridView menuGridView;
	public SaveDataInfo saveDataInfo;
	int selectTtpe = 0;
	/**
	 * Counts shown on the menu, in the same 0 to 5 order that HomeItemMyListener uses to choose
	 * which screen to open.
	 */
	int[] nowNum = { 0, 0, 0, 0, 0, 0 };

	private void setParentView() {
		setTitleView();
		setTitle("装修监控");
		showReturnBtn(true);
		showForwardBtn(false);
	}

	@Override
	public void onClickBackCallBack() {
		finish();
	}

	// 获取项目数据
	void postMyProject() {
		// Same endpoint as postLoadData; the only difference is that userId is added, so tab 1
		// asks for the user's own counts while tab 0 asks for the whole project.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", FHHConfig.userId);
		params.put("projectId", FHHConfig.projectId);
		HttpUtil.sendPostMessage("app/queryIndexNum", params, new httpCallBack());
	}

	// 获取项目数据
	void postLoadData() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("projectId", FHHConfig.projectId);
		HttpUtil.sendPostMessage("app/queryIndexNum", params, new httpCallBack());
	}

	class httpCallBack implements HttpCallBackListener {

		@Override
		public void onFinish(String response) {

			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject data = jsonObject.getJSONObject("data");
				// All six values are parsed before any slot is written, so if "violationNum" is
				// missing or not a number, nowNum keeps its previous values and setNumList is
				// skipped.
				int overdueNum = Integer.parseInt(data.getString("overdueNum"));
				int renovationCompleteNum = Integer.parseInt(data.getString("renovationCompleteNum"));
				int normalNum = Integer.parseInt(data.getString("normalNum"));
				int violationNum = Integer.parseInt(data.getString("violationNum"));
				int nonBuildingNum = Integer.parseInt(data.getString("nonBuildingNum"));
				int exitApplyNum = Integer.parseInt(data.getString("exitApplyNum"));

				nowNum[0] = normalNum;
				nowNum[1] = overdueNum;
				nowNum[2] = violationNum;
				nowNum[3] = nonBuildingNum;
				nowNum[4] = exitApplyNum;
				nowNum[5] = renovationCompleteNum;

				menuAdapter.setNumList(nowNum);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// The refresh is posted through runOnUiThread, so it reaches the UI thread whatever
			// thread onFinish runs on, and it runs after a parse failure as well.
			new Thread(new Runnable() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							RefreshView();
						}

					});
				}
			}).start();
		}

	}

	// 刷新列表数据
	public void RefreshView() {
		menuAdapter.notifyDataSetChanged();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hhh_home);
		// 获取启动参数
		String httpUrl = getIntent().getStringExtra("httpUrl");
		String httpToken = getIntent().getStringExtra("httpToken");
		// Both ids default to 1 when the extra is absent and are stored as strings, e.g. 1 becomes
		// "1".
		int userId = getIntent().getIntExtra("userId", 1);
		int projectId = getIntent().getIntExtra("projectId", 1);
		// FHHConfig is overwritten only when a non-empty token was passed; otherwise the values
		// already in FHHConfig are kept and the url and ids from this intent are ignored.
		if (!(httpToken == null || httpToken.equals(""))) {
			FHHConfig.httpUrl = httpUrl;
			FHHConfig.httpToken = httpToken;
			FHHConfig.userId = String.valueOf(userId);
			FHHConfig.projectId = String.valueOf(projectId);
		}

		// 动态数据赋值
		saveDataInfo = new SaveDataInfo();
		// 设置标题
		setParentView();
		String[] slectMenu = { "装修动态", "现场管理" };
		// 准备要加载菜单的gridview
		selectGridView = (GridView) findViewById(R.id.menu_select_grid);
		selectAdapter = new HomeMainTabSelectAdapter(HHHHomeActivity.this, slectMenu);
		selectGridView.setAdapter(selectAdapter);
		selectGridView.setOnItemClickListener(new SelectItemMyListener());

		// 准备要加载菜单的gridview
		menuGridView = (GridView) findViewById(R.id.menu_item_grid);
		menuAdapter = new HomeMenuAdapter(HHHHomeActivity.this);
		menuGridView.setAdapter(menuAdapter);
		menuGridView.setOnItemClickListener(new HomeItemMyListener());

		// 初始化数据
		postLoadData();

	}

	// 主选择菜单项目监听函数实现
	class SelectItemMyListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			selectAdapter.setSelectedPosition(position);

			// Tab 0 reloads the counts by project only and tab 1 adds the user id; any other
			// position sends no request.
			switch (position) {
			case 0:
				selectTtpe = 0;
				postLoadData();
				break;
			case 1:
				selectTtpe = 1;
				// 更新数据
				postMyProject();
				break;
			default:
				break;
			}
			// The tab position is stored even when no request was sent; HHHGeneralViolate adds
			// userId to its query when this is 1.
			saveDataInfo.firstType = position;
			selectAdapter.notifyDataSetChanged();
		}
	}

	// 点击菜单中的数据项目
	class HomeItemMyListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// homeType is set before the intent is built, so the opened screen gets the menu
			// position; a position above 5 sets homeType but opens nothing.
			saveDataInfo.homeType = position;
			switch (position) {
			case 0:
				// 进入详细状态页面
				Intent intent2 = new Intent(HHHHomeActivity.this, HHHDecoration.class);
				intent2.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent2);
				overridePendingTransition(0, 0);
				break;
			case 1:
				// 进入详细筛选状态页面
				Intent intent3 = new Intent(HHHHomeActivity.this, HHHDecorationDue.class);
				intent3.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent3);
				overridePendingTransition(0, 0);
				break;
			case 2:
				// 进入详细筛选状态页面
				Intent intent4 = new Intent(HHHHomeActivity.this, HHHGeneralViolate.class);
				intent4.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent4);
				overridePendingTransition(0, 0);
				break;

			case 3:
				// 进入详细筛选状态页面
				Intent intent5 = new Intent(HHHHomeActivity.this, HHHViolate.class);
				intent5.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent5);
				overridePendingTransition(0, 0);
				break;

			case 4:
				// 进入详细筛选状态页面
				Intent intent6 = new Intent(HHHHomeActivity.this, HHHApplyQuit.class);
				intent6.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent6);
				overridePendingTransition(0, 0);
				break;
			case 5:
				// 进入详细筛选状态页面
				Intent intent7 = new Intent(HHHHomeActivity.this, HHHDecorationFulfill.class);
				intent7.putExtra("saveDataInfo", saveDataInfo);
				startActivity(intent7);
				overridePendingTransition(0, 0);
				break;
			}

		}
	}

}
