/*
 * Stand-in for PipelineRunnable of Alipay's IoT BPaaS client SDK (com.alipay.iot.bpaas.api), missing from
 * its partial copy in src/main/java: one task of a StandardPipeline; the pipeline moves on when its
 * owner calls next() or nextTransaction().
 */
package com.alipay.iot.bpaas.api.asynctask;

public class PipelineRunnable implements Runnable {

    private final Runnable task;

    public PipelineRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
