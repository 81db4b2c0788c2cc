/*
 * One nutrition query result, giving a product's name, code, PLU and image URL with its nutrient
 * values; the nutrients are primitive doubles, so any left unset read as 0, not null.
 */
package com.mitator.fresh.image.client.sdk.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName FreshNutritionResp
 */
@Data
@ToString
@EqualsAndHashCode
public class FreshNutritionResp  implements Serializable{
    private int size;
    private int current;
    private Object start;
    private Object end;
    private String name;
    private String code;
    /**
     * PLU
     */
    private String plu;
    private String imageUrl;
    /**
     * 热量
     */
    private double heat;
    /**
     * 脂肪
     */
    private double fat;
    /**
     * 蛋白质
     */
    private double protein;
    /**
     * 碳水化合物
     */
    private double carbohydrate;
    private long timestamp;
    private Object storeNos;
}
