/*
 * Binds one description field of a refund list to a shared list of models. The EditText's tag
 * holds the row index, and each text change is written straight into models.get(index) while a
 * counter shows the length against a 200-character cap. setModels must be called before
 * bindPosition, because both listeners and bindDesc index into that list.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;

import java.util.List;

public class ItemDescHolder extends BaseRefundItemHolder {

    @BindView(R.id.et_item_edit_return_goods_desc)
    public EditText etDesc;
    @BindView(R.id.tv_item_edit_return_goods_desc_count)
    TextView tvDescNumCount;

    private List<ReturnGoodsEditInfoModel> models;

    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag set by bindDesc decides which model receives the text, and indices outside
            // the list are ignored. With 150 characters the counter reads "150/200".
            int position = (int) etDesc.getTag();
            if (position < 0 || position >= models.size()) {
                return;
            }
            models.get(position).setDesc(s.toString());
            tvDescNumCount.setText(models.get(position).getDesc().length() + "/200");
        }
    };

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int position = (int) etDesc.getTag();
            if (position < 0 || position >= models.size()) {
                return;
            }
            // When the field loses focus, its current text is written to the model again.
            if (!hasFocus) {
                models.get(position).setDesc(etDesc.getText().toString());
            }
        }
    };

    public ItemDescHolder(Context context, @NonNull View itemView) {
        super(context);
        ButterKnife.bind(this, itemView);
        // The LengthFilter stops input past 200 characters, which matches the counter's
        // denominator.
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etDesc.addTextChangedListener(descWatcher);
        etDesc.setOnFocusChangeListener(focusListener);
        tvDescNumCount.setText(etDesc.getText().length() + "/200");
    }

    public void bindPosition(int position) {
        bindDesc(etDesc, position);
    }

    private void bindDesc(EditText et, int position) {
        // The tag is set before setText because setText fires afterTextChanged, which reads the
        // tag to pick the model. In the reverse order, the new row's text would be stored in the
        // previous row's model.
        et.setTag(position);
        et.setText(models.get(position).getDesc());
        // If the field had focus, clearing it fires the focus listener with hasFocus false, and
        // that saves the text just loaded.
        et.clearFocus();
    }

    public void setModels(List<ReturnGoodsEditInfoModel> models) {
        this.models = models;
    }

    @Override
    void updateView(@NonNull ReturnGoodsEditInfoModel model) {

    }
}
