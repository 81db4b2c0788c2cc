/*
 * Static helpers shared across the app, grouped loosely by what they touch: string building on
 * caller-owned StringBuilders, registering algorithm names with a Bouncy Castle
 * ConfigurableProvider, small ASN.1 and XMSS-MT helpers, Android view and activity shortcuts,
 * OpenCV Mat conversion, and int-code-to-name lookups. Several methods are pure delegates: the
 * three Observable wrappers all go through composeObservable with a new RxTransformer, and the
 * string-resource appenders all go through appendFormatted. Builder-taking methods mutate the
 * builder they are given, so callers see the appended text afterwards.
 */
package app.typing;

import android.content.Intent;
import android.os.RemoteException;
import android.widget.TextView;

import app.recycler.BaseViewHolder;
import app.base.BaseActivity;
import app.rx.RxTransformer;

import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.MainLeftFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.zenridex.tps550.api.InternalErrorException;

import java.util.HashMap;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.opencv.core.Mat;
import org.opencv.utils.Converters;

import rx.Observable;

import skin.support.content.res.SkinCompatResources;

public final class CommonUtils {
    /**
     * Computes (a * b + c10) * d10 in int arithmetic, so large inputs wrap silently; for example
     * combine(2, 3, 4, 5) gives (6 + 4) * 5 = 50.
     */
    public static final int combine(int a, int b, int c10, int d10) {
        return (a * b + c10) * d10;
    }

    public static String concatIntString(int value, String suffix) {
        return value + suffix;
    }

