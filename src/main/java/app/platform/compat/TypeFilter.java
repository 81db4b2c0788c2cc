package app.platform.compat;

import cn.hutool.core.lang.Filter;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.util.ModifierUtil;

import java.util.Arrays;
import java.util.stream.Collectors;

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
    // The argument must be a Class: a strict subtype of the bound type (ClassScanner's filter).
    return type.isAssignableFrom((Class) klass) && !type.equals(klass);
  }

  @Override
  public Object call() {
    // The bound enum's static one-argument factories but valueOf, by parameter type
    // (EnumConverter's method map).
    return Arrays.stream(type.getMethods())
        .filter(ModifierUtil::isStatic)
        .filter(m -> m.getReturnType() == type && m.getParameterCount() == 1 && !"valueOf".equals(m.getName()))
        .collect(Collectors.toMap(m -> m.getParameterTypes()[0], m -> m, (k1, k2) -> k1));
  }

  @Override
  public Object callWithRuntimeException() {
    return Func0.super.callWithRuntimeException();
  }
}
