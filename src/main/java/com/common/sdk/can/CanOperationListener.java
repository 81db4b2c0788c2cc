package com.common.sdk.can;

/**
 * Told of each frame CanUtil receives.
 */
public interface CanOperationListener {
    void canInput(CanRecvInfo canInfo);
}
