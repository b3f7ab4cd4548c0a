/*
 * Concrete BaseRemoteBean that adds no fields of its own. Its parcel round trip writes and reads
 * only through the superclass.
 */
package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultRemoteBean extends BaseRemoteBean {

    public DefaultRemoteBean() {
        super();
    }

    protected DefaultRemoteBean(Parcel in) {
        super(in);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; createFromParcel uses the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<DefaultRemoteBean> CREATOR = new Parcelable.Creator<DefaultRemoteBean>() {

        @Override
        public DefaultRemoteBean createFromParcel(Parcel in) {
            return new DefaultRemoteBean(in);
        }

        @Override
        public DefaultRemoteBean[] newArray(int size) {
            return new DefaultRemoteBean[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass state is written, matching the Parcel constructor, which only calls
        // super.
        super.writeToParcel(dest, flags);
    }

}
