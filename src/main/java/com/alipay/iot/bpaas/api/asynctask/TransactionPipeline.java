/*
 * Keeps StandardPipeline's task queue but gates advancing on the active task. next only calls
 * super.next when mActive is null. nextTransaction clears mActive first, so super.next is reached
 * whatever the active state.
 */
package com.alipay.iot.bpaas.api.asynctask;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class TransactionPipeline extends StandardPipeline {

    public TransactionPipeline(String pipelineName, Executor executor) {
        super(pipelineName, executor);
    }

    @Override
    public void clear() {
        // Drops queued tasks and the active reference directly, without calling the parent's
        // clear.
        mTasks.clear();
        mActive = null;
    }

    /**
     * not recommend, use nextTransaction instead
     *
     * @return task count in pipeline
     */
    @Deprecated
    @Override
    public int next() {
        // The count is taken before super.next runs, so it reflects the queue as it was before any
        // advance.
        ArrayList<PipelineRunnable> tasks = mTasks;
        int size = 0;
        if (tasks != null) {
            size = tasks.size();
        }
        if (mActive == null) {
            super.next();
        }
        return size;
    }

    public int nextTransaction() {
        mActive = null;
        return super.next();
    }
}
