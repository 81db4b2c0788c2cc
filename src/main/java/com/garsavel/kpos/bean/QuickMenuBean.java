/*
 * Wraps a quick-menu response: code and message plus data, which carries can_add and a ListDTO.
 * ListDTO splits menu entries into hot_menu_list, itself two OperateMenuInfoBean lists, and a
 * separate hot_menu_preview list of the same entry type. The classes only hold the parsed values;
 * ordering, filtering and any use of can_add happen in the code that reads them.
 */
package com.garsavel.kpos.bean;

import java.util.List;

/**
 * Not Serializable, unlike the print beans in this package.
 */
public class QuickMenuBean {


    /**
     * code : 1
     * data : {"list":{"hot_menu_list":{"item_operate":[{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"","state":"0"},{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"","state":"0"},{"type":8,"show_type":2,"sort":109,"main":"附加备注","img":"","state":"0"},{"type":24,"show_type":1,"sort":96,"main":"余额明细","img":"","state":"0"},{"type":25,"show_type":1,"sort":111,"main":"权益购买历史","img":"","state":"0"},{"type":18,"show_type":2,"sort":65,"main":"单品赠送","img":"","state":"0"},{"type":4,"show_type":1,"sort":91,"main":"为自己挂单","img":"","state":"0"},{"type":2,"show_type":1,"sort":85,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"show_type":1,"sort":86,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"show_type":1,"sort":87,"main":"更换会员","img":"","state":"0"},{"type":23,"show_type":2,"sort":88,"main":"更换营业员","img":"","state":"0"},{"type":13,"show_type":1,"sort":108,"main":"扫码","img":"","state":"0"},{"type":7,"show_type":1,"sort":93,"main":"重置订单","img":"","state":"0"},{"type":5,"show_type":1,"sort":95,"main":"手机点餐","img":"","state":"0"},{"type":5,"show_type":1,"sort":94,"main":"桌台点餐","img":"","state":"0"},{"type":6,"show_type":1,"sort":97,"main":"批量菜品提醒","img":"","state":"0"},{"type":6,"show_type":1,"sort":98,"main":"批量菜品未起","img":"","state":"0"},{"type":6,"show_type":2,"sort":99,"main":"批量菜品料理","img":"","state":"0"},{"type":14,"show_type":1,"sort":100,"main":"自定义菜单","img":"","state":"0"},{"type":12,"show_type":1,"sort":106,"main":"通过菜品编码添加","img":"","state":"0"},{"type":16,"show_type":2,"sort":107,"main":"美耀会员卡","img":"","state":"0"},{"type":19,"show_type":2,"sort":110,"main":"计次","img":"","state":"0"},{"type":22,"show_type":1,"sort":112,"main":"有赞收银码","img":"","state":"0"},{"type":20,"show_type":2,"sort":116,"main":"代金卷","img":"","state":"0"},{"type":17,"show_type":2,"sort":105,"main":"积分返利","img":"","state":"0"},{"type":15,"show_type":2,"sort":104,"main":"充值","img":"","state":"0"},{"type":9,"show_type":1,"sort":90,"main":"参数","img":"","state":"0"}],"other_operate":[{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"/public/images/kdc-button-7.png","state":"0"},{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"/public/images/kdc-button-11.png","state":"0"}]},"hot_menu_preview":[{"type":2,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"main":"更换会员","img":"","state":"0"},{"type":23,"main":"更换营业员","img":"","sort":88,"state":"0"}]},"can_add":"1"}
     * message : 成功
     */

    public String code;
    /**
     * Null when the response carries no data, so readers must check it before reaching data.list.
     */
    public DataDTO data;
    public String message;

    /**
     * Every nested level is public and static with no accessors, so data, list and hot_menu_list
     * can each be null and each needs its own check.
     */
    public static class DataDTO {
        /**
         * list : {"hot_menu_list":{"item_operate":[{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"","state":"0"},{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"","state":"0"},{"type":8,"show_type":2,"sort":109,"main":"附加备注","img":"","state":"0"},{"type":24,"show_type":1,"sort":96,"main":"余额明细","img":"","state":"0"},{"type":25,"show_type":1,"sort":111,"main":"权益购买历史","img":"","state":"0"},{"type":18,"show_type":2,"sort":65,"main":"单品赠送","img":"","state":"0"},{"type":4,"show_type":1,"sort":91,"main":"为自己挂单","img":"","state":"0"},{"type":2,"show_type":1,"sort":85,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"show_type":1,"sort":86,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"show_type":1,"sort":87,"main":"更换会员","img":"","state":"0"},{"type":23,"show_type":2,"sort":88,"main":"更换营业员","img":"","state":"0"},{"type":13,"show_type":1,"sort":108,"main":"扫码","img":"","state":"0"},{"type":7,"show_type":1,"sort":93,"main":"重置订单","img":"","state":"0"},{"type":5,"show_type":1,"sort":95,"main":"手机点餐","img":"","state":"0"},{"type":5,"show_type":1,"sort":94,"main":"桌台点餐","img":"","state":"0"},{"type":6,"show_type":1,"sort":97,"main":"批量菜品提醒","img":"","state":"0"},{"type":6,"show_type":1,"sort":98,"main":"批量菜品未起","img":"","state":"0"},{"type":6,"show_type":2,"sort":99,"main":"批量菜品料理","img":"","state":"0"},{"type":14,"show_type":1,"sort":100,"main":"自定义菜单","img":"","state":"0"},{"type":12,"show_type":1,"sort":106,"main":"通过菜品编码添加","img":"","state":"0"},{"type":16,"show_type":2,"sort":107,"main":"美耀会员卡","img":"","state":"0"},{"type":19,"show_type":2,"sort":110,"main":"计次","img":"","state":"0"},{"type":22,"show_type":1,"sort":112,"main":"有赞收银码","img":"","state":"0"},{"type":20,"show_type":2,"sort":116,"main":"代金卷","img":"","state":"0"},{"type":17,"show_type":2,"sort":105,"main":"积分返利","img":"","state":"0"},{"type":15,"show_type":2,"sort":104,"main":"充值","img":"","state":"0"},{"type":9,"show_type":1,"sort":90,"main":"参数","img":"","state":"0"}],"other_operate":[{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"/public/images/kdc-button-7.png","state":"0"},{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"/public/images/kdc-button-11.png","state":"0"}]},"hot_menu_preview":[{"type":2,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"main":"更换会员","img":"","state":"0"},{"type":23,"main":"更换营业员","img":"","sort":88,"state":"0"}]}
         * can_add : 1
         */

