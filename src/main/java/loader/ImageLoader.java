package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.content.res.SkinCompatResources;

/**
 * Image loading through Glide, and text statics: server messages whose highlighted words are
 * marked "[[...]]", codes with the "{#}weight" suffix, and texts drawn with a smaller part.
 */
public class ImageLoader {

    // ---------------------------------------------------------------- images

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, Bitmap bitmap) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /**
     * errorRes is shown when the image cannot be loaded.
     */
    public static void loadImage(Context context, ImageView imageView, Object url, int errorRes) {
        Glide.with(context).load(url).error(errorRes).into(imageView);
    }

    /**
     * errorRes is shown when the image cannot be loaded; the loaded image goes through transform
     * (rounded corners ...).
     */
    public static void loadImage(Context context, ImageView imageView, Object url, int errorRes, Transformation<Bitmap> transform) {
        Glide.with(context).load(url).transform(transform).error(errorRes).into(imageView);
    }

    /**
     * placeholderRes is shown while loading and when the image cannot be loaded.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    // ---------------------------------------------------------------- server messages

    /**
     * The message without its "[[" "]]" highlight marks; "" for null.
     */
    public static String formatMessage(String message) {
        return message == null ? "" : message.replace("[[", "").replace("]]", "");
    }

    public static String formatText(String message) {
        return formatMessage(message);
    }

    public static String toDisplayText(String message) {
        return formatMessage(message);
    }

    public static String formatTip(String message) {
        return formatMessage(message);
    }

    public static String buildTip(String message) {
        return formatMessage(message);
    }

    public static String getErrorText(String message) {
        return formatMessage(message);
    }

    public static String toErrorText(String message) {
        return formatMessage(message);
    }

    public static String toText(String message) {
        return formatMessage(message);
    }

    public static String toSafeString(String message) {
        return formatMessage(message);
    }

    /**
     * The message as styled text (it may carry HTML tags), without its highlight marks.
     */
    public static CharSequence toSpanned(String message) {
        return Html.fromHtml(formatMessage(message));
    }

    public static CharSequence toStyledText(String message) {
        return toSpanned(message);
    }

    /**
     * The words marked "[[...]]" in the message, in order; e.g. "pay [[12.00]] more" gives
     * ["12.00"].
     */
    public static ArrayList<String> findMarkedWords(String message) {
        ArrayList<String> words = new ArrayList<>();
        if (message == null) {
            return words;
        }
        Matcher matcher = Pattern.compile("\\[\\[(.*?)]]").matcher(message);
        while (matcher.find()) {
            words.add(matcher.group(1));
        }
        return words;
    }

    public static ArrayList<String> parseHighlights(String message) {
        return findMarkedWords(message);
    }

    // ---------------------------------------------------------------- codes

    /**
     * The scanned code without the "{#}weight" part a weighed item carries, e.g. "2001{#}0.500"
     * gives "2001".
     */
    public static String extractCode(String code) {
        if (code == null) {
            return "";
        }
        int index = code.indexOf("{#}");
        return index >= 0 ? code.substring(0, index) : code;
    }

    public static String trimCode(String code) {
        return extractCode(code);
    }

    public static String formatCode(String code) {
        return extractCode(code);
    }

    public static String resolveCode(String code) {
        return extractCode(code);
    }

    /**
     * value padded on the left with c up to length, e.g. ("7", '0', 3) gives "007".
     */
    public static String pad(String value, char c, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            builder.append(c);
        }
        return builder.append(value).toString();
    }

    /**
     * Each character as two hex digits of its code, e.g. "A1" gives "4131".
     */
    public static String toHex(String value) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            builder.append(String.format("%02X", (int) value.charAt(i) & 0xff));
        }
        return builder.toString();
    }

    /**
     * True for a character typed with Shift on a US keyboard: capitals and ~!@#$%^&*()_+{}|:"<>?.
     */
    public static boolean needsShift(String character) {
        if (TextUtils.isEmpty(character)) {
            return false;
        }
        char c = character.charAt(0);
        return (c >= 'A' && c <= 'Z') || "~!@#$%^&*()_+{}|:\"<>?".indexOf(c) >= 0;
    }

    /**
     * Length counted the way the ticket printer does: GBK bytes, so a Chinese character counts 2.
     */
    public static int getTextLength(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return text.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return text.length();
        }
    }

    public static int getTextWidth(String text) {
        return getTextLength(text);
    }

    /**
     * The weekday of the time, in the device's language.
     */
    public static String formatWeek(long time) {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(time));
    }

    public static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    // ---------------------------------------------------------------- card reader choices

    /**
     * Magnetic readers: "0" none, "1" strips a leading "s" and a trailing "?", "2" strips a
     * leading "s" and everything from the first "?" (see CardReader).
     */
    public static ArrayList<SelectTagBean> getMagCardReaders() {
        ArrayList<SelectTagBean> readers = new ArrayList<>();
        readers.add(new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_none)));
        readers.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_magcard) + " 1"));
        readers.add(new SelectTagBean("2", false, AppUtils.getStringRes(R.string.label_magcard) + " 2"));
        return readers;
    }

    /**
     * IC card readers; CardReaderHelper picks the reader by these names.
     */
    public static ArrayList<SelectTagBean> getIcCardReaders() {
        ArrayList<SelectTagBean> readers = new ArrayList<>();
        readers.add(new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_none)));
        readers.add(new SelectTagBean("1", false, "德卡D8"));
        readers.add(new SelectTagBean("2", false, "浩瀚HY-CS130"));
        return readers;
    }

    public static ArrayList<SelectTagBean> getNfcCardReaders() {
        ArrayList<SelectTagBean> readers = new ArrayList<>();
        readers.add(new SelectTagBean("0", false, AppUtils.getStringRes(R.string.label_none)));
        readers.add(new SelectTagBean("1", false, AppUtils.getStringRes(R.string.label_nfc_ic_card)));
        return readers;
    }

    // ---------------------------------------------------------------- texts with a smaller part

    /**
     * A price or amount with its leading symbol (e.g. "¥") and its decimal part at ratio of the
     * view's size: "¥12.50" shows "12" full size.
     */
    public static void setScaledText(TextView view, String text, float ratio) {
        String value = text == null ? "" : text;
        SpannableString spannable = new SpannableString(value);
        int firstDigit = 0;
        while (firstDigit < value.length() && !Character.isDigit(value.charAt(firstDigit))) {
            firstDigit++;
        }
        if (firstDigit > 0) {
            spannable.setSpan(new RelativeSizeSpan(ratio), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int dot = value.lastIndexOf('.');
        if (dot >= firstDigit && dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan(ratio), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }

    public static void setTextSized(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setPriceText(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setAmountText(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setDecimalSizeText(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setSizedText(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    /**
     * main full size followed by suffix at ratio of the view's size.
     */
    public static void setScaledSuffixText(TextView view, String main, String suffix, float ratio) {
        String first = main == null ? "" : main;
        SpannableString spannable = new SpannableString(first + (suffix == null ? "" : suffix));
        spannable.setSpan(new RelativeSizeSpan(ratio), first.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * first as it is, then second in the skin colour colorRes at ratio of the view's size.
     */
    public static void setAllSizeSpan(TextView view, String first, String second, int colorRes, float ratio) {
        setHighlightText(view, first, second, "", colorRes, ratio);
    }

    public static void setLabelValue(TextView view, String first, String second, int colorRes, float ratio) {
        setAllSizeSpan(view, first, second, colorRes, ratio);
    }

    public static void setLabelWithValue(TextView view, String first, String second, int colorRes, float ratio) {
        setAllSizeSpan(view, first, second, colorRes, ratio);
    }

    public static void setCountText(TextView view, String first, String second, int colorRes, float ratio) {
        setAllSizeSpan(view, first, second, colorRes, ratio);
    }

    /**
     * prefix, then highlight in the skin colour colorRes at ratio of the view's size, then suffix;
     * e.g. "A total of " "12" " results".
     */
    public static void setHighlightText(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio) {
        String first = prefix == null ? "" : prefix;
        String middle = highlight == null ? "" : highlight;
        SpannableString spannable = new SpannableString(first + middle + (suffix == null ? "" : suffix));
        int end = first.length() + middle.length();
        spannable.setSpan(new ForegroundColorSpan(SkinCompatResources.getColor(view.getContext(), colorRes)),
                first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(ratio), first.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * As the other form, with the highlighted part bold when bold is true.
     */
    public static void setHighlightText(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio, boolean bold) {
        setHighlightText(view, prefix, highlight, suffix, colorRes, ratio);
        if (bold) {
            SpannableString spannable = new SpannableString(view.getText());
            int start = prefix == null ? 0 : prefix.length();
            int end = start + (highlight == null ? 0 : highlight.length());
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannable);
        }
    }

    public static void setSpanText(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio) {
        setHighlightText(view, prefix, highlight, suffix, colorRes, ratio);
    }

    public static void setTextWithHighlight(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio) {
        setHighlightText(view, prefix, highlight, suffix, colorRes, ratio);
    }

    public static void setTextWithValue(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio) {
        setHighlightText(view, prefix, highlight, suffix, colorRes, ratio);
    }

    public static void setTextWithScale(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setTextWithAlpha(TextView view, String text, float ratio) {
        setScaledText(view, text, ratio);
    }

    public static void setCountText(TextView view, String prefix, String highlight, String suffix, int colorRes, float ratio) {
        setHighlightText(view, prefix, highlight, suffix, colorRes, ratio);
    }
}
