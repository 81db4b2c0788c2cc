package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garsavel.kpos.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;

import api.AppConfig;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Number rules of the app. Amounts, quantities and weights travel as text: an empty, null or
 * unparsable text counts as 0 everywhere here. Amounts show two decimals rounded half up
 * ("12.5" gives "12.50"), weights three ("0.5" gives "0.500"). Comparisons give -1, 0 or 1.
 * Also holds the styleable attribute arrays the custom views read by index.
 */
public final class NumberUtils {

    public static NumberUtils instance;

    public static final int[] DAY_PICKER_VIEW = R.styleable.DayPickerView;
    public static final int[] countDownTkTextView = R.styleable.CountDownTkTextView;
    public static final int[] hoverKeyboardView = R.styleable.HoverKeyboardView;
    public static final int[] HOVER_KEYBOARD_VIEW_ATTRS = R.styleable.HoverKeyboardView;
    public static final int[] PresetKeyboardView = R.styleable.PresetKeyboardView;
    public static final int[] TkTextView = R.styleable.TkTextView;
    public static final int[] V2SwitchButton = R.styleable.V2SwitchButton;
    public static final int[] CIRCLE_POINT_LOAD_VIEW = R.styleable.CirclePointLoadView;
    public static final int[] COMPOSE_SINGLE_SELECT_VIEW = R.styleable.ComposeSingleSelectView;
    public static final int[] COUNT_DOWN_TEXT_VIEW = R.styleable.CountDownTextView;
    public static final int[] DialogTitleView = R.styleable.DialogTitleView;
    public static final int[] DottedLineView = R.styleable.DottedLineView;
    public static final int[] DropDownMultiSelectView = R.styleable.DropDownMultiSelectView;
    public static final int[] DropDownSelectView = R.styleable.DropDownSelectView;
    public static final int[] ExtendView = R.styleable.ExtendView;
    public static final int[] GIFT_LOADING_VIEW_ATTRS = R.styleable.GiftLoadingView;
    public static final int[] LOADING_VIEW = R.styleable.LoadingView;
    public static final int[] MULTIPLE_TEXT_VIEW = R.styleable.MultipleTextView;
    public static final int[] NESTED_KEYBOARD_VIEW = R.styleable.NestedKeyboardView;
    public static final int[] TITLE_VIEW_ATTRS = R.styleable.TitleView;

    // ---------------------------------------------------------------- parsing

