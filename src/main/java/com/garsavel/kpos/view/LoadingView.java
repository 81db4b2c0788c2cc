/*
 * Inflates a layout holding a progress bar, a text view and a notification image, and sets them up
 * once from XML attributes. The two-argument constructor reads the text, size and the two flags,
 * takes the text color from the current skin, and shows or hides the progress bar and image. The
 * setters then change those same child views at run time. Through the auto-size adapter interface,
 * the view asks to be scaled by screen width.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welterex.common.commonutils.ScreenUtils2;
import com.garsavel.kpos.R;

import app.util.NumberUtils;

import me.jessyan.autosize.internal.CustomAdapt;

import skin.support.content.res.SkinCompatResources;

public class LoadingView extends LinearLayout implements CustomAdapt {
    public ProgressBar progressBar;
    public TextView textView;
    public ImageView notifyImageView;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.loading_button_layout, this);
        // Attributes are read by their position in the styleable array, so these indexes must
        // match its declaration order: the text is at 2, the size at 4 (falling back to R32), and
        // the progress and notify flags at 1 and 0, both off by default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NumberUtils.LOADING_VIEW);
        String text = (String) typedArray.getText(2);
        // The color comes from the skin library, not the attributes, so it matches the skin that
        // is active when the view is built.
        int fontColor = SkinCompatResources.getColor(context, R.color.v2_text_80ffffff);
        float fontSize = typedArray.getDimension(4, context.getResources().getDimension(R.dimen.R32));
        boolean showProgressbar = typedArray.getBoolean(1, false);
        boolean showNotify = typedArray.getBoolean(0, false);
        // Recycling must come after every read, because the typed array cannot be used once it is
        // recycled.
        typedArray.recycle();
        progressBar = findViewById(R.id.loading_pb);
        textView = findViewById(R.id.text_tv);
        textView.setText(text);
        textView.setTextColor(fontColor);
        textView.setTextSize(ScreenUtils2.dpToPx(fontSize));
        if (showProgressbar) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        notifyImageView = findViewById(R.id.notiy_iv);
        if (showNotify) {
            notifyImageView.setVisibility(View.VISIBLE);
        } else {
            notifyImageView.setVisibility(View.GONE);
        }
    }



    /**
     * Takes one of the View visibility constants, such as View.VISIBLE or View.GONE, just like
     * setNotifyIvVisible.
     */
    public void setProgressVisible(int visible) {
        progressBar.setVisibility(visible);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setNotifyIvVisible(int visible) {
        notifyImageView.setVisibility(visible);
    }

    public void setNotifyIvImg(int imgId) {
        notifyImageView.setImageResource(imgId);
    }

    @Override
    public final boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
