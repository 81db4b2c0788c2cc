/*
 * Shows a message with confirm, cancel and close buttons and reports the choice to a
 * TakeOutListener before closing itself. initData finds the views, onViewsReady fills in the
 * message and setListeners wires the buttons, so both of the latter need initData to have run
 * first or they hit null fields.
 */
package app.dialog2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.kpos.R;

import app.base.BaseActivity;
import app.base.BaseDialog;

/**
 * 提示信息
 */
public final class TakeOutNotifyDialog extends BaseDialog implements View.OnClickListener {

    public final String message;
    public final TakeOutListener listener;
    public TextView okButton, cancelButton, notifyView;
    public ImageView closeButton;

    public TakeOutNotifyDialog(BaseActivity context, String message,
                               TakeOutListener listener) {
        super(context, 0);
        this.message = message;
        this.listener = listener;
    }

    public interface TakeOutListener {
        void onConfirm();

        void cancel();
    }

    @Override
    public final void setListeners() {
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.take_out_notify_dialog;
    }

    @Override
    public final void onViewsReady() {
        notifyView.setText(message);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        TextView title = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.iv_close);
        notifyView = findViewById(R.id.tv_notify);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    /**
     * Cancel and close both map to listener.cancel(); unknown ids return early so the dialog stays
     * open, while handled clicks reach dismiss() only after the listener has been called.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            listener.onConfirm();
        } else if (id == R.id.tv_cancel || id == R.id.iv_close) {
            listener.cancel();
        } else {
            return;
        }
        dismiss();
    }
}
