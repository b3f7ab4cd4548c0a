/*
 * Bank card entry whose identity is its bankCardId: two cards compare equal only when that id is
 * non-null and equal, whatever their bank name, masked number or default flag.
 */
package com.velsavik.pay.wallet.api;

import java.io.Serializable;

/**
 * Bank card entry; cards are equal when their ids are equal
 */
public class BankCard implements Serializable {
    public String bankCardId;
    public String bankCardNoMask;
    public String bankName;
    public boolean onDefault;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof BankCard) {
            BankCard bankCard = (BankCard)obj;
            if (bankCardId != null) return bankCardId.equals(bankCard.bankCardId);
        }
        return false;
    }
}
