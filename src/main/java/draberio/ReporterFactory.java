/*
 * Shared zero-argument function object that returns a new ErpEventReporter each time it is
 * invoked; it serves as reporterLazy's initializer.
 */
package draberio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReporterFactory extends Lambda implements Function0 {
    public static final ReporterFactory instance = new ReporterFactory();

    public ReporterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ErpEventReporter();
    }
}
