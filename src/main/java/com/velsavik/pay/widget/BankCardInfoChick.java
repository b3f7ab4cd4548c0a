/*
 * A card-entry form that collects a card number, an MM/YY expiry, a CVV and a holder name, and
 * reports a single status code to a registered callback after each field event. Text watchers
 * check input while it is typed and focus listeners check it when a field is left; both write the
 * shared flags IS_CARD_NO_VALID, IS_LUHN_VALID, dateValid and cvvValid and turn the field text and
 * its underline red or back to normal. notifyStatus then reports the first failing check in a
 * fixed order. The listeners are wired only when the SDK config has a pay model and an init param.
 * The isMada flag swaps the brand-and-length card rules for a Luhn-and-minimum-length rule.
 */
package com.velsavik.pay.widget;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.CardIconHelper;
import com.velsavik.pay.api.CardNumberUtils;
import com.velsavik.pay.api.DashGroupingTextWatcher;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.sdk.a.Language;
import com.velsavik.pay.ui.base.Web;
import com.velsavik.pay.widget.edit.LastInputEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A compound LinearLayout whose children come from lin_bankcard_info_chick. Every view field is
 * null when the constructor returns early, and the public getters and setters assume that it did
 * not.
 */
public class BankCardInfoChick extends LinearLayout {
    /**
     * The host gets the current code on every change to a field, not only on submit, so it can
     * update a pay button as the user types.
     */
    public interface StatusCallback {
        public void onStatusChanged(int status);
    }

    /**
     * This stays null until setCallBack is called; notifyStatus does nothing while it is null.
     */
    private StatusCallback callback;

    private EditText cardNumberEt;
    private LastInputEditText dateEt;
    private EditText cvvEt;
    private TextView agreeTermsText;
    private LinearLayout saveLayout;
    private EditText nameEt;

    //记录日期输入步长
    private int dateStep = 0;

    private View cardNumberLine;
    private View dateErrLine;
    private View cvvErrLine;
    private ImageView cardTypeIcon;
    private CheckBox termsCheckBox;

    /**
     * Both flags start false, so the first status reported is 3 (date) until a complete, unexpired
     * date is entered.
     */
    private boolean cvvValid = false;
    private boolean dateValid = false;

    // card number length and brand are valid
    private boolean IS_CARD_NO_VALID = false;
    // card number passes the Luhn check
    private boolean IS_LUHN_VALID = false;

    /**
     * This flag is read on every text change and every validation, so a change takes effect at the
     * next event. revalidate re-applies it to the card number at once.
     */
    private boolean isMada = false;

    public BankCardInfoChick(Context context, AttributeSet attrs) {
        super(context, attrs);
        // isConfigMissing reads the SDK singleton; when it fails, no layout is inflated and no
        // listener is attached.
        if (isConfigMissing()) {
            return;
        }
        // The view is inflated with attachToRoot true, so the children are added to this layout;
        // this must happen before initView, because findViewById searches those children.
        LayoutInflater.from(context).inflate(R.layout.lin_bankcard_info_chick, this, true);
        initView();
        initEvent();
        // initListener2 installs the text watchers (initEvent2) before the focus listeners and the
        // date input filter.
        initListener2();
    }

    public EditText getBankCardEt() {
        return cardNumberEt;
    }

    /**
     * Calling this does not re-check the card number or notify; call revalidate afterwards to
     * refresh the flags and the status.
     */
    public void setMadaType(boolean isMada) {
        this.isMada = isMada;
    }

    private void initView() {
        cardNumberEt = (EditText) findViewById(R.id.b_i_c_bankcard_num);
        dateEt = (LastInputEditText) findViewById(R.id.b_i_c_date_et);
        cvvEt = (EditText) findViewById(R.id.b_i_c_cvv2_code);
        cardNumberLine = findViewById(R.id.b_i_c_backcardnumber_line);
        dateErrLine = findViewById(R.id.b_i_c_mmyy_err_line);
        cvvErrLine = findViewById(R.id.b_i_c_cvv_err_line);
        cardTypeIcon = (ImageView) findViewById(R.id.b_i_c_type);
        termsCheckBox = (CheckBox) findViewById(R.id.b_i_c_cb);
        saveLayout = (LinearLayout) findViewById(R.id.b_i_c_save_layout);
        nameEt = (EditText) findViewById(R.id.b_i_c_name);
        agreeTermsText = (TextView) findViewById(R.id.b_i_c_agreeTerms);
    }

