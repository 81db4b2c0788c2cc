package app.ai;

import com.garsavel.kpos.fragment.MainRightFragment;
import com.garsavel.kpos.view.ManualFixPicView;

/**
 * Applying and closing the manual fix-pic view both end the same way: the fragment hides its
 * fix-pic state.
 */
public final class ManualFixPicDismissListener implements ManualFixPicView.ManualFixPicCallback {

    public final MainRightFragment fragment;

    public ManualFixPicDismissListener(MainRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onApplied() {
        fragment.hideManualFixPic();
    }

    @Override
    public final void close() {
        fragment.hideManualFixPic();
    }
}
