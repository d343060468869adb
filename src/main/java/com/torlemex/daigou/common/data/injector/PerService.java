package com.torlemex.daigou.common.data.injector;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per service component.
 */
@Scope
@Retention(RUNTIME)
public @interface PerService {
}
