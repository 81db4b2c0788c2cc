/*
 * Abstract base that exposes twenty-five LinearLayout sections of one layout as final fields,
 * numbered section1 to section25. A subclass locates the sections and passes them to the
 * constructor in numeric order, after which the references never change. The static inflate builds
 * the binding from one fixed layout and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.garsavel.kpos.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MultiSectionBaseBinding extends ViewDataBinding {
  /**
   * Each sectionN field is assigned once, from the constructor parameter of the same number, and
   * is marked NonNull, so callers use it without null checks.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout section3;

  @NonNull
  public final LinearLayout section4;

  @NonNull
  public final LinearLayout section5;

  @NonNull
  public final LinearLayout section6;

  @NonNull
  public final LinearLayout section7;

  @NonNull
  public final LinearLayout section8;

  @NonNull
  public final LinearLayout section9;

  @NonNull
  public final LinearLayout section10;

  @NonNull
  public final LinearLayout section11;

  @NonNull
  public final LinearLayout section12;

  @NonNull
  public final LinearLayout section13;

  @NonNull
  public final LinearLayout section14;

  @NonNull
  public final LinearLayout section15;

  @NonNull
  public final LinearLayout section16;

  @NonNull
  public final LinearLayout section17;

  @NonNull
  public final LinearLayout section18;

  @NonNull
  public final LinearLayout section19;

  @NonNull
  public final LinearLayout section20;

  @NonNull
  public final LinearLayout section21;

  @NonNull
  public final LinearLayout section22;

  @NonNull
  public final LinearLayout section23;

  @NonNull
  public final LinearLayout section24;

  @NonNull
  public final LinearLayout section25;

  /**
   * Parameters are positional: the Nth LinearLayout argument becomes sectionN, so a subclass that
   * swaps two arguments silently swaps the two sections.
   */
  public MultiSectionBaseBinding(Object _bindingComponent, View _root,
      LinearLayout section1, LinearLayout section2, LinearLayout section3, LinearLayout section4,
      LinearLayout section5, LinearLayout section6, LinearLayout section7, LinearLayout section8,
      LinearLayout section9, LinearLayout section10, LinearLayout section11, LinearLayout section12,
      LinearLayout section13, LinearLayout section14, LinearLayout section15,
      LinearLayout section16, LinearLayout section17, LinearLayout section18,
      LinearLayout section19, LinearLayout section20, LinearLayout section21,
      LinearLayout section22, LinearLayout section23, LinearLayout section24,
      LinearLayout section25) {
    // Passing 0 as the local field count means this base registers no observable fields with
    // ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.section4 = section4;
    this.section5 = section5;
    this.section6 = section6;
    this.section7 = section7;
    this.section8 = section8;
    this.section9 = section9;
    this.section10 = section10;
    this.section11 = section11;
    this.section12 = section12;
    this.section13 = section13;
    this.section14 = section14;
    this.section15 = section15;
    this.section16 = section16;
    this.section17 = section17;
    this.section18 = section18;
    this.section19 = section19;
    this.section20 = section20;
    this.section21 = section21;
    this.section22 = section22;
    this.section23 = section23;
    this.section24 = section24;
    // The assignments run in order from 1 to 25 and match the parameter list exactly, so adding a
    // section means adding both a field and a parameter at the same position.
    this.section25 = section25;
  }

  public static MultiSectionBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The generic result of DataBindingUtil.inflate is cast to this type on return, so the binding
    // class of that layout must extend it, or the call fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.self_view_keyboard, root, attachToRoot);
  }
}
