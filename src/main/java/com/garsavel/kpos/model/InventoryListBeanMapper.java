/*
 * This Func1 returns the InventoryListBean it is given, unchanged, including null.
 */
package com.garsavel.kpos.model;

import com.garsavel.kpos.bean.InventoryListBean;

import rx.functions.Func1;

public final class InventoryListBeanMapper implements Func1<InventoryListBean, InventoryListBean> {
	@Override
	public InventoryListBean call(InventoryListBean data) {
		return data;
	}
}
