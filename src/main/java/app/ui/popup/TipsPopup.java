/*
 * Shows a drop-down list of six text options, reports the chosen one to a TipsListener as a string
 * code from "0" to "5", then closes. Taps and shortcut keys share one path: triggerKey calls
 * performClick on a label, which reaches onClick. The constructor inflates the layout, wires every
 * label to onClick and, when AppUtils.isLFlagZeroOrTwo() is true, appends the matching shortcut
 * key to each label's text. Unlike MainMenuPopup it performs no action itself; the listener
 * decides what each code means.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.utils.AppUtils;

import app.typing.CommonUtils;

public final class TipsPopup extends PopupWindow implements View.OnClickListener{
    public TextView changePasswordLabel;
    public TextView departureLabel;
    public TextView logoutLabel;
    public TextView settingLabel;
    public TextView aboutLabel;
    public TextView exitLabel;
    /**
     * May be null; then a tap only closes the popup.
     */
    public TipsListener listener;
    public interface TipsListener {
        /**
         * type is "0" change password, "1" departure during shift, "2" logout, "3" settings, "4"
         * about, "5" exit.
         */
        void onOptionSelected(String type);
    }
    public TipsPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_show_tips,null);
        setOutsideTouchable(true);
        // Paired with the outside-touchable flag above so that tapping elsewhere closes the list,
        // including on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        changePasswordLabel = (TextView) contentView.findViewById(R.id.tv_change_password);
        departureLabel = (TextView) contentView.findViewById(R.id.tv_departure_during_shift);
        logoutLabel = (TextView) contentView.findViewById(R.id.tv_identity_logout);
        exitLabel = (TextView) contentView.findViewById(R.id.tv_pop_exist);
        settingLabel = (TextView) contentView.findViewById(R.id.tv_pop_setting);
        aboutLabel = (TextView) contentView.findViewById(R.id.tv_pop_about);

        changePasswordLabel.setOnClickListener(this);
        departureLabel.setOnClickListener(this);
        logoutLabel.setOnClickListener(this);
        exitLabel.setOnClickListener(this);
        settingLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
        // The suffixes follow the same mapping triggerKey uses, for example the settings label
        // gets " F7" and exit gets " Esc".
        if(AppUtils.isLFlagZeroOrTwo()){
            changePasswordLabel.setText(AppUtils.getStringRes(R.string.label_change_password) + " F1");
            departureLabel.setText(AppUtils.getStringRes(R.string.label_departure_during_shift) + " F2");
            logoutLabel.setText(AppUtils.getStringRes(R.string.label_identity_logout) + " F3");
            settingLabel.setText(AppUtils.getStringRes(R.string.label_setting) + " F7");
            aboutLabel.setText(AppUtils.getStringRes(R.string.label_about) + " F8");
            // The exit label is built through CommonUtils.appendFormatted into a fresh
            // StringBuilder instead of plain concatenation.
            exitLabel.setText(CommonUtils.appendFormatted(R.string.label_app_out, new StringBuilder(), " Esc"));
        }else {
            changePasswordLabel.setText(AppUtils.getStringRes(R.string.label_change_password));
            departureLabel.setText(AppUtils.getStringRes(R.string.label_departure_during_shift));
            logoutLabel.setText(AppUtils.getStringRes(R.string.label_identity_logout));
            settingLabel.setText(AppUtils.getStringRes(R.string.label_setting));
            aboutLabel.setText(AppUtils.getStringRes(R.string.label_about));
            exitLabel.setText(AppUtils.getStringRes(R.string.label_app_out));
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The immersive full-screen flags go on the anchor before showing; placement is left to
        // the default drop-down, below the anchor's bottom-left corner.
        anchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View view) {
        // The listener is checked in each case, so a null listener still lets the popup close, and
        // an unlisted view id sends no code.
        switch (view.getId()){
            case R.id.tv_change_password:
                if(null != listener)listener.onOptionSelected("0");
                break;
            case R.id.tv_departure_during_shift:
                if(null != listener)listener.onOptionSelected("1");
                break;
            case R.id.tv_identity_logout:
                if(null != listener)listener.onOptionSelected("2");
                break;
            case R.id.tv_pop_setting:
                if(null != listener)listener.onOptionSelected("3");
                break;
            case R.id.tv_pop_about:
                if(null != listener)listener.onOptionSelected("4");
                break;
            case R.id.tv_pop_exist:
                if(null != listener)listener.onOptionSelected("5");
                break;
        }
        // Runs for every click, so choosing any option always closes the list.
        dismiss();
    }
    /**
     * 快捷键功能
     */
    public void triggerKey(String key){
        // Keys match ignoring case; null or unlisted keys do nothing. The click goes through
        // onClick, so the listener gets the same code as for a tap, e.g. "F7" yields "3".
        if ("F1".equalsIgnoreCase(key)){
            changePasswordLabel.performClick();
        }else if("F2".equalsIgnoreCase(key)){
            departureLabel.performClick();
        }else if("F3".equalsIgnoreCase(key)){
            logoutLabel.performClick();
        }else if("F7".equalsIgnoreCase(key)){
            settingLabel.performClick();
        }else if("F8".equalsIgnoreCase(key)){
            aboutLabel.performClick();
        }else if("Esc".equalsIgnoreCase(key)){
            exitLabel.performClick();
        }
    }
}
