/*
 * Binds a compact notification layout to NotifyBindingBase. Four ids fill slots 1 to 4 of a 5-slot
 * array, the root LinearLayout takes slot 0, and the button, content and title slots are passed
 * up. The picture view in slot 1 is cast but kept only as a local. After tagging the root and
 * setting the dirty flag, the constructor requests the first rebind, which simply clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.ResetCountDownTextView;

public final class NotifyCompactBinding extends NotifyBindingBase {

  public long dirtyFlags = -1;
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  static {
    viewIndexMap.put(R.id.iv_notify_pic, 1);
    viewIndexMap.put(R.id.tv_notify_title, 2);
    viewIndexMap.put(R.id.tv_notify_content, 3);
    viewIndexMap.put(R.id.bt1_notify, 4);
  }

  public NotifyCompactBinding(DataBindingComponent bindingComponent, View view) {
    // The views are mapped once and handed to the constructor below.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
  }

  private NotifyCompactBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
    // Passed in the base order button, content, title, which means slots 4, 3 and 2: the reverse
    // of the id table.
    super(bindingComponent, view,
        (ResetCountDownTextView) objs[4],
        (TextView) objs[3],
        (TextView) objs[2]);
    final android.widget.ImageView ivNotifyPic = (android.widget.ImageView) objs[1];
    final android.widget.LinearLayout llTopInfo = (android.widget.LinearLayout)objs[0];
    llTopInfo.setTag(null);
    view.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Stays nonzero until the scheduled executeBindings runs.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      // Any id returns true and the value is dropped.
      default:
        return true;
    }
  }

}
