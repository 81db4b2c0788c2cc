/*
 * Stand-in for part of the Newland POS open API SDK (com.newland.pospp.openapi), whose partial copy in src/main/java lacks it: the magnetic card manager that ServiceManagersHelper builds on the card reader manager.
 * The magnetic reader's own interface is not part of the copy, so a track read is answered with
 * the copies' error for a call the service does not take (258).
 */
package com.newland.pospp.openapi.manager;

import com.newland.pospp.openapi.model.NewlandError;

final class NewlandMagCardReaderManager implements INewlandMagCardReaderManger {

    private final INewlandCardReaderManager cardReaderManager;

    private NewlandMagCardReaderManager(INewlandCardReaderManager cardReaderManager) {
        this.cardReaderManager = cardReaderManager;
    }

    public static INewlandMagCardReaderManger newInstance(INewlandCardReaderManager cardReaderManager) {
        return new NewlandMagCardReaderManager(cardReaderManager);
    }

    @Override
    public void readTrackData(long timeout, INewlandTrackDataCallback callback) {
        if (callback == null) {
            return;
        }
        NewlandError error = new NewlandError(258);
        error.setReason("magnetic card reader interface not available");
        callback.onError(error);
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.CARD_READER;
    }
}
