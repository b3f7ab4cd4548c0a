/*
 * Tags DeepLinkParserHelper getters with their link key. Runtime retention lets getParseHelper
 * read value() by reflection.
 */
package com.selritix.jollychic.ui.other.func.deeplink;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DeepLink跳转类型注解类.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkType {

    String value() default "";
}
