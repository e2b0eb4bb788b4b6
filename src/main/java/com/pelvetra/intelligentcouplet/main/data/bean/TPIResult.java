package com.pelvetra.intelligentcouplet.main.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 *     desc   : 返回字段
 * </pre>
 */
public class TPIResult {
    public int ret;  // 0表示正确 -1表示错误
    /**
     * The JSON key "package" is a Java keyword, so Gson maps it onto content.
     */
    @SerializedName("package")
    public String content;//识别成功的参数
    public String err; //识别失败信息
}
