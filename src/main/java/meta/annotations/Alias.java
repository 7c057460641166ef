/*
 * Declares a documented annotation, kept at runtime, for fields and methods; it carries one
 * nominal name plus alternate names, which default to an empty array.
 */
package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({
    ElementType.FIELD,
    ElementType.METHOD
})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Alias {

    /**
     * Nominal value
     *
     * @return String
     *
     */
    String value();

    /**
     * Alternate matches
     *
     * @return String
     *
     */
    String[] alternate() default {};

}
