/*
 * Marks a factory method with the view code that selects which store child fragment it builds, and
 * keeps the mark at runtime so reflection can read it.
 */
package com.selritix.jollychic.ui.sale.store.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Desc:构建Store各个子View的码
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StoreChildViewCode {

    String value();
}
