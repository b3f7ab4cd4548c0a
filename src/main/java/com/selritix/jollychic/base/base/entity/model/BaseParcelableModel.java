/*
 * Gives all parcelable models a describeContents of 0, declaring no file descriptors in their
 * parceled data.
 */
package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcelable;

public abstract class BaseParcelableModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
