/*
 * Base for Parcelable beans; describeContents returns 0, marking no special contents.
 */
package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcelable;

public abstract class BaseParcelableBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

}
