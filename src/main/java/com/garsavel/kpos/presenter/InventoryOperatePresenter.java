/*
 * Wraps the inventory screen's server calls: loading the shop cart, the cancel call, the exit
 * data, deleting and updating an item, paging, and a tabbed item query. Each method subscribes to
 * one model observable and sends the reply to a matching view callback, and every subscriber
 * failure shows its string through showErrorTip. Some callbacks first require code "0" (updateItem
 * also accepts "8"), while others pass the bean through unchecked. The methods share no state
 * beyond the inherited model, view, context and subscriptions.
 */
package com.garsavel.kpos.presenter;

import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.InventoryExitBean;
import com.garsavel.kpos.bean.QueryTabsItemResultBean;
import com.garsavel.kpos.bean.ShopCartBean;
import com.garsavel.kpos.bean.TurnPageBean;
import com.garsavel.kpos.bean.UpdateItemBean;
import com.garsavel.kpos.contract.InventoryOperateContract$Presenter;
import com.garsavel.kpos.utils.ResultSubscriber;

import rx.Subscription;

public class InventoryOperatePresenter extends InventoryOperateContract$Presenter {

    public final void loadShopCart() {
        Subscription subscription = model.getShopCart().subscribe(new ResultSubscriber<ShopCartBean>(context,false) {
            @Override
            public void onSuccess(ShopCartBean shopCartBean) {
                // A cart is shown only for code "0"; otherwise the reply's message becomes an
                // error tip.
                if("0".equals(shopCartBean.getCode())){
                    view.showShopCart(shopCartBean);
                }else {
                    view.showErrorTip(shopCartBean.getMessage());
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        // Each subscription joins the inherited subscriptions collection once subscribe returns.
        subscriptions.add(subscription);
    }

    public final void queryInventoryStatus() {
        // queryInventoryStatus calls the model's cancelInventory and passes every reply to
        // showBaseError without checking its code.
        Subscription subscription = model.cancelInventory().subscribe(new ResultSubscriber<BaseBean>(context,false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.showBaseError(baseBean);
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });

        subscriptions.add(subscription);
    }

    public final void loadInventoryExit() {
        Subscription subscription = model.getInventoryExit().subscribe(new ResultSubscriber<InventoryExitBean>(context,false) {
            @Override
            public void onSuccess(InventoryExitBean inventoryExitBean) {
                // Exit data goes straight to the view, and any code check is left to
                // showInventoryExit.
                view.showInventoryExit(inventoryExitBean);
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    public final void modifyInventory(String itemId) {
        // modifyInventory calls deleteInventoryItem with the item id. Code "0" shows the result,
        // and other codes show the message.
        Subscription subscription = model.deleteInventoryItem(itemId).subscribe(new ResultSubscriber<BaseBean>(context,false) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if("0".equals(baseBean.getCode())){
                    view.showBaseResult(baseBean);
                }else {
                    view.showErrorTip(baseBean.getMessage());
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    public final void loadTurnPage(String page) {
        // The page string is used as given, with no range check before the model call.
        Subscription subscription = model.getInventoryTurnPage(page).subscribe(new ResultSubscriber<TurnPageBean>(context,false) {
            @Override
            public void onSuccess(TurnPageBean turnPageBean) {
                if("0".equals(turnPageBean.getCode())){
                    view.showTurnPage(turnPageBean);
                }else {
                    view.showErrorTip(turnPageBean.getMessage());
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * All five query arguments are strings and are forwarded in order to queryTabsItemResult.
     */
    public final void queryTabsItems(String tabId, String keyword, String pageNo, String pageSize, String filter) {
        Subscription subscription = model.queryTabsItemResult(tabId, keyword, pageNo, pageSize, filter).subscribe(new ResultSubscriber<QueryTabsItemResultBean>(context,false) {
            @Override
            public void onSuccess(QueryTabsItemResultBean queryTabsItemResultBean) {
                // pageNo and pageSize are handed back with the reply unchanged, and no code check
                // is made here.
                view.showQueryTabsItemDetail(queryTabsItemResultBean, pageNo, pageSize);
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

    public final void updateItem(String itemId, String field, String value) {
        Subscription subscription = model.updateInventoryItem(itemId, field, value).subscribe(new ResultSubscriber<UpdateItemBean>(context,false) {
            @Override
            public void onSuccess(UpdateItemBean updateItemBean) {
                // Codes "0" and "8" both show the update with its item id. For example, code "2"
                // shows the message tip instead.
                if("0".equals(updateItemBean.getCode()) || "8".equals(updateItemBean.getCode())){
                    view.showUpdateItem(updateItemBean, itemId);
                }else {
                    view.showErrorTip(updateItemBean.getMessage());
                }
            }

            @Override
            public void showError(String string) {
                view.showErrorTip(string);
            }
        });
        subscriptions.add(subscription);
    }

}
