/*
 * On each click, inserts one AIGoodsInfoBean with key "1" and name "测试1" through the greenDAO
 * session from DatabaseManager.
 */
package com.garsavel.kpos.ui;

import android.view.View;

import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.utils.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 添加商品按钮
 */
public final class TestAddAiGoodsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // The DAO is used as a raw AbstractDao, so insert takes the bean without a type check.
        AbstractDao aiGoodsInfoBeanDao = DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao();
        AIGoodsInfoBean aiGoodsInfoBean1 = new AIGoodsInfoBean();
        aiGoodsInfoBean1.setKey("1");
        aiGoodsInfoBean1.setName("测试1");
        aiGoodsInfoBeanDao.insert(aiGoodsInfoBean1);
    }
}
