/*
 * Wraps one fixed value so it works both as a zero-argument supplier of that value and as a
 * matcher that tests another object for null-safe equality with it.
 */
package func.intern;

import cn.hutool.core.lang.Matcher;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.ObjectUtil;

public final class InternedValue implements Func0, Matcher{
    public final Object value;

    public InternedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        // The sample itself is what WeakInterner keeps.
        return value;
    }

    @Override
    public final Object callWithRuntimeException() {
        return Func0.super.callWithRuntimeException();
    }

    // 通过 TableMap 比较两个值
    @Override
    public final boolean match(Object value){
        // ObjectUtil.equal treats two nulls as equal, so a wrapper around null matches only null.
        return ObjectUtil.equal(value, this.value);
    }
}
