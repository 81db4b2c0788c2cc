/*
 * Shows the second level of one income and expenditure category as tabs, one fragment per
 * sub-entry, switched by a single-select bar. initData takes the category code and name from the
 * intent and requests the sub-entries. onIncomeExpenditureSecondLoaded builds a fragment and a tag
 * per entry and selects the first. Choosing a tag runs selectPage, which makes that fragment
 * current, asks its presenter for details and switches the pager. Keys are forwarded to the
 * current fragment, Tab cycles tabs, and Escape closes the screen.
 */
package com.garsavel.kpos.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.adapter.FragmentTabAdapter;
import app.base.BasePresenter;
import app.kpos.view.IncomeExpenditureSecondCallback;
import cardui.TitleBaseActivity;
import com.welterex.common.commonutils.KeyboardUtils;
import com.welterex.common.commonutils.SoftKeyboardWatcher;
import app.callback2.IncomeExpenditureDetailCallback;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.IncomeExpenditureSecondBean;
import com.garsavel.kpos.bean.IncomeExpenditureSecondDetailBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.fragment.IncomeExpenditureSecondFragment;
import com.garsavel.kpos.model.IncomeExpenditureSecondModel;
import com.garsavel.kpos.presenter.IncomeExpenditureSecondPresenter;
import com.garsavel.kpos.utils.KeyMapper;
import com.garsavel.kpos.view.SingleSelectView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 收支管理二级详情页
 */
