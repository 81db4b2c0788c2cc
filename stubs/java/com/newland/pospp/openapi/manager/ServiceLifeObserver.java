/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: ServiceManagersHelper adds it to a caller that has a lifecycle, so that the capability's
 * services are unbound when the caller is destroyed.
 */
package com.newland.pospp.openapi.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.newland.pospp.openapi.model.CapabilityType;

class ServiceLifeObserver implements LifecycleEventObserver {

    private final ServiceManagersHelper helper;
    private final CapabilityType type;

    ServiceLifeObserver(ServiceManagersHelper helper, CapabilityType type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            helper.disconnectService(type);
        }
    }
}
