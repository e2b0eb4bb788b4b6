package com.pelvetra.intelligentcouplet.main.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * @desc:极光推送 服务
 */
public class MyJPushService extends JCommonService {

}
