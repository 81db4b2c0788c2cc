/*
 * Shows a modal dialog with a 0–100 progress bar, a percentage label that moves with the bar's
 * fill, and a close control wired to a listener the caller supplies. The layout is inflated in the
 * constructor but attached, styled and sized only in onCreate.
 */
package cn.calmebex.yoyocore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.calmebex.yoyocore.databinding.DialogProcessBinding;

public class ProcessDialog extends Dialog {
    private static String TAG = ProcessDialog.class.getSimpleName();
    private DialogProcessBinding binding = null;
    private View.OnClickListener cancelListener;

    public ProcessDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.MyDialog);
        // Inflating here means the binding exists before onCreate, though the views are not yet
        // attached to the window.
        binding = DialogProcessBinding.inflate(LayoutInflater.from(context));
        cancelListener = listener;
    }

    private void init(){
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(R.drawable.bg_process_dialog);
        int h = getContext().getResources().getDimensionPixelSize(R.dimen.process_dialog_height);
        int w = getContext().getResources().getDimensionPixelSize(R.dimen.process_dialog_width);

        // Outside touches and the back key do not dismiss the dialog, so closing depends on the
        // llClose listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setLayout(w, h);
        binding.llClose.setOnClickListener(cancelListener);
        //设置进度条最大值
        binding.pbProcess.setMax(100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setProcess(int process){
        binding.pbProcess.setProgress(process);

        binding.tvProcess.setText(process+"%");
        //设置文本显示的位置
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvProcess.getLayoutParams();
        int width = binding.pbProcess.getWidth();
        // Centers the label over the end of the fill. Example: a bar 400 px wide at progress 50
        // with a 60 px label gives 400*50/100 - 30 = 170. Multiplying before dividing keeps
        // integer precision.
        params.leftMargin = width * binding.pbProcess.getProgress() / 100 - binding.tvProcess.getWidth()/2;
        binding.tvProcess.setLayoutParams(params);
    }
}
