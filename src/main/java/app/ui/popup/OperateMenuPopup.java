/*
 * Menu of further operations: a three-column grid of OperateMenuInfoBean entries in a
 * MultiTypeAdapter with R12 spacing, a close area whose clicks go to ClickDispatcher2 with code 6,
 * and a close label shown only when AppUtils.isLFlagZeroOrTwo() is true. createContentView must
 * run before the constructor body, which reads recyclerView and contentView; showAboveAnchor
 * toggles the popup above an anchor view.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.ui.InventoryOperateV2Listener;
import com.garsavel.kpos.utils.AppUtils;

import java.util.List;

import app.adapter.ClickDispatcher2;
import app.adapter.MultiTypeAdapter;
import app.base.BasePopupWindow;
import app.ui.GridSpacingDecoration;
import cardui.BaseNfcActivity;
import app.ui.window.EventBusHelper;
import com.welterex.common.basebean.EventBusMessageBean;

/**
 * 更多操作菜单
 *
 */
public final class OperateMenuPopup extends BasePopupWindow {

    public static final int DEFAULT_VALUE = 0;
    public final List<OperateMenuInfoBean> operateItems;
    public final OperateMenuListener listener;
    public View contentView;
    public ViewGroup closeContainer;
    public TextView closeText;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;

    public OperateMenuPopup(BaseNfcActivity context, List<OperateMenuInfoBean> operateItems, InventoryOperateV2Listener listener) {
        super(context);
        this.operateItems = operateItems;
        this.listener = listener;

        // recyclerView and contentView must already be set by createContentView here, or this line
        // fails on null.
        adapter = new MultiTypeAdapter(recyclerView, DEFAULT_VALUE);
        recyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingDecoration(
                Math.round(contentView.getContext().getResources().getDimension(R.dimen.R12))
        ));

        recyclerView.setAdapter(adapter);
        // Item clicks index into operateItems, so the adapter must hold this same list in the same
        // order.
        adapter.updateData(operateItems);

        closeContainer.setOnClickListener(new ClickDispatcher2(this,6));
        // A picked entry is sent as a message event carrying its no, like the entries of the menu
        // bar itself, and the popup closes.
        adapter.setOnRVItemClickListener((position, itemView, parent) -> {
            EventBusHelper.post(new EventBusMessageBean<>(this.operateItems.get(position).no));
            dismiss();
        });

    }

    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_quick_menu_more, null);
        closeContainer = contentView.findViewById(R.id.ll_close);
        closeText = contentView.findViewById(R.id.tv_close);
        recyclerView = contentView.findViewById(R.id.rv_operate);

        closeText.setVisibility(AppUtils.isLFlagZeroOrTwo() ? View.VISIBLE : View.GONE);
        return contentView;
    }


    public void showAboveAnchor(View anchorView) {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measured with unspecified specs so getMeasuredHeight below gives the content's natural
        // height.
        contentView.measure(0, 0);
        // A second call while open closes the popup instead of moving it.
        if (isShowing()) {
            dismiss();
        } else {
            // 获取 anchorView 在屏幕上的位置
            int[] anchorLocation = new int[2];
            anchorView.getLocationOnScreen(anchorLocation);
            // 计算弹窗应该显示的位置
            int popupX = anchorLocation[0];
            // Example: anchor top at 900 px, popup height 400 px and R30 at 30 px give y = 900 -
            // 400 + 30 = 530, so the popup's bottom overlaps the anchor by 30 px.
            int popupY = anchorLocation[1] - contentView.getMeasuredHeight();
            // 显示弹窗在 anchorView 上方，并向下偏移一定的距离
            showAtLocation(anchorView, Gravity.NO_GRAVITY, popupX, popupY + Math.round(anchorView.getContext().getResources().getDimension(R.dimen.R30)));
        }
    }

    /**
     * Declares no methods; listener is only stored in this class.
     */
    public interface OperateMenuListener {

    }

}
