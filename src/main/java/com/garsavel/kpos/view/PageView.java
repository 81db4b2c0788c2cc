/*
 * Shows a page indicator with back and forward arrows. Taps on an arrow or on its side container
 * step the page within 1..totalPage, refresh the arrows and text, then notify the
 * PageChangeListener. The bar starts hidden and only appears once setTotalPage gets a total above
 * 1.
 */
package com.garsavel.kpos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.kpos.R;


public class PageView extends FrameLayout implements View.OnClickListener {

	public PageChangeListener operateListener;
	public TextView currentPageText;

	public TextView totalPageText;

	public ImageView prePageButton;
	public ImageView nextPageButton;
	public int currentPage = 1;

	public int totalPage = 1;

	public PageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.PageView);
		// Styleable index 0 may name another layout, but it must still contain both arrow images
		// and both containers, since they are used below without null checks.
		int layout_id = styles.getResourceId(0, R.layout.view_page);

		styles.recycle();
		View.inflate(getContext(), layout_id, this);
		prePageButton = (ImageView) findViewById(R.id.iv_pre_page);
		currentPageText = (TextView) findViewById(R.id.tv_current_page);
		totalPageText = (TextView) findViewById(R.id.tv_total_page);
		nextPageButton = (ImageView) findViewById(R.id.iv_next_page);
		// The starting page is 1, so there is no earlier page to go to.
		prePageButton.setEnabled(false);

		leftContainer = (ViewGroup) findViewById(R.id.ll_left);
		rightContainer = (ViewGroup) findViewById(R.id.ll_right);

		prePageButton.setOnClickListener(this);
		nextPageButton.setOnClickListener(this);
		// The containers give larger tap targets that act the same as the arrows.
		leftContainer.setOnClickListener(this);
		rightContainer.setOnClickListener(this);

		// Hidden until there is more than one page
		setVisibility(GONE);

	}

	public PageView(Context context) {
		this(context, null);
	}

	public ViewGroup leftContainer, rightContainer;

	/**
	 * Goes through onClick, so the same bounds check and listener call apply.
	 */
	public final void clickNextPage() {
		nextPageButton.performClick();
	}

	public final void clickPrePage() {
		prePageButton.performClick();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_pre_page:
			case R.id.ll_left:
				// With currentPage 2 and totalPage 2, this steps to 1, disables back, enables
				// forward and reports onPrePage(1); at page 1 nothing happens.
				if (currentPage > 1 && currentPage <= totalPage) {
					--currentPage;
					setCurrentPage(currentPage);
					if (operateListener != null) {
						operateListener.onPrePage(currentPage);
					}
				}
				break;
			case R.id.iv_next_page:
			case R.id.ll_right:
				if (currentPage >= 1 && currentPage < totalPage) {
					++currentPage;
					setCurrentPage(currentPage);
					if (operateListener != null) {
						operateListener.onNextPage(currentPage);
					}
				}
				break;
			default:
				break;
		}
	}

	public void setOperateListener(PageChangeListener operateListener) {
		this.operateListener = operateListener;
	}

	/**
	 * Does not clamp. Each arrow is enabled only when one step its way stays inside 1..totalPage,
	 * so a page outside that range leaves both arrows off.
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		if (prePageButton != null) {
			prePageButton.setEnabled(false);
			if (this.currentPage > 1 && this.currentPage <= totalPage) {
				prePageButton.setEnabled(true);
			}
		}
		if (nextPageButton != null) {
			nextPageButton.setEnabled(false);
			if (this.currentPage >= 1 && this.currentPage < totalPage) {
				nextPageButton.setEnabled(true);
			}
		}

		if (currentPageText == null) {
			return;
		}
		currentPageText.setText(currentPage + "");
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		if (totalPageText == null) {
			return;
		}
		totalPageText.setText(totalPage + "");
		if (totalPage <= 1) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
		}
		// The current page is kept as it is; for example, page 5 with a new total of 3 leaves both
		// arrows disabled.
		setCurrentPage(currentPage);
	}

	public interface PageChangeListener {
		void onPrePage(int page);

		void onNextPage(int page);
	}

}
