package com.garsavel.kpos.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.service.WebSocketService;
import com.garsavel.kpos.bean.TakeoutOrderListBean;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;
import com.garsavel.kpos.ui.TakeoutReturnOrderGoodActivity;
import com.garsavel.kpos.ui.UpdateGoodInfoActivity;
import com.google.gson.JsonParser;

import kpossrv.TakeoutRoutes;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 30, takeout orders. A delivery platform sends an order while the takeout orders are open: the
 * service pushes it over the /ws/ websocket and the list shows it; the cashier accepts it, marks
 * it prepared, hands it to the store's rider and marks it delivered, and the service holds it as completed.
 * A refund of more baguettes than the order holds, above what was paid, is refused: nothing is refunded.
 * In an order of seven lines, the seventh line can be chosen to refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class TakeoutOrderJobTest {

    @Test
    public void aPushedOrderIsListedAcceptedAndHandedToARider() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            openTakeoutOrders(driver);
            String orderId = TakeoutRoutes.placeOrder(driver.server.state(), JsonParser.parseString("{\"takeout_platform_id\": \"2\","
                    + " \"receiver_name\": \"Rosa Lind\", \"receiver_phone\": \"5550177\", \"receiver_address\": \"3 Mill Lane\","
                    + " \"goods\": [{\"code\": \"6902002\", \"qty\": \"2\"}]}").getAsJsonObject());
            driver.see(() -> "New".equals(status(driver, "Rosa Lind")));
            assertTrue(driver.describe(), driver.visibleTexts().contains("3 Mill Lane"));

            row(driver, "Rosa Lind").findViewById(R.id.tv_start_prepare).performClick();
            driver.see(() -> "Preparing".equals(status(driver, "Rosa Lind")));
            // The service's push for each change reloads the list once more, often after the reply's
            // own reload; the next tap waits for it, so a reload asked before that tap can't land last.
            driver.settle(2000, 30000);
            row(driver, "Rosa Lind").findViewById(R.id.tv_prepared).performClick();
            driver.see(() -> "Awaiting rider".equals(status(driver, "Rosa Lind")));
            row(driver, "Rosa Lind").findViewById(R.id.tv_dispatch).performClick();
            driver.see(() -> driver.onScreen("ChooseDeliverActivity") && driver.visibleTexts().contains("Store rider"));
            StartDriver.cell(driver.top().getWindow().getDecorView(), "Store rider").performClick();
            driver.click(R.id.tv_sure);
            driver.see(() -> driver.onScreen("TakeoutOrderListActivity") && "Delivering".equals(status(driver, "Rosa Lind")));
            assertEquals("4", TakeoutRoutes.status(driver.server.state(), orderId));
            driver.settle(2000, 30000);
            // The rider has brought it: the cashier marks it delivered and confirms.
            row(driver, "Rosa Lind").findViewById(R.id.tv_delivered).performClick();
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity"));
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("TakeoutOrderListActivity") && "Completed".equals(status(driver, "Rosa Lind")));
            assertEquals("7", TakeoutRoutes.status(driver.server.state(), orderId));

            // Dana Wells' order (two baguettes, 6.35 paid): four baguettes (7.20) asked back are refused.
            // The service's push makes the list reload after the hand-over; the next taps wait for it.
            driver.settle(2000, 30000);
            List<TakeoutOrderListBean.DataDTO.ListDTO> orders = ((TakeoutOrderListActivity) driver.top()).orderList;
            TakeoutOrderListBean.DataDTO.ListDTO dana = orders.stream().filter(o -> "Dana Wells".equals(o.receiver_name)).findFirst().get();
            String seeded = dana.order_id;
            ((RecyclerView) driver.top().findViewById(R.id.rv_order)).scrollToPosition(orders.indexOf(dana));
            driver.see(() -> row(driver, "Dana Wells") != null);
            // A reload that lands after the tap closes the row's menu again; the cashier taps once more.
            driver.see(() -> {
                View row = row(driver, "Dana Wells");
                if (row != null && row.findViewById(R.id.takeoutOperatorView_more).getVisibility() != View.VISIBLE) {
                    row.findViewById(R.id.tv_more).performClick();
                }
                return row != null && row.findViewById(R.id.takeoutOperatorView_more).getVisibility() == View.VISIBLE;
            });
            row(driver, "Dana Wells").findViewById(R.id.takeoutOperatorView_more).findViewById(R.id.tv_apart_refund).performClick();
            driver.see(() -> driver.onScreen("TakeoutReturnOrderGoodActivity") && driver.visibleTexts().contains("Baguette"));
            RecyclerView goods = driver.top().findViewById(R.id.rv_order_good);
            goods.getChildAt(0).findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.onScreen("UpdateGoodInfoActivity"));
            driver.type(R.id.ibv_input, "4");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.popupTexts().contains("Exceeds the Returnable quantity of 2"));
            assertTrue(driver.describe(), driver.onScreen("UpdateGoodInfoActivity"));
            assertEquals("0.00", TakeoutRoutes.refunded(driver.server.state(), seeded));

            // An order of seven lines: one Rye Loaf, its seventh line, is chosen to refund; the goods
            // to refund then list it, and the order's goods stay on their one page.
            driver.click(R.id.tk_tv_cancel);
            driver.see(() -> driver.onScreen("TakeoutReturnOrderGoodActivity"));
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("TakeoutOrderListActivity"));
            driver.settle(2000, 30000);
            TakeoutRoutes.placeOrder(driver.server.state(), JsonParser.parseString("{\"takeout_platform_id\": \"1\","
                    + " \"receiver_name\": \"Ivo Berg\", \"receiver_phone\": \"5550188\", \"receiver_address\": \"8 Quay Street\","
                    + " \"goods\": [{\"code\": \"6901001\", \"qty\": \"1\"}, {\"code\": \"6901002\", \"qty\": \"1\"},"
                    + " {\"code\": \"6902001\", \"qty\": \"1\"}, {\"code\": \"6902002\", \"qty\": \"1\"}, {\"code\": \"6901001\", \"qty\": \"1\"},"
                    + " {\"code\": \"6901002\", \"qty\": \"1\"}, {\"code\": \"6901003\", \"qty\": \"1\"}]}").getAsJsonObject());
            driver.see(() -> driver.onScreen("TakeoutOrderListActivity") && ((TakeoutOrderListActivity) driver.top()).orderList.stream().anyMatch(o -> "Ivo Berg".equals(o.receiver_name)));
            driver.settle(2000, 30000);
            List<TakeoutOrderListBean.DataDTO.ListDTO> listed = ((TakeoutOrderListActivity) driver.top()).orderList;
            ((RecyclerView) driver.top().findViewById(R.id.rv_order)).scrollToPosition(
                    listed.indexOf(listed.stream().filter(o -> "Ivo Berg".equals(o.receiver_name)).findFirst().get()));
            driver.see(() -> "New".equals(status(driver, "Ivo Berg")));
            driver.see(() -> {
                View row = row(driver, "Ivo Berg");
                if (row != null && row.findViewById(R.id.takeoutOperatorView_more).getVisibility() != View.VISIBLE) {
                    row.findViewById(R.id.tv_more).performClick();
                }
                return row != null && row.findViewById(R.id.takeoutOperatorView_more).getVisibility() == View.VISIBLE;
            });
            row(driver, "Ivo Berg").findViewById(R.id.takeoutOperatorView_more).findViewById(R.id.tv_apart_refund).performClick();
            driver.see(() -> driver.onScreen("TakeoutReturnOrderGoodActivity") && driver.visibleTexts().contains("Baguette"));
            ((RecyclerView) driver.top().findViewById(R.id.rv_order_good)).scrollToPosition(6);
            driver.see(() -> goodsRow(driver, R.id.rv_order_good, "Rye Loaf") != null);
            goodsRow(driver, R.id.rv_order_good, "Rye Loaf").findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.onScreen("UpdateGoodInfoActivity"));
            Intent quantityScreen = driver.top().getIntent();
            driver.type(R.id.ibv_input, "1");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("TakeoutReturnOrderGoodActivity") && driver.visibleTexts().contains("A total of 1 Pieces (pcs)"));
            assertEquals("Rye Loaf", ((TakeoutReturnOrderGoodActivity) driver.top()).selectedGood.name);

            // Android ended the app in the background and makes the quantity screen again from its
            // intent: the goods handed under that key went with the process, so the screen closes.
            quantityScreen.putExtra("uu_key", "handed on before the process ended");
            ActivityController<UpdateGoodInfoActivity> restored = Robolectric.buildActivity(UpdateGoodInfoActivity.class, quantityScreen).create(new Bundle());
            assertTrue(restored.get().isFinishing());
            restored.destroy();
        } finally {
            driver.finish();
        }
    }

    /**
     * Signs in and opens the takeout orders from the workbench, where the order the platform sent
     * before (seed.json: Dana Wells) is listed. The till binds the service's websocket first, as it
     * does when it comes back to the foreground while the local service's process runs.
     */
    static void openTakeoutOrders(StartDriver driver) throws Exception {
        driver.launch();
        driver.settle(3000, 30000);
        driver.logIn("0002", "5678");
        driver.see(() -> driver.onScreen("ShopCartActivity"));
        driver.settle(2000, 30000);
        driver.leaveAndReturn();
        driver.see(() -> WebSocketService.connected);
        driver.workbench("Takeout orders");
        driver.see(() -> "New".equals(status(driver, "Dana Wells")));
    }

    /** The row of the order list for the given customer, null when it isn't shown. */
    static View row(StartDriver driver, String customer) {
        if (!driver.onScreen("TakeoutOrderListActivity")) {
            return null;
        }
        RecyclerView list = driver.top().findViewById(R.id.rv_order);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_deliver_name);
            if (customer.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of a goods list on the refund screen that names the goods, null when none shows it. */
    static View goodsRow(StartDriver driver, int listId, String name) {
        RecyclerView list = driver.top().findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_good_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The state the list shows for the customer's order. */
    static String status(StartDriver driver, String customer) {
        View row = row(driver, customer);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_status_desc)).getText().toString();
    }
}
