/*
 * Assigns each distinct name a short code in order of first lookup and maps codes back to names.
 * One shared instance holds the table, and both lookups synchronize on it, so the list and the map
 * stay in step across threads. Codes are list indices, which is why lookup can check them against
 * the list size.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Two-way table between names (permissions, packages) and the short codes the SDK sends in their
 * place. A name gets the next free code the first time it is looked up and keeps it while the
 * process lives.
 */
final class HashLookup {

    private static final HashLookup INSTANCE = new HashLookup();

    /**
     * The index in this list is the code; the map gives the reverse direction.
     */
    private final List<String> names = new ArrayList<>();
    private final Map<String, Short> codes = new HashMap<>();

    private HashLookup() {
    }

    @Nonnull
    static HashLookup getInstance() {
        return INSTANCE;
    }

    /**
     * @return the codes of the names, sorted ascending (as binary searches over them expect)
     */
    @Nonnull
    synchronized short[] lookupCodes(@Nonnull String[] lookupNames) {
        short[] result = new short[lookupNames.length];
        int count = 0;
        for (String name : lookupNames) {
            if (name == null) {
                continue;
            }
            Short code = codes.get(name);
            if (code == null) {
                // Codes run from 0 to 32767; once all are used, new names are left out of the
                // result instead of wrapping to negative codes.
                if (names.size() > Short.MAX_VALUE) {
                    continue;
                }
                code = (short) names.size();
                names.add(name);
                codes.put(name, code);
            }
            // Null names and names past the limit add no entry, so count can end below the input
            // length, and duplicates repeat a code. For example ["a", null, "b", "a"] on an empty
            // table gives codes 0, 1, 0 and the result [0, 0, 1].
            result[count++] = code;
        }
        short[] sorted = Arrays.copyOf(result, count);
        Arrays.sort(sorted);
        return sorted;
    }

    /**
     * @return the names of the codes, null for a null code set; unknown codes are left out
     */
    @Nullable
    synchronized String[] lookup(@Nullable short[] lookupCodes) {
        if (lookupCodes == null) {
            return null;
        }
        List<String> found = new ArrayList<>(lookupCodes.length);
        for (short code : lookupCodes) {
            // Negative or not yet assigned codes are dropped, so the result may be shorter than
            // the input.
            if (code >= 0 && code < names.size()) {
                found.add(names.get(code));
            }
        }
        return found.toArray(new String[0]);
    }

    /**
     * Interface details gathered natively. This build carries no native part, so there are none
     * and callers enumerate the network interfaces themselves.
     */
    @Nullable
    NetworkIdentity.InterfaceInfo[] getInterfaceInfo() {
        return null;
    }
}
