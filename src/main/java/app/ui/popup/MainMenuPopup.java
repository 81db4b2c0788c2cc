/*
 * Shows the shop-cart main menu as a popup centered under an anchor and turns each of its six
 * entries into an action on the owning ShopCartActivity. Taps and shortcut keys share one path:
 * triggerKey calls performClick on an entry, which reaches onClick, which reports a usage event,
 * starts an authorization request, an exit check or navigation, and then dismisses the popup. The
 * activity is reached only through listener, so a tap does nothing but close the menu until a
 * listener is set. The constructor inflates the layout, finds every entry and its key hint, and
 * registers this popup as the click listener of each entry.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExitType;
import com.garsavel.kpos.bean.ReqAuthBean;
import com.garsavel.kpos.bean.ReqCanExit;
import com.garsavel.kpos.bean.ReqReportEventBean;
import com.garsavel.kpos.ui.AboutActivity;
import com.garsavel.kpos.ui.ShopCartAccountCallback;
import com.garsavel.kpos.ui.ShopCartHardwareListener;
import com.garsavel.kpos.ui.ShopCartActivity;
import com.garsavel.kpos.utils.AppUtils;

public final class MainMenuPopup extends PopupWindow implements View.OnClickListener{
    /**
     * Root of the inflated layout; showAsDropDown measures it to center the popup under the
     * anchor.
     */
    public View contentView;
    public TextView changePasswordKey;
    public TextView departureKey;
    public TextView logoutKey;
    public TextView settingKey;
    public TextView aboutKey;
    public TextView exitKey;
    public LinearLayout changePasswordItem;
    public LinearLayout departureItem;
    public LinearLayout logoutItem;
    public LinearLayout settingItem;
    public LinearLayout aboutItem;
    public LinearLayout exitItem;
    /**
     * Null means a tap only closes the menu. onClick casts it to
     * ShopCartActivity.ShopCartMenuListener, so a listener set here must be of that type.
     */
    public MenuListener listener;
    /**
     * Declares no methods; onClick reaches the activity through the concrete listener type
     * instead.
     */
    public interface MenuListener {}
    @Override
    public void showAsDropDown(View anchor) {
        // The immersive full-screen flags go onto the anchor first, so they apply even when the
        // finishing check below stops the show.
        anchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // No popup is shown for an activity that is already finishing, since its window is going
        // away.
        if (anchor.getContext() instanceof Activity) {
            Activity activity = (Activity) anchor.getContext();
            if (activity.isFinishing()) {
                return;
            }
        }
        // A measure spec of 0 means UNSPECIFIED, so this gives the menu's natural size before it
        // has ever been shown.
        contentView.measure(0,0);
        int[] locaiton = new int[2];
        anchor.getLocationOnScreen(locaiton);
        // Centers the menu under the anchor: an anchor at x 100 with width 200 and a menu 120 wide
        // gives 100 + 100 - 60 = 140.
        int xPos = locaiton[0] + anchor.getMeasuredWidth() / 2 - contentView.getMeasuredWidth()/2;
        // The top edge sits 5 px below the anchor's bottom; an anchor at y 50 that is 40 high puts
        // it at 95.
        int yPos = locaiton[1] + anchor.getMeasuredHeight() + 5;
        showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }
    /**
     * 快捷键功能
     */
    public void triggerKey(String key){
        // Keys match ignoring case, so "f1" works too; null or any other key does nothing.
        // performClick goes through onClick, so a key press reports the same event and dismisses
        // the menu just like a tap.
        if ("F1".equalsIgnoreCase(key)){
            changePasswordItem.performClick();
        }else if("F2".equalsIgnoreCase(key)){
            departureItem.performClick();
        }else if("F3".equalsIgnoreCase(key)){
            logoutItem.performClick();
        }else if("F7".equalsIgnoreCase(key)){
            settingItem.performClick();
        }else if("F8".equalsIgnoreCase(key)){
            aboutItem.performClick();
        }else if("Esc".equalsIgnoreCase(key)){
            exitItem.performClick();
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener there is no activity to act on, so the menu closes and no event is
        // reported.
        if (listener == null) {
            dismiss();
            return;
        }
        switch (view.getId()){
            case R.id.ll_change_password: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                // Every case reaches the owning ShopCartActivity through the enclosing instance of
                // the listener.
                ShopCartActivity activity = menuListener.this$0;
                // The event is reported before the login check, so it is recorded even when no
                // user is logged in and the menu then just closes.
                activity.reportEvent(new ReqReportEventBean("ChangePassword", "0"));
                if (activity.loginBean == null) {
                    break;
                }
                // Practice (POS) mode refuses it, as in MainActivity. Otherwise
                // ShopCartAccountCallback opens the password screen once authorized.
                if (AppUtils.isPosModeEnabled()) {
                    activity.showPracticeNotSupported();
                    break;
                }
                ReqAuthBean authBean = new ReqAuthBean();
                // The request is stored on the activity as its current authorization request
                // before requestAuth runs.
                activity.authRequest = authBean;
                authBean.type = "user_change_password";
                activity.authHelper.requestAuth(authBean, new ShopCartAccountCallback(activity));
                break;
            }
            case R.id.ll_departure_during_shift: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                ShopCartActivity activity = menuListener.this$0;
                activity.reportEvent(new ReqReportEventBean("AwayDuty", "0"));
                // Leaving mid-shift is not done here; the presenter's exit check decides, and
                // DEPARTURE_DURING_SHIFT tells it which kind of exit is asked for.
                ReqCanExit canExit = new ReqCanExit();
                canExit.operate = ExitType.DEPARTURE_DURING_SHIFT;
                activity.presenter.checkCanExit(canExit);
                break;
            }
            case R.id.ll_identity_logout: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                ShopCartActivity activity = menuListener.this$0;
                activity.reportEvent(new ReqReportEventBean("SignOut", "0"));
                // Same exit check as departure, differing only in ExitType.LOGOUT.
                ReqCanExit canExit = new ReqCanExit();
                canExit.operate = ExitType.LOGOUT;
                activity.presenter.checkCanExit(canExit);
                break;
            }
            case R.id.ll_pop_setting: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                ShopCartActivity activity = menuListener.this$0;
                activity.reportEvent(new ReqReportEventBean("Setting", "0"));
                ReqAuthBean authBean = new ReqAuthBean();
                activity.authRequest = authBean;
                authBean.type = "settings";
                // Settings always request authorization, with no practice-mode shortcut.
                activity.authHelper.requestAuth(authBean, new ShopCartHardwareListener(activity));
                break;
            }
            case R.id.ll_pop_about: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                ShopCartActivity activity = menuListener.this$0;
                activity.reportEvent(new ReqReportEventBean("About", "0"));
                // About is the only entry that opens a screen directly, with no authorization or
                // exit check.
                activity.navigateTo(AboutActivity.class);
                break;
            }
            case R.id.ll_pop_exist: {
                ShopCartActivity.ShopCartMenuListener menuListener = (ShopCartActivity.ShopCartMenuListener) listener;
                ShopCartActivity activity = menuListener.this$0;
                activity.reportEvent(new ReqReportEventBean("Exit", "0"));
                // Quitting also goes through checkCanExit, here with ExitType.EXIST.
                ReqCanExit canExit = new ReqCanExit();
                canExit.operate = ExitType.EXIST;
                activity.presenter.checkCanExit(canExit);
                break;
            }
            default:
                break;
        }
        // Reached after every case, including the early breaks for a missing login or practice
        // mode, so once a listener is set the menu always closes.
        dismiss();
    }
    public MainMenuPopup(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.v2_pop_setting, null);
        setOutsideTouchable(true);
        // A background drawable is set together with setOutsideTouchable(true) so that taps
        // outside close the popup on older platform versions too.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        changePasswordItem = (LinearLayout) contentView.findViewById(R.id.ll_change_password);
        changePasswordKey = (TextView) contentView.findViewById(R.id.tv_change_password_key);
        departureItem = (LinearLayout) contentView.findViewById(R.id.ll_departure_during_shift);
        departureKey = (TextView) contentView.findViewById(R.id.tv_departure_during_shift_key);
        logoutItem = (LinearLayout) contentView.findViewById(R.id.ll_identity_logout);
        logoutKey = (TextView) contentView.findViewById(R.id.tv_identity_logout_key);
        settingItem  = (LinearLayout) contentView.findViewById(R.id.ll_pop_setting);
        settingKey = (TextView) contentView.findViewById(R.id.tv_pop_setting_key);
        aboutItem = (LinearLayout) contentView.findViewById(R.id.ll_pop_about);
        aboutKey = (TextView) contentView.findViewById(R.id.tv_pop_about_key);
        exitItem = (LinearLayout) contentView.findViewById(R.id.ll_pop_exist);
        exitKey = (TextView) contentView.findViewById(R.id.tv_pop_exist_key);

        // Shortcut hints show only when AppUtils.isLFlagZeroOrTwo() is true; triggerKey works
        // either way.
        changePasswordKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);
        departureKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);
        logoutKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);
        settingKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);
        aboutKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);
        exitKey.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE: View.GONE);

        // All six entries share this popup's onClick, which tells them apart by view id.
        changePasswordItem.setOnClickListener(this);
        departureItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        settingItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
    }
}
