/*
 * Supplies the holder for a native text module by inflating a fixed text layout and wrapping it in
 * a TextEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TextEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;

/**
 * <b>功能描述：</b>native 版文本模块的创建 <br />
 */
public class TextEdtionOperationModel extends BaseEdtionOperationModel<TextNativeEdtionModule> {
    public TextEdtionOperationModel(Context context, TextNativeEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // Each holder receives its own newly inflated view, built by createShowView.
        return new TextEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // The layout is the same for every text module. With a null root, the root's layout_
        // attributes are not applied until the view is added to a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_text, null);
    }
}
