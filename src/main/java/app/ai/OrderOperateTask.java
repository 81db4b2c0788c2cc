/*
 * Dialog callback that submits a pending order request through MainRightFragment's orderHelper.
 * Before submitting, it sets the bean's operate field to "0" for the first button and "1" for the
 * second.
 */
package app.ai;

import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.fragment.MainRightFragment;

import callback.NotifyCallback;

public final class OrderOperateTask extends NotifyCallback {

    public final MainRightFragment fragment;
    public final ReqOrderInputBean bean;

    public OrderOperateTask(MainRightFragment fragment, ReqOrderInputBean reqOrderInputBean) {
        super(9);
        this.fragment = fragment;
        this.bean = reqOrderInputBean;
    }

    @Override
    public final void onSecondButtonClick() {
        ReqOrderInputBean bean = this.bean;
        // The bean passed in is changed in place, so the operate value set here stays on it after
        // submitting.
        bean.operate = "1";
        this.fragment.orderHelper.submitOrder(bean);
    }

    @Override
    public final void onFirstButtonClick() {
        ReqOrderInputBean bean = this.bean;
        bean.operate = "0";
        this.fragment.orderHelper.submitOrder(bean);
    }
}
