/*
 * Scope chooser with three options: this machine only, stores only, and merchant. Each click sends
 * a flag string to the listener, cast back to the SecondDisplaySettingListener the constructor
 * received, and then closes the popup; applyTabStyle lets a caller mark one label as selected with
 * skinned colors.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.ui.SecondDisplaySettingListener;

import app.base.BasePopupWindow;
import skin.support.content.res.SkinCompatResources;

public final class RangePopup extends BasePopupWindow implements View.OnClickListener {

    public interface RangeSelectListener {

    }


    public View contentView;
    public final Context context;
    public TextView onlyMachineText;
    public TextView onlyStoresText;
    public TextView merchantText;

    /**
     * Typed RangeSelectListener but always set from the SecondDisplaySettingListener constructor
     * argument, so onClick's cast holds.
     */
    public final RangeSelectListener listener;

    public RangePopup(Context context, SecondDisplaySettingListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setOutsideTouchable(false);
    }


    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_choose_range, null);
        onlyMachineText = contentView.findViewById(R.id.tv_only_machine);
        onlyStoresText = contentView.findViewById(R.id.tv_only_stores);
        merchantText = contentView.findViewById(R.id.tv_merchant);

        onlyMachineText.setOnClickListener(this);
        onlyStoresText.setOnClickListener(this);
        merchantText.setOnClickListener(this);
        return contentView;
    }

    public void applyTabStyle(TextView textView, boolean selected) {
        // Selected tabs get the bg_r4_main_standard drawable and universal_ffffff text, others the
        // transparent color and txt_main80; text colors go through SkinCompatResources so they
        // follow the active skin.
        textView.setBackgroundResource(selected ? R.drawable.bg_r4_main_standard : R.color.v2_bg_transparent);
        int colorRes = selected ? R.color.universal_ffffff : R.color.txt_main80;
        textView.setTextColor(SkinCompatResources.getColor(context, colorRes));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        String dataFlag;
        switch (id) {
            // Flag values do not follow screen order: only machine "1", only stores "0", merchant
            // "2".
            case R.id.tv_only_machine:
                if (listener != null) {
                    dataFlag = "1";
                    ((SecondDisplaySettingListener) listener).onScopeSelected(dataFlag);
                }
                break;
            case R.id.tv_only_stores:
                if (listener != null) {
                    dataFlag = "0";
                    ((SecondDisplaySettingListener) listener).onScopeSelected(dataFlag);
                }
                break;
            case R.id.tv_merchant:
                if (listener != null) {
                    dataFlag = "2";
                    ((SecondDisplaySettingListener) listener).onScopeSelected(dataFlag);
                }
                break;
            default:
                // Other ids return before dismiss, so the popup stays open; a null listener still
                // closes it.
                return;
        }
        dismiss();
    }
}
