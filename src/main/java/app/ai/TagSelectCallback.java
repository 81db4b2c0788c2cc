/*
 * Holds a tag list, an index into it and the tag fragment for a drop-down select view's intercept
 * callback, and declares no methods of its own.
 */
package app.ai;

import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.view.DropDownSelectView;

import java.util.List;

public final class TagSelectCallback implements DropDownSelectView.DropDownSelectInterceptCallBack {

  public final ExtTagCallback fragment;
  public final int position;
  public final List<SelectTagBean> tags;

  public TagSelectCallback(int position, ExtTagCallback fragment, List<SelectTagBean> tags) {
    this.fragment = fragment;
    this.position = position;
    this.tags = tags;
  }
}
