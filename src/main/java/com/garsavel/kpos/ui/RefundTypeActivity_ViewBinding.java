/*
 * Fills RefundTypeActivity's ten @BindView fields from the inflated source view and attaches
 * debouncing click listeners to its three option rows, each forwarding to target.onViewClicked.
 * The three rows are also kept in this object's fields so unbind can detach their listeners after
 * nulling the activity's fields. Construction throws IllegalStateException if any id is missing or
 * has an unexpected type, and unbind may run only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DialogTitleView;

import butterknife.internal.Utils;

public class RefundTypeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is the guard against a second unbind.
   */
  public RefundTypeActivity target;

  /**
   * The same objects as target's three row fields, kept here because those are nulled first in
   * unbind.
   */
  public View viewReturnByTicket;

  public View viewReturnByGood;

  public View viewReturnByTicketAddAgain;

  public RefundTypeActivity_ViewBinding(RefundTypeActivity target, View source) {
    this.target = target;

    target.dtvTitle = Utils.castView(Utils.findRequiredView(source, R.id.dtv_title, "field 'dtvTitle'"),
        R.id.dtv_title, "field 'dtvTitle'", DialogTitleView.class);
    // The shared local lets each row be found once, then cast, stored twice and given its
    // listener.
    View view;
    // Because the row must exist for both the field and onViewClicked, its error text names both.
    view = Utils.findRequiredView(source, R.id.ll_return_by_ticket, "field 'llReturnByTicket' and method 'onViewClicked'");
    target.llReturnByTicket = Utils.castView(view, R.id.ll_return_by_ticket, "field 'llReturnByTicket'",
        LinearLayout.class);
    viewReturnByTicket = view;
    view.setOnClickListener(new OnReturnByTicketClickListener(target));
    target.tvReturnByTicket = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket, "field 'tvReturnByTicket'"),
        R.id.tv_return_by_ticket, "field 'tvReturnByTicket'", TextView.class);
    target.tvReturnByTicketKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket_key, "field 'tvReturnByTicketKey'"),
        R.id.tv_return_by_ticket_key, "field 'tvReturnByTicketKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_return_by_good, "field 'llReturnByGood' and method 'onViewClicked'");
    target.llReturnByGood = Utils.castView(view, R.id.ll_return_by_good, "field 'llReturnByGood'", LinearLayout.class);
    viewReturnByGood = view;
    view.setOnClickListener(new OnReturnByGoodClickListener(target));
    target.tvReturnByGood = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_good, "field 'tvReturnByGood'"),
        R.id.tv_return_by_good, "field 'tvReturnByGood'", TextView.class);
    target.tvReturnByGoodKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_good_key, "field 'tvReturnByGoodKey'"),
        R.id.tv_return_by_good_key, "field 'tvReturnByGoodKey'", TextView.class);
    // The listener is attached regardless of whether refreshSelection later hides this row with
    // GONE.
    view = Utils.findRequiredView(source, R.id.ll_return_by_ticket_add_again,
        "field 'llReturnByTicketAddAgain' and method 'onViewClicked'");
    target.llReturnByTicketAddAgain = Utils.castView(view, R.id.ll_return_by_ticket_add_again,
        "field 'llReturnByTicketAddAgain'", LinearLayout.class);
    viewReturnByTicketAddAgain = view;
    view.setOnClickListener(new OnReturnByTicketAddAgainClickListener(target));
    target.tvReturnByTicketAddAgain = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket_add_again,
        "field 'tvReturnByTicketAddAgain'"), R.id.tv_return_by_ticket_add_again,
        "field 'tvReturnByTicketAddAgain'", TextView.class);
    target.tvReturnByTicketAddAgainKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_return_by_ticket_add_again_key,
        "field 'tvReturnByTicketAddAgainKey'"), R.id.tv_return_by_ticket_add_again_key,
        "field 'tvReturnByTicketAddAgainKey'", TextView.class);
  }

  @Override
  public final void unbind() {
    RefundTypeActivity target = this.target;
    // Calling unbind twice throws rather than ignoring the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvTitle = null;
    target.llReturnByTicket = null;
    target.tvReturnByTicket = null;
    target.tvReturnByTicketKey = null;
    target.llReturnByGood = null;
    target.tvReturnByGood = null;
    target.tvReturnByGoodKey = null;
    target.llReturnByTicketAddAgain = null;
    target.tvReturnByTicketAddAgain = null;
    target.tvReturnByTicketAddAgainKey = null;

    // With the listeners detached, a click arriving after unbind no longer calls the activity.
    viewReturnByTicket.setOnClickListener(null);
    viewReturnByTicket = null;
    viewReturnByGood.setOnClickListener(null);
    viewReturnByGood = null;
    viewReturnByTicketAddAgain.setOnClickListener(null);
    viewReturnByTicketAddAgain = null;
  }
}
