/*
 * Holds the product, device, license, store and client IP fields that both request bodies inherit,
 * so each request carries them beside its products list.
 */
package com.mitator.fresh.image.client.sdk.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Data
public class FreshBaseEntity implements Serializable {
    private String productNo;
    private String productVersion;
    private String deviceNo;
    private String licenseNo;
    private String storeName;
    private String storeNo;
    private String storeId;
    /**
     * 调用接口的客户端ip
     */
    private String clientIp;
}
