/*
 * Lets the user search a list of VIP categories page by page and returns the chosen one to the
 * calling activity. initData3 asks the presenter to load categories for the scene extra, and the
 * presenter answers through categoryLoaded, which stores the full list and runs searchCategories.
 * That search filters the full list by name prefix, resets paging and fills the adapter through
 * refreshPage. The up and down keys move the selection across page boundaries, Enter either runs
 * the search again or confirms, and confirmSelection puts the selected bean in the result intent
 * and finishes. currentPage, selectedIndex and the adapter's selectedPosition must stay in step.
 */
package com.garsavel.kpos.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BasePresenter;
import app.adapter.VipCategoryAdapter;
import app.kpos.view.VipCallback;
import app.log.layout.MiscUtils;
import cardui.BaseNfcActivity;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ReqVipIntegralDumpBean;
import com.garsavel.kpos.bean.VipCategoryBean;
import com.garsavel.kpos.bean.VipCategoryInfoBean;
import com.garsavel.kpos.bean.VipChangeIntegralBean;
import com.garsavel.kpos.bean.VipIntegralDumpBean;
import com.garsavel.kpos.bean.VipOpenCardBean;
import com.garsavel.kpos.bean.VipReturnCardBean;
import com.garsavel.kpos.bean.VipSearchDetail;
import com.garsavel.kpos.bean.VipSearchListBean;
import com.garsavel.kpos.contract.VipOperateContract$Model;
import com.garsavel.kpos.model.VipOperateModel;
import com.garsavel.kpos.presenter.VipOperatePresenter;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.utils.ViewStyleUtils;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.DialogTitleView;
import com.garsavel.kpos.view.PageView;

import java.io.Serializable;
import java.util.ArrayList;

public class VipCateSearchActivity extends BaseNfcActivity<VipOperatePresenter, VipOperateModel> implements VipCallback {
    @BindView(R.id.dtv_title)
    DialogTitleView dtvTitle;
    @BindView(R.id.hkv_keyboard)
    HoverKeyboardView hkvKeyboard;
    @BindView(R.id.ibv_input)
    InputBoxView ibvInput;
    @BindView(R.id.iv_keyboard)
    ImageView ivKeyboard;
    @BindView(R.id.ll_function_k)
    LinearLayout llFunctionK;
    @BindView(R.id.pv_vip_category)
    PageView pvVipCategory;
    @BindView(R.id.rv_vip_category)
    RecyclerView rvVipCategory;
    @BindView(R.id.tk_tv_cancel)
    TkTextView tkTvCancel;
    @BindView(R.id.tk_tv_confirm)
    TkTextView tkTvConfirm;

    public VipCategoryAdapter adapter;

    /**
     * Page number that starts at 1; searchCategories resets it to 1.
     */
    public int currentPage = 1;
    /**
     * Index of the highlighted row within the current page, not within filteredCategories; every
     * change is copied to adapter.selectedPosition.
     */
    public int selectedIndex;
    public static final int defaultIndex = 0;
    /**
     * Rows per page are 6 when AppUtils.isLFlagSet() is true and 5 otherwise; the same flag
     * decides whether the keyboard icon or the function row is shown.
     */
    public final int pageSize = AppUtils.isLFlagSet() ? 6 : 5;

    /**
     * Holds the full list from the last categoryLoaded; filteredCategories holds the prefix
     * matches and pageCategories the slice shown on the current page.
     */
    public final ArrayList<VipCategoryBean> allCategories = new ArrayList<>();
    public final ArrayList<VipCategoryBean> filteredCategories = new ArrayList<>();
    public final ArrayList<VipCategoryBean> pageCategories = new ArrayList<>();