    /**
     * Appends the resolved string resource and then the suffix onto the caller's builder and
     * returns its whole content, including any earlier text; a builder holding "A" with resource
     * "B" and suffix ":" yields "AB:".
     */
    public static String appendFormatted(int strId, StringBuilder builder, String suffix) {
        builder.append(AppUtils.getStringRes(strId));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Prints the stack trace and returns a new InternalErrorException with no cause attached, so
     * callers must throw the result themselves.
     */
    public static InternalErrorException toInternalError(ClassNotFoundException e) {
        e.printStackTrace();
        return new InternalErrorException();
    }

    public static String appendRemoteException(RemoteException e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    public static String concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The class is appended through Class.toString, so the text includes the "class " or
     * "interface " prefix before the name.
     */
    public static String concatWithClass(String prefix, Class type, String suffix) {
        return new StringBuilder(prefix).append(type).append(suffix).toString();
    }

    public static String concatStringException(String prefix, Exception e) {
        return new StringBuilder(prefix).append(e).toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderTwoStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Registers key against prefix + suffix, then returns a fresh builder seeded with next so the
     * caller can start building the following entry.
     */
    public static StringBuilder addAlgorithmAndStart(String prefix, String suffix, ConfigurableProvider provider, String key, String next) {
        provider.addAlgorithm(key, prefix + suffix);
        return new StringBuilder(next);
    }

    /**
     * The suffix completes the builder's text before it becomes the registered value for the OID;
     * a new empty builder is returned so the finished text is not reused.
     */
    public static StringBuilder addOidAlgorithm(StringBuilder builder, String suffix, ConfigurableProvider provider, String type,
            ASN1ObjectIdentifier oid) {
        builder.append(suffix);
        provider.addAlgorithm(type, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * Here the builder's text plus the OID string becomes the key and value is what it maps to,
     * the reverse of addOidAlgorithm.
     */
    public static StringBuilder addOidKeyAlgorithm(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider,
            String value, String next) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder(next);
    }

    /**
     * The current elements of vector become one DERSequence inside target; a new empty vector is
     * returned for collecting the next sequence.
     */
    public static ASN1EncodableVector addSequence(ASN1EncodableVector vector, ASN1EncodableVector target) {
        target.add(new DERSequence(vector));
        return new ASN1EncodableVector();
    }

    /**
     * intern returns a shared instance for equal identifiers, so repeated calls with the same
     * dotted string can hand out one object.
     */
    public static ASN1ObjectIdentifier internOid(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    public static Observable composeObservable(Observable observable) {
        return observable.compose(new RxTransformer());
    }

    /**
     * The map is raw, so nothing checks key or value types at compile time; an existing entry for
     * key is replaced.
     */
    public static void putXmssMtParameters(int height, int layers, ASN1ObjectIdentifier digest, HashMap map, Integer key) {
        map.put(key, new XMSSMTParameters(height, layers, digest));
    }

    /**
     * The colour is resolved through SkinCompatResources using the fragment's context, which
     * Android leaves null while the fragment is detached.
     */
    public static void setTextColorFromResource(MainLeftFragment fragment, int colorRes, TextView view) {
        view.setTextColor(SkinCompatResources.getColor(fragment.getContext(), colorRes));
    }

    public static void startActivityOfClass(BaseActivity activity, Class target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void appendAndAddAlgorithm(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(key, builder.toString());
    }

    public static void invokeWithBuilder(StringBuilder builder, String suffix, BaseViewHolder holder, int viewId) {
        builder.append(suffix);
        holder.setText(viewId, builder.toString());
    }

    /**
     * Each Mat is released right after its conversion, first before second, so neither Mat holds
     * data once this returns.
     */
    public static void matsToVectors(Mat first, List firstList, Mat second, List secondList) {
        Converters.Mat_to_vector_Mat(first, firstList);
        first.release();
        Converters.Mat_to_vector_Mat(second, secondList);
        second.release();
    }

    /**
     * A null assist throws NullPointerException, while a null assist value inside the bean just
     * gives false.
     */
    public static boolean matchesAssist(InputBean bean, String assist) {
        return assist.equals(bean.getData().getAssist());
    }

    public static void unreachable(Object node, int resultCode, int requestCode, int data) {
        throw null;
    }

    /**
     * Codes 1 to 10 map to names; any other code returns the four-letter text "null", not a null
     * reference.
     */
    public static String downloadStatusName(int status) {
        switch (status) {
            case 1:
                return "NONE";
            case 2:
                return "QUEUED";
            case 3:
                return "DOWNLOADING";
            case 4:
                return "PAUSED";
            case 5:
                return "COMPLETED";
            case 6:
                return "CANCELLED";
            case 7:
                return "FAILED";
            case 8:
                return "REMOVED";
            case 9:
                return "DELETED";
            case 10:
                return "ADDED";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 map to names, and other codes give the text "null" as in downloadStatusName.
     */
    public static String existingFileActionName(int action) {
        switch (action) {
            case 1:
                return "REPLACE_EXISTING";
            case 2:
                return "INCREMENT_FILE_NAME";
            case 3:
                return "DO_NOT_ENQUEUE_IF_EXISTING";
            case 4:
                return "UPDATE_ACCORDINGLY";
            default:
                return "null";
        }
    }

    /**
     * Maps levels 1, 2, 3 and 4 to 10, 20, 45 and 51.
     */
    public static int timeoutForLevel(int level) {
        if (level == 1) {
            return 10;
        }
        if (level == 2) {
            return 20;
        }
        if (level == 3) {
            return 45;
        }
        if (level == 4) {
            return 51;
        }
        throw null;
    }

    /**
     * Only modes 1 to 3 have names.
     */
    public static String settingModeName(int settingMode) {
        if (settingMode == 1) {
            return "SETTING";
        }
        if (settingMode == 2) {
            return "LEARN";
        }
        if (settingMode == 3) {
            return "FIX_ERROR";
        }
        throw null;
    }

    /**
     * JavaTypeAttributes.toString uses this to print its flexibility code; codes other than 1 to 3
     * print as "null".
     */
    public static String flexibilityName(int flexibility) {
        if (flexibility == 1) {
            return "INFLEXIBLE";
        }
        if (flexibility == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        }
        return flexibility == 3 ? "FLEXIBLE_LOWER_BOUND" : "null";
    }

    /**
     * wrap, observableIO2Main and exceptionTransformer are identical, each composing with a new
     * RxTransformer.
     */
    public static Observable wrap(Observable observable) {
        return composeObservable(observable);
    }

    public static Observable observableIO2Main(Observable observable) {
        return composeObservable(observable);
    }

    public static Observable exceptionTransformer(Observable observable) {
        return composeObservable(observable);
    }

    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    public static String getInputText(com.garsavel.kpos.v2.view.InputBoxView inputBox) {
        return app.log.layout.MiscUtils.getInputText(inputBox);
    }

    public static boolean isLFlagZeroOrTwo() {
        return AppUtils.isLFlagZeroOrTwo();
    }

    public static void log(String prefix, int value, String tag) {
        app.log.layout.MiscUtils.logMessage(prefix, value, tag);
    }

    public static void postEventMessage(String arg) {
        app.log.layout.MiscUtils.postEventMessage(arg);
    }

    /**
     * appendConfirm2, appendStringRes and joinStringRes all behave exactly like appendFormatted.
     */
    public static String appendConfirm2(int strId, StringBuilder builder, String suffix) {
        return appendFormatted(strId, builder, suffix);
    }

    public static String appendStringRes(int strId, StringBuilder builder, String suffix) {
        return appendFormatted(strId, builder, suffix);
    }

    public static String joinStringRes(int strId, StringBuilder builder, String suffix) {
        return appendFormatted(strId, builder, suffix);
    }

    public static String getString(int strId) {
        return AppUtils.getStringRes(strId);
    }

    public static String getStringRes(int strId) {
        return AppUtils.getStringRes(strId);
    }

    /**
     * Reports whether self-checkout is enabled, as AppUtils decides it.
     */
    public static boolean isSelfMode() {
        return AppUtils.isSelfCheckoutEnabled();
    }
}
