/*
 * Describes one displayed amount, a name and a value string plus two small integer codes for its
 * sign and text style, and carries it through an Android Parcel. The codes are turned into
 * booleans by the is... predicates, each comparing against one private constant. Fields are
 * parceled as name, value, symbol, style, and the parcel constructor reads them in that order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SumValueModel extends BaseParcelableModel {

    private static final int STYLE_BOLD = 1;
    private static final int STYLE_RED = 2;
    private static final int SYMBOL_PLUS = 1;
    private static final int SYMBOL_CUT = 2;

    public static final Creator<SumValueModel> CREATOR = new Creator<SumValueModel>() {
        @Override
        public SumValueModel createFromParcel(Parcel in) {
            return new SumValueModel(in);
        }

        @Override
        public SumValueModel[] newArray(int size) {
            return new SumValueModel[size];
        }
    };

    private String name;
    private String value;
    /**
     * Only 1 and 2 are recognised; any other value, including the default 0 left by the
     * no-argument constructor, makes both isSymbolPlus and isSymbolCut false.
     */
    private int symbol;
    /**
     * Uses the same scheme as symbol: 1 makes isStyleBold true, 2 makes isStyleRed true, and
     * anything else makes both false.
     */
    private int style;

    public SumValueModel() {
    }

    protected SumValueModel(Parcel in) {
        name = in.readString();
        value = in.readString();
        symbol = in.readInt();
        style = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(symbol);
        dest.writeInt(style);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isStyleBold() {
        return style == STYLE_BOLD;
    }

    @SuppressWarnings("unused")
    public boolean isStyleRed() {
        return style == STYLE_RED;
    }

    public boolean isSymbolPlus() {
        return symbol == SYMBOL_PLUS;
    }

    public boolean isSymbolCut() {
        return symbol == SYMBOL_CUT;
    }
}
