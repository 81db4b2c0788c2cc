/*
 * Provides a dialog title bar inflated from XML. The constructor reads the title text from a
 * styled attribute. onFinishInflate then inflates the layout, finds its views, shows the title and
 * decides whether the back text is visible. It also forwards clicks on the back area to a callback
 * that can be set later.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

public class DialogTitleView extends FrameLayout {
    public TextView titleView;
    public LinearLayout backLayout;
    public TextView backView;


    public final CharSequence title;

    /**
     * Optional: a back click with no callback set does nothing.
     */
    public DialogTitleOperateCallBack operateCallBack;


    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of this styleable holds the title, and the array is recycled right after
        // reading.
        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.DialogTitleView);
        title = ta.getText(0);
        ta.recycle();
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after this inflate, so titleView and setTitle are usable only
        // once inflation finishes.
        inflate(getContext(), R.layout.view_dialog_title, this);
        titleView = findViewById(R.id.tv_title);
        backLayout = findViewById(R.id.ll_back);
        backView = findViewById(R.id.tv_back);
        backLayout = findViewById(R.id.ll_back);

        titleView.setText(title);
        // Only the visibility of the back text depends on AppUtils.isLFlagZeroOrTwo, and the
        // clickable back area itself stays.
        backView.setVisibility(AppUtils.isLFlagZeroOrTwo()?VISIBLE:GONE);

        // The callback is read when the click happens, so setting it after inflation still takes
        // effect.
        backLayout.setOnClickListener(s -> {
            if (operateCallBack != null) {
                operateCallBack.onBackClick();
            }
        });

    }

    public TextView getTvTitle() {
        return titleView;
    }

    /// 回调函数
    public interface DialogTitleOperateCallBack {
        void onBackClick();
    }



    public void setDialogTitleViewOperateCallBack(DialogTitleOperateCallBack callback) {
        this.operateCallBack = callback;
    }


    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
