/*
 * Hooks the container's HTTP response handling point for an H5Page node. The framework hands it
 * the page through setNode, and each handled response body is passed with that page to
 * TinyAppEdgeRiskEnter for a text risk check.
 */
package com.alipay.edge.contentsecurity.extension;

import com.alibaba.ariver.engine.api.point.network.HttpRequestResponseHandlePoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;

import com.alibaba.fastjson.JSONObject;

public class HttpRequestResHandleExtension implements HttpRequestResponseHandlePoint, NodeAware<H5Page> {
    private final static String TAG = "HttpRequestResHandleExtension";

    private WeakReference<H5Page> mPageWeakReference;

    @Override
    public Class<H5Page> getNodeType() {
        return H5Page.class;
    }

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onHandleResponse(String url, String response, JSONObject headers) {
        // setNode must have run before a response arrives. A page that has already been collected
        // gives null, which checkTextRiskNow logs and drops.
        TinyAppEdgeRiskEnter.getInstance().checkTextRiskNow(mPageWeakReference.get(), url, response, headers);
    }

    @Override
    public void setNode(WeakReference<H5Page> weakReference) {
        mPageWeakReference = weakReference;
    }
}
