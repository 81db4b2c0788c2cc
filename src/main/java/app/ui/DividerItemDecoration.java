/*
 * Reserves a gap after each RecyclerView child and paints a divider into it: below each row for
 * vertical lists, and to the right of each column for horizontal ones. Every constructor runs the
 * two-argument one, so the orientation check and the theme's listDivider lookup always happen. The
 * other constructors then set the gap size and an optional fill Paint. getItemOffsets and onDraw
 * read the same dividerSize, so the painted strip exactly fills the reserved gap.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = {android.R.attr.listDivider};

    public final int orientation;
    public final Drawable divider;
    /**
     * Thickness in pixels of both the gap and the divider; it is 2 unless a constructor sets it.
     */
    public int dividerSize = 2;
    public Paint ds;
    /**
     * When false, onDraw paints nothing, but the gaps are still reserved.
     */
    public boolean drawEnabled = true;
    public boolean drawLastDivider = true;

    public DividerItemDecoration(Context context, int size, int color, boolean flag) {
        this(context, LinearLayoutManager.VERTICAL);
        this.dividerSize = size;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, as used in the other constructors.
        this.ds = new Paint(1);
        this.ds.setColor(color);
        this.ds.setStyle(Paint.Style.FILL);
        this.drawLastDivider = flag;
    }

    public DividerItemDecoration(Context context, int orientation) {

        // Only VERTICAL and HORIZONTAL are accepted; any other value throws.
        if ((orientation != LinearLayoutManager.VERTICAL) && (orientation != LinearLayoutManager.HORIZONTAL))
            throw new IllegalArgumentException("请输入正确的参数！");
        this.orientation = orientation;
        // Reads the theme's android:listDivider drawable, which may be null; onDraw checks for
        // that.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        this.divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(Context context, int mWidth, int color) {
        this(context, LinearLayoutManager.VERTICAL);
        this.dividerSize = mWidth;
        this.ds = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ds.setColor(color);
        this.ds.setStyle(Paint.Style.FILL);
    }

    public DividerItemDecoration(Context context, int orientation, int mWidth, int noMeaning) {
        this(context, orientation);
        this.dividerSize = mWidth;
        this.ds = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ds.setStyle(Paint.Style.FILL);
        // No color is set on this Paint and drawing is turned off, so this constructor only adds
        // spacing.
        this.drawEnabled = false;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes under each child in vertical lists and to its right in horizontal ones,
            // with no other offsets.
            outRect.set(0, 0, 0, this.dividerSize);
            return;
        }
        outRect.set(0, 0, this.dividerSize, 0);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(canvas, parent, state);
        if (!drawEnabled) {
            return;
        }

        int start, end, dividerEnd;
        if (this.orientation == LinearLayoutManager.VERTICAL) {
            // The divider spans the parent's width inside its horizontal padding.
            start = parent.getPaddingLeft();
            end = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // 每一个childView进行绘制,i是循环变量childView的index。
                View childView = parent.getChildAt(i);
                // 获取childView的LayoutParams
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
                // 得到ChildView的下边界(去除layout后的childView的bottom坐标)
                int top = childView.getBottom() + layoutParams.bottomMargin;
                // 计算分割线的bottom坐标
                dividerEnd = top + this.dividerSize;
                // Only the vertical path reads drawLastDivider. Returning on the last child skips
                // its divider, so with 5 children dividers are drawn under the first 4.
                if ((!drawLastDivider) && (i == childCount - 1)) {
                    return;
                }
                // When both the drawable and the Paint exist, they fill the same rectangle, and
                // the Paint is drawn on top.
                if (this.divider != null) {
                    this.divider.setBounds(start, top, end, dividerEnd);
                    this.divider.draw(canvas);
                }
                if (this.ds != null) {
                    canvas.drawRect(start, top, end, dividerEnd, this.ds);
                }
            }
            return;
        }
        // Horizontal lists get a vertical strip to the right of every child, spanning the parent's
        // height inside its vertical padding.
        start = parent.getPaddingTop();
        end = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int left = childView.getRight() + layoutParams.rightMargin;
            dividerEnd = left + this.dividerSize;
            if (this.divider != null) {
                this.divider.setBounds(left, start, dividerEnd, end);
                this.divider.draw(canvas);
            }
            if (this.ds != null) {
                canvas.drawRect(left, start, dividerEnd, end, this.ds);
            }
        }
    }
}
