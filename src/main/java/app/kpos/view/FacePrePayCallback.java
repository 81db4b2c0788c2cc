package app.kpos.view;

import com.garsavel.kpos.bean.RespFacePrePay;

import app.base.ErrorTipListener;

/**
 * Result of the face-pay pre-pay request: the pre-pay data, or an error tip.
 */
public interface FacePrePayCallback extends ErrorTipListener {
    void facePrePaySuc(RespFacePrePay prePayInfoBean);
}
