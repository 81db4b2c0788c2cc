/*
 * Stand-in for PipelineRunnable of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: one task of a StandardPipeline; when it ends the pipeline
 * moves on to the next task.
 */
package com.alipay.iot.bpaas.api.asynctask;

public class PipelineRunnable implements Runnable {

    private final StandardPipeline pipeline;
    private final Runnable task;

    public PipelineRunnable(StandardPipeline pipeline, Runnable task) {
        this.pipeline = pipeline;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            pipeline.onTaskDone(this);
        }
    }
}
