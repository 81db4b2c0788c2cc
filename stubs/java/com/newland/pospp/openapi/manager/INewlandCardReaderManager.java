/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the card reader manager that the copy's NewlandCardReaderManager implements.
 */
package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;
import com.newland.pospp.openapi.services.IReader;

public interface INewlandCardReaderManager extends ServiceManager {

    void closeCardReader();

    <T extends IReader> T getCardReader(ReaderType type);

    ReaderType[] getSupportTypes();

    void openCardReader(ReaderType[] types, SearchRule rule, long timeout, INewlandOpenReaderCallback callback);

    interface INewlandOpenReaderCallback extends ICallback {

        void onSuccess(ReaderType readerType);
    }
}
