/*
 * Click listener that routes to one of two static handlers by type: type 0 passes a preset goods
 * adapter, the bound position and the clicked view to its photo click handler, and any other type
 * passes a self keyboard view and the position to its symbol key handler.
 */
package app.adapter;

import android.view.View;

import com.garsavel.kpos.view.SelfKeyBoardView;

public final class SelfKeyboardClickListener implements View.OnClickListener {
    public final int position;
    public final int type;
    public final Object payload;

    public SelfKeyboardClickListener(Object payload, int position, int type) {
        this.type = type;
        this.payload = payload;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PresetGoodAdapter.onPhotoClick((PresetGoodAdapter) this.payload, this.position, view);
                return;
            default:
                SelfKeyBoardView.onSymbolKeyClick((SelfKeyBoardView) this.payload, this.position);
                return;
        }
    }
}
