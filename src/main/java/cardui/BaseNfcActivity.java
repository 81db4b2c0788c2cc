package cardui;

import app.base.BaseActivity;
import app.base.BaseModel;
import app.base.BasePresenter;

/**
 * Base of the screens. On top of BaseActivity it runs initView when initViews is not overridden,
 * and initData when initData3 is not, and holds the flags the screens set.
 */
public abstract class BaseNfcActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity<P, M> {

    /**
     * Set by the self-checkout switch helper before it opens its notice over this screen.
     */
    public boolean keyBlocked;

    public void initView() {
    }

    public void initData() {
    }

    /**
     * Screens that wire their views in initView (after initPresenter) get it run here.
     */
    @Override
    public void initViews() {
        initView();
    }

    @Override
    public void initData3() {
        initData();
    }

    /**
     * Flag of the screens that read member cards.
     */
    public boolean isCardReaderActivity() {
        return false;
    }

    /**
     * Flag of the screens: true for the working screens of a signed-in cashier, false for the
     * start-up and registration screens.
     */
    public boolean shouldCreateHelper() {
        return false;
    }

    /**
     * Flag of the screens that show while the customer display is in self-checkout loading.
     */
    public boolean isLoadingActivity() {
        return false;
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showTip(int tipType, String message, boolean immediate) {
        showTipPopup(tipType, message, immediate);
    }
}
