/*
 * Zero-argument function that returns a new FormLogInterceptor each time it is invoked. super(0)
 * gives it zero parameters.
 */
package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterceptorFactory extends Lambda
    implements Function0 {

    public static final InterceptorFactory INSTANCE = new InterceptorFactory();

    public InterceptorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HttpClientHolder.FormLogInterceptor();
    }

}
