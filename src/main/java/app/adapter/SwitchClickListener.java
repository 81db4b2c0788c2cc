package app.adapter;

import android.view.View;

import com.garsavel.kpos.ui.SecondDisplayChooseActivity.PickerListener;
import com.garsavel.kpos.view.SelfKeyBoardView;

/**
 * Shared click listener. Kind 0 expects a ChoosePicAdapter, 1 an InventoryItemAdapter, 2 a
 * MainItemAdapter, and any other a SelfKeyBoardView. index is passed on as the position.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final int index;
    public final Object target;

    public SwitchClickListener(Object obj, int index, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }


    @Override
    public void onClick(View view) {
        int kindValue = this.kind;
        int positionValue = this.index;
        Object target = this.target;
        switch (kindValue) {
            case 0:
                // The picker listener is read at click time, and a null one ignores the click.
                if (((ChoosePicAdapter) target).listener != null) {
                    ((PickerListener) ((ChoosePicAdapter) target).listener).onItemClick(positionValue);
                    return;
                }
                return;
            case 1:
                InventoryItemAdapter.debounceClick((InventoryItemAdapter) target, positionValue, view);
                return;
            case 2:
                MainItemAdapter.handleItemTap((MainItemAdapter) target, positionValue, view);
                return;
            default:
                SelfKeyBoardView.onPureNumberKeyClick((SelfKeyBoardView) target, positionValue);
                return;
        }
    }

}
