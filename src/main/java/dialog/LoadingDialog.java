package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.garsavel.kpos.R;

/**
 * Modal "please wait" dialog with one line of text, shown while a request is in flight. The user
 * cannot cancel it; the screen dismisses it when the answer arrives.
 */
public class LoadingDialog extends Dialog {

    public final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.MyDialog1);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_auth_request);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
