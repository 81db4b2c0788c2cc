/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: a provider found by the capability service. The copies key their connections by it.
 */
package com.newland.pospp.openapi.model;

import java.util.Objects;

public class CapabilityProvider implements IProvider {

    private final String action;
    private final String packageName;
    private final String className;

    public CapabilityProvider(String action, String packageName, String className) {
        this.action = action;
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CapabilityProvider)) {
            return false;
        }
        CapabilityProvider other = (CapabilityProvider) o;
        return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
                && Objects.equals(className, other.className);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, className);
    }

    @Override
    public String toString() {
        return "CapabilityProvider{" + action + ", " + packageName + "/" + className + "}";
    }
}
