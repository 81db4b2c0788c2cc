package cardui;

import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.TitleView;

import app.base.BaseModel;
import app.base.BasePresenter;

/**
 * Screen with the common title bar. Its layout holds the title bar and a container that the
 * screen's own content layout is inflated into, before the views are bound. Screens that
 * override getLayoutId bring a layout of their own and only get the title text set when that
 * layout holds the title bar.
 */
public abstract class TitleBaseActivity<P extends BasePresenter, M extends BaseModel> extends BaseNfcActivity<P, M> {

    public TitleView titleView;
    public TitleView tkTitle;

    public abstract String getTitleText();

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_title_base;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup container = findViewById(R.id.fl_title_base_content);
        int contentLayoutId = getContentLayoutId();
        if (container != null && contentLayoutId != 0) {
            getLayoutInflater().inflate(contentLayoutId, container, true);
        }
        titleView = findViewById(R.id.titleView);
        tkTitle = titleView;
        if (titleView != null) {
            titleView.setTitle(getTitleText());
        }
    }

    /**
     * Changes only the text shown in the title bar.
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
    }
}
