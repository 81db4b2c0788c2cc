package app.scan.decode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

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
    BitMatrix decode(String message,BarcodeFormat sourceType,int width,int height, Map<EncodeHintType,?> hints) throws DecodeException;
}
