/*
 * Marks a method with the module codes it handles; runtime retention keeps those codes readable
 * through reflection.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EdtionModuleCode {

    /**
     * 模块code
     */
    String[] value();
}