    private void initEvent() {

        // The configured language is lower-cased and compared with the lower-cased Language
        // constants, so a difference in case still matches. It must be non-null here, or
        // toLowerCase throws.
        String language = SdkConfig.getInstance().getPayModel().getInitParam().getLanguage().toLowerCase();
        // start/end (12..30) is the highlight range for English and for unlisted languages;
        // string_start/string_end is the range used for the other listed languages.
        int start = 12;
        int end = 30;
        int string_start = 16;
        int string_end = 0;
        // The span goes on a copy of the resource string, and that copy replaces the TextView's
        // text only when a span is applied.
        SpannableStringBuilder style = new SpannableStringBuilder(getResources().getString(R.string.jp_save_this_card_for_future_use));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorBtnBlue));

        // For English, characters 12 to 29 are coloured, because the end index 30 is exclusive.
        // This is done only when the current text has at least 30 characters, so the end index
        // fits.
        if (Language.EN.language.toLowerCase().equals(language)) {
            if (agreeTermsText.getText().length() >= 30) {
                style.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreeTermsText.setText(style);
            }
        } else {
            String stringbuilder = getResources().getString(R.string.jp_save_this_card_for_future_use);
            if (Language.AR.language.toLowerCase().equals(language)) {
                // Arabic uses the fixed range 9..26.
                string_start = 9;
                string_end = 26;
            } else if (Language.FR.language.toLowerCase().equals(language)) {
                String champ_fr = "Contrat ZetaCash";
                // The end is the start plus the literal's length: 16 + 16 gives the range 16..32.
                string_end = string_start + champ_fr.length();
            } else if (Language.ID.language.toLowerCase().equals(language)) {
                String champ_en = "Perjanjian ZetaCash";
                // This literal has 19 characters, so the range becomes 16..35.
                string_end = string_start + champ_en.length();
            } else if (Language.RU.language.toLowerCase().equals(language)) {
                string_start = 16;
                string_end = 35;
            } else {
                if (agreeTermsText.getText().length() >= 30) {
                    style.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    agreeTermsText.setText(style);
                }
                string_start = 0;
            }
            // setSpan throws when the end is past the text, so the span is applied only when the
            // resource string is longer than string_end.
            if (stringbuilder.length() > string_end && string_start >= 0) {
                style.setSpan(foregroundColorSpan, string_start, string_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                agreeTermsText.setText(style);
            }
        }
    }

    /**
     * Each field validates when it loses focus, restores normal colours when it gains focus, and
     * notifies on both. Gaining focus changes only the colours; the validity flags stay as they
     * were.
     */
    private void initListener() {
        cardNumberEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // validateCardNumber sets the flags and colours first. Fewer than 15
                    // characters once spaces are removed then forces the error state, even in
                    // isMada mode, and re-checks the CVV against the current brand.
                    validateCardNumber();
                    if (cardNumberEt.getText().toString().replaceAll(" ", "").length() < 15) {
                        markCardError();
                        validateCvvLength();
                    }
                } else {
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                    cardNumberLine.setBackgroundResource(R.color.colorLine1);
                }
                notifyStatus();
            }
        });

        dateEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Anything shorter than the full MM/YY form is an error when focus leaves;
                    // "04/2" has 4 characters and is marked red without parsing.
                    if (dateEt.getText().toString().length() < 5) {
                        markDateError();
                    } else {
                        validateDate();
                    }
                } else {
                    dateErrLine.setBackgroundResource(R.color.colorLine1);
                    dateEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                }
                notifyStatus();
            }
        });

        cvvEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // When focus leaves, an AE card accepts a CVV of 3 or 4 characters and every
                    // other brand exactly 3. For example "1234" on a non-AE card is marked as an
                    // error.
                    if ("AE".equals(CardNumberUtils.getCardBrand(StringUtils2.removeDashes(cardNumberEt.getText().toString())))) {
                        if (cvvEt.getText().toString().length() != 4
                                && cvvEt.getText().toString().length() != 3) {
                            markCvvError();
                        } else {
                            markCvvValid();
                        }
                    } else if (cvvEt.getText().toString().length() == 3) {
                        markCvvValid();
                    } else {
                        markCvvError();
                    }
                } else {

                    // An empty CVV on focus is set back to neutral colours but stays invalid, so
                    // the user is not shown red before typing anything.
                    if (cvvEt.getText().toString().length() == 0) {
                        resetCvv();
                    } else {
                        cvvErrLine.setBackgroundResource(R.color.colorLine1);
                        cvvEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                    }
                }

                notifyStatus();
            }
        });
    }

    private void initListener2() {
        initEvent2();
        initListener();

        agreeTermsText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The terms text opens the Web activity, passing the agreement page path in the
                // "URL" extra.
                Intent it = new Intent(getContext(), Web.class);
                it.putExtra("URL", "page/agreement");
                getContext().startActivity(it);
            }
        });

        // setFilters replaces any filters set in the layout, so this filter alone guards what can
        // be typed into the date field.
        dateEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                // 限制只能输入5位字符
                if (dateEt.getText().toString().length() >= 5) {
                    // Returning "" blocks insertions once 5 characters are present. A deletion has
                    // an empty source, and replacing the range with "" is the deletion itself, so
                    // deleting still works.
                    return "";
                }
                if (start == 0 && end == 0) {
                    return source;
                }
                // With one character already present, dest is that character, so this checks the
                // first two month digits: a "1" followed by 3–9 (months 13–19) is dropped, and so
                // is a second "0" after "0".
                if (dateEt.getText().toString().length() == 1 && source.toString().length() == 1
                        && StringUtils2.isNumeric(source.toString())) {
                    // 当原来的值为１，第二个位置输入的值不能大于２
                    if ("1".equals(dest.toString()) && Integer.parseInt(source.toString()) > 2) {
                        return "";
                    }
                    // 不能输入两个0
                    if ("0".equals(source.toString()) && "0".equals(dest.toString())) {
                        return "";
                    }
                }
                return source;
            }
        }});
        // Long-press is disabled so the text selection and paste menu does not appear on the date
        // field.
        dateEt.setLongClickable(false);
    }

    private void initEvent2() {

        // The grouping watcher's callback sets the brand icon once at least 6 characters are
        // present and shows the gray icon otherwise. In isMada mode the icon is left untouched.
        new DashGroupingTextWatcher(cardNumberEt, 23).setListener(new DashGroupingTextWatcher.FormatListener() {
            @Override
            public void onFormatted(Editable s) {
                if (!isMada) {
                    if (s.length() >= 6) {
                        CardIconHelper.setCardIcon(cardTypeIcon, s.toString());
                    } else {
                        cardTypeIcon.setBackgroundResource(R.mipmap.card_gray);
                    }
                }
            }
        });
        cardNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher strips dashes before detecting the brand and counting digits, so
                // grouping separators never count toward the 15 or 16 digit lengths.
                String brand = CardNumberUtils.getCardBrand(StringUtils2.removeDashes(s.toString()));
                int length = StringUtils2.removeDashes(s.toString()).length();
                updateCardNumber(brand, length, s.toString());
            }
        });

        dateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // dateStep records how the field got its text, so a programmatic setText is not
                // treated as typing. Typing 1,2,2,5 goes "1" (step 1), "12" (step 2), then "122"
                // is rewritten to "12/2" (step 3), then "12/25" moves focus on.
                if (s.length() == 0) {
                    resetDate();
                } else if (s.length() == 1) {
                    if (StringUtils2.isNumeric(s.toString())) {
                        // A first digit from 2 to 9 can only start months 02–09, so it is padded
                        // and given a slash. "5" becomes "05/", and the nested watcher call for
                        // that 3-character text does nothing.
                        if (Integer.valueOf(s.toString()).intValue() > 1) {
                            dateEt.setText("0" + s.toString() + "/");
                            dateEt.setSelection(dateEt.getText().toString().length());
                            dateStep = 3;
                        } else {
                            dateStep = 1;
                            dateEt.setSelection(dateEt.getText().toString().length());
                        }
                    } else {
                        dateEt.setText("");
                        dateStep = 0;
                    }
                } else if (s.length() == 2) {
                    // Every path into a 2-character text ends at step 2, ready for the slash to be
                    // inserted at the next character.
                    if (dateStep == 1) {
                        dateEt.setSelection(dateEt.getText().toString().length());
                        dateStep = 2;
                    } else if (dateStep == 2) {
                        dateEt.setSelection(dateEt.getText().toString().length());
                        dateStep = 2;
                    } else if (dateStep == 3) {
                        dateEt.setSelection(dateEt.getText().toString().length());
                        dateStep = 2;
                    }
                    // Two characters that are not digits, or that form a number above 12, clear
                    // the field. The clear re-enters this watcher with length 0, which resets the
                    // colours.
                    if (StringUtils2.isNumeric(s.toString())) {
                        if (Integer.valueOf(s.toString()).intValue() > 12) {
                            dateEt.setText("");
                            dateStep = 0;
                        }
                    } else {
                        dateEt.setText("");
                        dateStep = 0;
                    }
                } else if (s.length() == 3) {
                    if (dateStep == 2) {
                        // A third character typed after two month digits gets a slash inserted
                        // before it; a typed "/" is kept as it is.
                        if (!s.toString().substring(s.length() - 1).equals("/")) {
                            dateEt.setText(
                                    s.toString().substring(0, 2) + "/" + s.toString().substring(2, 3));
                            dateEt.setSelection(dateEt.getText().toString().length());
                            dateStep = 3;
                        }
                    } else if (dateStep == 3) {
                    }
                } else if (s.length() == 4) {

                }
                // At 5 characters focus moves to the CVV. Clearing focus also runs the date
                // field's blur listener, which validates the date a second time.
                if (s.length() == 5) {
                    dateEt.clearFocus();
                    cvvEt.requestFocus();
                    if (!StringUtils2.isNumeric(s.toString().substring(0, 2))
                            || !StringUtils2.isNumeric(s.toString().substring(3, 5))) {
                        dateEt.setText("");
                        dateStep = 0;
                        // Both parts must be numeric. Otherwise the field is cleared, and the
                        // nested watcher call for the empty text performs the reset and the notify
                        // before this return.
                        return;
                    }
                    validateDate();
                } else {
                    // Every length except 5 leaves the date invalid, even when the earlier part is
                    // well-formed.
                    dateValid = false;
                }

                notifyStatus();
            }
        });

        cvvEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The brand is read from the current card number at each change, so the CVV rule
                // follows the brand. AE accepts 3 or 4 digits and sets no error colour for any
                // other length.
                if ("AE".equals(CardNumberUtils
                        .getCardBrand(StringUtils2.removeDashes(cardNumberEt.getText().toString())))) {
                    if (s.toString().length() != 4 && s.toString().length() != 3) {
                        cvvValid = false;
                    } else {
                        markCvvValid();
                    }
                } else if (s.toString().length() != 3) {

                    // For non-AE brands a 4th character is trimmed. When the cursor sits at 4 with
                    // no selection, the character before the cursor is removed, so "1234" becomes
                    // "123"; otherwise everything from index 3 on is cut.
                    if (s.toString().length() > 3) {
                        int selectionStart = cvvEt.getSelectionStart();
                        int selectionEnd = cvvEt.getSelectionEnd();

                        if (selectionEnd == selectionStart && selectionStart == 4) {
                            selectionStart--;
                            s.delete(selectionStart, selectionEnd);
                        } else {
                            s.delete(3, s.length());
                        }

                        // setText re-enters this watcher with a 3-character text, which hides the
                        // keyboard and marks the CVV valid before this call continues.
                        cvvEt.setText(s);
                        cvvEt.setSelection(s.length());
                        markCvvValid();
                    } else {
                        cvvValid = false;
                    }
                } else if (s.toString().length() == 3) {
                    // A complete 3-digit CVV closes the keyboard, because no field follows it.
                    hideKeyboard(cvvEt.getWindowToken());
                    markCvvValid();

                }
                notifyStatus();
            }
        });

    }

    private void validateDate() {
        // This expects the full MM/YY text. Characters 0–1 are the month and 3–4 the year, so a
        // shorter text would make substring throw; the callers reach it only at length 5.
        if (StringUtils2.isNumeric(dateEt.getText().toString().substring(0, 2))
                && StringUtils2.isNumeric(dateEt.getText().toString().substring(3, 5))) {
            int month = Integer.valueOf(dateEt.getText().toString().substring(0, 2));// 月
            int year = Integer.valueOf(dateEt.getText().toString().substring(3, 5));// 年
            // A month of 00 or above 12 is rejected before any comparison with the current date.
            if (month == 0 || month > 12) {
                markDateError();
            } else {
                // Only two-digit years are compared. With nowYear 30 and nowMonth 6, month 5 of
                // year 30 fails, month 6 of year 30 passes, any month of year 31 passes, and year
                // 29 always fails.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy");
                Date curdate = new Date();
                String getTime = simpleDateFormat.format(curdate);// 当前年（后两位）
                int nowYear = Integer.valueOf(getTime);// 当前年
                int nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

                if (year > nowYear) {
                    markDateValid();
                } else if (year == nowYear) {
                    if (month >= nowMonth) {
                        markDateValid();
                    } else {
                        markDateError();
                    }
                } else {
                    markDateError();
                }
            }
        } else {
            // Non-numeric parts clear the field, and the date watcher then resets the field for
            // the empty text.
            dateEt.setText("");
            dateStep = 0;
        }
    }

    protected void hideKeyboard(IBinder windowToken) {
        // getWindowToken returns null while the view is not attached to a window, and then no
        // keyboard request is made.
        if (windowToken != null) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 状态码: 3 日期错误, 4 CVV错误, 1 卡号错误, 6 Luhn校验失败, 0 正常
    private void notifyStatus() {
        // The checks run in a fixed order and only the first failure is reported. The card-number
        // check is skipped in isMada mode. For example, a valid date and CVV with 16 digits that
        // fail Luhn, as typed, give 6, because updateCardNumber leaves IS_CARD_NO_VALID true.
        if (callback != null) {
            if (!dateValid) {
                callback.onStatusChanged(3);
            } else if (!cvvValid) {
                callback.onStatusChanged(4);
            } else if (!IS_CARD_NO_VALID && !isMada) {
                callback.onStatusChanged(1);
            } else if (!IS_LUHN_VALID) {
                callback.onStatusChanged(6);
            } else {
                callback.onStatusChanged(0);
            }
        }
    }

    /**
     * 是否处有效状态
     */
    public int getReturnStatus() {
        // This order differs from notifyStatus: the card number comes first, isMada is ignored,
        // and the Luhn flag is never consulted, so it can return 0 while notifyStatus reports 6.
        return !IS_CARD_NO_VALID ? 1
                : !dateValid ? 3 : !cvvValid ? 4 : 0;
    }

    /**
     * This runs on blur and from revalidate. Unlike updateCardNumber, it marks short numbers red
     * and sets IS_CARD_NO_VALID false when Luhn fails, so the status becomes 1 rather than 6.
     */
    private void validateCardNumber() {
        String stripped;
        int length;
        stripped = StringUtils2.removeDashes(cardNumberEt.getText().toString());
        // The Luhn flag is set before any branch, so the brand and length checks below can rely on
        // it.
        if (!CardNumberUtils.isValidLuhn(String.valueOf(stripped))) {
            IS_LUHN_VALID = false;
        } else {
            IS_LUHN_VALID = true;
        }
        length = stripped.length();
        if (!getIsMada()) {
            // An unrecognised brand is an error whatever the length.
            if ("UNKNOWN_CARD".equals(CardNumberUtils.getCardBrand(String.valueOf(stripped)))) {
                IS_CARD_NO_VALID = false;
                cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                cardNumberLine.setBackgroundResource(R.color.colorErrRed);
            } else {
                // Only 15 or 16 digits go on. A 16-digit AE number passes this gate and is then
                // rejected by the exact-15 check below.
                if (length > 16 || length <= 14) {
                    IS_CARD_NO_VALID = false;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                    cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                    return;
                }
                if ("AE".equals(CardNumberUtils.getCardBrand(String.valueOf(stripped)))) {
                    if (length != 15) {
                        IS_CARD_NO_VALID = false;
                        cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                        cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                    } else if (IS_LUHN_VALID) {
                        cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                        cardNumberLine.setBackgroundResource(R.color.colorLine1);
                        IS_CARD_NO_VALID = true;
                    } else {
                        IS_CARD_NO_VALID = false;
                        cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                        cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                    }
                    return;
                }
                if (length != 16) {
                    IS_CARD_NO_VALID = false;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                    cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                } else if (IS_LUHN_VALID) {
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                    cardNumberLine.setBackgroundResource(R.color.colorLine1);
                    IS_CARD_NO_VALID = true;
                } else {
                    IS_CARD_NO_VALID = false;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                    cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                }
            }
        } else if (!CardNumberUtils.isValidLuhn(String.valueOf(stripped))) {
            markCardError();
            IS_LUHN_VALID = false;
        } else if (length < 15) {
            markCardError();
            IS_LUHN_VALID = false;
        } else {
            markCardValid();
            IS_LUHN_VALID = true;
        }
    }

    /**
     * This lets the host refresh the card number, for example after setMadaType. The date and CVV
     * flags are not re-checked, but the status reported uses all of the flags.
     */
    public void revalidate() {
        validateCardNumber();
        notifyStatus();
    }

    public void setShowTerms(boolean isShow) {
        // The save-card row is shown only when requested; otherwise it is set to GONE, which also
        // removes its space from the layout.
        if (isShow && saveLayout != null) {
            saveLayout.setVisibility(View.VISIBLE);
        } else {
            saveLayout.setVisibility(View.GONE);
        }
    }

    private void markCvvError() {
        cvvEt.setTextColor(getResources().getColor(R.color.colorErrRed));
        cvvErrLine.setBackgroundResource(R.color.colorErrRed);
        cvvValid = false;
    }

    private void markCvvValid() {
        cvvErrLine.setBackgroundResource(R.color.colorLine1);
        cvvEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        cvvValid = true;
    }

    /**
     * The reset helpers keep neutral colours but clear the flag, which separates an empty field
     * from a wrong one; the mark helpers set red or normal colours together with the flag.
     */
    private void resetCvv() {
        cvvErrLine.setBackgroundResource(R.color.colorLine1);
        cvvEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        cvvValid = false;
    }

    private void markDateValid() {
        dateEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        dateErrLine.setBackgroundResource(R.color.colorLine1);
        dateValid = true;
    }

    public boolean getIsMada() {
        return isMada;
    }

    private void markDateError() {
        dateErrLine.setBackgroundResource(R.color.colorErrRed);
        dateEt.setTextColor(getResources().getColor(R.color.colorErrRed));
        dateValid = false;
    }

    private void resetDate() {
        dateEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        dateErrLine.setBackgroundResource(R.color.colorLine1);
        dateValid = false;
    }

    private void markCardValid() {
        cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        cardNumberLine.setBackgroundResource(R.color.colorLine1);
        IS_CARD_NO_VALID = true;
    }

    private void markCardError() {
        cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
        cardNumberLine.setBackgroundResource(R.color.colorErrRed);
        IS_CARD_NO_VALID = false;
    }

    private void resetCardNumber() {
        cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
        cardNumberLine.setBackgroundResource(R.color.colorLine1);
        IS_CARD_NO_VALID = false;
    }

    /**
     * The checkbox state is not part of any status code, so the host has to check it separately.
     */
    public boolean getTermsStatus() {
        return termsCheckBox.isChecked();
    }

    public void setTermsStatus(boolean isCheck) {
        termsCheckBox.setChecked(isCheck);
    }

    public void setCallBack(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * This returns the displayed text without stripping; elsewhere the class passes the same text
     * through StringUtils2.removeDashes before checking it.
     */
    public String getCardNo() {
        return  StringUtils2.nullToEmpty(cardNumberEt.getText().toString());
    }

    /**
     * The date is returned as typed, in MM/YY form with the slash.
     */
    public String getEffectiveDate() {
        return  StringUtils2.nullToEmpty(dateEt.getText().toString());
    }

    public String getCvv() {
        return  StringUtils2.nullToEmpty(cvvEt.getText().toString());
    }

    /**
     * Clearing focus runs the blur listener of whichever field had it, so the form is validated
     * and notified before submit.
     */
    public void clearAllFocus() {
        cvvEt.clearFocus();
        cardNumberEt.clearFocus();
        dateEt.clearFocus();
    }

    public String getRealName() {
        return  StringUtils2.nullToEmpty(nameEt.getText().toString());
    }

    /**
     * 参数缺失判断
     *
     * @return true表示参数缺失  false表示参数正常
     */
    protected boolean isConfigMissing() {
        // This is called from the constructor, so an override runs before any subclass field
        // initialisers.
        if (SdkConfig.getInstance().getPayModel() == null
                || SdkConfig.getInstance().getPayModel().getInitParam() == null) {
            return true;
        }
        return false;
    }

    /**
     * An empty CVV is left alone. Otherwise, after a card-number change, this applies the same
     * length rules as the CVV watcher; only a non-AE CVV longer than 3 turns red.
     */
    private void validateCvvLength() {
        int i = cvvEt.getText().toString().length();
        if (i != 0) {
            if ("AE".equals(CardNumberUtils.getCardBrand(StringUtils2.removeDashes(cardNumberEt.getText().toString())))) {
                if (i != 4 && i != 3) {
                    cvvValid = false;
                } else {
                    markCvvValid();
                }
            } else if (i != 3) {
                if (i > 3) {
                    cvvErrLine.setBackgroundResource(R.color.colorErrRed);
                    cvvEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                }
                cvvValid = false;
            } else if (i == 3) {
                hideKeyboard(cvvEt.getWindowToken());
                markCvvValid();
            }
        }
    }

    /**
     * This runs on every card-number change. An incomplete number only clears the flag without
     * turning red, a number that is too long turns red, and a complete number that passes Luhn
     * moves focus to the date.
     */
    private void updateCardNumber(String brand, int length, String cardNumber) {
        if (!getIsMada()) {
            if (length == 0) {
                resetCardNumber();
            } else if ("UNKNOWN_CARD".equals(brand)) {
                IS_CARD_NO_VALID = false;
                cardTypeIcon.setBackgroundResource(R.mipmap.card_gray);
            } else if ("AE".equals(brand)) {
                if (length == 15) {
                    // Reaching 15 digits confirms an AE card, so the CVV is re-checked, because AE
                    // also accepts a 4-digit CVV.
                    validateCvvLength();
                    IS_CARD_NO_VALID = true;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                    cardNumberLine.setBackgroundResource(R.color.colorLine1);
                    // IS_CARD_NO_VALID stays true when Luhn fails, so the text turns red but
                    // notifyStatus reports 6 rather than 1.
                    if (CardNumberUtils.isValidLuhn(StringUtils2.removeDashes(cardNumber))) {
                        IS_LUHN_VALID = true;
                        cardNumberEt.clearFocus();
                        dateEt.requestFocus();
                    } else {
                        IS_LUHN_VALID = false;
                        cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                        cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                    }
                } else if (length < 15) {
                    IS_CARD_NO_VALID = false;
                } else {
                    IS_CARD_NO_VALID = false;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                    cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                }
            } else if (length == 16) {
                IS_CARD_NO_VALID = true;
                cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                cardNumberLine.setBackgroundResource(R.color.colorLine1);
                if (CardNumberUtils.isValidLuhn(StringUtils2.removeDashes(cardNumber))) {
                    IS_LUHN_VALID = true;
                    cardNumberEt.clearFocus();
                    dateEt.requestFocus();
                } else {
                    IS_LUHN_VALID = false;
                    cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                    cardNumberLine.setBackgroundResource(R.color.colorErrRed);
                }
            } else if (length < 16) {
                IS_CARD_NO_VALID = false;
            } else {
                IS_CARD_NO_VALID = false;
                cardNumberEt.setTextColor(getResources().getColor(R.color.colorErrRed));
                cardNumberLine.setBackgroundResource(R.color.colorErrRed);
            }
        } else {
            // In isMada mode the length and brand are not checked here. Only the Luhn flag varies,
            // and normal colours are restored only on a pass; on a failure the colours are left as
            // they were.
            IS_CARD_NO_VALID = true;
            if (length < 15) {
                IS_LUHN_VALID = false;
            } else if (!CardNumberUtils.isValidLuhn(String.valueOf(StringUtils2.removeDashes(cardNumber)))) {
                IS_LUHN_VALID = false;
            } else {
                cardNumberEt.setTextColor(getResources().getColor(R.color.colorLittleBlack));
                cardNumberLine.setBackgroundResource(R.color.colorLine1);
                IS_LUHN_VALID = true;
            }
        }
        // The status is reported after every card-number change, whichever branch ran.
        notifyStatus();
    }
}
