/*
 * Receives an order input submission result and forwards it, with the request bean captured at
 * construction, to the input presenter's view. Nine codes go to onOrderInputSubmitted: 0, 8, 17,
 * 108, 301, 500, 502, 504 and 701. Any other code becomes an error tip. Both outcomes set the
 * presenter's enabled flag back to true.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.presenter.InputPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class InputOrderStrictCallback extends LoadingSubscriber {

    public final InputPresenter presenter;
    public final ReqOrderInputBean orderInput;
    public InputOrderStrictCallback(InputPresenter presenter, Context context,
                                    ReqOrderInputBean orderInput) {
        super(context,0);
        this.presenter = presenter;
        this.orderInput = orderInput;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
        // The flag is reset on failure as well, matching the end of onSuccess.
        presenter.enabled = true;
    }

    @Override
    public final void onSuccess(Object data) {
        InputBean inputBean = (InputBean) data;
        // For example, "500" is accepted here and reaches onOrderInputSubmitted. "505" is not in
        // the list, so its message is shown as an error tip.
        if ("0".equals(inputBean.getCode()) ||
                "8".equals(inputBean.getCode()) ||
                "17".equals(inputBean.getCode()) ||
                "108".equals(inputBean.getCode()) ||
                "502".equals(inputBean.getCode()) ||
                "504".equals(inputBean.getCode()) ||
                "500".equals(inputBean.getCode()) ||
                "701".equals(inputBean.getCode()) ||
                "301".equals(inputBean.getCode())){// these result codes are handed to the view
            presenter.view.onOrderInputSubmitted(inputBean,orderInput);
        }else {
            presenter.view.showErrorTip(inputBean.getMessage());
        }
        // This runs after both branches, so the flag is restored for handled and rejected codes
        // alike.
        presenter.enabled = true;
    }
}
