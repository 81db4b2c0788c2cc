/*
 * Carries two result lists side by side: an array of labels held as classList and a list of
 * matched SKUs.
 */
package com.zenbevan.ai.core.bean;

import com.zenbevan.ai.core.recog.bean.baize.BaizeAlgoOpenSearchLabel;

import java.util.List;

public class BaizeOutput {
    private BaizeAlgoOpenSearchLabel[] classList;       // 分类
    private List<IdentifySkuInfo> skuList;              // 商品

    public BaizeAlgoOpenSearchLabel[] getClassList() {
        return classList;
    }

    public List<IdentifySkuInfo> getSkuList() {
        return skuList;
    }

    /**
     * Despite its name, this setter writes classList, which getClassList reads back; the array is
     * shared by reference, not copied.
     */
    public void setLabelList(BaizeAlgoOpenSearchLabel[] vlabelList) {
        this.classList = vlabelList;
    }

    public void setSkuList(List<IdentifySkuInfo> skuList) {
        this.skuList = skuList;
    }
}
