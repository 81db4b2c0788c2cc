/*
 * Loads a takeout order's print template through the presenter and model, then turns its layouts
 * into printer command bytes sent through PrintAdmin. fetchTakeoutData stores the callback and
 * subscribes to the template request; onPrintTemplateSaved signals onPrepare and queues the
 * template on the async executor. printTakeoutTicket builds one buffer per copy from a header line
 * and each layout's JSON components, flushing early around QR codes, barcodes and pictures so
 * output keeps its order. appendTextLine, alignBytes and setFontSize each return the buffer with
 * bytes appended, so callers must keep the returned array. All text is encoded as GBK.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.log.layout.MiscUtils;
import cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeoutPrintContentBean;
import com.garsavel.kpos.bean.TakeoutPrintTemplateBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBaseBean;
import com.garsavel.kpos.model.TakeOutPrintModel;
import com.garsavel.kpos.presenter.TakeOutPintPresenter;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.print.PrintColumns;
import com.garsavel.kpos.print.TicketPrinter;
import app.base.AppContextHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import logging.AppLogger;
import app.ui.window.EventBusHelper;
import app.callback2.TakeOutPrintCallback;
import app.util.NumberUtils;
import app.kpos.view.TakeoutPrintTemplateCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Subscription;

public final class TakeoutPrintUtil extends BaseMvpController<TakeOutPintPresenter, TakeOutPrintModel> implements TakeoutPrintTemplateCallback {
    /**
     * Callback from the latest fetchTakeoutData call; each fetch replaces it.
     */
    public PrintCallback listener;

    public TakeoutPrintUtil(Context context) {
        super(context);
    }

    @Override
    public final void initPresenter() {
        // Links the presenter back to this controller as its view and to the controller's model,
        // which fetchTakeoutData then reaches through presenter.model.
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    public final void fetchTakeoutData(String orderNo, String mealType, PrintCallback callback) {
        // Stored before subscribing so onPrintTemplateSaved can call onPrepare on this caller.
        listener = callback;
        TakeOutPintPresenter presenter = mPresenter;
        Subscription subscription = presenter.model.getTakeOutPrintTemplate(orderNo, mealType)
                .subscribe(new TakeOutPrintCallback(presenter, presenter.context, mealType));
        // Registering with subscriptions ties the subscription's lifetime to the presenter.
        presenter.subscriptions.add(subscription);
    }

    @Override
    public final void showErrorTip(String errorTip) {

    }

    /**
     * 打印取餐小票
     */
    @Override
    public final void onPrintTemplateSaved(TakeoutPrintTemplateBean returnBean, String receFlag) {
        // A template without data triggers neither onPrepare nor printing.
        if (returnBean.data == null) {
            return;
        }
        if (listener != null) {
            listener.onPrepare();
        }
        // Printing is queued on AppExecutors' async executor with the template and receFlag rather
        // than run here.
        AppExecutors.getInstance().executeAsync(new AiTaskRunnable(this, returnBean, receFlag, 7));
    }

    /**
     * Called just before the print work is queued.
     */
    public interface PrintCallback {
        void onPrepare();
    }

    /**
     * 调用小票打印机打印小票
     */
    public static void printTakeoutTicket(TakeoutPrintUtil printUtil, TakeoutPrintTemplateBean returnBean, String receFlag) {
        // Requires returnBean.data to be non-null, which onPrintTemplateSaved checks.
        TakeoutPrintTemplateBean.DataDTO data = returnBean.data;
        int number = NumberUtils.toInt(data.printNum);
        // A printNum of 0 still prints one copy; e.g. "3" gives three copies, each built and sent
        // separately.
        if (number == 0) {
            number = 1;
        }
        List<TakeoutPrintTemplateBean.DataDTO.LayoutsDTO> layouts = data.layouts;
        // With no layouts nothing is printed, not even the header or the end command.
        if (AppUtils.isNotEmpty(layouts)) {
            for (int i = 0; i < number; i++) {
                // Read again for each copy; only its null_row_count is used, for the trailing
                // blank lines.
                TicketTemplateInfoBaseBean ticketTemplate = TicketPrinter.getTicketTemplate();
                byte[] bytes = new byte[0];
                // The header holds the 1-based copy index and printNo + 1; e.g. the second copy
                // with printNo "2" shows 2 and 3 in those places.
                String printText = AppUtils.getStringRes(R.string.label_the) + (i + 1) + AppUtils.getStringRes(R.string.label_pieces_l)
                        + "，" + AppUtils.getStringRes(R.string.label_the) + (NumberUtils.toInt(data.printNo) + 1) + AppUtils.getStringRes(R.string.label__prints);
                // receFlag "1" wraps the header in the label_mend format string.
                if (TextUtils.equals("1", receFlag)) {
                    printText = MiscUtils.appendFormattedInt(R.string.label_mend, AppLogger.wrapText(printText));
                }
                // Weight "100" takes the full-width branch of appendTextLine, so the header is
                // centered by a printer alignment command.
                bytes = appendTextLine(bytes, "normal", "center", printText, "100");
                for (TakeoutPrintTemplateBean.DataDTO.LayoutsDTO layoutsDTO : layouts) {
                    if (!TextUtils.isEmpty(layoutsDTO.content)) {
                        // TypeToken keeps the List element type, which a plain class literal would
                        // lose to erasure, so each entry becomes a TakeoutPrintContentBean.
                        List<TakeoutPrintContentBean> contentBeans = (List<TakeoutPrintContentBean>) new Gson().fromJson(layoutsDTO.content, new TypeToken<List<TakeoutPrintContentBean>>() {
                        }.getType());
                        // A line feed separates a non-empty layout from what came before it.
                        if (AppUtils.isNotEmpty(contentBeans)) {
                            bytes = EventBusHelper.appendLineFeed(bytes);
                        }
                        for (TakeoutPrintContentBean itemDTO : contentBeans) {
                            switch (itemDTO.componentType) {
                                case "newline":
                                case "spaceLine":
                                    // One row of spaces, e.g. 32 spaces when PrintColumns.columns
                                    // is 32, for both newline and spaceLine.
                                    int maxLength = PrintColumns.columns;
                                    StringBuilder builder = new StringBuilder();
                                    for (int j = 0; j < maxLength; j++) {
                                        builder.append(" ");
                                    }
                                    try {
                                        bytes = EventBusHelper.concat(bytes, builder.toString().getBytes("GBK"));
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case "text":
                                    // The field name is prefixed unless hideFieldName is set; e.g.
                                    // fieldName "Tel:" and content "123" give "Tel:123".
                                    bytes = appendTextLine(bytes, itemDTO.fontSize, itemDTO.textAlign, itemDTO.hideFieldName ? itemDTO.content : itemDTO.fieldName + itemDTO.content, itemDTO.getWeight());
                                    break;
                                case "qrcode":
                                    // Variables declared in this case are in scope for the whole
                                    // switch, so the barcode case reassigns them instead of
                                    // declaring new ones; moving or removing this case would break
                                    // that.
                                    String text = itemDTO.fontSize;
                                    String align = itemDTO.textAlign;
                                    String label = itemDTO.hideFieldName ? "" : itemDTO.fieldName;
                                    String content = itemDTO.content;
                                    // Builds on the pending bytes, so text gathered so far goes
                                    // out in the same print2 call as the code.
                                    byte[] qrcodeLabel = setFontSize(bytes, text);
                                    qrcodeLabel = alignBytes(qrcodeLabel, align);
                                    if (!TextUtils.isEmpty(label)) {
                                        try {
                                            qrcodeLabel = EventBusHelper.concat(qrcodeLabel, label.getBytes("GBK"));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (!TextUtils.isEmpty(content)) {
                                        // A line feed after a label puts the code on its own line;
                                        // font and alignment are applied again before the image
                                        // bytes.
                                        if (!TextUtils.isEmpty(label)) {
                                            qrcodeLabel = EventBusHelper.appendLineFeed(qrcodeLabel);
                                        }
                                        byte[] qrcode = setFontSize(qrcodeLabel, text);
                                        qrcode = alignBytes(qrcode, align);
                                        Bitmap createQrCode = CodeBitmapFactory.createQrCode(content);
                                        byte[] qrcodeBt = EventBusHelper.bitmapToBytes(createQrCode);
                                        qrcode = EventBusHelper.concat(qrcode, qrcodeBt);
                                        qrcodeLabel = qrcode;
                                    }
                                    // Flushed at once and the buffer reset; with empty content
                                    // only the label and format bytes are sent.
                                    PrintAdmin.getInstance().print2(qrcodeLabel);
                                    bytes = new byte[0];
                                    break;
                                case "barcode":
                                    text = itemDTO.fontSize;
                                    align = itemDTO.textAlign;
                                    label = itemDTO.hideFieldName ? "" : itemDTO.fieldName;
                                    content = itemDTO.content;
                                    byte[] barcodeLabel = setFontSize(bytes, text);
                                    barcodeLabel = alignBytes(barcodeLabel, align);
                                    if (!TextUtils.isEmpty(label)) {
                                        try {
                                            barcodeLabel = EventBusHelper.concat(barcodeLabel, label.getBytes("GBK"));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (!TextUtils.isEmpty(content)) {
                                        if (!TextUtils.isEmpty(label)) {
                                            barcodeLabel = EventBusHelper.appendLineFeed(barcodeLabel);
                                        }
                                        byte[] barcode = setFontSize(barcodeLabel, text);
                                        barcode = alignBytes(barcode, align);
                                        // The barcode is 450 wide when there are more than 32
                                        // columns, else 380, and 100 high in both cases.
                                        Bitmap barcodeBitmap = CodeBitmapFactory.createBarcode(PrintColumns.columns > 32 ? 450 : 380, 100, content);
                                        byte[] barcodeBt = EventBusHelper.bitmapToBytes(barcodeBitmap);
                                        barcode = EventBusHelper.concat(barcode, barcodeBt);
                                        barcodeLabel = barcode;
                                    }
                                    PrintAdmin.getInstance().print2(barcodeLabel);

                                    // After the barcode is printed, a new buffer with reset
                                    // formatting holds a centered full-width "NO." + content line,
                                    // e.g. "NO.8801", which stays pending and goes out with later
                                    // content.
                                    barcodeLabel = EventBusHelper.resetFormat(new byte[0]);
                                    barcodeLabel = EventBusHelper.appendLineFeed(barcodeLabel);
                                    text = itemDTO.fontSize;
                                    align = "center";
                                    content = "NO." + itemDTO.content;
                                    String weight = "100";
                                    barcodeLabel = appendTextLine(barcodeLabel, text, align, content, weight);
                                    barcodeLabel = EventBusHelper.finishLine(barcodeLabel);
                                    bytes = barcodeLabel;
                                    break;
                                case "picture":
                                    // A picture without a url is skipped entirely.
                                    if (!TextUtils.isEmpty(itemDTO.url)) {
                                        // Pending bytes are flushed first so they print before the
                                        // image.
                                        PrintAdmin.getInstance().print2(bytes);
                                        bytes = new byte[0];
                                        String alignStr = itemDTO.textAlign;
                                        String urlString = itemDTO.url;
                                        bytes = setFontSize(bytes, "large");
                                        bytes = alignBytes(bytes, alignStr);
                                        try {
                                            int defaultImageMaxSize = 180; // 期望压缩到的宽度

                                            com.bumptech.glide.RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(AppContextHolder.context)
                                                    .asBitmap()
                                                    .load(urlString);
                                            com.bumptech.glide.request.FutureTarget<Bitmap> future = request.submit();
                                            // get() blocks the current thread until Glide has
                                            // loaded the bitmap, and throws if loading fails.
                                            Bitmap bitmap = future.get();

                                            // 手动计算压缩比例，并进行等比缩放
                                            int width = bitmap.getWidth();
                                            int height = bitmap.getHeight();
                                            // Scales to width 180 keeping the aspect ratio:
                                            // 360x240 gives newHeight 120 and a 0.5 scale on both
                                            // axes, while an image narrower than 180 is enlarged.
                                            // newHeight uses integer division, so scaleHeight can
                                            // differ slightly from scaleWidth.
                                            int newHeight = (height * defaultImageMaxSize) / width;

                                            android.graphics.Matrix matrix = new android.graphics.Matrix();
                                            float scaleWidth = ((float) defaultImageMaxSize) / width;
                                            float scaleHeight = ((float) newHeight) / height;
                                            matrix.postScale(scaleWidth, scaleHeight);

                                            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

                                            // 转换为字节
                                            byte[] picBt = EventBusHelper.bitmapToBytes(scaledBitmap);
                                            bytes = EventBusHelper.concat(bytes, picBt);

                                            scaledBitmap.getWidth();
                                            scaledBitmap.getHeight();
                                            // Releases the Glide target once the image bytes are
                                            // built.
                                            com.bumptech.glide.Glide.with(AppContextHolder.context).clear(future);
                                        } catch (ExecutionException | InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        PrintAdmin.getInstance().print2(bytes);
                                        bytes = new byte[0];
                                    }
                                    break;
                                case "splitLine":
                                    bytes = EventBusHelper.appendSplitLine(PrintColumns.columns, bytes);
                                    break;
                                // Unrecognized component types add nothing.
                                default:
                                    break;
                            }
                        }
                    }
                }
                // null_row_count blank lines end each copy, e.g. "4" adds four line feeds before
                // the end command.
                int pageHeight = NumberUtils.toInt(ticketTemplate.null_row_count);
                for (int p = 0; p < pageHeight; p++) {
                    bytes = EventBusHelper.appendLineFeed(bytes);
                }
                LogUtils2.logWithTag("TakeoutPrintUtil", "外卖_开始打印小票");
                bytes = EventBusHelper.concat(bytes, EventBusHelper.ticketEndCommand());
                // Each copy goes out in its own print2 call.
                PrintAdmin.getInstance().print2(bytes);
            }
        }
    }

    /**
     * The font command always comes first. Weight 100 lets a printer alignment command place the
     * text; any other weight is a percentage of PrintColumns.columns padded with spaces, counted
     * in GBK bytes, so a Chinese character counts as two.
     */
    public static byte[] appendTextLine(byte[] bytes, String fontSize, String alignStr, String rawText, String weight) {
        try {
            bytes = setFontSize(bytes, fontSize);
            if (NumberUtils.toInt(weight) == 100) {
                bytes = alignBytes(bytes, alignStr);
                bytes = EventBusHelper.concat(bytes, rawText.getBytes("GBK"));
            } else {
                // e.g. weight "50" with 32 columns gives a 16-column cell.
                float weightF = NumberUtils.toInt(weight) / 100F;
                int columns = (int) (weightF * PrintColumns.columns);
                String text = EventBusHelper.fitToWidth(columns, rawText);
                StringBuffer sb = new StringBuffer();
                switch (alignStr) {
                    case "right":
                        EventBusHelper.appendSpaces(sb, columns - text.getBytes("GBK").length);
                        sb.append(text);
                        break;
                    case "center":
                        // Center pads only on the left with half the spare width, e.g. 6-byte text
                        // in 16 columns gets 5 spaces; integer division drops an odd leftover.
                        EventBusHelper.appendSpaces(sb, (columns - text.getBytes("GBK").length) / 2);
                        sb.append(text);
                        break;
                    default:
                        // Left and any other alignment put the text first and pad after it to fill
                        // the cell.
                        sb.append(EventBusHelper.fitToWidth(columns, rawText));
                        EventBusHelper.appendSpaces(sb, columns - text.getBytes("GBK").length);
                        break;
                }
                bytes = EventBusHelper.concat(bytes, sb.toString().getBytes("GBK"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Any value other than center or left, including right, selects alignCommand(2); alignStr must
     * not be null, as a switch on a null String throws NullPointerException.
     */
    public static byte[] alignBytes(byte[] bytes, String alignStr) {
        switch (alignStr) {
            case "right":
            default:
                bytes = EventBusHelper.concat(bytes, EventBusHelper.alignCommand(2));
                break;
            case "center":
                bytes = EventBusHelper.concat(bytes, EventBusHelper.alignCommand(1));
                break;
            case "left":
                bytes = EventBusHelper.concat(bytes, EventBusHelper.alignCommand(0));
                break;
        }
        return bytes;
    }

    /**
     * large maps to 2, middle to 1 and anything else to 0; fontSize must not be null for the same
     * switch reason.
     */
    public static byte[] setFontSize(byte[] bytes, String fontSize) {
        int i;
        switch (fontSize) {
            case "large":
                i = 2;
                break;
            case "middle":
                i = 1;
                break;
            default:
                i = 0;
        }
        return EventBusHelper.concat(bytes, EventBusHelper.fontSizeCommand(i));
    }
}
