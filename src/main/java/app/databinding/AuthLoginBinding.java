/*
 * Binds the login layout. A static table maps each view id to a slot, ViewDataBinding.mapBindings
 * fills a 13-slot array from the root view, and the private constructor casts the slots and hands
 * them to AuthInputBindingBase. The root container sits in slot 0 and a verify container in slot
 * 1; neither becomes a field. Construction tags the root with this binding, marks it dirty and
 * requests a rebind. After that, executeBindings only clears the flag, since there are no
 * variables or expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;
import com.garsavel.kpos.view.SelfInputBoxView;
import com.garsavel.kpos.view.SelfKeyBoardView;

public final class AuthLoginBinding extends AuthInputBindingBase {

  /**
   * Starts with every bit set. The constructor replaces it with 0x1 before the first rebind
   * request, and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;
  /**
   * Values 1 to 12 are array slots and slot 0 is left for the root, which is why mapBindings is
   * asked for 13 slots.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.ll_verify_container, 1);
    viewIndexMap.put(R.id.iv_auth_switch, 2);
    viewIndexMap.put(R.id.tv_auth_name, 3);
    viewIndexMap.put(R.id.rcdtv_cancel, 4);
    viewIndexMap.put(R.id.tv_verify_tip, 5);
    viewIndexMap.put(R.id.ll_auth_card, 6);
    viewIndexMap.put(R.id.ibv_verify_code, 7);
    viewIndexMap.put(R.id.ll_auth_account, 8);
    viewIndexMap.put(R.id.ibv_account, 9);
    viewIndexMap.put(R.id.ibv_pwd, 10);
    viewIndexMap.put(R.id.key_board_view, 11);
    viewIndexMap.put(R.id.tv_query, 12);
  }

  public AuthLoginBinding(DataBindingComponent bindingComponent, View view) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIndexMap));
  }

  private AuthLoginBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
    // Each cast index must match the id's slot in viewIndexMap. For example, R.id.ibv_account is
    // put at 9, so objs[9] becomes accountInput; a wrong index throws ClassCastException or wires
    // the wrong view.
    super(bindingComponent, view,
        (SelfInputBoxView) objs[9],
        (SelfInputBoxView) objs[10],
        (SelfInputBoxView) objs[7],
        (ImageView) objs[2],
        (SelfKeyBoardView) objs[11],
        (LinearLayout) objs[8],
        (LinearLayout) objs[6],
        (ResetCountDownTextView) objs[4],
        (TextView) objs[3],
        (TextView) objs[12],
        (TextView) objs[5]);
    final LinearLayout llVerifyContainer =
        (LinearLayout) objs[1];
    final android.widget.FrameLayout flLoginContainer =
        (android.widget.FrameLayout) objs[0];
    // Clears the tag of the container in slot 0, the one slot that no id in viewIndexMap fills.
    flLoginContainer.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings; until it runs, hasPendingBindings reports true.
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction until executeBindings clears it. Within this class only the
      // constructor sets a nonzero value.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables to bind; every id is accepted.
    switch (variableId) {
      // The value argument is ignored, so callers get success although nothing is stored.
      default:
        return true;
    }
  }

}
