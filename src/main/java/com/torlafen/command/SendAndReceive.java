package com.torlafen.command;

import com.torlafen.qhlog.QhLog;
import com.torlafen.serial.SerialPortHelper;

import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ai.recognition.AiWorkerTask;

/**
 * Request/reply over two shared queues: a message goes into writeQueue and the first string that
 * appears in readQueue is taken as its reply.
 */
public class SendAndReceive {

    private SendAndReceive mSendAndReceive;
    private SerialPortHelper mSerial;
    private  final Queue<String> writeQueue;
    private final Queue<String> readQueue;


    //每次轮询时间
    private final  int interval = 5;

    /**
     * Former latch count per attempt. The latch now allows timeOut / interval empty polls, which
     * take at least timeOut, so an attempt lasts the full 750 ms timeOut.
     */
    private final int maxTries = 50;
    //最大重新发送次数
    private final int resendMax = 3;
    //等待最大时间
    private  int timeOut = 750;


    public SendAndReceive(Queue<String> writeQueue,Queue<String> readQueue,SerialPortHelper serialPortHelper) {
        mSendAndReceive = null;
        this.writeQueue = writeQueue;
        this.readQueue = readQueue;
        mSerial = serialPortHelper;
    }

    public static void runPoll(SendAndReceive sendAndReceive, final CountDownLatch latch, final String[] received){
        sendAndReceive.pollReply(latch, received);
    }

    /**
     * Each empty poll counts the latch down once, and a reply drains it to zero so the waiting
     * sender wakes at once. Reads through mSendAndReceive, which is only assigned in retry.
     */
    private  void pollReply(CountDownLatch latch, String[] received){
        //轮询检测返回值
        while (latch.getCount() != 0) {
            try {
                String str = mSendAndReceive.readQueue.poll();
                if (str == null) {
                    latch.countDown();
                    Thread.sleep(interval);
                    continue;
                }
                received[0] = str;
                while (latch.getCount() > 0)
                    latch.countDown();
                break;
            } catch (InterruptedException e1) {
                // Interrupts do not stop polling; only the latch reaching zero ends the loop.
                e1.printStackTrace();
            }
        }

    }


    /**
     * Sends up to resendMax (3) times and returns the first reply. Returns null when mSerial is
     * null, offering fails, or every attempt times out.
     */
    private String retry(String sendMsg) {
        String re = null;
        mSendAndReceive = new SendAndReceive(writeQueue, readQueue,mSerial);
        String[] received = {null};
        //发送消息的最大重试次数
        if (mSerial != null) {
            for (int i = 0; i < resendMax; i++) {
                QhLog.INSTANCE.console(2,"rety", "Retry number: " + i);
                //发送指令
                try {
                    writeQueue.offer(sendMsg);
                }catch (Exception e){
                    QhLog.INSTANCE.console(2, "rety","Failed to send instruction ");
                    return null;
                }
                //设置超时计数并启动轮询线程
                final CountDownLatch latch = new CountDownLatch(timeOut / interval);
                // received is shared with the poller, which writes the reply into slot 0.
                new Thread(new AiWorkerTask(this, latch, received, 4)).start();
                //等待超时
                try {
                    latch.await(timeOut, TimeUnit.MILLISECONDS);
                    // Ends this attempt's poller, so it cannot take the reply to a later command.
                    while (latch.getCount() > 0)
                        latch.countDown();
                    //收到正确回复则不重发
                    if (received[0] != null) {
                        // Any non-null reply counts as success; its content is not checked.
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
        if (received[0] != null) {
            re = received[0];
        }
        return re;
    }


    /**
     * 有返回值的收发
     * @param sendMsg 发送
     * @return -
     */
    public String msgReturn(String sendMsg) {
        String retryString = "";
        if (mSerial != null) {
            try {
                retryString = retry(sendMsg);
                // An empty reply stays "", a one-character reply becomes null, and anything else
                // is returned unchanged. No reply, or no mSerial, gives "".
                if (retryString != null) {
                    if(retryString.length() == 0){
                        retryString = "";
                    }else if (retryString.length() == 1) {
                        retryString = String.valueOf(0);
                        retryString = null;
                    }
                } else {
                    retryString = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retryString;
    }


    /**
     * 发送命令，无回复值
     *
     * @param command -
     * @return -
     */
    public boolean noMsgReturn(String command) {
        boolean clear = false;
        if (mSerial != null) {
            try {
                String reapond = retry(command);
                // True whenever any reply arrived, whatever it says.
                if (reapond != null) {
                    clear = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return clear;
    }



}
