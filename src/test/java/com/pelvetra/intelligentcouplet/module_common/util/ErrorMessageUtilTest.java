package com.pelvetra.intelligentcouplet.module_common.util;

import static org.junit.Assert.assertEquals;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;

import org.junit.Test;

public class ErrorMessageUtilTest {

    @Test
    public void statusCodesMapToTheirMessagesAndUnknownCodesToTheDefault() {
        HttpResult<Object> result = new HttpResult<>();
        result.status = "-1003";
        assertEquals("该账号不存在或者密码错误", ErrorMessageUtil.getMessage(result));
        assertEquals("请求失败", ErrorMessageUtil.getErrorMessage("0"));
        assertEquals("未知异常", ErrorMessageUtil.getMessage(" -1003"));
    }
}
