package com.pelvetra.intelligentcouplet.module_common.util;

import com.pelvetra.intelligentcouplet.main.data.bean.HttpResult;

public class ErrorMessageUtil {
    /**
     * Maps a server error code, given as a decimal string, to the message shown to the user.
     * Matching is on exact text, so "1000" or " -1000" fall through to the default. A null code
     * throws NullPointerException, as any switch on a String does.
     */
    public static String getPrompt(String errorCode){
        switch (errorCode) {
//--------------------登录相关提示信息-------------------------------
            case "-1000":
                return "此已被冻结，请联系区域管理员";
            case "-1001":
                return "请输入账号";
            case "-1002":
                return "请输入密码";
            case "-1003":
                return "该账号不存在或者密码错误";
            case "-1004":
                return "工单已审批";
            case "-1005":
                return "接单失败，可接单工单数已达上限";
            case "-1006":
                return "抢单失败，工单不存在";
            case "-1007":
                return "抢单失败，工单已给他人抢了";
            case "-1008":
                return "不能抢自己报事的工单";
            case "-1009":
                return "信息已提交，待区域管理员认证中";
            case "-1010":
                return "找不到项目信息";
            case "-1011":
                return "请选择报事类型";
            case "-1012":
                return "当前工单状态已发生变化，请刷新界面";
            case "-1013":
                return "请检查手机网络，保持网络畅通再提交";
            case "-1014":
                return "检查手机网络，保持网络畅通再提交";
            case "-1015":
                return "请填写客户电话";
            case "-1016":
                return "请填写客户姓名";
            case "-1017":
                return "请填写报事内容或上传附件";
            case "-1018":
                return "找不到派单人员，请联系区域管理员进行派单人员设置";
            case "-1019":
                return "报事失败，缺少指定人员";
            case "-1020":
                return "找不到工单审核人或者物料审核人";
            case "-1021":
                return "找不到该工单";
            case "-1022":
                return "没报事权限";
            case "-1023":
                return "5分钟内只能抢单不能派单";
            case "-1024":
                return "此账号已存在";
            case "-1025":
                return "该身份证号码已认证";
            case "-2001":
                return "请输入验证码";
            case "-2002":
                return "验证码错误";
            case "-2003":
                return "验证码过期";
            // Not every code is a failure: -2004 reports an approved review.
            case "-2004":
                return "审核通过";
            case "-2005":
                return "认证信息被驳回，请联系区域管理员";
            case "-2006":
                return "未审核";
            // This has the same text as -1010, so the message alone does not tell which code
            // produced it.
            case "-3001":
                return "找不到项目信息";
            case "-3002":
                return "今天您已签到，无需再次签到";
            case "-3003":
                return "今天您已签退，无需再次签退";
            case "-4001":
                return "本月弃单已超出限制,无法抢单";
            case "-4002":
                return "今日弃单已超出限制,无法弃单";
            case "-10001":
                return "此账号已在其他设备登录，请重新登录";
            case "-10002":
                return "工单数据异常，请联系总部管理员处理";
            case "-10004":
                return "认证失败";
            case "-10005":
                return "提交认证资料未通过";
            case "-10006":
                return "提交认证资料正在审核中";
            case "-10007":
                return "未提交认证资料";
            case "-6001":
                return "此有偿单已支付";
            case "-6002":
                return "此工单条件不符合，不能生成支付订单";
            case "-6003":
                return "不存在此支付订单";
            case "-6004":
                return "当前项目不支持在线扫码支付功能，请联系总部管理员开通";
            case "-6005":
                return "该设备已有报事工单处理，请勿重复下单";
            // Code 0 is a generic request failure. It is kept apart from the default, which covers
            // any code not listed here.
            case "0":
                return "请求失败";
                default:
                    return "未知异常";
        }
    }

    public static String getMessage(String errorCode) { return getPrompt(errorCode); }
    public static String getErrorMessage(String errorCode) { return getPrompt(errorCode); }
    public static String getStatusMessage(String errorCode) { return getPrompt(errorCode); }
    public static String getErrorText(String errorCode) { return getPrompt(errorCode); }
    public static String a(String errorCode) { return getPrompt(errorCode); }

    /** The server's message of a result, else the message for its status. */
    public static String getMessage(HttpResult result) { return result.msg != null && !result.msg.isEmpty() ? result.msg : getPrompt(result.status); }
    public static String getErrorMessage(HttpResult result) { return getMessage(result); }
    public static String getResultMessage(HttpResult result) { return getMessage(result); }
}
