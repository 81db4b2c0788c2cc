/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the kinds of manager, each named by the capability it wraps (getType()).
 */
package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.CapabilityType;

public enum ServiceManagerType {
    BASIC(CapabilityType.BASIC),
    PRINTER(CapabilityType.PRINTER),
    CASH_DRAWER(CapabilityType.CASH_DRAWER),
    SERIAL_PORT(CapabilityType.SERIAL_PORT),
    SCANNER(CapabilityType.SCANNER),
    CARD_READER(CapabilityType.CARD_READER),
    TRANSACTION(CapabilityType.TRANSACTION),
    AUTHORIZED(CapabilityType.AUTHORIZED);

    private final CapabilityType type;

    ServiceManagerType(CapabilityType type) {
        this.type = type;
    }

    public String getType() {
        return type.type();
    }
}
