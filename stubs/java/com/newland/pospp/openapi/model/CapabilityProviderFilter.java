/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: what the capability service is asked for, the providers of one capability type.
 */
package com.newland.pospp.openapi.model;

public class CapabilityProviderFilter {

    private final CapabilityType type;

    public CapabilityProviderFilter(CapabilityType type) {
        this.type = type;
    }

    public CapabilityType getType() {
        return type;
    }
}
