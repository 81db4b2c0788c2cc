/*
 * Static helpers with no shared state: RxJava map wrappers keyed by an int index, string building,
 * logging, event posting and a few code-to-text tables. One small integer scheme for view
 * visibility links toInternalVisibility, getVisibilityState, visibilityName and
 * applyVisibilityChange, with 1 for removed, 2 visible, 3 gone and 4 invisible. Several lookup
 * methods throw NullPointerException through throw null on an unknown code, while the name lookups
 * return the text null instead. Many methods further down are aliases that forward unchanged to a
 * helper above them.
 */
package app.log.layout;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.basebean.EventBusMessageBean;
import com.google.protobuf.DescriptorProtos;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.view.ThousandsEditText;
import com.zenridex.tps550.api.InternalErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import app.casting.IndexedMapper;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;

import rx.Observable;

public final class MiscUtils {

    /**
     * Returns the Boolean that isAvailable gives for index; Kotlin's checkNotNullExpressionValue
     * throws when it is null, with lazyMessage in the error, so the unboxing on return never meets
     * null.
     */
    public static boolean requireBoolean(java.util.function.IntFunction<Boolean> isAvailable, int index, String lazyMessage) {
        Boolean it = isAvailable.apply(index);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, lazyMessage);
        return it;
    }

    /**
     * These six each build one map step from index with a different mapper class; the returned
     * Observable is new, source is left as it is, and nothing runs until it is subscribed.
     */
    public static Observable mapToIndexedCollection(int index, Observable source) {
        return source.map(new app.casting.CollectionMapper(index));
    }

    public static Observable mapToIndexedB(int index, Observable source) {
        return source.map(new app.casting.ItemBeanCaster(index));
    }

    public static Observable mapToIndexedD(int index, Observable source) {
        return source.map(new app.casting.DeviceBeanCaster(index));
    }

    public static Observable mapToIndexedE(int index, Observable source) {
        return source.map(new app.casting.SettingBeanCaster(index));
    }

    public static Observable mapToIndexedH(int index, Observable source) {
        return source.map(new app.casting.LabelBeanCaster(index));
    }

    public static Observable mapToIndexedY(int index, Observable source) {
        return source.map(new IndexedMapper(index));
    }

    /**
     * converts external visibility constants into internal ones
     */

    public static int toInternalVisibility(int source) {
        // View.VISIBLE becomes 2, INVISIBLE 4 and GONE 3, the codes that visibilityName and
        // applyVisibilityChange read; any other value throws IllegalArgumentException.
        switch (source) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException("Unknown visibility " + source);
        }
    }

    public static int getIntAt(ASN1Sequence array, int x) {
        // Reads element x as an ASN.1 INTEGER; intValueExact fails instead of truncating when the
        // value does not fit in an int.
        return ASN1Integer.getInstance(array.getObjectAt(x)).intValueExact();
    }

    public static InternalErrorException toInternalError(NoSuchMethodException noSuchMethodException) {
        // Prints the stack trace, then returns rather than throws a new InternalErrorException, so
        // the caller must throw it itself.
        noSuchMethodException.printStackTrace();
        return new InternalErrorException();
    }

    public static Object getMessageType(int index) {
        // Indexes the message types declared in the descriptor.proto file descriptor, in
        // declaration order; an index outside that list throws IndexOutOfBoundsException.
        return DescriptorProtos.getDescriptor().getMessageTypes().get(index);
    }

    public static String appendFormattedInt(int v, StringBuilder s) {
        // Appends the text getStringRes gives for v, then returns the builder's whole contents,
        // including anything it held before; s stays changed.
        s.append(com.garsavel.kpos.utils.AppUtils.getStringRes(v));
        return s.toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder s) {
        // Each part becomes text through string concatenation, so a missing adapter or layout
        // manager shows as null.
        s.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return s.toString();
    }

    public static int getVisibilityState(View view) {
        // A view that is VISIBLE but fully transparent counts as INVISIBLE: alpha 0 with VISIBLE
        // gives 4, alpha 0 with GONE gives 3, and alpha 0.5 with VISIBLE gives 2.
        return toInternalVisibility(view.getAlpha() != 0f
                || view.getVisibility() != android.view.View.VISIBLE
                ? view.getVisibility() : android.view.View.INVISIBLE);
    }

    public static String getInputText(InputBoxView inputBox) {
        return inputBox.getEditText().getText().toString();
    }

    public static String getTrimmedText(ThousandsEditText editText) {
        return editText.getText().toString().trim();
    }

    public static void postEventMessage(String arg) {
        // Wraps arg in a new EventBusMessageBean on each call and hands it to
        // EventBusHelper.postEvent.
        app.ui.window.EventBusHelper.postEvent(new EventBusMessageBean<>(arg));
    }

    /**
     * The message is prefix followed by value, e.g. "count=" and 3 give "count=3".
     */
    public static void logMessage(String prefix, int value, String tag) {
        com.welterex.common.commonutils.LogUtils2.logWithTag(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static String concatFragment(String arg1, Fragment arg0, String arg2) {
        // The Fragment is appended through its toString, and a null fragment or arg2 appears as
        // null; a null arg1 throws NullPointerException from the StringBuilder constructor, as in
        // concat, concat3 and concat5.
        return new StringBuilder(arg1).append(arg0).append(arg2).toString();
    }

    public static String concat(String arg1, Class arg0) {
        return new StringBuilder(arg1).append(arg0).toString();
    }

    public static String concat3(String arg0, String arg1, String arg2) {
        return new StringBuilder(arg0).append(arg1).append(arg2).toString();
    }

    public static String visibilityName(int stateToSet) {
        // Reads the codes toInternalVisibility produces, plus 1 for a removed view; any other
        // code, including 0, gives the four-letter text null, not a null reference.
        String visibilityString;
        if (stateToSet == 2) {
            visibilityString = "VISIBLE";
        } else if (stateToSet == 4) {
            visibilityString = "INVISIBLE";
        } else if (stateToSet == 3) {
            visibilityString = "GONE";
        } else if (stateToSet == 1) {
            visibilityString = "REMOVED";
        } else {
            visibilityString = "null";
        }
        return visibilityString;
    }

    public static String priorityName(int priority1) {
        // 1 is HIGH, 2 NORMAL and 3 LOW, so a smaller code means a higher priority; other codes
        // give the text null.
        String pName;
        switch (priority1) {
            case 3:
                pName = "LOW";
                break;
            case 2:
                pName = "NORMAL";
                break;
            case 1:
                pName = "HIGH";
                break;

            default:
                pName = "null";
        }
        return pName;
    }

    public static String concat5(String arg0, String arg1, String arg2, String arg3, String arg4) {
        return new StringBuilder(arg0).append(arg1).append(arg2).append(arg3).append(arg4).toString();
    }

    public static String appendIntChar(StringBuilder arg0, int arg1, char arg2) {
        // Both append helpers change arg0 in place and return its whole contents, e.g. a builder
        // holding x with 5 and ';' gives x5;.
        arg0.append(arg1);
        arg0.append(arg2);
        return arg0.toString();
    }

    public static String appendIntString(StringBuilder arg0, int arg1, String arg2) {
        arg0.append(arg1);
        arg0.append(arg2);
        return arg0.toString();
    }

    public static String describeScope(int code) {
        // Returns a template, not finished text: codes 2, 4, 5, 7, 8, 9 and 10 keep their %s
        // placeholders unfilled, and code 9 has two. Codes outside 1 to 10 throw
        // NullPointerException through throw null.
        String str;
        switch (code) {
            case 1:
                str = "No member resolution should be done on captured type, it used only during constraint system resolution";
                break;
            case 2:
                str = "Scope for integer literal type (%s)";
                break;
            case 3:
                str = "Error scope for erased receiver type";
                break;
            case 4:
                str = "Scope for abbreviation %s";
                break;
            case 5:
                str = "Scope for stub type %s";
                break;
            case 6:
                str = "A scope for common supertype which is not a normal classifier";
                break;
            case 7:
                str = "Scope for error type %s";
                break;
            case 8:
                str = "Scope for unsupported type %s";
                break;
            case 9:
                str = "Error scope for class %s with arguments: %s";
                break;
            case 10:
                str = "Error resolution candidate for call %s";
                break;
            default:
                throw null;
        }
        return str;
    }

    public static int compareResult(int result) {
        int sign;
        // Turns a code into a comparison sign: 3 is less (-1), 2 equal (0), 1 greater (1); any
        // other code throws NullPointerException.
        switch (result) {
            case 3:
                sign = -1;
                break;
            case 2:
                sign = 0;
                break;
            case 1:
                sign = 1;
                break;
            default:
                throw null;
        }
        return sign;
    }

    public static void notifyListener(ArrayList l, boolean newSelected, app.permission.ImageSelectListener listener) {
        // A null listener is skipped; otherwise newSelected goes straight to onGranted.
        if (listener == null) {
            return;
        }
        listener.onGranted(newSelected);
    }

    public static void throwNull(Object x) {
        // Throws NullPointerException whatever x is, so a call never returns normally.
        throw null;
    }

    public static long computeLong(long receiversCount, long count, long functionsCount, long receiversMemoryFootprint) {
        // receiversCount times count plus the other two, e.g. 3, 4, 5 and 6 give 12 + 5 + 6 = 23;
        // long overflow wraps without error.
        return receiversCount * count + functionsCount + receiversMemoryFootprint;
    }

    public static Iterator loadDispatcherFactories() {
        Iterator it;
        try {
            // Builds a one-element list holding a new AndroidDispatcherFactory; any Throwable
            // while building it, an Error included, comes back as a ServiceConfigurationError with
            // the original as its cause.
            it = Arrays.asList(new MainDispatcherFactory[]{
                    new AndroidDispatcherFactory()
            }).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        return it;
    }

    public static void addSubList(int idx, int minCapacity, int storageLength, ArrayList arr, int oldSize, ArrayList bitmapsAndScales) {
        // Copies arr from index storageLength * (idx + minCapacity) up to oldSize, exclusive:
        // storageLength 2, idx 1 and minCapacity 1 start at 4, and oldSize 7 then copies elements
        // 4 to 6. A start past oldSize, or an oldSize past the size of arr, throws.
        bitmapsAndScales.addAll(arr.subList(storageLength * (idx + minCapacity), oldSize));
    }

    // finalState: 1 removes the view, 2 shows it, 3 hides it as GONE, 4 as INVISIBLE
    public static final void applyVisibilityChange(int finalState, View view) {
        // Code 0 throws NullPointerException; codes below 0 or above 4 reach the default branch
        // and leave the view as it is.
        if (finalState == 0) {
            throw null;
        }
        switch (finalState) {
            case 1: {
                // Removal only happens when the view has a parent; a view with none is left alone.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    // The verbose messages are built only when the FragmentManager tag is loggable
                    // at VERBOSE, so the string concatenation is skipped otherwise.
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent);
                    }
                    parent.removeView(view);
                }
                break;
            }

            case 2:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                view.setVisibility(View.VISIBLE);
                break;

            case 3:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(View.GONE);
                break;

            case 4:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Each of these wraps source in one map step that narrows the reply to the bean type the index
     * stands for.
     */
    public static Observable mapResponse(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    /**
     * mapResult and the ten methods after it, down to adapt, have the same body as mapResponse, so
     * any of them gives the same mapping for a given index.
     */
    public static Observable mapResult(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable mapObservable(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable transform(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable transformResult(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable transformResponse(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable wrapObservable(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable wrapRequest(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable convert(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable convertResponse(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable convertResult(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static Observable adapt(int index, Observable source) {
        return source.map(new app.casting.ResponseMapperOne(index));
    }

    public static String appendToString(StringBuilder arg0, int arg1, String arg2) {
        // appendToString, logValue, logWithTag, post, postEvent, postMessage, appendString and
        // appendStringRes each call one helper above with the same arguments and add nothing.
        return appendIntString(arg0, arg1, arg2);
    }

    public static void logValue(String prefix, int value, String tag) {
        logMessage(prefix, value, tag);
    }

    public static void logWithTag(String prefix, int value, String tag) {
        logMessage(prefix, value, tag);
    }

    public static void post(String arg) {
        postEventMessage(arg);
    }

    public static void postEvent(String arg) {
        postEventMessage(arg);
    }

    public static void postMessage(String arg) {
        postEventMessage(arg);
    }

    public static String appendString(int v, StringBuilder s) {
        return appendFormattedInt(v, s);
    }

    public static String appendStringRes(int v, StringBuilder s) {
        return appendFormattedInt(v, s);
    }

    /**
     * value, or defaultValue when value is null.
     */
    public static String nullToDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static void showStrongNotify(android.content.Context context, com.garsavel.kpos.bean.NotifyConfigBean config) {
        // Hands both arguments unchanged to StrongNotifyHelper.showStrongNotify.
        auth.StrongNotifyHelper.showStrongNotify(context, config);
    }
}
