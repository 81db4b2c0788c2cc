/*
 * Holds a recognition response as read by Gson: a request id and the list of products returned for
 * it.
 */
package com.mitator.saas.fresh.domain.edge;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EdgeRecognizeResponseBean implements Serializable {

    @SerializedName("requestId")
    private String requestId;
    @SerializedName("products")
    private List<EdgeProductBean> products;

    public List<EdgeProductBean> getProducts() {
        return products;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getProducts.
     */
    public void setProducts(List<EdgeProductBean> products) {
        this.products = products;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // Standard lists print each element's toString, and EdgeProductBean has none of its own,
        // so products print as class name and hash code.
        return "EdgeRecognizeResponseBean{" +
                "requestId='" + requestId + '\'' +
                ", products=" + products +
                '}';
    }
}
