package app.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single-argument function. It returns the same constant for any EditText passed in.
 */
public final class EditTextNoopFunction extends Lambda implements Function1 {
    public static final EditTextNoopFunction instance = new EditTextNoopFunction();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((EditText) obj, "it");
        return Unit.INSTANCE;
    }

    public EditTextNoopFunction() {
        super(1);
    }
}
