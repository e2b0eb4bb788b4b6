/*
 * Loads the lists a user picks from (areas, projects, departments, roles and skills) and submits
 * the chosen values. Each method builds its request, queues it with Retrofit and returns at once.
 * The reply is posted through the shared Dispatcher under that method's own SELECTTION_* or
 * SUBMIT_AUTHENTICATION code, with a null payload when the request fails or returns no body. A
 * listener must be registered for the matching code to see any result.
 */
package com.pelvetra.intelligentcouplet.controller;

import android.content.Context;

import com.pelvetra.intelligentcouplet.api.ApiManage;
import com.pelvetra.intelligentcouplet.api.HttpResultCallback;
import com.pelvetra.intelligentcouplet.bean.BaseReq;
import com.pelvetra.intelligentcouplet.bean.DepartmentListResp;
import com.pelvetra.intelligentcouplet.bean.HttpResult;
import com.pelvetra.intelligentcouplet.bean.SelectAreaReq;
import com.pelvetra.intelligentcouplet.bean.SelectAreaResp;
import com.pelvetra.intelligentcouplet.bean.SelectProjectReq;
import com.pelvetra.intelligentcouplet.bean.SelectProjectResp;
import com.pelvetra.intelligentcouplet.bean.SelectRoleResp;
import com.pelvetra.intelligentcouplet.bean.SelectSkillReq;
import com.pelvetra.intelligentcouplet.bean.SelectSkillResp;
import com.pelvetra.intelligentcouplet.bean.UserAuthenticationBean;
import com.pelvetra.intelligentcouplet.event.Dispatcher;
import com.pelvetra.intelligentcouplet.event.Event;
import com.pelvetra.intelligentcouplet.event.MsgConstant;

import retrofit2.Call;

public class UserAuthenticationController extends BaseController {

  public UserAuthenticationController(Context c) {
    super(c);
  }

  public void selectArea(String dataId, String areaname) {
    SelectAreaReq selectAreaReq = new SelectAreaReq();
    selectAreaReq.setDataId(dataId);
    // The page size is passed as the text "2000", and areaname is sent as given.
    selectAreaReq.setPageSize("2000");
    selectAreaReq.setAreaName(areaname);
    Call<HttpResult<SelectAreaResp>> call =
        ApiManage.getInstance().getApiService().selectArea(selectAreaReq);
    call.enqueue(new HttpResultCallback<SelectAreaResp>() {
      @Override
      public void onSuccess(HttpResult<SelectAreaResp> httpResult) {
        // Copying only a non-null reply yields the same object as httpResult, so subscribers get
        // either the reply or null. The failure path also sends null under the same code.
        HttpResult<SelectAreaResp> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_AREA, result));
      }

      @Override
      public void onError(Throwable e) {
        HttpResult<SelectAreaResp> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_AREA, result));
      }
    });
  }

  public void selectProject(String dataId, String areaId, String itemname) {
    SelectProjectReq selectProjectReq = new SelectProjectReq();
    selectProjectReq.setDataId(dataId);
    // Projects are requested with the given areaId and itemname and the same "2000" page size as
    // areas.
    selectProjectReq.setAreaId(areaId);
    selectProjectReq.setItemName(itemname);
    selectProjectReq.setPageSize("2000");
    Call<HttpResult<SelectProjectResp>> call =
        ApiManage.getInstance().getApiService().selectProject(selectProjectReq);
    call.enqueue(new HttpResultCallback<SelectProjectResp>() {
      @Override
      public void onSuccess(HttpResult<SelectProjectResp> httpResult) {
        HttpResult<SelectProjectResp> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_PROJECT, result));
      }

      @Override
      public void onError(Throwable e) {
        HttpResult<SelectProjectResp> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_PROJECT, result));
      }
    });
  }

  public void selectDepartment() {
    BaseReq baseReq = new BaseReq();
    // The department list is requested with user id 0, not the logged-in user's id.
    baseReq.setUserid(0);
    Call<HttpResult<DepartmentListResp>> call =
        ApiManage.getInstance().getApiService().getAllDepartmentList(baseReq);

    call.enqueue(new HttpResultCallback<DepartmentListResp>() {
      @Override
      public void onSuccess(HttpResult<DepartmentListResp> httpResult) {
        HttpResult<DepartmentListResp> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        // Success posts under SELECTTION_DEPARTMENT; an error posts null under the same code.
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_DEPARTMENT, result));
      }

      @Override
      public void onError(Throwable e) {
        HttpResult<DepartmentListResp> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_DEPARTMENT, result));
      }
    });

  }

  public void selectRole() {
    // A SelectProjectReq is reused as the role request body with none of its setters called, so no
    // filter or paging values are set.
    SelectProjectReq selectProjectReq = new SelectProjectReq();
    Call<HttpResult<SelectRoleResp>> call =
        ApiManage.getInstance().getApiService().selectRole(selectProjectReq);
    call.enqueue(new HttpResultCallback<SelectRoleResp>() {
      @Override
      public void onSuccess(HttpResult<SelectRoleResp> httpResult) {
        HttpResult<SelectRoleResp> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_ROLE, result));
      }

      @Override
      public void onError(Throwable e) {
        HttpResult<SelectRoleResp> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_ROLE, result));
      }
    });
  }

  public void selectSkill(String dataId, String pid) {

    SelectSkillReq selectSkillReq = new SelectSkillReq();
    selectSkillReq.setDataId(dataId);
    // Skills use a page size of "20", far below the "2000" used for areas and projects. pid is
    // passed through as given.
    selectSkillReq.setPageSize("20");
    selectSkillReq.setPid(pid);
    Call<HttpResult<SelectSkillResp>> call =
        ApiManage.getInstance().getApiService().selectSkill(selectSkillReq);
    call.enqueue(new HttpResultCallback<SelectSkillResp>() {
      @Override
      public void onSuccess(HttpResult<SelectSkillResp> httpResult) {
        HttpResult<SelectSkillResp> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_SKILL, result));
      }

      @Override
      public void onError(Throwable e) {
        HttpResult<SelectSkillResp> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SELECTTION_SKILL, result));
      }
    });
  }

  public void submitAuthentication(UserAuthenticationBean userAuthenticationBean) {
    // The bean is sent as the request body. The reply type is Object, so its data field has no
    // specific type for subscribers.
    Call<HttpResult<Object>> call =
        ApiManage.getInstance().getApiService().submitAuthentication(userAuthenticationBean);
    call.enqueue(new HttpResultCallback<Object>() {
      @Override
      public void onSuccess(HttpResult<Object> httpResult) {
        HttpResult<Object> result = null;
        if (httpResult != null) {
          result = httpResult;
        }
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUTHENTICATION, result));
      }

      @Override
      public void onError(Throwable e) {
        // A null payload under SUBMIT_AUTHENTICATION is the only failure signal; the Throwable is
        // not passed on.
        HttpResult<Object> result = null;
        Dispatcher.getInstance().post(Event.obtain(MsgConstant.SUBMIT_AUTHENTICATION, result));
      }
    });
  }
}
