package com.zenbevan.ai.core.recog.bean;

import com.zenbevan.ai.lib.bean.RecogData;

public class GetImageJob extends RecogJob {

    private RecogData result;

    private boolean resultSet;

    public synchronized RecogData getResult() {
        try {
            // Waits up to 5 s for setResult, unless it has already been called. Returns null if
            // none arrived.
            long deadline = System.currentTimeMillis() + 5000;
            long remaining = 5000;
            while (!resultSet && remaining > 0) {
                wait(remaining);
                remaining = deadline - System.currentTimeMillis();
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public synchronized void setResult(RecogData result) {
        this.result = result;
        resultSet = true;
        notifyAll();
    }

}
