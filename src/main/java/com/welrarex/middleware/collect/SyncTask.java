/*
 * Deletes outdated records when constructed, on the constructing thread; running it then executes
 * a RecognizeRecordCall.
 */
package com.welrarex.middleware.collect;

import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.http.call.RecognizeRecordCall;

public class SyncTask implements Runnable {

    public SyncTask(){
        DatabaseManager.getInstance().deleteOutdatedRecords();
    }

    @Override
    public void run() {
        new RecognizeRecordCall().execute();
    }
}
