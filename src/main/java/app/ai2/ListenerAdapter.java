/*
 * Serves four unrelated callback interfaces by holding two untyped objects and casting them in
 * each method. The caller must build it with the pair that matches the interface it will be used
 * through. Database loads need AoShiAiRecognizer and AiFinishCallback, and the model query needs
 * AiRecognitionImpl and CurrentAiModelListener. Item selection needs ElectronicZeroStorageActivity
 * and PayChildBean, and key clicks need TestActivity and AmountFormatter. A mismatched pair throws
 * ClassCastException when that method runs.
 */
package app.ai2;

import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.PayBean;
import com.garsavel.kpos.ui.ElectronicZeroStorageActivity;
import com.garsavel.kpos.ui.TestActivity;
import com.garsavel.kpos.view.NestedKeyboardView;
import com.garsavel.kpos.view.SingleSelectView;
import com.zenbevan.ai.lib.Callback;
import com.zenbevan.ai.lib.Response;

import app.ai.callback.AiFinishCallback;
import app.ai.callback.CurrentAiModelListener;
import format.AmountFormatter;
import loader.DatabaseLoader;

public final class ListenerAdapter implements DatabaseLoader.Listener, Callback, SingleSelectView.ItemSelectListener, NestedKeyboardView.KeyClickListener {

   public final Object first;
   public final Object second;
   public ListenerAdapter(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onLoaded(String dbPath) {
      ((AoShiAiRecognizer) this.first).loadDatabase((AiFinishCallback) this.second, dbPath);
   }

   @Override
   public final void callback(Response target) {
      AiRecognitionImpl host = (AiRecognitionImpl)this.first;
      CurrentAiModelListener listener = (CurrentAiModelListener)this.second;
      // The host's string form of the response is used only for the log line.
      String content = host.responseToString(target);
      LogUtils2.logWithTag("LxxAiRecognition", "getCurrentAIModal_result:" + content);
      if (target.isSuccessful()) {
         // A success payload is unboxed as the Integer model type and posted with tag 0. A failed
         // response posts nothing, so the listener is not called.
         int aiType = ((Integer)target.getData()).intValue();
         host.mainHandler.post(new ResultDispatchTask(listener, aiType, 0));
      }
   }


   @Override
   public final void onItemSelected3(int position) {
      // Delegates to a static method on the activity, passing the stored pay bean and the selected
      // position.
      ElectronicZeroStorageActivity.setAfterDepositBalance((ElectronicZeroStorageActivity) this.first, (PayBean.PayChildBean) second, position);
   }

   @Override
   public final void onKeyClick(KeyBoardInfoBean data) {
      TestActivity host = (TestActivity) this.first;
      AmountFormatter base = (AmountFormatter) this.second;
      // Reads the current display text, which the formatter needs as input.
      String tv = host.testTextView.getText().toString();
      // Keys named exactly "function" leave the text untouched. Any other key name goes to the
      // formatter together with the current text, and the result replaces what is shown.
      if (!TextUtils.equals(data.name, "function")) {
         tv = base.applyKey(data.name, tv);
         host.testTextView.setText(tv);
      }
   }
}
