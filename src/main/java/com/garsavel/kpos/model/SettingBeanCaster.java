package com.garsavel.kpos.model;

import com.garsavel.kpos.bean.SettingBean;

import rx.functions.Func1;

// Casts each emitted item to SettingBean.
public final class SettingBeanCaster implements Func1 {
    @Override
    public final Object call(Object data) {
        return (SettingBean) data;
    }
}
