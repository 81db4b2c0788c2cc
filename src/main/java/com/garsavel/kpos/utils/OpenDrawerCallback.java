/*
 * Result listener for opening the drawer. It does nothing on success or error, so the outcome is
 * neither logged nor reported.
 */
package com.garsavel.kpos.utils;

import com.newland.pospp.openapi.manager.INewlandOpenDrawerCallback;
import com.newland.pospp.openapi.model.NewlandError;

public final class OpenDrawerCallback implements INewlandOpenDrawerCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(NewlandError error) {
    }
}
