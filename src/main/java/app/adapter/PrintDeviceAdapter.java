/*
 * Binds print-device rows. The switch is checked and the print-type label shown when the device
 * status is "1", and toggling the switch writes "1" or "0" back into the row's bean.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.PrintDevicesBean;
import com.garsavel.kpos.view.SwitchButton;

import app.recycler.BaseViewHolder;

public class PrintDeviceAdapter extends DataListAdapter<PrintDevicesBean> {

    public PrintDeviceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.print_devices_adapter);
    }


    @Override
    public void initData(BaseViewHolder helper, int position, PrintDevicesBean bean) {
        helper.setText(R.id.name_tv, bean.getName());
        View print_type_tv = helper.getTextView(R.id.tv_print_type);
        SwitchButton secondSwitchButton = (SwitchButton) helper.getView(R.id.switch_button);
        // Any status other than "1", null included, shows the switch off.
        secondSwitchButton.setChecked("1".equals(bean.getStatus()));
        print_type_tv.setVisibility(TextUtils.equals("1", bean.getStatus()) ? View.VISIBLE : View.GONE);
        // A fresh listener is attached on every bind, so toggling updates whichever bean this row
        // currently shows.
        secondSwitchButton.setOnCheckedChangeListener((button, checked) -> {
            // The row's device prints while its status is "1"; the print-type label shows then.
            bean.setStatus(checked ? "1" : "0");
            print_type_tv.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
    }
}
