package app.platform.compat;

import java.util.function.Predicate;

import java.lang.reflect.Method;

/**
 * The kind picks the behaviour. Kind 0 is hutool EnumConverter's method filter (a method other than
 * valueOf), and any other kind tests an Integer range.
 */
public final class SwitchPredicate implements Predicate {
  public final int kind;

  public SwitchPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public Predicate and(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate.super.and(predicate);
      default:
        return Predicate.super.and(predicate);
    }
  }

  @Override
  public Predicate negate() {
    switch (kind) {
      case 0:
        return Predicate.super.negate();
      default:
        return Predicate.super.negate();
    }
  }

  @Override
  public final Predicate or(Predicate predicate) {
    switch (kind) {
      case 0:
        return Predicate.super.or(predicate);
      default:
        return Predicate.super.or(predicate);
    }
  }

  @Override
  public boolean test(Object o) {
    switch (kind) {
      case 0:
        // Input must be a Method, or a ClassCastException is thrown.
        return !"valueOf".equals(((Method) o).getName());
      default:
        // The range is 144 to 153 inclusive, ten values. A non-Integer input throws
        // ClassCastException.
        return ((Integer) o).intValue() >= 144 && ((Integer) o).intValue() <= 153;
    }
  }
}
