/*
 * Marks helper classes that Setup instantiates and injects; runtime retention lets reflection see
 * it.
 */
package obdelin.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginUtil {

}