public class IncomeExpenditureSecondActivity extends TitleBaseActivity<IncomeExpenditureSecondPresenter, IncomeExpenditureSecondModel> implements IncomeExpenditureSecondCallback {
    public String code;
    public String name;
    /**
     * tags, fragments and dataList are filled in the same order, so one position addresses the
     * same entry in each.
     */
    public final ArrayList<SelectTagBean> tags = new ArrayList<>();
    public FragmentTabAdapter adapter;
    public List<IncomeExpenditureSecondBean.DataDTO.ListDTO> dataList;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.view_ssv)
    SingleSelectView viewSsv;
    @BindView(R.id.view_page)
    ViewPager2 viewPage;
    /**
     * Stays null until the list has loaded. dispatchKeyEvent swallows every key while it is null.
     */
    public IncomeExpenditureSecondFragment currentFragment;
    /**
     * Starts false, so onPause leaves the keyboard alone until something sets it.
     */
    public boolean clearOnPause = false;

    @Override
    public final boolean isFullScreenWindow() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_income_expenditure_second;
    }

    @Override
    public final String getTitleText() {
        // There is no fixed title. The title is set from the loaded data as "name/entry name".
        return null;
    }

    @Override
    public final void initViews() {
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        presenter.model = model;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // These extras are written by IncomeExpenditureFirstActivity.openDetail under the same
        // keys.
        this.code = intent.getStringExtra("code");
        this.name = intent.getStringExtra("name");

        adapter = new FragmentTabAdapter(this, fragments);
        viewPage.setAdapter(adapter);
        // Swiping is off, so pages change only through setCurrentItem in selectPage.
        viewPage.setUserInputEnabled(false);

        IncomeExpenditureSecondPresenter presenter = this.presenter;
        Subscription subscription = presenter.model.getSecondIncomeExpenditureList(code)
                .subscribe(new app.callback2.IncomeExpenditureSecondCallback(presenter, presenter.context));
        presenter.subscriptions.add(subscription);

        // Tag selections reported by viewSsv go through selectPage with the chosen position.
        viewSsv.setOperateListener(position -> selectPage(this, position));

        SoftKeyboardWatcher keyboardWatcher = new SoftKeyboardWatcher(this);
        keyboardWatcher.listener = new IncomeExpenditureKeyboardListener(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Before the list arrives, every key, Escape included, is consumed and ignored.
        if (currentFragment == null) {
            return true;
        }
        String key = KeyMapper.keyToText(event);
        // When the remark field is not focused, F4 goes only to the fragment, on key down, and
        // both its down and up events are consumed.
        if (!currentFragment.isRemarkFocused() && "F4".equalsIgnoreCase(key)) {
            if (KeyMapper.isKeyDown(event)) {
                currentFragment.handleHotkey(key);
            }
            return true;
        }
        if (KeyMapper.isKeyDown(event)) {
            // These keys reach the fragment on key down. While the remark is focused, F4 also gets
            // here and then still continues to super.
            if (TextUtils.equals(key, "left") || "right".equalsIgnoreCase(key) || "Enter".equalsIgnoreCase(key) || "F1".equalsIgnoreCase(key) || "F2".equalsIgnoreCase(key)
                    || "F3".equalsIgnoreCase(key) || "F4".equalsIgnoreCase(key)) {
                currentFragment.handleHotkey(key);
            }
            if (TextUtils.equals(key, "Tab")) {
                int currentPosition = viewPage.getCurrentItem();
                if (fragments.size() > 1) {
                    // Tab wraps around: with 3 tabs, position 2 selects 0 and any other position
                    // selects the next one. A single tab does nothing.
                    if (currentPosition == fragments.size() - 1) {
                        viewSsv.selectItem(0);
                    } else {
                        viewSsv.selectItem(currentPosition + 1);
                    }
                }
            }
        }

        // Checked on any key action, not only on key down like the checks above.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ESCAPE) {
            finishSafely();
        }
        // Enter, numpad Enter and Tab are consumed after the handling above, so super never
        // receives them.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_TAB) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // A touch down anywhere while the remark has focus hides the soft keyboard. The touch is
        // still dispatched.
        if (currentFragment != null && event.getAction() == MotionEvent.ACTION_DOWN && currentFragment.isRemarkFocused()) {
            KeyboardUtils.hideKeyboard(currentFragment.getRemarkEditText());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onIncomeExpenditureSecondLoaded(IncomeExpenditureSecondBean bean) {
        dataList = bean.data.list;
        // An empty or null list leaves the screen without tabs, so currentFragment stays null.
        if (dataList != null && !dataList.isEmpty()) {
            for (IncomeExpenditureSecondBean.DataDTO.ListDTO listDTO : dataList) {
                // Each fragment gets its entry's code as the "code" argument.
                final Bundle data = new Bundle();
                data.putString("code", listDTO.code);
                tags.add(new SelectTagBean(listDTO.code, false, listDTO.name));
                IncomeExpenditureSecondFragment fragment = new IncomeExpenditureSecondFragment();
                fragment.setArguments(data);
                fragments.add(fragment);
            }
            // The first entry starts selected: the title, current fragment and tag state all point
            // to position 0 before the tag bar and pager are refreshed.
            titleView.setTitle(name + "/" + dataList.get(0).name);
            this.currentFragment = (IncomeExpenditureSecondFragment) fragments.get(0);
            this.tags.get(0).isSelect = true;
            viewSsv.setData(tags);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onIncomeExpenditureSecondDetailLoaded(IncomeExpenditureSecondDetailBean bean) {

    }

    @Override
    public final void onIncomeExpenditureSecondReset() {

    }

    public static void selectPage(IncomeExpenditureSecondActivity activity, int position) {
        // position must lie within both fragments and dataList, which share the same order.
        IncomeExpenditureSecondFragment fragment = (IncomeExpenditureSecondFragment) activity.fragments.get(position);
        activity.currentFragment = fragment;
        // Details are requested through the fragment's own presenter only when the fragment has an
        // incomeCode and its presenter exists. Otherwise only the title and page change.
        if (!TextUtils.isEmpty(fragment.incomeCode)) {
            BasePresenter fragmentPresenter = fragment.presenter;
            if (fragmentPresenter != null) {
                IncomeExpenditureSecondPresenter presenter = (IncomeExpenditureSecondPresenter) fragmentPresenter;
                Subscription subscription = presenter.model.getSecondIncomeExpenditureDetail(fragment.incomeCode)
                        .subscribe(new IncomeExpenditureDetailCallback(presenter, presenter.context));
                presenter.subscriptions.add(subscription);
            }
        }
        activity.titleView.setTitle(activity.name + "/" + activity.dataList.get(position).name);
        // Passing false switches pages without the scroll animation.
        activity.viewPage.setCurrentItem(position, false);
    }

    @Override
    public final void showErrorTip(String error) {}

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the keyboard of the current remark field only when clearOnPause has been set.
        if (clearOnPause && currentFragment != null) {
            KeyboardUtils.hideKeyboard(currentFragment.getRemarkEditText());
        }
    }
}
