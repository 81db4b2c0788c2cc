package com.zenbevan.ai.core.recog.bean;

import com.zenbevan.ai.lib.bean.RecogData;

public class GetImageJob extends RecogJob {

    private RecogData result;

    public synchronized RecogData getResult() {
        try {
            // Always waits for the notify from setResult or for 5 s, even if a result is already
            // set. Returns null if none arrived.
            wait(5000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public synchronized void setResult(RecogData result) {
        this.result = result;
        notifyAll();
    }

}
