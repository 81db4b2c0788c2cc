package func.intern;

import com.symetor.core.lang.Matcher;
import com.symetor.core.lang.func.Func0;
import com.symetor.core.lang.intern.WeakInterner;
import com.symetor.core.map.TableMap;

import funcsupport.ExceptionHelper;

public final class InternedValue implements Func0, Matcher{
    public final Object value;

    public InternedValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return WeakInterner.a(value);
    }

    @Override
    public final Object callWithRuntimeException() {
        return ExceptionHelper.callWithRuntimeException(this );
    }

    // 通过 TableMap 比较两个值
    @Override
    public final boolean match(Object value){
        return TableMap.b(this.value, value);
    }
}
