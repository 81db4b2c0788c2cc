/*
 * Base for layout-backed display views. The constructor scales density to the bean's design
 * height, inflates the subclass layout into itself and then calls the subclass hooks.
 * SecondScreenNormalView instances are registered through EventBusHelper.
 */
package app.display;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garsavel.kpos.bean.DisplayViewBean;
import com.garsavel.kpos.bean.DualScreenDTO;

import app.ui.window.EventBusHelper;

import display.SelfDisplayHelper;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseDisplayView extends LinearLayout {
   public final Context context;
   public final DisplayViewBean displayBean;

   /**
    * Without a bean, the design height comes from the SelfDisplayHelper for this context.
    */
   public BaseDisplayView(Context context) {
      this(context, new DisplayViewBean(SelfDisplayHelper.getInstance(context).designHeight));
   }

   public BaseDisplayView(Context context, DisplayViewBean displayViewBean) {
      super(context, null);
      this.context = context;
      this.displayBean = displayViewBean;
      if (this.isSecondary()) {
         EventBusHelper.bind(this);
      }

      AutoSizeCompat.autoConvertDensityBaseOnHeight(context.getResources(), displayViewBean.designHeight);
      // getLayoutId, onViewInflated and setup run inside this constructor, before subclass field
      // initializers, so they must not depend on subclass fields.
      this.onViewInflated(LayoutInflater.from(context).inflate(this.getLayoutId(), this));
      this.setup();
      if (this.isSecondary()) {
         EventBusHelper.bind(this);
      }

   }

   public abstract void onViewInflated(View view);

   public abstract void setup();

   public boolean isSecondary() {
      return this instanceof SecondScreenNormalView;
   }

   public void onShow() {
   }

   public void onDualScreenUpdate(DualScreenDTO dto) {
   }

   public void onHide() {
   }

   public abstract int getLayoutId();
}
