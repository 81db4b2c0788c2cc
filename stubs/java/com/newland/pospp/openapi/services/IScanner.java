/*
 * Stand-in for IScanner of the Newland POS open API SDK (com.newland.pospp.openapi), which its
 * partial copy in src/main/java lacks: the scanner interface that the copy's ScannerStub serves
 * and proxies.
 */
package com.newland.pospp.openapi.services;

import com.newland.pospp.openapi.model.ScannerContext;
import com.newland.pospp.openapi.model.ScannerType;

public interface IScanner {

    void scan(INewlandScanListener listener);

    void scan(ScannerContext context, INewlandScanListener listener);

    void stop();

    void setCameraLight(boolean open);

    ScannerType getScannerType();

    String getDescription();
}
