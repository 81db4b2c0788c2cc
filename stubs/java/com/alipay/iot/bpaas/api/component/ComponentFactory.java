/*
 * Stand-in for ComponentFactory of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: picks the component for a call by the "type" parameter
 * (BPaaSApi.KEY_EXT_TYPE): "booth" gives a BoothComponentImpl; any other call has none.
 */
package com.alipay.iot.bpaas.api.component;

import com.alipay.iot.bpaas.api.BPaaSApi;
import com.alipay.iot.bpaas.api.service.IBPaaSApi;

import java.util.Map;

public class ComponentFactory {

    private static final ComponentFactory INSTANCE = new ComponentFactory();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    public BpaasComponent getComponent(IBPaaSApi api, Map<String, Object> params) {
        if (params == null) {
            return null;
        }
        Object type = params.get(BPaaSApi.KEY_EXT_TYPE);
        if (BPaaSApi.TYPE_COMPONENT_BOOTH_VALUE.equals(type)) {
            return new BoothComponentImpl(api, params);
        }
        return null;
    }
}
