/*
 * Turns a view code into a store child fragment: it scans StoreChildViewParserHelper's declared
 * methods for a StoreChildViewCode value that matches, then invokes that method on a fresh helper
 * instance.
 */
package com.selritix.jollychic.ui.sale.store.helper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selritix.jollychic.ui.sale.store.BaseStoreFragment;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;

import java.lang.reflect.Method;

/**
 * Desc:构建Store各个子View的解析器，利用注解取得对应view对象
 */
public class StoreChildViewResolver {

    /**
     * Matching ignores case, so "Home" selects the "home" method, and viewCode must be non-null.
     * Returns null when no code matches or the matching call throws. For example, passing a plain
     * StoreParamsModel with "home" makes invoke fail on the argument type; the error is printed
     * and no other method matches.
     */
    public BaseStoreFragment resolve(StoreParamsModel storeParamsModel, String viewCode) {
        BaseStoreFragment storeFragment = null;
        Method[] methodArray = StoreChildViewParserHelper.class.getDeclaredMethods();
        for (Method method : methodArray) {
            if (!method.isAnnotationPresent(StoreChildViewCode.class)) {
                continue;
            }
            if (!viewCode.equalsIgnoreCase(method.getAnnotation(StoreChildViewCode.class).value())) {
                continue;
            }
            try {
                storeFragment = (BaseStoreFragment) method.invoke(StoreChildViewParserHelper.class.newInstance(), storeParamsModel);
                break;
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return storeFragment;
    }
}
