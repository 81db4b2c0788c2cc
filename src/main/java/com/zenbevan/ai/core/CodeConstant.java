/*
 * Defines the numeric result codes used across the core package as public int constants, each
 * tagged with a CodeMessage annotation that holds its Chinese message text. Negative values from
 * -1 to -12 cover general and request failures, 0 is success, and 10001 to 10005 report device
 * activation outcomes.
 */
package com.zenbevan.ai.core;

import com.zenbevan.ai.core.utils.CodeMessage;

public class CodeConstant {
    /**
     * Zero is the only success value; every other constant here denotes a failure or a non-success
     * state.
     */
    @CodeMessage("成功")
    public static final int Success = 0;

    @CodeMessage("失败")
    public static final int Failed = -1;

    // -2~-12: 相关异常
    @CodeMessage("参数错误")
    public static final int ParamaterFailed = -2;

    @CodeMessage("参数不能为空")
    public static final int ParamaterCannotBeNull = -3;

    @CodeMessage("网络无法连接")
    public static final int NetworkUnavailable = -5;

    @CodeMessage("服务器连接超时")
    public static final int NetworkTimeout = -6;

    @CodeMessage("数据请求出错")
    public static final int NetworkRequestException = -7;

    @CodeMessage("设备未激活")
    public static final int NotActivate = -8;

    @CodeMessage("缺少必要的权限")
    public static final int RequirePermission = -9;

    @CodeMessage("未初始化")
    public static final int NotInitialized = -10;

    @CodeMessage("未识别")
    public static final int NotRecog = -11;

    @CodeMessage("上传文件失败")
    public static final int UPLOAD_FILE_FAIL = -12;

    // 10001-10005: 相关激活码
    @CodeMessage("请检查系统时间")
    public static final int ActivateSystemTimeException = 10001;

    @CodeMessage("离线时间超过最大限制")
    public static final int ActivateOfflineTimeException = 10002;

    @CodeMessage("激活码已过期")
    public static final int ActivateExpiredException = 10003;

    @CodeMessage("激活码被禁用")
    public static final int ActivateCodeDisabled = 10004;

    @CodeMessage("设备已激活")
    public static final int ActivateCodeAlready = 10005;
}
