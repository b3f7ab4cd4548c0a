/*
 * Dialog parameters for a discount screen, holding a checkout container model and a promotion code
 * on top of the base dialog data. Instances are made only through Builder, whose build passes
 * itself to the private constructor. Neither field has a setter, so both keep their built values.
 * Builder is itself Parcelable, so a partly filled builder can be written to a Parcel and built
 * later.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description：先构建Builder，然后用 new DiscountParamsBundleModel.Builder( viewTraceModel ).build();
 */
public class DiscountParamsBundleModel extends BaseDialogParamsModel {

    private String promotionCode;
    private CheckoutContainerModel checkoutContainerModel;

    /**
     * The trace model goes to the base class, and the other two values are copied by reference
     * from the builder. A builder setter that was never called leaves its field null.
     */
    private DiscountParamsBundleModel( Builder builder ) {
        super(builder.viewTraceModel);
        this.checkoutContainerModel = builder.checkoutContainerModel;
        this.promotionCode = builder.promotionCode;
    }

    public CheckoutContainerModel getCheckoutContainerModel() {
        return checkoutContainerModel;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        // Base data goes first, then the container, then the code; the Parcel constructor below
        // reads in this same order.
        super.writeToParcel( dest, flags );
        // writeParcelable stores the object's class name with it, so a null container comes back
        // as null. That is also why readParcelable needs CheckoutContainerModel's class loader to
        // find the class.
        dest.writeParcelable( this.checkoutContainerModel, flags );
        dest.writeString( this.promotionCode );
    }

    protected DiscountParamsBundleModel( Parcel in ) {
        super( in );
        this.checkoutContainerModel = in.readParcelable( CheckoutContainerModel.class.getClassLoader() );
        this.promotionCode = in.readString();
    }

    public static final Parcelable.Creator<DiscountParamsBundleModel> CREATOR = new Parcelable.Creator<DiscountParamsBundleModel>() {
        @Override
        public DiscountParamsBundleModel createFromParcel( Parcel source ) {
            return new DiscountParamsBundleModel( source );
        }

        @Override
        public DiscountParamsBundleModel[] newArray( int size ) {
            return new DiscountParamsBundleModel[size];
        }
    };

    public static class Builder implements Parcelable {
        private ViewTraceModel viewTraceModel;
        private CheckoutContainerModel checkoutContainerModel;
        private String promotionCode;

        public Builder( ViewTraceModel viewTraceModel ) {
            this.viewTraceModel = viewTraceModel;
        }

        /**
         * Each setter returns this, so calls can be chained before build.
         */
        public Builder setContainerModel( CheckoutContainerModel checkoutContainerModel ) {
            this.checkoutContainerModel = checkoutContainerModel;
            return this;
        }

        public Builder setPromotionCode( String promotionCode ) {
            this.promotionCode = promotionCode;
            return this;
        }

        public DiscountParamsBundleModel build() {
            return new DiscountParamsBundleModel( this );
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags ) {
            // The builder writes its own trace model directly, not through BaseDialogParamsModel.
            // Its Parcel layout is therefore its own and is read only by Builder's Parcel
            // constructor.
            dest.writeParcelable( this.viewTraceModel, flags );
            dest.writeParcelable( this.checkoutContainerModel, flags );
            dest.writeString( this.promotionCode );
        }

        /**
         * Reads the trace model, container and code in the order writeToParcel wrote them.
         */
        protected Builder( Parcel in ) {
            this.viewTraceModel = in.readParcelable( ViewTraceModel.class.getClassLoader() );
            this.checkoutContainerModel = in.readParcelable( CheckoutContainerModel.class.getClassLoader() );
            this.promotionCode = in.readString();
        }

        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel( Parcel source ) {
                return new Builder( source );
            }

            @Override
            public Builder[] newArray( int size ) {
                return new Builder[size];
            }
        };
    }
}
