/*
 * Popup that shows a good just added: createContentView inflates the layout and keeps its name and
 * money labels, and bindGood fills them from a ShopCartGoodBean.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ShopCartGoodBean;

import api.AppConfig;
import app.base.BasePopupWindow;
import app.log.layout.TextViewUtils;

public final class BuyToastPopup extends BasePopupWindow {

    public TextView nameText;
    public TextView moneyText;

    public BuyToastPopup(Context context) {
        super(context);
    }

    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.buy_toast_popup, null);

        nameText = contentView.findViewById(R.id.name_tv);
        moneyText = contentView.findViewById(R.id.money_tv);

        return contentView;
    }

    /**
     * Needs createContentView to have run; the money text comes from
     * TextViewUtils.appendAndSetText given a builder holding AppConfig.currencySymbol and the
     * good's animation_price.
     */
    public void bindGood(ShopCartGoodBean good) {
        nameText.setText(good.name);
        TextViewUtils.appendAndSetText(new StringBuilder().append(AppConfig.currencySymbol), good.animation_price, moneyText);
    }

}