    /**
     * The text as a number, or null when it is empty or not a number. Grouping commas are
     * ignored ("1,234.5" is 1234.5).
     */
    public static BigDecimal toDecimalOrNull(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim().replace(",", "");
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static BigDecimal toDecimal(String value) {
        BigDecimal decimal = toDecimalOrNull(value);
        return decimal == null ? BigDecimal.ZERO : decimal;
    }

    /**
     * Whole part of the number ("3.9" gives 3); 0 for empty or unparsable text.
     */
    public static int toInt(String value) {
        return toDecimal(value).intValue();
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    public static int parseIntOrZero(String value) {
        return toInt(value);
    }

    public static double toDouble(String value) {
        return toDecimal(value).doubleValue();
    }

    public static double parseDouble(String value) {
        return toDouble(value);
    }

    public static double parseDoubleOrZero(String value) {
        return toDouble(value);
    }

    public static double parseAmount(String value) {
        return toDouble(value);
    }

    public static double parseCount(String value) {
        return toDouble(value);
    }

    public static double parseNumber(String value) {
        return toDouble(value);
    }

    public static double parseWeight(String value) {
        return toDouble(value);
    }

    public static double parseQty(String value) {
        return toDouble(value);
    }

    public static double toQtyDouble(String value) {
        return toDouble(value);
    }

    /**
     * value as a number, or defaultValue's when value is empty or unparsable.
     */
    public static double parseQtyOrDefault(String value, String defaultValue) {
        BigDecimal decimal = toDecimalOrNull(value);
        return decimal != null ? decimal.doubleValue() : toDouble(defaultValue);
    }

    public static float toFloat(String value) {
        return toDecimal(value).floatValue();
    }

    public static float parseFloat(String value) {
        return toFloat(value);
    }

    public static float parseFloatSafe(String value) {
        return toFloat(value);
    }

    public static float toFloatOrZero(String value) {
        return toFloat(value);
    }

    /**
     * Digits with an optional sign and decimal part, e.g. "12", "-3.50"; false for "", "1e5" or
     * "12a".
     */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isNumber(String value) {
        return isNumeric(value);
    }

    public static boolean isNumericKey(String value) {
        return isNumeric(value);
    }

    // ---------------------------------------------------------------- comparing

    public static int compare(String first, String second) {
        return Integer.signum(toDecimal(first).compareTo(toDecimal(second)));
    }

    public static int compare(double first, double second) {
        return Integer.signum(Double.compare(first, second));
    }

    public static int compareAmount(String first, String second) {
        return compare(first, second);
    }

    public static int compareNumbers(String first, String second) {
        return compare(first, second);
    }

    public static int compareString(String first, String second) {
        return compare(first, second);
    }

    public static int compareValues(String first, String second) {
        return compare(first, second);
    }

    public static int compareDecimal(String first, String second) {
        return compare(first, second);
    }

    public static int compareDecimal(double first, double second) {
        return compare(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // ---------------------------------------------------------------- arithmetic

    public static String add(String first, String second) {
        return toDecimal(first).add(toDecimal(second)).toPlainString();
    }

    public static double addAmount(String first, String second) {
        return toDecimal(first).add(toDecimal(second)).doubleValue();
    }

    public static double subtract(String first, String second) {
        return toDecimal(first).subtract(toDecimal(second)).doubleValue();
    }

    public static String subtractAmount(String first, String second) {
        return formatAmount(toDecimal(first).subtract(toDecimal(second)));
    }

    public static String multiply(String first, String second) {
        return toDecimal(first).multiply(toDecimal(second)).toPlainString();
    }

    public static double multiplyAmount(String first, String second) {
        return toDecimal(first).multiply(toDecimal(second)).doubleValue();
    }

    /**
     * first / second with scale decimals, rounded half up; "0" when second is 0.
     */
    public static String divide(int scale, String first, String second) {
        BigDecimal divisor = toDecimal(second);
        if (divisor.signum() == 0) {
            return "0";
        }
        return toDecimal(first).divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String scaledDivide(int scale, String first, String second) {
        return divide(scale, first, second);
    }

    /**
     * Unit price from amount and quantity, two decimals.
     */
    public static String calcPrice(String amount, String qty) {
        return divide(2, amount, qty);
    }

    /**
     * Amount from price and quantity with scale decimals.
     */
    public static String calcAmount(int scale, String price, String qty) {
        return toDecimal(price).multiply(toDecimal(qty)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Three decimals, the precision of quantities and weights.
     */
    public static double round(double value) {
        return new BigDecimal(Double.toString(value)).setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Kilograms to jin (1 kg = 2 jin), three decimals.
     */
    public static String kgToJin(String kg) {
        return toDecimal(kg).multiply(new BigDecimal(2)).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }

    public static String convertUnit(String kg) {
        return kgToJin(kg);
    }

    public static String convertWeight(String kg) {
        return kgToJin(kg);
    }

    // ---------------------------------------------------------------- formatting

    public static String formatAmount(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatAmount(String value) {
        return formatAmount(toDecimal(value));
    }

    public static String formatAmount(double value) {
        return formatAmount(new BigDecimal(Double.toString(value)));
    }

    public static String formatMoney(String value) {
        return formatAmount(value);
    }

    public static String formatMoney(double value) {
        return formatAmount(value);
    }

    // ---------------------------------------------------------------- coupon texts (self-service)

    /**
     * A discount such as "8.5折": the trailing label is drawn at half size.
     */
    public static CharSequence formatDiscount(String text) {
        String value = text == null ? "" : text;
        int end = value.length();
        while (end > 0 && !Character.isDigit(value.charAt(end - 1))) {
            end--;
        }
        SpannableString span = new SpannableString(value);
        if (end < value.length()) {
            span.setSpan(new android.text.style.RelativeSizeSpan(0.5f), end, value.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * An amount such as "¥10.00": the leading currency symbol is drawn at half size.
     */
    public static CharSequence formatAmount(String text, String symbol) {
        String value = text == null ? "" : text;
        SpannableString span = new SpannableString(value);
        if (symbol != null && !symbol.isEmpty() && value.startsWith(symbol)) {
            span.setSpan(new android.text.style.RelativeSizeSpan(0.5f), 0, symbol.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static CharSequence formatTypeName(String typeName) {
        return typeName == null ? "" : typeName;
    }

    /**
     * The words marked "[[...]]" coloured red, without their marks.
     */
    public static CharSequence editColor(String text) {
        return markColor(text, 0xFFFF5454);
    }

    /**
     * The words marked "[[...]]" coloured grey, without their marks.
     */
    public static CharSequence editGrayColor(String text) {
        return markColor(text, 0xFF999999);
    }

    private static CharSequence markColor(String text, int color) {
        String value = text == null ? "" : text;
        android.text.SpannableStringBuilder builder = new android.text.SpannableStringBuilder();
        int from = 0;
        while (true) {
            int open = value.indexOf("[[", from);
            int close = open < 0 ? -1 : value.indexOf("]]", open + 2);
            if (open < 0 || close < 0) {
                builder.append(value.substring(from));
                return builder;
            }
            builder.append(value, from, open);
            int start = builder.length();
            builder.append(value, open + 2, close);
            builder.setSpan(new android.text.style.ForegroundColorSpan(color), start, builder.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = close + 2;
        }
    }

    public static String formatMoney(BigDecimal value) {
        return formatAmount(value);
    }

    public static String formatDouble(double value) {
        return formatAmount(value);
    }

    public static String formatInputAmount(String value) {
        return formatAmount(value);
    }

    public static String normalizeAmount(String value) {
        return formatAmount(value);
    }

    public static String toAmount(String value) {
        return formatAmount(value);
    }

    /**
     * The currency symbol followed by the amount with two decimals.
     */
    public static SpannableString toMoneySpan(String value) {
        return new SpannableString(AppConfig.currencySymbol + formatAmount(value));
    }

    /**
     * "+" and the amount, or "-" and the amount in refund mode; e.g. "12.5" gives "+12.50".
     */
    public static String formatSigned(String value, boolean refund) {
        return (refund ? "-" : "+") + formatAmount(toDecimal(value).abs());
    }

    /**
     * The preset keys' price text "<symbol><price><unit>" with the price as an amount: "2.4/kg" with
     * unit "/kg" gives "2.40/kg".
     */
    public static String formatPriceUnit(String priceUnit, String unit) {
        String price = priceUnit.endsWith(unit) ? priceUnit.substring(0, priceUnit.length() - unit.length()) : priceUnit;
        String symbol = price.replaceAll("[0-9.,\\-]*$", "");
        return symbol + formatAmount(price.substring(symbol.length())) + unit;
    }

    /**
     * The amount's digits only: currency symbols, spaces and grouping commas removed.
     */
    public static String cleanAmount(String value) {
        return value == null ? "" : value.replaceAll("[^0-9.\\-]", "");
    }

    /**
     * The number without trailing zeros: "12.50" gives "12.5", "3.000" gives "3".
     */
    public static String formatNumber(String value) {
        BigDecimal decimal = toDecimal(value).stripTrailingZeros();
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * A computed amount rounded to two decimals, without trailing zeros.
     */
    public static String formatNumber(double value) {
        return formatNumber(new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    public static String formatDecimal(String value) {
        return formatNumber(value);
    }

    public static String formatDecimal(BigDecimal value) {
        return formatNumber(value.toPlainString());
    }

    public static String toNumberString(String value) {
        return formatNumber(value);
    }

    /**
     * A weight with three decimals.
     */
    public static String formatWeight(double value) {
        return new BigDecimal(Double.toString(value)).setScale(3, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(double value) {
        return formatWeight(value);
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    public static String join(String separator, List<String> items) {
        return items == null ? "" : TextUtils.join(separator, items);
    }

    public static String joinWithSeparator(String separator, List<String> items) {
        return join(separator, items);
    }

    /**
     * A ticket item's width in printer columns, given as text ("32" gives 32).
     */
    public static int gbkWidth(String width) {
        return toInt(width);
    }

    public static void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    public static int compareDouble(double first, double second) {
        return compare(first, second);
    }

    public static int compareValue(double first, double second) {
        return compare(first, second);
    }

    // ---------------------------------------------------------------- device-management channel

    /**
     * Key of the device-management ("IR1CON") channel. The real key is not part of this source;
     * put it here.
     */
    public static String getKey() {
        return "YOUR_IOT_AES_KEY";
    }

    /**
     * AES (ECB, PKCS5 padding) of the UTF-8 text under key, as Base64 without line breaks.
     */
    public static String encrypt(String text, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The reverse of encrypt: Base64 text in, the UTF-8 plain text out.
     */
    public static String decrypt(String text, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
