package org.talsario.common.core.dagger2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A Dagger scope: a binding marked with it gets one instance per component carrying it.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubScreenScope {
}
