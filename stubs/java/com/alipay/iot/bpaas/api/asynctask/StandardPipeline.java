/*
 * Stand-in for StandardPipeline of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: hands its waiting tasks to an executor one at a time (the copy's
 * TransactionPipeline extends it).
 */
package com.alipay.iot.bpaas.api.asynctask;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class StandardPipeline {

    protected final String mName;
    protected final Executor mExecutor;
    protected ArrayList<PipelineRunnable> mTasks = new ArrayList<>();
    protected PipelineRunnable mActive;

    public StandardPipeline(String pipelineName, Executor executor) {
        this.mName = pipelineName;
        this.mExecutor = executor;
    }

    /** Starts the next waiting task if none runs; returns how many still wait. */
    public synchronized int next() {
        if (mActive == null && !mTasks.isEmpty()) {
            mActive = mTasks.remove(0);
            mExecutor.execute(mActive);
        }
        return mTasks.size();
    }

    public synchronized void clear() {
        mTasks.clear();
    }
}
