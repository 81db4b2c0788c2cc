/*
 * Reports one stored recognition statistics record, together with device-wide counts, and deletes
 * that record from the local database once the server accepts it.
 */
package com.welrarex.middleware.http.call;

import com.welrarex.middleware.Middleware;
import com.welrarex.middleware.bean.OsBaseResult;
import com.welrarex.middleware.bean.RecognizeRecord;
import com.welrarex.middleware.core.MiddlewareImpl;
import com.welrarex.middleware.cache.DatabaseManager;
import com.welrarex.middleware.log.LogcatManager;
import com.welrarex.middleware.http.HttpClient;

public class RecognizeRecordCall extends HttpCall<OsBaseResult, Object> {

    /**
     * Time of the record in flight, kept so that onResponse deletes the same record the request
     * carried.
     */
    private String recordId;

    @Override
    public void execute() {
        if (checkToken()) {
            RecognizeRecord record = DatabaseManager.getInstance().getRecordStats();
            // With nothing to report, or the middleware not ready, the chain continues straight to
            // next, as a successful response would.
            if (record == null || !Middleware.isReady()) {
                if (next != null)
                    next.execute();
                return;
            }
            LogcatManager.printLogcat("RecognizeRecord: %s", record.toString());
            recordId = record.getTime();
            MiddlewareImpl instance = (MiddlewareImpl) Middleware.getInstance();
            HttpClient.reportSbxq(getToken(), record.getTime(),
                    instance.getDeviceSerial(), instance.getFeatureStore().getFeatureSkuCount(), instance.getRecognizeCount(),
                    instance.getTopRecognizeCount(), record.getTotalCount(), record.getTotalSuccess(), record.getTop1(),
                    record.getOnlyOne(), httpRequestCallback);
        }
    }

    @Override
    public Class<OsBaseResult> getClassT() {
        return OsBaseResult.class;
    }

    @Override
    public void onResponse(OsBaseResult result) {
        DatabaseManager.getInstance().deleteRecord(recordId);
    }

    /**
     * The record is not deleted on any error, so it stays in the database for a later run.
     */
    @Override
    public void onError(ErrorType type) {
    }

}
