package app.log.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import auth.StrongNotifyHelper;

import com.garsavel.kpos.bean.KeyBoardInfoBean;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.v2.view.InputBoxView;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;

/**
 * Text statics: builder-and-set shorthands, text checks on inputs, sizes, the keyboard key lists'
 * add helpers, and the map steps of the models' requests.
 */
public final class TextViewUtils {

    // ---------------------------------------------------------------- request map steps

    /**
     * Each of these wraps source in one map step that narrows the reply to the bean type the index
     * stands for.
     */
    public static Observable mapResponse(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable mapResult(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable mapObservable(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable castResult(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable castResponse(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable wrapObservable(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable convert(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable transform(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    public static Observable adapt(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperThree(index));
    }

    // ---------------------------------------------------------------- builder, then set

    /**
     * Appends text to the caller's builder and shows the builder's whole content in the view.
     */
    public static void appendAndSetText(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }

    public static void appendAndSet(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void appendAndShow(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void appendText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void appendTextTo(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setLabelText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setLabelValue(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setLabelWithSuffix(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setLabeledText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setAppendedText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setPrefixedText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setFormattedText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setTextWithSuffix(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setButtonText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setAccountInfo(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    public static void setNameText(StringBuilder builder, String text, TextView view) {
        appendAndSetText(builder, text, view);
    }

    // ---------------------------------------------------------------- builder, then text

    /**
     * Appends first and then second to the caller's builder and returns its whole content.
     */
    public static String appendSuffix(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendText(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String buildString(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String concat(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String concatInto(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String joinWithBuilder(StringBuilder builder, String first, String second) {
        return appendSuffix(builder, first, second);
    }

    public static String concatSigned(StringBuilder builder, String sign, String number) {
        return appendSuffix(builder, sign, number);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String text, IOException e) {
        return text + e;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    public static String joinText(String first, String second) {
        return first + second;
    }

    public static StringBuilder encode(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    // ---------------------------------------------------------------- inputs

    /**
     * True when the input holds nothing but blanks.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isEmptyInput(EditText editText) {
        return isEmpty(editText);
    }

    public static boolean isEditTextEmpty(EditText editText) {
        return isEmpty(editText);
    }

    public static boolean isEmptyText(EditText editText) {
        return isEmpty(editText);
    }

    public static boolean isNotEmpty(EditText editText) {
        return !isEmpty(editText);
    }

    public static String getInputText(InputBoxView inputBoxView) {
        return MiscUtils.getInputText(inputBoxView);
    }

    // ---------------------------------------------------------------- sizes

    /**
     * The dimension in sp, for TextView.setTextSize: its pixels divided by the scaled density.
     */
    public static float dimenToSp(Fragment fragment, int dimenRes) {
        return dimenToSp(fragment.requireContext(), dimenRes);
    }

    public static float dimenToSp(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * The text with its decimal part at ratio of the view's size, e.g. "¥12.50" with ".50"
     * smaller.
     */
    public static void setTextWithScale(TextView view, String text, float ratio) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int dot = spannable.toString().lastIndexOf('.');
        if (dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan(ratio), dot, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }

    /**
     * The quantity's whole part full size, then its decimals and "/unit" at ratio, e.g. "2" and
     * ".50/kg".
     */
    public static void setQtyUnitText(TextView view, String qty, String unit, float ratio) {
        String quantity = qty == null ? "" : qty;
        int dot = quantity.indexOf('.');
        String main = dot >= 0 ? quantity.substring(0, dot) : quantity;
        String suffix = (dot >= 0 ? quantity.substring(dot) : "") + "/" + unit;
        SpannableString spannable = new SpannableString(main + suffix);
        spannable.setSpan(new RelativeSizeSpan(ratio), main.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    // ---------------------------------------------------------------- keyboards

    public static void addKey(int id, String name, int keyCode, ArrayList<KeyBoardInfoBean> keys) {
        keys.add(new KeyBoardInfoBean(id, name, keyCode));
    }

    public static void addKeyBoardInfo(int id, String name, int keyCode, ArrayList keys) {
        keys.add(new KeyBoardInfoBean(id, name, keyCode));
    }

    public static void addKeyInfo(int id, String name, int keyCode, ArrayList keys) {
        keys.add(new KeyBoardInfoBean(id, name, keyCode));
    }

    // ---------------------------------------------------------------- misc

    public static String formatError(String message) {
        return loader.ImageLoader.formatMessage(message);
    }

    public static void showNotify(Context context, NotifyConfigBean config) {
        StrongNotifyHelper.showStrongNotify(context, config);
    }

    public static void showStrongNotify(Context context, NotifyConfigBean config) {
        StrongNotifyHelper.showStrongNotify(context, config);
    }

    public static void postEvent(String type) {
        MiscUtils.postEventMessage(type);
    }

    /**
     * Logs prefix + milliseconds since start + suffix, e.g. "doVerify() end, cost 12 ms.".
     */
    public static void logCost(long start, StringBuilder prefix, String suffix, String tag) {
        prefix.append(System.currentTimeMillis() - start);
        prefix.append(suffix);
        Log.d(tag, prefix.toString());
    }

    public static void printLine(String indent, String text, String tag) {
        Log.d(tag, indent + text);
    }

    /**
     * The exception is returned for the caller to throw, with e as its cause.
     */
    public static RuntimeException toInternalError(IllegalAccessException e) {
        return new RuntimeException(e);
    }
}
