/*
 * A previous/next bar that keeps no paging state of its own. Taps are forwarded to the
 * PageListener, and the page numbers are read back from the label text, which is expected in
 * "current/total" form as set through setPageText.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import com.garsavel.kpos.R;

public class TurnPageView extends FrameLayout implements View.OnClickListener {
    public LinearLayout upLayout, nextLayout;
    public TextView pageText;
    public PageListener pageCallback;

    public TurnPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.turn_page_layout, null);
        addView(view);
        upLayout = (LinearLayout) findViewById(R.id.up_page_ll);
        nextLayout = (LinearLayout) findViewById(R.id.next_pag_ll);
        pageText = (TextView) findViewById(R.id.page_tv);
        upLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
    }

    public TurnPageView(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.up_page_ll) {
            // pageCallback must be set before either area is tapped, since it is called without a
            // null check.
            pageCallback.onPrevious();

        } else if (id == R.id.next_pag_ll) {
            pageCallback.onNext();
        }
    }

    public int getCurrentPage() {
        // Example: the label "3/10" yields 3. Empty text, or text without a slash, yields 0.
        if (!TextUtils.isEmpty(pageText.getText().toString()) && pageText.getText().toString().contains("/")) {
            return NumberUtils.parseInt(pageText.getText().toString().split("/")[0]);
        }
        return 0;
    }

    public int getTotalPage() {

        if (!TextUtils.isEmpty(pageText.getText().toString()) && pageText.getText().toString().contains("/")) {
            // Example: the label "3/10" yields 10, taken from the part after the first slash.
            return NumberUtils.parseInt(pageText.getText().toString().split("/")[1]);
        }
        return 0;
    }

    public PageListener getPageCallk() {
        return pageCallback;
    }

    public void setPageCallk(PageListener pageCallback) {
        this.pageCallback = pageCallback;
    }

    public void setPageText(String text) {

        pageText.setText(text);
    }


    public interface PageListener {
        void onNext();

        void onPrevious();
    }
}
