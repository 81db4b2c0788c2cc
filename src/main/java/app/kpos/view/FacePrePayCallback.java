package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.RespFacePrePay;

public interface FacePrePayCallback extends ErrorTipListener
{
    /**
     * One result hook plus the inherited ErrorTipListener methods.
     */
    void facePrePaySuc(RespFacePrePay msg);
}
