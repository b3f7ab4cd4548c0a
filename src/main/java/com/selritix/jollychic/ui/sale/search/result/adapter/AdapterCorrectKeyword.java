/*
 * Shows a row telling the user that the search used a corrected keyword, with the original keyword
 * offered as clickable text. The adapter keeps the corrected word as its item and the original
 * word and click listener as fields. bindItem passes all three to the view holder, which formats
 * the tip string with the corrected word, colours and styles part of it, and wires the listener to
 * the original-word view.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

public class AdapterCorrectKeyword extends BaseDelegateAdapter<AdapterCorrectKeyword.ViewHolder, String>{

    /**
     * Attached to the original-word view on every bind.
     */
    private View.OnClickListener clickListener;
    private String originWord;

    public AdapterCorrectKeyword(Context context, String correctedWord, String originWord, View.OnClickListener listener) {
        // The corrected word becomes the base adapter's item, which bindItem reads back.
        super(context, correctedWord);
        this.originWord = originWord;
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_result_correct_word, parent, false));
    }

    @Override
    public void bindItem(@NonNull ViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Always reads the first item regardless of position, so every bound row shows the same
        // corrected word.
        holder.bindWords((String) getItems().get(0), originWord, clickListener);
    }

    public class ViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_search_result_correct_word_tips)
        TextView tvCorrectWord;
        @BindView(R.id.tv_search_result_origin_word)
        TextView tvOriginWord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 绑定数据
         */
        public void bindWords(String correctWord, String originWord, View.OnClickListener listener){
            // The tip is set only when the string resource is non-empty; otherwise tvCorrectWord
            // keeps whatever text it had, which matters when a recycled holder is bound again.
            CharSequence textCorrectWord = AdapterCorrectKeyword.this.getContext().getResources().getText(R.string.search_result_corrected_word_tip);
            if(!TextUtils.isEmpty(textCorrectWord)) {
                String strCorrectWord = String.valueOf(textCorrectWord);
                // The resource text is used as a format pattern with the corrected word as its
                // argument; for example, the pattern "Showing results for %s" with "dress" gives
                // "Showing results for dress".
                String strFormat = String.format(strCorrectWord, correctWord);
                SpannableString colorWordStyle = new SpannableString(strFormat);
                int startIndex = strCorrectWord.indexOf("");
                // Both spans are applied only if their range ends within the formatted text, so
                // setSpan is never given an end past the string.
                if (startIndex >= 0 && startIndex + correctWord.length() <= strFormat.length()) {
                    colorWordStyle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AdapterCorrectKeyword.this.getContext(), R.color.color_151515))
                                            , startIndex
                                            , startIndex + correctWord.length()
                                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorWordStyle.setSpan(new StyleSpan(Typeface.BOLD_ITALIC)
                                            , startIndex
                                            , startIndex + correctWord.length()
                                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvCorrectWord.setText(colorWordStyle);
            }

            // The original word and its listener are reset on every bind, even when the tip is
            // left unchanged.
            tvOriginWord.setText(originWord);
            tvOriginWord.setOnClickListener(listener);
        }
    }
}
