/*
 * Reports the result of importing a tag's study data by posting a StudyDataEventBean on the event
 * bus, with a success flag and a message that names the tag. Success and failure are posted under
 * the same key, "ai_study_data_import_suc", so subscribers must read the flag to tell them apart.
 */
package app.ai;

import com.welterex.common.basebean.EventBusMessageBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.StudyDataEventBean;

import app.ai.callback.AiFinishCallback;
import app.log.layout.TextViewUtils;
import app.ui.window.EventBusHelper;

public final class AiStudyImportCallback implements AiFinishCallback {

  public final SelectTagBean tag;

  public AiStudyImportCallback(SelectTagBean tag) {
    this.tag = tag;
  }

  @Override
  public void onSuccess() {
    StudyDataEventBean importStatus = new StudyDataEventBean(true,
        TextViewUtils.concat(new StringBuilder("导入"), tag.tagName, "学习数据成功，请重新登录后使用"));
    EventBusHelper.postEvent(new EventBusMessageBean<>("ai_study_data_import_suc", importStatus));
  }

  @Override
  public void onError(BaseAiResp baseAiResp) {
    // The failure text ends with the server message taken from baseAiResp.
    StudyDataEventBean importStatus = new StudyDataEventBean(false, "导入" + tag.tagName + "学习数据失败，" + baseAiResp.message);
    EventBusHelper.postEvent(new EventBusMessageBean<>("ai_study_data_import_suc", importStatus));
  }

  @Override
  public void dismiss() {
    // do nothing
  }
}
