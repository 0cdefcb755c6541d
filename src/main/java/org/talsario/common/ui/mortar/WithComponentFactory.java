package org.talsario.common.ui.mortar;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The {@link ComponentFactory} that builds a {@link Screen}'s Dagger component. It is made through
 * its public no-argument constructor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WithComponentFactory {
    Class<? extends ComponentFactory> value();
}
