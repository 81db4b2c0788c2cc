/*
 * Nutrition request made of the inherited store and device fields plus the products to look up;
 * equals and hashCode compare only products.
 */
package com.mitator.fresh.image.client.sdk.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName FreshNutritionReq
 */
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = false)
@Data
public class FreshNutritionReq extends FreshBaseEntity {
    private List<FreshNutritionVM> products;
}
