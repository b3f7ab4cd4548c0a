/*
 * Declares no members, so implementing it adds no methods and only marks a type.
 */
package com.selritix.jollychic.ui.account.checkout.model.pop;

public interface PopRecordModel {
}
