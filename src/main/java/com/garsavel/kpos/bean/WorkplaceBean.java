/*
 * Adds a list of OperateMenuInfoBean entries as data on top of BaseBean.
 */
package com.garsavel.kpos.bean;

import java.util.List;

public class WorkplaceBean extends BaseBean {

    public List<OperateMenuInfoBean> data;

}
