/*
 * Fills ScoreBaseBinding from a RelativeLayout-rooted layout with eight id'd views. mapBindings
 * gathers them into nine slots: seven feed the base fields and slot 8 is only cast. The
 * constructor then stores itself on the root view and schedules a rebind, whose executeBindings
 * just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavel.kpos.R;

public final class ScoreBinding
extends ScoreBaseBinding {
    /**
     * The root RelativeLayout is slot 0 and eight ids fill slots 1 to 8, so mapBindings is asked for 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * 1 until the first executeBindings, then 0; reads and the writes after the initial -1 take
     * the object's lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        sViewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.tv_pay_name, 1);
        sViewsWithIds.put(R.id.tv_score_rule, 2);
        sViewsWithIds.put(R.id.ll_score_switch, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.iv_score_switch, 5);
        sViewsWithIds.put(R.id.ll_score_choose, 6);
        sViewsWithIds.put(R.id.tv_score_desc, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
    }

    public ScoreBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private ScoreBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Mapping by slot: scoreSwitchIcon is 5 (iv_score_switch), scoreChooseLayout 6,
        // scoreSwitchLayout 3, payNameText 1, scoreText 4, scoreDescText 7 and scoreRuleText 2.
        // With four TextView arguments, a swap still compiles.
        super(dataBindingComponent, view, (ImageView)objectArray[5], (LinearLayout)objectArray[6], (LinearLayout)objectArray[3], (TextView)objectArray[1], (TextView)objectArray[4], (TextView)objectArray[7], (TextView)objectArray[2]);
        // 清除图标不保存为字段，只做类型转换
        ImageView clearIcon = (ImageView)objectArray[8];
        this.mDirtyFlags = -1;
        ((RelativeLayout)objectArray[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Queues executeBindings for the flag set above; hasPendingBindings stays true until it
        // runs.
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int n, Object object) {
        return true;
    }
}
