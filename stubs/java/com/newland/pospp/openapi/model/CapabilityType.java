/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the capabilities a provider can offer. type() is the action a provider of it is bound
 * with (ServiceManagersHelper matches providers by it).
 */
package com.newland.pospp.openapi.model;

public enum CapabilityType {
    BASIC("com.newland.pospp.openapi.services.INewlandBasicService"),
    PRINTER("com.newland.pospp.openapi.services.INewlandPrinterService"),
    CASH_DRAWER("com.newland.pospp.openapi.services.INewlandCashDrawerService"),
    SERIAL_PORT("com.newland.pospp.openapi.services.INewlandSerialPortService"),
    SCANNER("com.newland.pospp.openapi.services.INewlandScannerService"),
    CARD_READER("com.newland.pospp.openapi.services.INewlandCardReaderService"),
    TRANSACTION("com.newland.pospp.openapi.services.INewlandTransactionService"),
    AUTHORIZED("com.newland.pospp.openapi.services.INewlandAuthorizedService");

    private final String type;

    CapabilityType(String type) {
        this.type = type;
    }

    public String type() {
        return type;
    }
}
