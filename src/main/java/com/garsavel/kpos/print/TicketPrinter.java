/*
 * Builds printer command byte streams for receipts from template-driven print items and sends them
 * through PrintAdmin. submitPrintJob hands the ticket lists to an asynchronously submitted
 * PrintTask. printTickets walks each ticket's print_infos and grows one buffer through the align,
 * font, text, barcode and QR helpers, each of which returns a new concatenated array. Before each
 * graphic, printBytes sends the accumulated bytes and restarts with an empty array.
 * getTicketTemplate supplies the template whose type sets PrintColumns.
 */
package com.garsavel.kpos.print;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.welterex.common.commonutils.ACache;
import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.garsavel.kpos.bean.CommonTicketDataBean;
import com.garsavel.kpos.bean.CookTicketDataBean;
import com.garsavel.kpos.bean.PrintInfoBean;
import com.garsavel.kpos.bean.TicketTemplBean;
import com.garsavel.kpos.bean.TicketTemplateInfoBean;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.CodeBitmapFactory;
import app.base.AppContextHolder;
import app.ui.window.EventBusHelper;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 小票打印
 */
public final class TicketPrinter {
    public TicketPrinter() {

    }

    public static void submitPrintJob(List<List<CommonTicketDataBean>> ticketBeans, List<CookTicketDataBean> cookTicketBeans, List<List<CommonTicketDataBean>> labelBeans, String ticketSize,
                                      String dingwei) {
        // Only the listed ticketSize codes set isSave to true; every other code, including
        // null-free unknown values, leaves it false.
        boolean isSave = false;
        switch (ticketSize) {
            case "2":
            case "4":
            case "15":
            case "17":
            case "6":
            case "7":
            case "8":
            case "12":
            case "13":
            case "20":
            case "21":
                isSave = true;
                break;
            default:
                break;
        }
        AppExecutors.getInstance().submitAsync(new PrintTask(ticketBeans, labelBeans, isSave, dingwei, cookTicketBeans));

    }

    /**
     * Center alignment and the font size command are appended even when content is empty, so the
     * caller always receives the formatting commands.
     */
    public static byte[] appendBarcode(byte[] data, String fontSize, String content) {
        data = alignText(setFontSize(data, fontSize), "center");
        if (!TextUtils.isEmpty(content)) {
            int width;
            int height;
            // Wider paper, for example 40 or 48 columns, gets a 450x100 barcode bitmap; 32 columns
            // or fewer get 380x90.
            if (PrintColumns.columns > 32) {
                width = 450;
                height = 100;
            } else {
                width = 380;
                height = 90;
            }

            Bitmap barcodeBitmap = CodeBitmapFactory.createBarcode(width, height, content);
            data = EventBusHelper.concat(data, EventBusHelper.bitmapToBytes(barcodeBitmap));
        }

        return data;
    }

    /**
     * Follows the same pattern as appendBarcode, except that CodeBitmapFactory chooses the QR
     * bitmap size.
     */
    public static byte[] appendQrCode(byte[] data, String fontSize, String content) {
        data = alignText(setFontSize(data, fontSize), "center");
        if (!TextUtils.isEmpty(content)) {
            Bitmap qrcodeBitmap = CodeBitmapFactory.createQrCode(content);
            data = EventBusHelper.concat(data, EventBusHelper.bitmapToBytes(qrcodeBitmap));
        }

        return data;
    }

    /**
     * Maps center to 1, right to 2 and anything else, including left, to 0; a null align throws in
     * the switch.
     */
    public static byte[] alignText(byte[] data, String align) {
        int alignment;
        switch (align) {
            case "center":
                alignment = 1;
                break;
            case "right":
                alignment = 2;
                break;
            case "left":
            default:
                alignment = 0;
                break;
        }

        return EventBusHelper.concat(data, EventBusHelper.alignCommand(alignment));
    }

    /**
     * Maps double_height to size code 1, big to 2, and normal or any other value to 0.
     */
    public static byte[] setFontSize(byte[] data, String fontSize) {
        byte[] command;
        switch (fontSize) {
            case "double_height":
                command = EventBusHelper.fontSizeCommand(1);
                break;
            case "big":
                command = EventBusHelper.fontSizeCommand(2);
                break;
            case "normal":
            default:
                command = EventBusHelper.fontSizeCommand(0);
                break;
        }

        return EventBusHelper.concat(data, command);
    }

