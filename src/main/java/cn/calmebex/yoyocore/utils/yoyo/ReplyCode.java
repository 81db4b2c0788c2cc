/*
 * Lists the status codes a reply can carry. Each constant holds an integer code, and toString()
 * returns that code as text, so Success prints as "1" rather than its name.
 */
package cn.calmebex.yoyocore.utils.yoyo;


public enum ReplyCode {

  /**
   * 未知错误
   */
  Unknown(0),

  /**
   * 成功
   */
  Success(1),

  ErrNotInit(1001),

  ErrInit(1002),

  /**
   * 未初始化
   */
  ErrNotInitSo(3003),

  /**
   * 已初始化
   */
  InitSoSuccess(3004),

  /**
   * 需要训练
   */
  InitNeedLearning(3005),

  ErrParams(1003),

  ErrCamera(4001),

  /**
   * 未激活
   */
  ErrNotActivate(2002),

  /**
   * 软件过期
   */
  ErrActivateStatusExpire(2003),

  /**
   * 激活码过期
   */
  ErrActivateCodeQRHasExpired(2008),

  /**
   * 激活状态异常
   */
  ErrActivateStatusException(2005),

  ErrActivateStatusOffLine(2006),

  /**
   * 时间异常
   */
  ErrSystemTimeException(2004),

  ErrCodeRequiredOnlineActive(2012),

  ErrFrequentRequest(2011),

  /**
   * 激活码已被使用
   */
  ErrActivatedCodeExisted_270019(270019),


  /**
   * 激活码已被使用
   */
  ErrActivatedCodeExisted_200038(200038),

  /**
   * 异步处理中
   */
  AsyncInProcess(5000),

  ImageDataUpgrade(3006),

  ImageDataUpgradeFinish(3007),

  ErrRequireOnlineActive(3008),

  /**
   * 服务安装异常
   */
  ErrServiceInstall(1003),

  ErrServiceConnect(1004);

  @Override
  public String toString() {
    return String.valueOf(code);
  }

  private int code;

  ReplyCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  /**
   * Enum constants are single shared instances, so this changes the code process-wide; getCode()
   * and toString() return the new value from then on.
   */
  public void setCode(int code) {
    this.code = code;
  }
}
