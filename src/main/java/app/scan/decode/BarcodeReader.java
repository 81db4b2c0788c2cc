package app.scan.decode;

import java.util.Map;

import common.Result;

/**
 * 条形码接口
 *
 */
public interface BarcodeReader {
    /**
     * @param message 字符串
     * @param sourceType 来源
     * @param width 宽度
     * @param height 高度
     * @return 结果
     * @throws DecodeException 异常
     */
    Result decode(String message,SourceType sourceType,int width,int height, Map<HintType,?> hints) throws DecodeException;
}