    public static byte[] appendText(byte[] data, String fontSize, String text, String isBold) {
        try {
            // Alignment is reset to left before each text item, so centering left by a preceding
            // barcode or image does not carry over.
            data = alignText(data, "left");
            data = setFontSize(data, fontSize);
            // Only the exact string "1" turns bold on; null or any other value leaves bold off.
            boolean notBold = !TextUtils.equals("1", isBold);
            // ESC E n: emphasized (bold) mode off/on
            byte[] boldCommand;
            if (notBold) {
                boldCommand = new byte[]{27, 69, 0};
            } else {
                boldCommand = new byte[]{27, 69, 1};
            }

            data = EventBusHelper.concat(data, boldCommand);
            // The half-width yen sign is swapped for the full-width form before the GBK encoding
            // below; text must be non-null or this call throws.
            if (text.contains("¥")) {
                text = text.replaceAll("¥", "￥");
            }

            data = EventBusHelper.concat(data, text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Reads the template JSON from preferences. When that yields null, it builds a template from
     * the cached TicketTemplBean and saves it, so later calls read the saved copy.
     */
    public static TicketTemplateInfoBean getTicketTemplate() {
        TicketTemplateInfoBean template = JsonUtils.fromJsonByType(TicketTemplateInfoBean.class, SpUtils.getStringValue("sp_ticket_template"));
        if (template == null) {
            template = new TicketTemplateInfoBean();
            TicketTemplBean templBean = (TicketTemplBean) ACache.get(AppContextHolder.context).getAsObject("ticket_templ_bean", TicketTemplBean.class);
            // With no cached bean, an empty template is still saved, so its type comes from the
            // bean's defaults.
            if (templBean != null) {
                template.id = "";
                template.name = "";
                template.kind = "";
                String ticketSize = templBean.getTicketSize();
                // Paper size "80" becomes type "1" (48 columns in PrintColumns); any other size,
                // for example "58", becomes "0" (32 columns).
                template.type = TextUtils.equals("80", ticketSize) ? "1" : "0";
                template.paper_width = ticketSize;
                template.is_print_line_id = templBean.item_line_id;
                template.is_print_code = templBean.code;
                template.is_print_org_price = templBean.itemOrgPrice;
                template.is_print_discount = templBean.wholeDiscount;
                template.null_row_count = String.valueOf(templBean.endRow);
                template.print_count = templBean.print_times;
            }

            SpUtils.saveString("sp_ticket_template", JsonUtils.toJson(template));
        }

        return template;
    }

    /**
     * All tickets share one buffer. Graphics flush it early through printBytes, and the final
     * print2 sends everything appended after the last flush.
     */
    public static void printTickets(byte[] data, List<CommonTicketDataBean> tickets) {
        Iterator<CommonTicketDataBean> ticketIterator = tickets.iterator();

        while (ticketIterator.hasNext()) {
            CommonTicketDataBean ticket = ticketIterator.next();
            Iterator<PrintInfoBean> infoIterator = ticket.print_infos.iterator();

            while (infoIterator.hasNext()) {
                PrintInfoBean info = infoIterator.next();
                String type = info.type;
                int action;
                // Type strings are mapped to action numbers first; unknown types become -1 and are
                // skipped by the second switch.
                switch (type) {
                    case "qrcodeOnly":
                        action = 0;
                        break;
                    case "spaceline":
                        action = 1;
                        break;
                    case "qrcode":
                        action = 2;
                        break;
                    case "barcode":
                        action = 3;
                        break;
                    case "cut":
                        action = 4;
                        break;
                    case "line":
                        action = 5;
                        break;
                    case "text":
                        action = 6;
                        break;
                    case "image":
                        action = 7;
                        break;
                    case "fit_minus":
                        action = 8;
                        break;
                    case "barcodeOnly":
                        action = 9;
                        break;
                    default:
                        action = -1;
                        break;
                }

                switch (action) {
                    case 0:
                        // The pending bytes and the QR image are sent together, and the returned
                        // empty array then collects the spacing and feeds for the next send.
                        data = printBytes(appendQrCode(data, info.text_font, info.text_value));
                        data = EventBusHelper.appendSpacing(data);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendFeed(data);
                        break;
                    case 1:
                        data = EventBusHelper.appendLineFeed(data);
                        break;
                    case 2:
                        data = printBytes(appendQrCode(data, info.text_font, info.text_value));
                        data = EventBusHelper.appendSpacing(data);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendFeed(data);
                        // After the code image, its value is printed as text prefixed with NO.,
                        // followed by two line feeds.
                        data = appendText(data, info.text_font, "NO." + info.text_value, info.is_bold);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendLineFeed(data);
                        break;
                    case 3:
                        data = printBytes(appendBarcode(data, info.text_font, info.text_value));
                        data = EventBusHelper.appendSpacing(data);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendFeed(data);
                        data = appendText(data, info.text_font, "NO." + info.text_value, info.is_bold);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendLineFeed(data);
                        break;
                    case 4:
                        // The cut command is only appended here; it is sent with the next flush or
                        // the final print2.
                        byte[] cutCommand = EventBusHelper.getCutCommand();
                        data = EventBusHelper.concat(data, cutCommand);
                        break;
                    case 5:
                        // The divider is always drawn in normal font, so its PrintColumns.columns
                        // characters match the paper width.
                        data = setFontSize(data, "normal");
                        data = EventBusHelper.drawLine(PrintColumns.columns, data);
                        break;
                    case 6:
                    // fit_minus items are printed exactly like text items.
                    case 8:
                        data = appendText(data, info.text_font, info.text_value, info.is_bold);
                        break;
                    case 7:
                        // An empty URL skips the item. Otherwise the pending buffer is flushed
                        // first, so imageData starts with just the normal-size and center
                        // commands.
                        if (!TextUtils.isEmpty(info.text_value)) {
                            data = printBytes(data);
                            String imageUrl = info.text_value;
                            byte[] imageData = alignText(setFontSize(data, "normal"), "center");
                            try {
                                RequestBuilder<Bitmap> builder = Glide.with(AppContextHolder.context).asBitmap().load(imageUrl);
                                // target.get blocks until Glide has loaded the image. The bitmap
                                // is copied as RGB_565 so it can be released with clear
                                // afterwards.
                                FutureTarget<Bitmap> target = builder.submit();
                                Bitmap bitmap = target.get().copy(Bitmap.Config.RGB_565, true);
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // scale to a width of 292 dots, keeping the aspect ratio
                                int scaledHeight = height * 292 / width;
                                Matrix matrix = new Matrix();
                                matrix.postScale((float) 292 / width, (float) scaledHeight / height);
                                imageData = EventBusHelper.concat(imageData,
                                        EventBusHelper.bitmapToBytes(Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)));
                                Glide.with(AppContextHolder.context).clear(target);
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                            // appendFeed receives the empty array returned by printBytes, so data
                            // afterwards holds only the feed.
                            data = EventBusHelper.appendFeed(printBytes(imageData));
                        }
                        break;
                    case 9:
                        // Same as barcode, but without the NO. caption and the blank lines after
                        // it.
                        data = printBytes(appendBarcode(data, info.text_font, info.text_value));
                        data = EventBusHelper.appendSpacing(data);
                        data = EventBusHelper.appendLineFeed(data);
                        data = EventBusHelper.appendFeed(data);
                        break;
                    default:
                        break;
                }
            }

            // An extra line feed is added after a ticket only when its first item is text,
            // fit_minus or line. An empty print_infos throws here.
            if (TextUtils.equals("text", ticket.print_infos.get(0).type)) {
                data = EventBusHelper.appendLineFeed(data);
            } else if (TextUtils.equals("fit_minus", ticket.print_infos.get(0).type)) {
                data = EventBusHelper.appendLineFeed(data);
            } else if (TextUtils.equals("line", ticket.print_infos.get(0).type)) {
                data = EventBusHelper.appendLineFeed(data);
            }
        }

        // Sends whatever remained after the last graphic flush, including cut commands and
        // trailing feeds.
        PrintAdmin.getInstance().print2(data);
    }

    /**
     * Callers must assign the returned empty array back to their buffer; otherwise the bytes
     * already sent would be sent again on the next flush.
     */
    public static byte[] printBytes(byte[] data) {
        PrintAdmin.getInstance().print2(data);
        return new byte[0];
    }
}