    /**
     * Trimmed text of the last search; Enter compares the input against it to choose between
     * searching again and confirming.
     */
    public String searchKey;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_cate_search;
    }

    @Override
    public final void initViews() {
        // Gives the presenter this activity as its view, so its results reach the VipCallback
        // methods below, and hands it the model.
        BasePresenter basePresenter = presenter;
        VipOperateContract$Model vipModel = model;
        basePresenter.view = this;
        basePresenter.model = vipModel;
    }

    @SuppressLint("NewApi")
    @Override
    public final void initData3() {
        String temp = getIntent().getStringExtra("search_key");
        String scene = getIntent().getStringExtra("scene");
        // The result arrives through categoryLoaded, which runs the first search with whatever
        // text is in the input at that moment, including a search_key set below.
        presenter.loadCategoryInfo(scene);

        if (!TextUtils.isEmpty(temp)) {
            ibvInput.getEditText().setText(temp);
        }

        ivKeyboard.setVisibility(
            AppUtils.isLFlagSet() ? View.VISIBLE : View.GONE
        );
        llFunctionK.setVisibility(
            AppUtils.isLFlagSet() ? View.GONE : View.VISIBLE
        );
        hkvKeyboard.bindEditTextArray(
            new VipCateSearchListener(this),
            ibvInput.getEditText()
        );
        hkvKeyboard.switchPanel(2);
        // The hover keyboard starts hidden; the keyboard icon toggles it in onViewClicked, and
        // each search hides it again.
        hkvKeyboard.hide();

        // 获取焦点显示光标
        ibvInput.getEditText().requestFocus();

        adapter = new VipCategoryAdapter(rvVipCategory, 0);
        rvVipCategory.setAdapter(adapter);

        ViewStyleUtils.setKeyEventListener(ibvInput.getEditText());
        adapter.setOnRVItemClickListener(new ClickDispatcher(this, 18));
        ibvInput.setInputBoxOperateListener(new VipCateSearchTextListener(this));
        pvVipCategory.setOperateListener(new VipCateSearchPageListener(this));
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are acted on, so each press moves the selection once; every event,
        // handled or not, still goes on to the superclass.
        if (KeyMapper.isKeyDown(event)) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    // Nothing happens on the first row of page 1. On row 0 of a later page, the
                    // previous page is loaded with its last row selected, through
                    // refreshPage(false).
                    if (currentPage != 1 || selectedIndex > 0) {
                        if (selectedIndex == 0) {
                            currentPage--;
                            refreshPage(false);
                        }  else {
                            selectedIndex--;
                            adapter.selectedPosition = selectedIndex;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Absolute index of the selection in filteredCategories: page 2, row 4 with
                    // pageSize 5 gives 9, which is the last of 10 matches, so Down stops there.
                    int position = (currentPage - 1) * pageSize + selectedIndex;
                    if (position < filteredCategories.size() - 1) {
                        // On the last row of a page, the next page loads with row 0 selected;
                        // otherwise the selection moves down one row.
                        if (selectedIndex == adapter.getItemCount() - 1) {
                            currentPage++;
                            refreshPage(true);
                        } else {
                            selectedIndex++;
                            adapter.selectedPosition = selectedIndex;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                    // A changed search text runs a new search; otherwise the selection is confirmed
                    if (!TextUtils.equals(searchKey, ibvInput.getEditText().getText().toString().trim())) {
                        searchCategories();
                    } else if (selectedIndex >= 0) {
                        confirmSelection();
                    }
                    break;
                case KeyEvent.KEYCODE_F10:
                    ibvInput.getEditText().selectAll();
                    break;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.iv_keyboard, R.id.tk_tv_confirm, R.id.tk_tv_cancel})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tk_tv_cancel) {
            finishSafely();
        } else if (viewId == R.id.tk_tv_confirm) {
            confirmSelection();
        } else if (viewId == R.id.iv_keyboard) {
            if (hkvKeyboard != null) {
                if (hkvKeyboard.isKeyboardShowing()) {
                    hkvKeyboard.hide();
                } else {
                    hkvKeyboard.show();
                }
            }
        }
    }

    public final void confirmSelection() {
        // When the adapter has no row at selectedIndex, for example on an empty result page where
        // selectedIndex is 0 and there are no items, the screen stays open.
        if (selectedIndex >= adapter.getItemCount()) return;
        Intent data = new Intent();
        VipCategoryBean bean = (VipCategoryBean) adapter.getData().get(selectedIndex);
        // The caller reads the chosen category from the vip_category extra.
        data.putExtra("vip_category", (Serializable) bean);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void refreshPage(boolean isPageUp) {
        pvVipCategory.setCurrentPage(currentPage);
        // End of the slice, capped at the list size: with 12 matches and pageSize 5, page 3 ends
        // at 12 rather than 15.
        int toPos = Math.min(filteredCategories.size(), currentPage * pageSize);
        pageCategories.clear();
        MiscUtils.addSubList(currentPage, -1, pageSize, filteredCategories, toPos, pageCategories);
        adapter.updateData(pageCategories);
        // Moving forward selects the first row of the new page, and moving back selects its last
        // row.
        selectedIndex = (isPageUp ? 0 : pageCategories.size() - 1);
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
    }

    public final void searchCategories() {
        // Stored before filtering, so a later Enter with unchanged text confirms instead of
        // searching again; selectAll lets the next typed text replace the old one.
        searchKey = ibvInput.getEditText().getText().toString().trim();
        ibvInput.getEditText().selectAll();

        String search = searchKey;
        filteredCategories.clear();
        // Empty text shows every category; otherwise the match is a case-sensitive prefix test on
        // name_ext.
        if (TextUtils.isEmpty(search)) {
            filteredCategories.addAll(allCategories);
        } else {
            for (VipCategoryBean bean : allCategories) {
                if (bean.name_ext.startsWith(search)) {
                    filteredCategories.add(bean);
                }
            }
        }

        // The page count rounds up: 12 matches at pageSize 5 give baseline 2 and remainder 2, so 3
        // pages; no matches give 0 pages.
        int remainder = filteredCategories.size() % pageSize;
        int baseline = filteredCategories.size() / pageSize;
        pvVipCategory.setTotalPage(remainder != 0 ? baseline + 1 : baseline);
        currentPage = 1;
        pvVipCategory.setCurrentPage(currentPage);

        refreshPage(true);

        if (hkvKeyboard.isKeyboardShowing()) {
            hkvKeyboard.hide();
        }
    }

    /**
     * This screen reacts only to categoryLoaded; the other VipCallback methods have empty bodies.
     */
    @Override
    public final void integralChangeSaved(VipChangeIntegralBean result) {

    }

    @Override
    public final void returnCardSaved(VipReturnCardBean result) {

    }

    @Override
    public final void vipCleared() {

    }

    @Override
    public final void categoryLoaded(VipCategoryInfoBean result) {
        allCategories.clear();
        // A null result or null data leaves the list empty, and the search still runs so the page
        // view and adapter are reset.
        if (result != null && result.data != null) {
            allCategories.addAll(result.data);
        }
        searchCategories();
    }

    @Override
    public final void integralChanged(VipChangeIntegralBean result) {

    }

    @Override
    public final void vipRefreshed() {

    }

    @Override
    public final void returnCardResult(VipReturnCardBean result) {

    }

    @Override
    public final void openCardResult(VipOpenCardBean result) {

    }

    @Override
    public final void vipSearchResult(VipSearchListBean result) {

    }

    @Override
    public final void integralDumpResult(VipIntegralDumpBean result, ReqVipIntegralDumpBean body) {

    }

    @Override
    public final void vipDetailLoaded(VipSearchDetail result) {

    }

    @Override
    public final void integralDumpLoaded(VipIntegralDumpBean result) {

    }

    @Override
    public final void showErrorTip(String error) {

    }

    @Override
    public final void vipDone() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
