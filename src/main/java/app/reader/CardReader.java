package app.reader;

import app.text.TextCallback;

/**
 * 读卡器接口
 */
public interface CardReader {
    /**
     * 设置回调
     */
    void setCallback(TextCallback callback);
    
    /**
     * 读取卡片数据
     */
    void read();
    
    /**
     * 重置卡片
     */
    boolean reset();
    
    /**
     * 向卡片写入数据
     */
    boolean writeCardData(String data, boolean isCheck);
}
