/*
 * Holds input beans in FIFO order and hands them one at a time to a QueueConsumer. start begins
 * dispatch only from the idle state; continueQueue drops used items from the head, marks the next
 * one used and dispatches it, and leaves it at the head until the following continueQueue call
 * removes it. Moving on to the next item therefore needs one continueQueue call per item, and once
 * nothing unused remains the queue returns to idle. enqueue only appends, so start must be called
 * to begin.
 */
package com.garsavel.kpos.utils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.InputMessageQueueBean;
import com.garsavel.kpos.bean.ReqOrderInputBean;

import java.util.LinkedList;

public final class InputMessageQueue {
    public final QueueConsumer listener;
    public final LinkedList<InputMessageQueueBean> queue = new LinkedList<>();
    /**
     * isIdle gates start, and isProcessing stops start from entering continueQueue again while a
     * dispatch is outstanding.
     */
    public boolean isIdle = true;
    public boolean isProcessing = false;

    public InputMessageQueue(QueueConsumer listener) {
        this.listener = listener;
    }

    public void continueQueue() {
        LogUtils2.logWithTag("InputMessageQueue", "-----continueQueue-----" + queue.size());
        isProcessing = true;
        InputMessageQueueBean front = getFirstUnusedItem();
        if (front != null) {
            QueueConsumer listener = this.listener;
            if (listener != null) {
                isProcessing = true;
                front.isUsed = true;
                listener.dispatch(front);
            }
            // The dispatched item is still at the head, so the queue is empty here only if
            // dispatch itself emptied it, for example through stopAndClear.
            if (!AppUtils.isEmpty(queue)) {
                return;
            }
            LogUtils2.logWithTag("InputMessageQueue", "---队列为空---");
            isIdle = true;
            isProcessing = false;
            return;
        }
        LogUtils2.logWithTag("InputMessageQueue", "队列为空");
        isIdle = true;
        isProcessing = false;
    }

    public InputMessageQueueBean getFirstUnusedItem() {
        LogUtils2.logWithTag("InputMessageQueue", "-----getFirstUnUsedDequeue-----" + queue.size());
        if (queue.isEmpty()) {
            return null;
        }

        InputMessageQueueBean reqOrderInputBean = queue.get(0);
        // Only the head is ever marked used, so this usually recurses once: it removes the used
        // head, then returns the new head or null.
        if (reqOrderInputBean.isUsed) {
            LogUtils2.logWithTag("InputMessageQueue", "-----dequeue-----" + queue.size());
            if (!queue.isEmpty()) {
                queue.removeFirst();
            }

            return getFirstUnusedItem();
        }

        return queue.get(0);
    }

    public void enqueue(ReqOrderInputBean reqOrderInputBean) {
        LogUtils2.logWithTag("InputMessageQueue", "-----enqueue-----" + queue.size());
        queue.addLast(reqOrderInputBean);
    }

    public void start() {
        if (isIdle) {
            LogUtils2.logWithTag("InputMessageQueue", "-----start-----" + queue.size());
            isIdle = false;
            if (!isProcessing) {
                continueQueue();
            }
        }
    }

    public void stopAndClear() {
        LogUtils2.logWithTag("InputMessageQueue", "-----stopAndClear-----");
        LogUtils2.logWithTag("InputMessageQueue", "-----stop-----" + queue.size());
        isIdle = true;
        isProcessing = false;
        LogUtils2.logWithTag("InputMessageQueue", "-----clear-----");
        queue.clear();
    }
    
    public interface QueueConsumer {
        void dispatch(Object message);
    }
}
