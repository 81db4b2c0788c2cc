/*
 * Gives static entry points that each forward their arguments unchanged to the same-named static
 * method of YoYoCommonUtils and return its result, if any. No state or checks are added here, so
 * behaviour, threading and failures are those of YoYoCommonUtils.
 */
package cn.calmebex.yoyocore.utils.yoyo;

import cn.calmebex.yoyocore.IYoYoStringListener;
import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreDebugModeConstants;
import cn.calmebex.yoyocore.YoYoCoreItemInfo;
import cn.calmebex.yoyocore.YoYoCoreProxyRequest;
import cn.calmebex.yoyocore.seald.StudyDataAddSealed;
import cn.calmebex.yoyocore.seald.StudyDataExportSealed;

import java.util.List;
import java.util.Map;

public class  YoYoInnerUtils {
  /**
   * 启动本地资源下载
   */
  public static void downloadInitSo() {
    YoYoCommonUtils.downloadInitSo();
  }

  /**
   * --- 🟡不需要--- --- 内部使用，正常不需要使用此API。此方法会强制同步商品信息至本地模型。
   */
  public static void addItemInfoAll(List<YoYoCoreItemInfo> newItems) {
    YoYoCommonUtils.addItemInfoAll(newItems);
  }

  /**
   * 加载七牛Config
   */
  public static void loadQiNiuConfig() {
    YoYoCommonUtils.loadQiNiuConfig();
  }

  /**
   * 加载七牛Config -V2
   */
  public static void loadQiNiuConfigV2() {
    YoYoCommonUtils.loadQiNiuConfigV2();
  }

  /**
   * Any result comes back through iYoYoStringListener, since this method returns nothing.
   */
  public static void downloadWinScaleLocalMap(String scaleSN, int pluType, int calibrationId, String fileMd5,
      IYoYoStringListener iYoYoStringListener) {
    YoYoCommonUtils.downloadWinScaleLocalMap(scaleSN, pluType, calibrationId, fileMd5, iYoYoStringListener);

  }

  /**
   * Passes both scale SNs, the export and add sealed objects and the listener through in the same
   * order; any result comes back only through iYoYoStringListener.
   */
  public static void downloadAndroidScaleLocalMap(String scaleSN, int pluType, StudyDataExportSealed studyDataExportSealed,
                                                  String scaleSnExport, StudyDataAddSealed studyDataAddSealed, IYoYoStringListener iYoYoStringListener) {
    YoYoCommonUtils.downloadAndroidScaleLocalMap(scaleSN, pluType, studyDataExportSealed, scaleSnExport, studyDataAddSealed, iYoYoStringListener);
  }

  /**
   * --- 🟡不需要--- --- 本地模型更新 内部使用
   */
  public static Reply<Integer> updateLocalDataSyncSo(List<YoYoCoreItemInfo> newItems) {
    // Returns the Reply from YoYoCommonUtils unchanged; no update work happens in this method
    // itself.
    return YoYoCommonUtils.updateLocalDataSyncSo(newItems);

  }

  /**
   * 保存进度
   */
  public static void onSavePoint() {
    YoYoCommonUtils.onSavePoint();
  }

  /**
   * 获取所有商品 - 从本地缓存中查询
   */
  public static Reply<Map<String, YoYoCoreItemInfo>> getAllItemInfo() {
    return YoYoCommonUtils.getAllItemInfo();
  }

  /**
   * --- 🟡不需要--- --- 输出调试日志
   */
  public static void logI(int level, String msg) {
    // level and msg pass straight through; logD and logE below differ only in the YoYoCommonUtils
    // method they call.
    YoYoCommonUtils.logI(level, msg);
  }

  /**
   * --- 🟡不需要--- --- 输出调试日志
   */
  public static void logD(int level, String msg) {
    YoYoCommonUtils.logD(level, msg);
  }

  /**
   * --- 🟡不需要--- --- 输出调试日志
   */
  public static void logE(int level, String msg) {
    YoYoCommonUtils.logE(level, msg);
  }

  /**
   * 设置优优对系统代理的配置，中途使用请先停止智能称。
   */
  public static void setProxyInfo(YoYoCoreProxyRequest request) {
    YoYoCommonUtils.setProxyInfo(request);
  }

  /**
   * 获取优优对系统代理的配置
   */
  public static Reply<YoYoCoreProxyRequest> getProxyInfo() {
    return YoYoCommonUtils.getProxyInfo();
  }

  /**
   * --- 🟡不需要--- --- 设置log的debug模式，开发者模式：设置之后log会进行压缩
   */
  public static void setDebugMode(YoYoCoreDebugModeConstants status) {
    YoYoCommonUtils.setDebugMode(status);
  }

  /**
   * 通过id查询商品
   */
  public static Reply<YoYoCoreItemInfo> findItemInfoByPlu(String plu) {
    return YoYoCommonUtils.findItemInfoByPlu(plu);

  }

  /**
   * 模糊查询 帮识别匹配的时候用
   */
  public static Reply<List<YoYoCoreItemInfo>> getItemsBySearch(String content) {
    return YoYoCommonUtils.getItemsBySearch(content);
  }

  /**
   * Same shape as getItemsBySearch, but forwards to getWxItemsBySearch instead.
   */
  public static Reply<List<YoYoCoreItemInfo>> getWxItemsBySearch(String content) {
    return YoYoCommonUtils.getWxItemsBySearch(content);
  }

  /**
   * 商品信息同步本地模型
   */
  public static void updateItem(int method, YoYoCoreItemInfo iYoYoCoreItemInfo) {
    // method is passed through as is; the values it accepts are decided by
    // YoYoCommonUtils.updateItem.
    YoYoCommonUtils.updateItem(method, iYoYoCoreItemInfo);
  }

  /**
   * Takes a list rather than a single item, unlike updateItem, and has no method selector.
   */
  public static void removeItem(List<YoYoCoreItemInfo> iYoYoCoreItemInfoList) {
    YoYoCommonUtils.removeItem(iYoYoCoreItemInfoList);
  }

  /**
   * This and each Reply-returning getter below hand back the Reply object from YoYoCommonUtils
   * untouched.
   */
  public static Reply<String> getCachePath() {
    return YoYoCommonUtils.getCachePath();
  }

  public static Reply<Boolean> getMapRuleSoStatus() {
    return YoYoCommonUtils.getMapRuleSoStatus();
  }

  public static Reply<Boolean> getLiteEngineSoStatus() {
    return YoYoCommonUtils.getLiteEngineSoStatus();
  }


  /**
   * Any result is reported through iYoYoStringListener; nothing is returned.
   */
  public static void downloadMapFile(String soUrl, IYoYoStringListener iYoYoStringListener) {
    YoYoCommonUtils.downloadMapFile(soUrl, iYoYoStringListener);
  }

  /**
   * The result is delivered through the listener rather than returned.
   */
  public static void getDownloadMapFileUrl(IYoYoStringListener iYoYoStringListener) {
    YoYoCommonUtils.getDownloadMapFileUrl(iYoYoStringListener);
  }

  public static Reply<String> getDebugModeJson() {
    return  YoYoCommonUtils.getDebugModeJson();
  }

  public static Reply<Integer> getWeightUnit() {
    return YoYoCommonUtils.getWeightUnit();
  }

  /**
   * fileName is forwarded as is, with no check or normalising here.
   */
  public static Reply<String> getLocalImageUrl(String fileName) {
   return  YoYoCommonUtils.getLocalImageUrl(fileName);
  }

  public static Reply<String> getNsdGroupName() {
    return YoYoCommonUtils.getNsdGroupName();
  }

}
