/*
 * Callbacks delivering the beans for an uploaded image and an uploaded video, plus the inherited
 * error tips.
 */
package app.kpos.view;

import com.garsavel.kpos.bean.UploadImageBean;
import com.garsavel.kpos.bean.UploadVideoBean;

import app.base.ErrorTipListener;

public interface UploadView extends ErrorTipListener {
  void showUploadImage(UploadImageBean uploadImageBean);

  void showUploadVideo(UploadVideoBean uploadVideoBean);
}
