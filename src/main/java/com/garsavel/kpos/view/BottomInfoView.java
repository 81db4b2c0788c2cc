package com.garsavel.kpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.bean.LoginBean;

/**
 * 自助副屏底部信息栏：门店名称与收银机号（取自缓存的 LoginBean）
 */
public class BottomInfoView extends LinearLayout {

    public final TextView infoText;

    public BottomInfoView(Context context) {
        this(context, null);
    }

    public BottomInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        infoText = new TextView(context);
        addView(infoText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /**
     * 重新读取登录信息并显示
     */
    public void refresh() {
        Object cached = ACache.get(getContext()).getAsObject("LoginBean", LoginBean.class);
        if (!(cached instanceof LoginBean) || ((LoginBean) cached).data == null
                || ((LoginBean) cached).data.user == null) {
            infoText.setText("");
            return;
        }
        LoginBean.UserBean user = ((LoginBean) cached).data.user;
        StringBuilder builder = new StringBuilder();
        if (user.branch_name != null) {
            builder.append(user.branch_name);
        }
        if (user.pos_id != null && !user.pos_id.isEmpty()) {
            builder.append("  POS ").append(user.pos_id);
        }
        infoText.setText(builder.toString());
    }
}
