/*
 * Runtime-retained javax.inject scope annotation for bindings that share one scoped lifetime.
 */
package com.fendara.appcomm.ann;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
