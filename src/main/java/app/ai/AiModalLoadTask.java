/*
 * When the second button of a notify dialog is clicked, loads the recognition modal for the tag at
 * the stored position, with a ModalSelectCallback wrapping this task as the completion handler.
 */
package app.ai;

import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;

import java.util.List;

import ai.recognition.AiRecognitionManager;
import callback.NotifyCallback;

public final class AiModalLoadTask extends NotifyCallback {

  public final ExtTagCallback fragment;
  public final int position;
  public final List<SelectTagBean> tags;

  public AiModalLoadTask(int position, ExtTagCallback fragment, List<SelectTagBean> tags) {
    super(9);
    this.fragment = fragment;
    this.tags = tags;
    this.position = position;
  }

  @Override
  public void onSecondButtonClick() {
    // The list is read at click time, so position must still be a valid index then, or get throws
    // IndexOutOfBoundsException.
    SelectTagBean selectTagBean = tags.get(position);
    AiRecognitionManager.getInstance().loadModal(
        new AiModalBean(selectTagBean.id, selectTagBean.tagName),
        new ModalSelectCallback(this)
    );
  }
}
