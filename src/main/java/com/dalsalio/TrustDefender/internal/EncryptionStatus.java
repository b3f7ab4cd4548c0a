package com.dalsalio.TrustDefender.internal;

import android.annotation.TargetApi;
import android.content.Context;

import javax.annotation.Nonnull;

class EncryptionStatus {
    private static final String logTag = TrustLog.getTag(EncryptionStatus.class);

    @TargetApi(11)
    static int getEncryptionStatus(@Nonnull final Context context) {
        // The value 16 is returned when the status cannot be read: features are unsupported, the
        // service is missing, or the call throws.
        int result = 16; // unknown status
        if (!Config2.Capabilities.hasDevicePolicyService()) {
            return result;
        }

        // Below this SDK level the status query is not made, and the result is reported as 1.
        if (Config2.SdkLevels.CURRENT.apiLevel >= Config2.SdkLevels.HONEYCOMB) {
            try {
                // Any failure inside this block leaves the result at 16; a SecurityException is
                // swallowed without logging.
                final Object service = context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                if (service != null
                        && service instanceof android.app.admin.DevicePolicyManager)

                {
                    result = ((android.app.admin.DevicePolicyManager) service)
                            .getStorageEncryptionStatus();
                }
            } catch (final SecurityException e) {
                // In case the checker cannot be okayed to run this check, just fall through to the
                // "could not ever get value" bits.
            } catch (final Exception e) {
                TrustLog.log(logTag, e.toString());
            }
        } else {
            // Older platform versions are reported as inactive encryption.
            result = 1;
        }

        return result;
    }
}
