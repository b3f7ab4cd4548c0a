/*
 * Marks a field as a JavaScript bridge protocol, kept at runtime for reflective reading, naming
 * the protocol and the JsProcessor class handling it.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import com.selritix.jollychic.ui.other.func.webview.processor.DefaultProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.JsProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JsProtocol {

    String name() default "";

    /**
     * Without a value, DefaultProcessor is used; name defaults to an empty string.
     */
    Class<? extends JsProcessor> value() default DefaultProcessor.class;
}
