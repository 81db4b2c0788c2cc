package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.TkTextView;

/**
 * Binds fourteen views of ExchangeGoodsActivity. The keyboard icon, exchange-good button and
 * confirm button forward clicks to onViewClicked, which branches on the view id.
 */
public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
  public ExchangeGoodsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  public View keyBoardView;

  public View exchangeGoodView;

  public View confirmView;

  public ExchangeGoodsActivity_ViewBinding(final ExchangeGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvExchangeInName = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_in_name, source, "field 'tvExchangeInName'"), R.id.tv_exchange_in_name, "field 'tvExchangeInName'", TextView.class);
    target.tvExchangeInPrice = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_in_price, source, "field 'tvExchangeInPrice'"), R.id.tv_exchange_in_price, "field 'tvExchangeInPrice'", TextView.class);
    target.etExchangeInQty = s3.c_2.a(s3.c_2.b(R.id.et_exchange_in_qty, source, "field 'etExchangeInQty'"), R.id.et_exchange_in_qty, "field 'etExchangeInQty'", EditText.class);
    // A single lookup serves as both the bound field and the click target.
    view = s3.c_2.b(R.id.iv_key_board, source, "field 'ivKeyBoard' and method 'onViewClicked'");
    target.ivKeyBoard = s3.c_2.a(view, R.id.iv_key_board, "field 'ivKeyBoard'", ImageView.class);
    keyBoardView = view;
    view.setOnClickListener(new KeyBoardClickListener(target));
    target.tvExchangeOutCode = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_code, source, "field 'tvExchangeOutCode'"), R.id.tv_exchange_out_code, "field 'tvExchangeOutCode'", TextView.class);
    target.tvExchangeOutBarcode = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_barcode, source, "field 'tvExchangeOutBarcode'"), R.id.tv_exchange_out_barcode, "field 'tvExchangeOutBarcode'", TextView.class);
    target.tvExchangeOutName = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_name, source, "field 'tvExchangeOutName'"), R.id.tv_exchange_out_name, "field 'tvExchangeOutName'", TextView.class);
    target.tvExchangeOutPrice = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_price, source, "field 'tvExchangeOutPrice'"), R.id.tv_exchange_out_price, "field 'tvExchangeOutPrice'", TextView.class);
    target.tvExchangeOutFactorQty = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_factor_qty, source, "field 'tvExchangeOutFactorQty'"), R.id.tv_exchange_out_factor_qty, "field 'tvExchangeOutFactorQty'", TextView.class);
    target.tvExchangeOutQty = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_qty, source, "field 'tvExchangeOutQty'"), R.id.tv_exchange_out_qty, "field 'tvExchangeOutQty'", TextView.class);
    target.tvExchangeOutAmount = s3.c_2.a(s3.c_2.b(R.id.tv_exchange_out_amount, source, "field 'tvExchangeOutAmount'"), R.id.tv_exchange_out_amount, "field 'tvExchangeOutAmount'", TextView.class);
    view = s3.c_2.b(R.id.tk_tv_exchange_good, source, "field 'tkTvExchangeGood' and method 'onViewClicked'");
    target.tkTvExchangeGood = s3.c_2.a(view, R.id.tk_tv_exchange_good, "field 'tkTvExchangeGood'", TkTextView.class);
    exchangeGoodView = view;
    view.setOnClickListener(new ExchangeGoodClickListener(target));
    // hkvKeyboard is bound as a field only and gets no click listener here.
    target.hkvKeyboard = s3.c_2.a(s3.c_2.b(R.id.hkv_keyboard, source, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    view = s3.c_2.b(R.id.tk_tv_confirm, source, "field 'tkTvConfirm' and method 'onViewClicked'");
    target.tkTvConfirm = s3.c_2.a(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(target));
  }

  @Override
  public void unbind() {
    ExchangeGoodsActivity target = this.target;
    // unbind may run only once. The first call clears target, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchangeInName = null;
    target.tvExchangeInPrice = null;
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

    // Listeners are removed through the kept views, since the matching target fields are already
    // null.
    keyBoardView.setOnClickListener(null);
    keyBoardView = null;
    exchangeGoodView.setOnClickListener(null);
    exchangeGoodView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  /**
   * Each listener passes the clicked view on unchanged. onViewClicked tells iv_key_board,
   * tk_tv_exchange_good and tk_tv_confirm apart by id.
   */
  public static final class KeyBoardClickListener extends s3.b_2 {
    public final ExchangeGoodsActivity activity;

    public KeyBoardClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public static final class ExchangeGoodClickListener extends s3.b_2 {
    public final ExchangeGoodsActivity activity;

    public ExchangeGoodClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      this.activity.onViewClicked(view);
    }
  }

  public static final class ConfirmClickListener extends s3.b_2 {
    public final ExchangeGoodsActivity activity;

    public ConfirmClickListener(ExchangeGoodsActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void a(View view) {
      this.activity.onViewClicked(view);
    }
  }
}
