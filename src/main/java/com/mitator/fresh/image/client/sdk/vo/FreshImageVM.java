/*
 * One product entry, identified by name, code and PLU, used both in image requests and in matched
 * results that carry imageUrl.
 */
package com.mitator.fresh.image.client.sdk.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName FreshImageVM
 */
@Data
@ToString
@EqualsAndHashCode
public class FreshImageVM implements Serializable {
    private String name;
    private String code;
    private String plu;
    private String imageUrl;
}
