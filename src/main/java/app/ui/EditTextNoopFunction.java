/*
 * A shared Kotlin one-argument function for EditText callbacks. It rejects a null argument and
 * otherwise does nothing except return Unit.
 */
package app.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditTextNoopFunction extends Lambda<Unit> implements Function1<EditText, Unit> {
    /**
     * One stateless instance is enough for all callers.
     */
    public static final EditTextNoopFunction instance = new EditTextNoopFunction();

    @Override
    public final Unit invoke(EditText obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Unit.INSTANCE;
    }

    public EditTextNoopFunction() {
        // Arity 1 matches Function1.
        super(1);
    }
}