        public ListDTO list;
        /**
         * A string flag, "1" in the sample; no other values are defined here.
         */
        public String can_add;

        public static class ListDTO {
            /**
             * hot_menu_list : {"item_operate":[{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"","state":"0"},{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"","state":"0"},{"type":8,"show_type":2,"sort":109,"main":"附加备注","img":"","state":"0"},{"type":24,"show_type":1,"sort":96,"main":"余额明细","img":"","state":"0"},{"type":25,"show_type":1,"sort":111,"main":"权益购买历史","img":"","state":"0"},{"type":18,"show_type":2,"sort":65,"main":"单品赠送","img":"","state":"0"},{"type":4,"show_type":1,"sort":91,"main":"为自己挂单","img":"","state":"0"},{"type":2,"show_type":1,"sort":85,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"show_type":1,"sort":86,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"show_type":1,"sort":87,"main":"更换会员","img":"","state":"0"},{"type":23,"show_type":2,"sort":88,"main":"更换营业员","img":"","state":"0"},{"type":13,"show_type":1,"sort":108,"main":"扫码","img":"","state":"0"},{"type":7,"show_type":1,"sort":93,"main":"重置订单","img":"","state":"0"},{"type":5,"show_type":1,"sort":95,"main":"手机点餐","img":"","state":"0"},{"type":5,"show_type":1,"sort":94,"main":"桌台点餐","img":"","state":"0"},{"type":6,"show_type":1,"sort":97,"main":"批量菜品提醒","img":"","state":"0"},{"type":6,"show_type":1,"sort":98,"main":"批量菜品未起","img":"","state":"0"},{"type":6,"show_type":2,"sort":99,"main":"批量菜品料理","img":"","state":"0"},{"type":14,"show_type":1,"sort":100,"main":"自定义菜单","img":"","state":"0"},{"type":12,"show_type":1,"sort":106,"main":"通过菜品编码添加","img":"","state":"0"},{"type":16,"show_type":2,"sort":107,"main":"美耀会员卡","img":"","state":"0"},{"type":19,"show_type":2,"sort":110,"main":"计次","img":"","state":"0"},{"type":22,"show_type":1,"sort":112,"main":"有赞收银码","img":"","state":"0"},{"type":20,"show_type":2,"sort":116,"main":"代金卷","img":"","state":"0"},{"type":17,"show_type":2,"sort":105,"main":"积分返利","img":"","state":"0"},{"type":15,"show_type":2,"sort":104,"main":"充值","img":"","state":"0"},{"type":9,"show_type":1,"sort":90,"main":"参数","img":"","state":"0"}],"other_operate":[{"type":10,"show_type":1,"sort":63,"main":"切换/隐藏","img":"/public/images/kdc-button-7.png","state":"0"},{"type":11,"show_type":1,"sort":101,"main":"插入文件夹","img":"/public/images/kdc-button-11.png","state":"0"}]}
             * hot_menu_preview : [{"type":2,"main":"点餐商品挂单","img":"","state":"0"},{"type":3,"main":"新增商品预设挂单","img":"","state":"0"},{"type":1,"main":"更换会员","img":"","state":"0"},{"type":23,"main":"更换营业员","img":"","sort":88,"state":"0"}]
             */

            public HotMenuListDTO hot_menu_list;
            /**
             * In the sample the preview entries carry only type, main, img and state, with sort
             * present on just one of them, so a preview entry's sort may be missing.
             */
            public List<OperateMenuInfoBean> hot_menu_preview;

            /**
             * Groups two lists of the same entry type, which a caller must read separately.
             */
            public static class HotMenuListDTO {
                /**
                 * In the sample, type is not unique (type 5 appears twice and type 6 three times),
                 * so entries must not be keyed by type alone; sort values also run out of list
                 * order, 101 then 63 then 109, so a sorted display must sort by sort itself.
                 */
                public List<OperateMenuInfoBean> item_operate;
                /**
                 * In the sample both entries here repeat types 10 and 11 from item_operate with
                 * the same sort values 63 and 101 but carry non-empty img paths, so one operation
                 * can appear in both lists.
                 */
                public List<OperateMenuInfoBean> other_operate;
            }
        }
    }
}
