/*
 * Field annotation kept at run time, so reflection can read it. Its deserialize element is true
 * unless a field sets deserialize = false.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface DeserializableField {
  boolean deserialize() default true;
}
