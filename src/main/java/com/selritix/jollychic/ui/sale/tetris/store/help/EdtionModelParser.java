/*
 * Turns a list of module JSON strings into typed models. parseModels reads each string's "code"
 * with org.json. parseModel then finds the AnalyticEdtionHelper method annotated with that code
 * and passes it the whole string. Failures are logged or skipped and never thrown, so the result
 * keeps only the entries that parsed, in input order.
 */
package com.selritix.jollychic.ui.sale.tetris.store.help;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.ui.sale.tetris.help.EdtionModuleCode;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <b>功能描述：</b> 模块解析器，通过解析器分发具体的解析任务 <br />
 *
 */
public class EdtionModelParser {
    @NonNull
    public List<BaseEdtionModel> parseModels(List<String> jsonList) {
        if (ListUtils.isEmpty(jsonList)) {
            // Returns an empty list rather than null, as the @NonNull contract promises.
            return ToolListExt.createEmptyArrayList();
        }

        List<BaseEdtionModel> edtionModels = new ArrayList<>();
        for (int i = 0; i < jsonList.size(); i++) {
            String json = jsonList.get(i);
            try {
                // A missing "code" becomes "", and no annotated method declares that value, so the
                // entry is dropped. Example: inputs storeHeader JSON, "{}" and "not json" give one
                // model.
                BaseEdtionModel model = parseModel(new JSONObject(json).optString("code", ""), json);
                if (model != null) {
                    edtionModels.add(model);
                }
            } catch (JSONException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }

        return edtionModels;
    }

    @Nullable
    private BaseEdtionModel parseModel(String code, String json) {
        // Because the first match returns and getDeclaredMethods has no fixed order, each code
        // should appear on one method only.
        for (Method method : AnalyticEdtionHelper.class.getDeclaredMethods()) {
            if (method.isAnnotationPresent(EdtionModuleCode.class)) {
                EdtionModuleCode edtionModuleCode = method.getAnnotation(EdtionModuleCode.class);
                String[] codes = edtionModuleCode.value();
                for (String code1 : codes) {
                    if (code.equals(code1)) {
                        Object object;
                        try {
                            // newInstance relies on the helper's implicit public no-argument
                            // constructor.
                            object = method.invoke(AnalyticEdtionHelper.class.newInstance(), json);
                            return (BaseEdtionModel) object;
                        } catch (Exception e) {
                            // After a failure the scan continues, so the result is null unless a
                            // later method also carries this code.
                            ToolException.printStackTrace("NativeEdtionHelper", e);
                        }
                    }
                }
            }
        }
        return null;
    }
}
