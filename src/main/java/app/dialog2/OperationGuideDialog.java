/*
 * Shows a guide dialog with two tabs whose clicks switch which of two constraint-layout groups is
 * visible, plus a close button that dismisses it. onViewsReady looks up every view and registers
 * the dialog as their click listener, so these fields stay null until it has run.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garsavel.kpos.R;
import com.garsavel.kpos.model.PayModel;
import com.garsavel.kpos.presenter.PayPresenter;

import app.base.BaseDialog;

/**
 * 操作指引
 */
public final class OperationGuideDialog extends BaseDialog<PayPresenter, PayModel>
        implements View.OnClickListener {

    public ImageView closeButton;
    public TextView alipayTab;
    public TextView wxTab;
    /**
     * Each Group toggles the visibility of all the views it references at once, so one call hides
     * or shows a whole tab's content.
     */
    public Group wxGroup;
    public Group alipayGroup;

    public OperationGuideDialog(Context context) {
        super(context);
    }

    @Override
    public final void setListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_operation_guide;
    }

    @Override
    public final void onViewsReady() {
        closeButton = findViewById(R.id.iv_operation_close);
        alipayTab = findViewById(R.id.tv_operation_click);
        wxTab = findViewById(R.id.tv_wx_operation_click);
        wxGroup = findViewById(R.id.group_wx);
        alipayGroup = findViewById(R.id.group_alipay);

        closeButton.setOnClickListener(this);
        alipayTab.setOnClickListener(this);
        wxTab.setOnClickListener(this);
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {

    }

    /**
     * After a tab click exactly one group is VISIBLE; clicks from views other than the three
     * registered ones fall through and change nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_operation_click) {
            wxGroup.setVisibility(View.GONE);
            alipayGroup.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_wx_operation_click) {
            wxGroup.setVisibility(View.VISIBLE);
            alipayGroup.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_operation_close) {
            dismiss();
        }
    }
}
