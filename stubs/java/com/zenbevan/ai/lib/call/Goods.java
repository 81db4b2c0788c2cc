/*
 * Stand-in for Goods of the ZenbeVan recognition service SDK (com.zenbevan), whose service app is
 * not available here. The calls forward to the SDK's controllers the way its other call groups do.
 */
package com.zenbevan.ai.lib.call;

import com.zenbevan.ai.core.bean.BaseGoodsInfo;
import com.zenbevan.ai.core.controller.ControllerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品调用
 */
public class Goods {
    public static Goods instance = new Goods();

    public UpdateCall update() {
        return new UpdateCall();
    }

    /**
     * Hands the store's goods to the engine to learn.
     */
    public static class UpdateCall extends BaseCall<Boolean> {
        private int mode = 0;
        private List<BaseGoodsInfo> goods = new ArrayList<>();

        @Override
        public Boolean call() {
            return ControllerFactory.GoodsController.update(mode, goods);
        }

        public UpdateCall mode(int mode) {
            this.mode = mode;
            return this;
        }

        public UpdateCall goods(List<BaseGoodsInfo> goods) {
            this.goods = goods;
            return this;
        }
    }
}
