/*
 * Collects the tag class names of the fragments in a stack, walking from index 0 upward and
 * stopping after the first fragment whose page code is 71. An empty stack gives an empty array,
 * and a stack with no page code 71 gives every name in index order.
 */
package com.selritix.jollychic.ui.pay;

import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PaymentStackHelper {

    public String[] getPageClassNames(Stack<BaseFragment> fragmentStack) {
        List<String> tags = new ArrayList<>();
        if (fragmentStack.isEmpty()) { return tags.toArray(new String[tags.size()]); }
        int fragmentSize = fragmentStack.getCount();
        BaseFragment fragment;
        for (int i = 0; i < fragmentSize; i++) {
            fragment = fragmentStack.get(i);
            tags.add(fragment.getTagClassName());
            if (fragment.getPageCode() == 71) {
                // When page 71 was requested by page 130, the page above it is collected too
                if (fragment.getRequestPageCode() == 130 && (i + 1 < fragmentSize)) {
                    tags.add(fragmentStack.get(i + 1).getTagClassName());
                }
                // Ends the walk here, so no fragment past page 71 (or past the one extra name) is
                // collected.
                break;
            }
        }
        return tags.toArray(new String[tags.size()]);
    }
}
