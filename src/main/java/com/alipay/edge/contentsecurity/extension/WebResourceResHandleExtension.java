/*
 * Hooks the container's web resource response point for an H5Page node and routes each response to
 * TinyAppEdgeRiskEnter. Text bodies are un-gzipped when flagged, decoded with the given encoding
 * and sent to the text check. Every other body goes as raw bytes to the image check. The page
 * comes from the weak reference set through setNode.
 */
package com.alipay.edge.contentsecurity.extension;

import com.alibaba.ariver.engine.api.point.network.WebResourceResponseHandlePoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alipay.mobile.common.transport.utils.GzipUtils;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

import java.lang.ref.WeakReference;

import com.alibaba.fastjson.JSONObject;

public class WebResourceResHandleExtension implements WebResourceResponseHandlePoint, NodeAware<H5Page> {
    private final static String TAG = "WebResourceResHandleExtension";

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
    public void onHandleResponse(String url, boolean isText, boolean isGzipped, byte[] byteArray, String encoding, JSONObject headers) {
        H5Log.d(TAG, "WebResourceResHandleExtension onHandleResponse");
        H5Page page = null;
        // If setNode has not run, or the page has been collected, page stays null and the risk
        // checks log and return.
        if(mPageWeakReference != null){
            page = mPageWeakReference.get();
        }
        TinyAppEdgeRiskEnter instance = TinyAppEdgeRiskEnter.getInstance();
        try {
            if (isText) {
                String result;
                if (isGzipped) {
                    byte[] unzippedBytes = GzipUtils.unGzip(byteArray);
                    // Decoding uses the reported encoding name. A null or unknown name throws and
                    // is caught below, so that response is skipped.
                    result = new String(unzippedBytes, encoding);
                } else {
                    result = new String(byteArray, encoding);
                }
                instance.checkTextRiskNow(page, url, result, headers);
            } else {
                // Every non-text response goes to the image check as the received bytes, whatever
                // isGzipped says.
                instance.checkImageRiskNow(page, url, byteArray, headers);
            }
        } catch (Throwable e) {
            H5Log.e(TAG, "onHandleResponse, ", e);
        }
    }

    @Override
    public void setNode(WeakReference<H5Page> weakReference) {
        mPageWeakReference = weakReference;
    }
}
