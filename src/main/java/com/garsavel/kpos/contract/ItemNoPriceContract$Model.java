/*
 * Declares requests for entering items without a preset price. The info and salesperson lookups
 * take the same typeCodeFlag string, and the input itself uses ReqOrderInputBean and InputBean, as
 * InputContract$Model does.
 */
package com.garsavel.kpos.contract;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.bean.ItemNoPriceInfoBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;
import com.garsavel.kpos.bean.SalespersonBean;

import app.base.BaseModel;

import rx.Observable;

public interface ItemNoPriceContract$Model extends BaseModel {

    Observable<ItemNoPriceInfoBean> getItemNoPriceInfo(String typeCodeFlag);

    Observable<InputBean> inputNoPriceItem(ReqOrderInputBean body);

    Observable<SalespersonBean> getSalesperson(String typeCodeFlag);
}
