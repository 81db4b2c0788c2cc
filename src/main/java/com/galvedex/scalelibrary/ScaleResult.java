package com.galvedex.scalelibrary;

/**
 * Splits the packed flag int from the service into booleans before calling the abstract methods.
 */
public abstract class ScaleResult extends IScaleCallback.Stub {

    /**
     * Error codes are ignored unless a subclass overrides this.
     */
    @Override
    public void error(int code) {

    }

    /**
     * @param weight 读取到的重量
     * @param value  数值
     * @param stable 状态标志位 bit0
     */
    public abstract void getResult(int weight, int value, boolean stable);

    /**
     * @param seq      包序号
     * @param PLU      商品代码
     * @param weight   交易重量
     * @param name     商品名称
     * @param price    单价
     * @param stable   标志值 bit0
     * @param abnormal 标志值 bit1
     */
    public abstract void getPrice(int seq, int PLU, int weight, String name, String price, boolean stable, boolean abnormal);

    /**
     * @param seq    包序号
     * @param PLU    商品代码
     * @param weight 交易重量
     * @param name   商品名称
     * @param price  单价
     * @param flag   标志值(bit2~bit4 任一置位时不回调)
     */
    @Override
    public void getPrice(int seq, int PLU, int weight, String name, String price, int flag) {
        // 0x1C covers bits 2 to 4, and any of them being set drops the packet. Flag 0x03 delivers
        // stable=true and abnormal=true; flag 0x05 delivers nothing.
        if ((flag & 0x1C) == 0){
            getPrice(seq, PLU, weight, name, price, (flag & 0x1)==1,(flag & 0x2)==2);
        }
    }

    /**
     * @param isZero     状态标志位 bit1
     * @param isOverload 状态标志位 bit2
     * @param isMotion   状态标志位 bit3
     * @param isError    状态标志位 bit4
     */
    public abstract void getStatus(boolean isZero, boolean isOverload, boolean isMotion, boolean isError);

    /**
     * 拆分状态标志位后回调 getResult 和 getStatus
     * @param weight 读取到的重量
     * @param value  数值
     * @param flag   状态标志位
     */
    @Override
    public void getData(int weight, int value, int flag) {
        // For example, flag 0x0B (bits 0, 1 and 3) gives stable, isZero and isMotion true.
        getResult(weight, value, (flag & 0x1)==1);
        getStatus((flag & 0x2)>0, (flag & 0x4)>0, (flag & 0x8)>0, (flag & 0x10)>0);
    }
}
