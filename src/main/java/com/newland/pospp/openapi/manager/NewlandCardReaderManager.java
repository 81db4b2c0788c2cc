/*
 * Turns the card reader service binder into a manager that closes readers, lists supported types,
 * hands out typed reader interfaces and opens readers asynchronously. The synchronous calls catch
 * RemoteException and fall back to a default: nothing, null or an empty array. openCardReader
 * checks its arguments on the caller's thread first. It then runs the remote call in a background
 * Task, whose proxied callback returns the result to the calling thread. The capability helper's
 * getStandardManager picks this class by its DESCRIPTOR.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;
import com.newland.pospp.openapi.services.IICCardReader;
import com.newland.pospp.openapi.services.IMagCardReader;
import com.newland.pospp.openapi.services.INewlandCardReaderService;
import com.newland.pospp.openapi.services.INewlandOpenReaderListener;
import com.newland.pospp.openapi.services.IRFCardReader;
import com.newland.pospp.openapi.services.IReader;

final class NewlandCardReaderManager extends AbstractServiceManager implements INewlandCardReaderManager {
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCardReaderService";
    private INewlandCardReaderService service;

    private NewlandCardReaderManager(IBinder service) {
        this.service = INewlandCardReaderService.Stub.asInterface(service);
    }

    public static INewlandCardReaderManager newInstance(IBinder service) {
        return new NewlandCardReaderManager(service);
    }

    @Override
    public void closeCardReader() {
        try {
            service.closeCardReader();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IReader> T getCardReader(ReaderType type) {
        if (type == null) {
            throw new IllegalArgumentException("type can't null");
        }
        // The caller's T must match the type: IC_READER gives IICCardReader, RF_READER gives
        // IRFCardReader and SWIPER gives IMagCardReader. A mismatched T throws ClassCastException
        // where the caller assigns the result. Any other type, or a remote failure, returns null.
        T reader = null;
        try {
            IBinder binder = service.getCardReader(type);
            switch (type) {
                case IC_READER:
                    reader = (T) IICCardReader.Stub.asInterface(binder);
                    break;
                case RF_READER:
                    reader = (T) IRFCardReader.Stub.asInterface(binder);
                    break;
                case SWIPER:
                    reader = (T) IMagCardReader.Stub.asInterface(binder);
                    break;
                default:
                    break;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return reader;
    }

    @Override
    public ReaderType[] getSupportTypes() {
        try {
            return service.getSupportTypes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On a remote failure an empty array is returned rather than null, so callers can loop
        // over the result without a null check.
        return new ReaderType[0];
    }

    @Override
    public void openCardReader(final ReaderType[] types, final SearchRule rule, final long timeout, final INewlandOpenReaderCallback callback) {
        if (types == null) {
            throw new IllegalArgumentException("types can't null");
        }

        if (rule == null) {
            throw new IllegalArgumentException("rule can't null");
        }

        // Zero and negative timeouts are rejected before any background work starts.
        if (timeout <= 0) {
            throw new IllegalArgumentException("timeout must > 0");
        }

        // With a null callback the Task keeps no proxy, and on a thread without a Looper
        // background does not wait for a result.
        background(new Task<INewlandOpenReaderCallback>(callback) {
            @Override
            public void execute(final INewlandOpenReaderCallback callback) throws RemoteException {
                service.openCardReader(types, rule, timeout, new INewlandOpenReaderListener.Stub() {

                    @Override
                    public void onError(NewlandError error) {
                        callback.onError(error);
                    }

                    @Override
                    public void onSuccess(ReaderType readerType) {
                        callback.onSuccess(readerType);
                    }
                });
            }
        });
    }

    @Override
    public ServiceManagerType type() {
        return ServiceManagerType.CARD_READER;
    }
}
