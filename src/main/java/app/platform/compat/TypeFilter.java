package app.platform.compat;

import com.symetor.core.convert.impl.EnumConverter;
import com.symetor.core.lang.ClassScanner;
import com.symetor.core.lang.Filter;
import com.symetor.core.lang.func.Func0;

import app.exception.ExceptionHelper;

/**
 * One bound class serves both as the scan filter and as the argument of the no-argument call.
 */
public final class TypeFilter implements Func0, Filter {
  public final Class type;

  public TypeFilter(Class type) {
    this.type = type;
  }

  @Override
  public boolean accept(Object klass) {
    // The argument must be a Class. The bound type is passed first.
    return ClassScanner.b(type, (Class) klass);
  }

  @Override
  public Object call() {
    return EnumConverter.f(type);
  }

  @Override
  public Object callWithRuntimeException() {
    return ExceptionHelper.callWithRuntimeException(this);
  }
}
