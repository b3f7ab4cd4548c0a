/*
 * Obtains the Google Play services advertising identifier by binding to its identifier service and
 * making a raw Binder call. bindService starts an asynchronous bind; the connection callback
 * stores the binder and opens a one-shot latch. getAdvertisingId waits on that latch up to the
 * timeout and, if a binder is present, sends one transaction and reads the string reply.
 * bindService has to come first, otherwise the wait just times out and null is returned.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/*
  Handles:
  - Tracking(Advertising) Id
 */
public class AdvertisingIdProvider implements AdvertisingIdHelper.AdvertisingIdSource {
    private static final String logTag = TrustLog.getTag(AdvertisingIdProvider.class);

    /**
     * Count of one, opened by the first non-null binder and never reset, so later waits return at
     * once even after a disconnect.
     */
    @Nonnull
    private final CountDownLatch connectedLatch = new CountDownLatch(1);

    @Nonnull
    private final AdvertisingIdProvider.AdvertisingServiceConnection serviceConnection = new AdvertisingIdProvider.AdvertisingServiceConnection(this.connectedLatch);

    /*
      Bind to Google PlayStore Advertising ID service.
     */
    @Override
    public final boolean bindService(@Nonnull Protocol2.ContextHolder contextHolder) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // Flag 1 is Context.BIND_AUTO_CREATE; a false result means nothing was bound and
        // getAdvertisingId will only time out.
        return contextHolder.context.bindService(intent, serviceConnection, 1);
    }

    /*
      Fetch Advertising Identifier from the bound Google PlayStore Advertising ID service.
     */
    @Override
    @Nullable
    public final String getAdvertisingId(int timeOutMilliseconds) {

        String id = null;

        try {
            // A false result means the timeout passed before any connection, so null is returned;
            // a timeout of zero only succeeds if already connected.
            if (this.connectedLatch.await(timeOutMilliseconds, TimeUnit.MILLISECONDS)) {
                IBinder binder = serviceConnection.binder;
                // The latch stays open after a disconnect, which clears the binder, so it must be
                // checked again here.
                if (binder != null) {
                    id = AdvertisingServiceConnection.fetchAdvertisingId(binder);
                }
            }
        } catch (InterruptedException ex) {
        } catch (Exception ex) {
            // An interrupted wait yields null without logging; any other failure is logged and
            // also yields null.
            TrustLog.log(logTag, ex.toString());
        }

        return id;
    }

    /*
      Helper class to connect to Google PlayStore Advertising ID service
     */
    private static final class AdvertisingServiceConnection implements ServiceConnection {
        /**
         * Volatile because it is written by the connection callback and read by the thread waiting
         * in getAdvertisingId.
         */
        @Nullable
        volatile IBinder binder = null;
        private final CountDownLatch latch;

        AdvertisingServiceConnection(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public final void onServiceConnected(ComponentName name, @Nullable IBinder binder) {
            // A null binder is ignored, so waiters are only released once a usable binder exists.
            if (binder != null) {
                this.binder = binder;
                this.latch.countDown();
            }               // we only care about notifying our latch on well defined value
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Clears the binder but leaves the latch open, so a later call finds no binder and
            // returns null.
            this.binder = null;
        }

        @Nullable
        static String fetchAdvertisingId(@Nonnull IBinder binder) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String ret;
            try {
                // The interface token must match the remote service's descriptor or the call
                // fails; flags 0 make the transaction synchronous, with a reply.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // Rethrows any exception sent back by the service before the string is read, so a
                // remote failure lands in the catch and yields null.
                reply.readException();
                ret = reply.readString();
            } catch (Exception ex) {
                ret = null;
            } finally {
                // Both parcels are recycled on every path, including failure.
                reply.recycle();
                data.recycle();
            }

            return ret;
        }
    }
}
