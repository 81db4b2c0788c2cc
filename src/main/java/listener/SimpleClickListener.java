package listener;

import android.view.View;

import com.garsavel.kpos.utils.DatabaseManager;

/**
 * Click listeners that need no screen state, told apart by type. Type 1, the test screen's clear
 * button, deletes the AI goods rows that its load button adds.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int type;

    public SimpleClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1:
                DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao().deleteAll();
                break;
            default:
                break;
        }
    }
}
