/*
 * Holds dual-screen display settings as strings and string lists, and defines value equality over
 * all of them through equals and hashCode, plus clone for copies. Flag fields use text such as "0"
 * and "1" rather than booleans, so every comparison is a string comparison and a null flag only
 * matches another null.
 */
package com.garsavel.kpos.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DualScreenSettingBean implements Serializable, Cloneable {
    //分公司：01 门店：02 岗位：03 pos机：04 用户名：05
    public String scope;
    public String is_show_goods;
    public String is_show_vip;
    public String is_vip_operator;
    public String is_show_mini_pro;
    public String mini_pro_image;
    public String is_loop_play;
    public String loop_duration;
    public List<String> images;
    public List<String> videos;
    public List<String> videos_local;

    public String is_show_item_image; //是否显示商品详情图片 0 否 1 是
    public String is_show_item_zoom; //是否显示商品详情图片放大点击功能 0 否 1 是
    public String is_show_item_weight; //是否显示商品详情重量  0 否 1 是
    public String is_support_dual_screen_default_image; //双屏默认轮播图 1 是 0 否
    public String  video_is_downloading;

    @Override
    public DualScreenSettingBean clone() throws CloneNotSupportedException {
        // Shallow copy: the list fields point to the same list objects in both copies, so adding
        // to a list in one shows in the other. CloneNotSupportedException cannot occur since the
        // class implements Cloneable, but callers must still handle it because of the throws
        // clause.
        return (DualScreenSettingBean) super.clone();
    }

    /**
     * 更新：实体类暂时就这么多字段，后续要是添加字段则，此处也要增加判断条件
     * @param o 继承object的可直接判断  不是的需要在类中重写equals和hashcode方法才能如此使用
     * @return true相等 false不相等
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DualScreenSettingBean bean = (DualScreenSettingBean) o;
        // TextUtils.equals treats two nulls as equal, e.g. both scope values null counts as a
        // match; the lists go through Objects.equals, which compares elements in order.
        return  TextUtils.equals(this.scope , bean.scope)
                && TextUtils.equals(this.is_show_goods , bean.is_show_goods)
                && TextUtils.equals(this.is_show_vip , bean.is_show_vip)
                && TextUtils.equals(this.is_vip_operator , bean.is_vip_operator)
                && TextUtils.equals(this.is_loop_play , bean.is_loop_play)
                && TextUtils.equals(this.loop_duration , bean.loop_duration)
                && Objects.equals(this.images, bean.images)
                && Objects.equals(this.videos, bean.videos)
                && Objects.equals(this.videos_local, bean.videos_local)
                && TextUtils.equals(this.is_show_mini_pro , bean.is_show_mini_pro)
                && TextUtils.equals(this.mini_pro_image , bean.mini_pro_image)
                && TextUtils.equals(this.is_show_item_image , bean.is_show_item_image)
                && TextUtils.equals(this.is_show_item_zoom , bean.is_show_item_zoom)
                && TextUtils.equals(this.is_show_item_weight , bean.is_show_item_weight)
                && TextUtils.equals(this.is_support_dual_screen_default_image , bean.is_support_dual_screen_default_image)
                && TextUtils.equals(this.video_is_downloading , bean.video_is_downloading);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares; a field added to only one of the
        // two breaks the rule that equal objects have equal hashes.
        return Objects.hash(scope, is_show_goods, is_show_vip, is_vip_operator, is_loop_play, loop_duration, images, videos, videos_local,is_show_mini_pro,mini_pro_image,is_show_item_image,is_show_item_zoom,is_show_item_weight,is_support_dual_screen_default_image,video_is_downloading);
    }

}
