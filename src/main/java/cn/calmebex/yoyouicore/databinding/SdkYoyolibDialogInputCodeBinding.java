/*
 * View binding for layout sdk_yoyolib_dialog_input_code: it holds the root LinearLayout and
 * thirty-two required child views as final fields. Both inflate overloads build the view and pass
 * it to bind. bind looks up every child by id and is the only caller of the private constructor. A
 * successful bind therefore always yields a binding whose fields are all non-null, and a failed
 * lookup throws instead of returning.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.calmebex.yoyobase.view.roundview.YoyoRoundButton;
import cn.calmebex.yoyouicore.R;

public final class SdkYoyolibDialogInputCodeBinding implements ViewBinding {
  /**
   * Root view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoyoRoundButton btnTryCode;

  @NonNull
  public final ConstraintLayout clQcodeView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayoutCompat llActivationNotice;

  @NonNull
  public final ProgressBar pbQrCode;

  /**
   * Twelve TextViews, tv1 to tv12, appear in string order (1, 10, 11, 12, 2 ... 9) rather than
   * numeric order, here, in the constructor and in bind.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The twelve tvLine fields are typed as plain View and follow the same string ordering as the tv
   * fields.
   */
  @NonNull
  public final View tvLine1;

  @NonNull
  public final View tvLine10;

  @NonNull
  public final View tvLine11;

  @NonNull
  public final View tvLine12;

  @NonNull
  public final View tvLine2;

  @NonNull
  public final View tvLine3;

  @NonNull
  public final View tvLine4;

  @NonNull
  public final View tvLine5;

  @NonNull
  public final View tvLine6;

  @NonNull
  public final View tvLine7;

  @NonNull
  public final View tvLine8;

  @NonNull
  public final View tvLine9;

  @NonNull
  public final TextView tvNoticeOne;

  @NonNull
  public final TextView tvNoticeTwo;

  /**
   * The constructor is private, so instances only come from bind after every lookup has succeeded.
   * Its arguments are positional and must follow the field order exactly, including the 1, 10, 11,
   * 12, 2 run. Swapping two View or TextView arguments would still compile but would bind the
   * wrong views.
   */
  private SdkYoyolibDialogInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull YoyoRoundButton btnTryCode, @NonNull ConstraintLayout clQcodeView,
      @NonNull EditText etCode, @NonNull AppCompatImageView ivQrCode,
      @NonNull LinearLayoutCompat llActivationNotice, @NonNull ProgressBar pbQrCode,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull View tvLine1, @NonNull View tvLine10,
      @NonNull View tvLine11, @NonNull View tvLine12, @NonNull View tvLine2, @NonNull View tvLine3,
      @NonNull View tvLine4, @NonNull View tvLine5, @NonNull View tvLine6, @NonNull View tvLine7,
      @NonNull View tvLine8, @NonNull View tvLine9, @NonNull TextView tvNoticeOne,
      @NonNull TextView tvNoticeTwo) {
    this.rootView = rootView;
    this.btnTryCode = btnTryCode;
    this.clQcodeView = clQcodeView;
    this.etCode = etCode;
    this.ivQrCode = ivQrCode;
    this.llActivationNotice = llActivationNotice;
    this.pbQrCode = pbQrCode;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvLine1 = tvLine1;
    this.tvLine10 = tvLine10;
    this.tvLine11 = tvLine11;
    this.tvLine12 = tvLine12;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvLine5 = tvLine5;
    this.tvLine6 = tvLine6;
    this.tvLine7 = tvLine7;
    this.tvLine8 = tvLine8;
    this.tvLine9 = tvLine9;
    this.tvNoticeOne = tvNoticeOne;
    this.tvNoticeTwo = tvNoticeTwo;
  }

  /**
   * Covariant return type: callers get the LinearLayout directly, without a cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose: the root is added by hand below, which keeps bind receiving
    // the inflated root itself rather than the parent. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogInputCodeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing ends the block and is reported by id.
    int id;
    // Locals declared inside the block go out of scope after it, so only id carries information to
    // the error path below.
    missingId: {
      id = R.id.btn_try_code;
      // findViewById searches rootView and its descendants and is generic, so its result is cast
      // to the declared type. An id that names a view of another class throws ClassCastException
      // instead of reaching the missing-view error.
      YoyoRoundButton btnTryCode = rootView.findViewById(id);
      if (btnTryCode == null) {
        break missingId;
      }

      id = R.id.cl_qcode_view;
      ConstraintLayout clQcodeView = rootView.findViewById(id);
      if (clQcodeView == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_activation_notice;
      LinearLayoutCompat llActivationNotice = rootView.findViewById(id);
      if (llActivationNotice == null) {
        break missingId;
      }

      id = R.id.pb_qr_code;
      ProgressBar pbQrCode = rootView.findViewById(id);
      if (pbQrCode == null) {
        break missingId;
      }

      // Lookups run in field order, not numeric order: tv1, tv10, tv11, tv12, then tv2. A layout
      // missing both tv2 and tv10 is therefore reported as tv10.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      // Same string ordering for the line views: after tvLine1 come tvLine10, tvLine11 and
      // tvLine12, then tvLine2.
      id = R.id.tvLine1;
      View tvLine1 = rootView.findViewById(id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine10;
      View tvLine10 = rootView.findViewById(id);
      if (tvLine10 == null) {
        break missingId;
      }

      id = R.id.tvLine11;
      View tvLine11 = rootView.findViewById(id);
      if (tvLine11 == null) {
        break missingId;
      }

      id = R.id.tvLine12;
      View tvLine12 = rootView.findViewById(id);
      if (tvLine12 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      View tvLine2 = rootView.findViewById(id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tvLine3;
      View tvLine3 = rootView.findViewById(id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tvLine4;
      View tvLine4 = rootView.findViewById(id);
      if (tvLine4 == null) {
        break missingId;
      }

      id = R.id.tvLine5;
      View tvLine5 = rootView.findViewById(id);
      if (tvLine5 == null) {
        break missingId;
      }

      id = R.id.tvLine6;
      View tvLine6 = rootView.findViewById(id);
      if (tvLine6 == null) {
        break missingId;
      }

      id = R.id.tvLine7;
      View tvLine7 = rootView.findViewById(id);
      if (tvLine7 == null) {
        break missingId;
      }

      id = R.id.tvLine8;
      View tvLine8 = rootView.findViewById(id);
      if (tvLine8 == null) {
        break missingId;
      }

      id = R.id.tvLine9;
      View tvLine9 = rootView.findViewById(id);
      if (tvLine9 == null) {
        break missingId;
      }

      id = R.id.tv_notice_one;
      TextView tvNoticeOne = rootView.findViewById(id);
      if (tvNoticeOne == null) {
        break missingId;
      }

      id = R.id.tv_notice_two;
      TextView tvNoticeTwo = rootView.findViewById(id);
      if (tvNoticeTwo == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast to LinearLayout happens last,
      // so a root of another type throws ClassCastException only after every child was found.
      return new SdkYoyolibDialogInputCodeBinding((LinearLayout) rootView, btnTryCode, clQcodeView,
          etCode, ivQrCode, llActivationNotice, pbQrCode, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5,
          tv6, tv7, tv8, tv9, tvLine1, tvLine10, tvLine11, tvLine12, tvLine2, tvLine3, tvLine4,
          tvLine5, tvLine6, tvLine7, tvLine8, tvLine9, tvNoticeOne, tvNoticeTwo);
    }
    // getResourceName turns the int id into its full package:type/name form; a missing et_code,
    // for example, is reported with a name ending in id/et_code. An id unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers receive either a complete binding or
    // nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
