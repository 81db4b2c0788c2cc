/*
 * Receives the result of submitting an order input and passes it, with the request bean captured
 * at construction, to the input presenter's view. Seven result codes (0, 8, 17, 108, 502, 504,
 * 701) go to onOrderInputSubmitted, and other codes show the bean's message as an error tip. On
 * every path the presenter's enabled flag is set back to true when the call ends.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.presenter.InputPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InputOrderCallback extends LoadingSubscriber {

    public final InputPresenter presenter;
    public final ReqOrderInputBean orderInput;
    public InputOrderCallback(InputPresenter presenter, Context context,
                              ReqOrderInputBean orderInput) {
        super(context,0);
        this.presenter = presenter;
        this.orderInput = orderInput;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
        // The flag is reset here as well as in onSuccess, so a failed request does not leave it
        // false.
        presenter.enabled = true;
    }

    @Override
    public final void onSuccess(Object data) {
        InputBean inputBean = (InputBean) data;
        // Codes are compared as exact strings. "8" matches, but "08" or " 8" does not and is shown
        // as an error.
        if ("0".equals(inputBean.getCode()) ||
                "8".equals(inputBean.getCode()) ||
                "17".equals(inputBean.getCode()) ||
                "108".equals(inputBean.getCode()) ||
                "502".equals(inputBean.getCode()) ||
                "504".equals(inputBean.getCode()) ||
                "701".equals(inputBean.getCode()) ){// these result codes are handed to the view
            presenter.view.onOrderInputSubmitted(inputBean,orderInput);
        }else {
            presenter.view.showErrorTip(inputBean.getMessage());
        }
        // This line sits outside the if, so it runs after both the handled branch and the error
        // branch.
        presenter.enabled = true;
    }
}
