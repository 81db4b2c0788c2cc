/*
 * Finds the exchange-goods screen's views in the inflated layout and assigns them to the
 * activity's fields, failing at once if an id is missing or has the wrong type. Three views also
 * get click listeners that forward to the activity's onViewClicked: the keyboard toggle, the
 * exchange-goods button and the confirm button. The activity then tells the three apart by view
 * id. unbind nulls every bound field and detaches the three listeners, and it may be called only
 * once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  public ExchangeGoodsActivity target;

  /**
   * Each of the three view fields holds a reference unbind needs after the activity's matching
   * field is nulled.
   */
  public View keyBoardView;

  public View exchangeGoodView;

  public View confirmView;

  /**
   * Binding happens in layout order. A failed lookup throws partway through, leaving earlier
   * fields assigned.
   */
  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view has the
    // wrong class.
    target.tvExchangeInName = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_in_name, "field 'tvExchangeInName'"), R.id.tv_exchange_in_name, "field 'tvExchangeInName'", TextView.class);
    target.tvExchangeInPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'"), R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'", TextView.class);
    target.etExchangeInQty = Utils.castView(Utils.findRequiredView(source, R.id.et_exchange_in_qty, "field 'etExchangeInQty'"), R.id.et_exchange_in_qty, "field 'etExchangeInQty'", EditText.class);
    // The lookup description names both the field and the method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_key_board, "field 'ivKeyBoard' and method 'onViewClicked'");
    target.ivKeyBoard = Utils.castView(view, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
    keyBoardView = view;
    // The listener keeps a reference to the activity until unbind removes it.
    view.setOnClickListener(new KeyBoardClickListener(target));
    target.tvExchangeOutCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_code, "field 'tvExchangeOutCode'"), R.id.tv_exchange_out_code, "field 'tvExchangeOutCode'", TextView.class);
    target.tvExchangeOutBarcode = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_barcode, "field 'tvExchangeOutBarcode'"), R.id.tv_exchange_out_barcode, "field 'tvExchangeOutBarcode'", TextView.class);
    target.tvExchangeOutName = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_name, "field 'tvExchangeOutName'"), R.id.tv_exchange_out_name, "field 'tvExchangeOutName'", TextView.class);
    target.tvExchangeOutPrice = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_price, "field 'tvExchangeOutPrice'"), R.id.tv_exchange_out_price, "field 'tvExchangeOutPrice'", TextView.class);
    target.tvExchangeOutFactorQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_factor_qty, "field 'tvExchangeOutFactorQty'"), R.id.tv_exchange_out_factor_qty, "field 'tvExchangeOutFactorQty'", TextView.class);
    target.tvExchangeOutQty = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_qty, "field 'tvExchangeOutQty'"), R.id.tv_exchange_out_qty, "field 'tvExchangeOutQty'", TextView.class);
    target.tvExchangeOutAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_exchange_out_amount, "field 'tvExchangeOutAmount'"), R.id.tv_exchange_out_amount, "field 'tvExchangeOutAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood' and method 'onViewClicked'");
    target.tkTvExchangeGood = Utils.castView(view, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood'", TkTextView.class);
    exchangeGoodView = view;
    view.setOnClickListener(new ExchangeGoodClickListener(target));
    // The keyboard view is bound only as a field with no listener. Its toggle goes through
    // ivKeyBoard.
    target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
  }

  @Override
  public void unbind() {
    ExchangeGoodsActivity target = this.target;
    // The target reference is cleared first, so a repeated unbind throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchangeInName = null;
    target.tvExchangeInPrice = null;
    // Once nulled, the quantity field cannot be used by activity code such as confirmExchange
    // without a NullPointerException.
    target.etExchangeInQty = null;
    target.ivKeyBoard = null;
    target.tvExchangeOutCode = null;
    target.tvExchangeOutBarcode = null;
    target.tvExchangeOutName = null;
    target.tvExchangeOutPrice = null;
    target.tvExchangeOutFactorQty = null;
    target.tvExchangeOutQty = null;
    target.tvExchangeOutAmount = null;
    target.tkTvExchangeGood = null;
    target.hkvKeyboard = null;
    target.tkTvConfirm = null;

    // Detaching each listener removes the last reference these views hold to the activity.
    keyBoardView.setOnClickListener(null);
    keyBoardView = null;
    exchangeGoodView.setOnClickListener(null);
    exchangeGoodView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  /**
   * All three listener classes differ only in name, and each forwards to the same onViewClicked.
   */
  public static final class KeyBoardClickListener extends DebouncingOnClickListener {
    public final ExchangeGoodsActivity activity;

    public KeyBoardClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * The debouncing base class ignores rapid repeated taps, so one quick double tap opens the input
   * screen once.
   */
  public static final class ExchangeGoodClickListener extends DebouncingOnClickListener {
    public final ExchangeGoodsActivity activity;

    public ExchangeGoodClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }

  /**
   * Debouncing also keeps a double tap from running confirmExchange twice in a row.
   */
  public static final class ConfirmClickListener extends DebouncingOnClickListener {
    public final ExchangeGoodsActivity activity;

    public ConfirmClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
      this.activity.onViewClicked(view);
    }
  }
}
