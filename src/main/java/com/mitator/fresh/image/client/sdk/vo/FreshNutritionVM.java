/*
 * Product entry in a nutrition request, identified by code, name and PLU; size and current are
 * primitives, so unset values hold 0.
 */
package com.mitator.fresh.image.client.sdk.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName FreshNutritionVM
 */
@Data
@ToString
@EqualsAndHashCode
public class FreshNutritionVM implements Serializable {
    private String code;
    private int current;
    private String name;
    private String plu;
    private int size;
}
