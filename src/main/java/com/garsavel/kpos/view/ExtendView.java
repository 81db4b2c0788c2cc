/*
 * Provides a clickable row that toggles between collapsed and expanded text and arrow icons. The
 * constructor reads both texts, both icon resources, and the text colour and size from attributes.
 * It then inflates the layout, shows the collapsed state and installs a ClickHandler on the whole
 * view. updateState swaps the text and icon, loading the icon through the skin library so it
 * follows the active skin.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import display.ClickHandler;

import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;

import skin.support.content.res.SkinCompatResources;

public class ExtendView extends LinearLayout {

    public final CharSequence expandedText;
    public final CharSequence collapsedText;
    public int upIconRes = R.mipmap.ic_arrow_up;
    public int downIconRes = R.mipmap.ic_arrow_down;
    /**
     * Starts false, so the constructor shows the collapsed state. updateState uses its own
     * argument and does not write this field.
     */
    public boolean expanded;

    public TextView nameView;
    public ImageView iconView;

    public ExtendOperateListener operateListener;

    public ExtendView(Context context) {
        this(context, null);
    }

    public ExtendView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, NumberUtils.ExtendView);

        // Attribute indexes are: 0 up icon, 1 expanded text, 2 down icon, 3 collapsed text, 4
        // colour and 5 size. Missing ones fall back to the defaults given here.
        int textColorId = ta.getResourceId(4, R.color.v2_text_80ffffff);
        float textSize = ta.getDimension(5,
                context.getResources().getDimension(R.dimen.R18));

        upIconRes = ta.getResourceId(0, R.mipmap.ic_arrow_up);
        downIconRes = ta.getResourceId(2, R.mipmap.ic_arrow_down);

        collapsedText = ta.getText(3);
        expandedText = ta.getText(1);

        ta.recycle();

        inflate(getContext(), R.layout.view_extend, this);
        nameView = findViewById(R.id.tv_extend_name);
        iconView = findViewById(R.id.iv_extend_icon);

        nameView.setTextColor(SkinCompatResources.getColor(getContext(), textColorId));
        // The size read in pixels by getDimension is passed through ScreenUtils2.dpToPx before
        // setTextSize applies it.
        nameView.setTextSize(ScreenUtils2.dpToPx(textSize));

        // updateState below sets the same text again, together with the matching icon.
        nameView.setText(collapsedText);

        updateState(expanded);

        // Clicks anywhere on the row go to a ClickHandler built with this view.
        setOnClickListener(new ClickHandler(this, 11));
    }

    /**
     * Only changes the display: shows the text and icon for the given state without storing it.
     */
    public final void updateState(boolean expanded) {
        if (expanded) {
            nameView.setText(expandedText);
            iconView.setImageDrawable(SkinCompatResources
                    .getDrawable(getContext(), upIconRes));
        } else {
            nameView.setText(collapsedText);
            iconView.setImageDrawable(SkinCompatResources
                    .getDrawable(getContext(), downIconRes));
        }
    }


    /////////////////////////////////////////// 暴露出去的方法 ///////////////////////////////////////////

    public void setOperateListener(ExtendOperateListener listener) {
        // Only stores the listener.
        operateListener = listener;
    }

    public interface ExtendOperateListener {

    }
}
