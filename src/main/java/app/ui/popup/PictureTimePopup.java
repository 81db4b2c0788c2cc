/*
 * Picker for the picture rotation interval: createContentView adds one row per option, 5 to 60
 * seconds, to the container, and the constructor keeps the listener and disables outside touches.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ui.SecondDisplayListener;

import app.adapter.ActionClickListener;
import app.base.BasePopupWindow;

/**
 * 轮播时间
 *
 */
public final class PictureTimePopup extends BasePopupWindow {

    public interface TimeSelectListener {

    }


    public View contentView;
    public final Context context;
    public LinearLayout timeContainer;
    public String selectedTime;
    public String[] timeOptions;

    public final TimeSelectListener listener;

    public PictureTimePopup(Context context, SecondDisplayListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setOutsideTouchable(false);
    }


    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_choose_picture_lopper_time, null);

        // Options are whole-second strings; the row label adds an "s", so "15" shows as "15s".
        timeOptions = new String[]{"5", "15", "30", "45", "60"};

        timeContainer = contentView.findViewById(R.id.ll_contain);

        for (int i = 0; i < timeOptions.length; i++) {
            View item = LayoutInflater.from(contentView.getContext()).inflate(R.layout.item_picture_time, null);
            TextView tv = item.findViewById(R.id.tv_time);
            tv.setText(timeOptions[i] + "s");
            timeContainer.addView(item);
            // ActionClickListener receives this popup, the row index i and code 4; i matches the
            // option's position in both timeOptions and timeContainer.
            item.setOnClickListener(new ActionClickListener(this, i,4));


        }

        return contentView;
    }
}
