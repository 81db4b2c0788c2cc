/*
 * Delivers the message list reply: code "0" passes the bean to msgListLoaded, and otherwise its
 * text is shown as an error tip.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.MsgListBean;
import com.garsavel.kpos.presenter.MessageListPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class MessageListCallback extends LoadingSubscriber {
   public final MessageListPresenter presenter;

   public MessageListCallback(MessageListPresenter presenter, Context context) {
      super(context, true);
      this.presenter = presenter;
   }

   @Override
   public final void onSuccess(Object o) {
      MsgListBean bean = (MsgListBean)o;
      if("0".equals(bean.code)) {
         this.presenter.view.msgListLoaded(bean);
      } else {
         // This bean keeps its text in a field named msg, unlike the message field the other
         // callbacks here read.
         this.presenter.view.showErrorTip(bean.msg);
      }

   }

   @Override
   public final void showError(String msg) {
      this.presenter.view.showErrorTip(msg);
   }
}
