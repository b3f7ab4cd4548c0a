// Stand-in for the font library's context wrapper (not served by any registry): wrap(base) gives
// an activity a context whose LayoutInflater sets fonts on the text views it inflates, as
// config.ConfigInitializer says: the font named by the view's font attribute, else the default font
// (both asset paths; fonts that can't be loaded are left out). With no configuration set it
// changes nothing.
package wrapper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import config.ConfigInitializer;

import java.util.HashMap;
import java.util.Map;

public final class ContextWrapperHelper extends ContextWrapper {

    private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

    private LayoutInflater inflater;

    private ContextWrapperHelper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context base) {
        return new ContextWrapperHelper(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = new FontLayoutInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    /** Sets the configured font on a text view just inflated from these attributes. */
    static View applyFont(View view, AttributeSet attrs) {
        ConfigInitializer config = ConfigInitializer.get();
        if (!(view instanceof TextView) || config == null) {
            return view;
        }
        String path = null;
        if (attrs != null && config.getFontPathAttrId() != 0) {
            TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{config.getFontPathAttrId()});
            path = array.getString(0);
            array.recycle();
        }
        if (TextUtils.isEmpty(path)) {
            path = config.getUrl();
        }
        Typeface typeface = load(view.getContext(), path);
        if (typeface != null) {
            TextView textView = (TextView) view;
            Typeface old = textView.getTypeface();
            textView.setTypeface(typeface, old == null ? Typeface.NORMAL : old.getStyle());
        }
        return view;
    }

    private static Typeface load(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        synchronized (TYPEFACES) {
            if (!TYPEFACES.containsKey(path)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), path);
                } catch (RuntimeException notAnAsset) {
                    // left out, as the top comment says
                }
                TYPEFACES.put(path, typeface);
            }
            return TYPEFACES.get(path);
        }
    }

    /** An inflater that passes every view its factories or it create through applyFont. */
    private static final class FontLayoutInflater extends LayoutInflater {

        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        FontLayoutInflater(LayoutInflater original, Context newContext) {
            super(original, newContext);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new FontLayoutInflater(this, newContext);
        }

        @Override
        public void setFactory(final Factory factory) {
            super.setFactory((name, context, attrs) -> applyFont(factory.onCreateView(name, context, attrs), attrs));
        }

        @Override
        public void setFactory2(final Factory2 factory) {
            super.setFactory2(new Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    return applyFont(factory.onCreateView(parent, name, context, attrs), attrs);
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) {
                    return applyFont(factory.onCreateView(name, context, attrs), attrs);
                }
            });
        }

        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return applyFont(view, attrs);
                    }
                } catch (ClassNotFoundException tryNextPrefix) {
                    // try the next package
                }
            }
            return applyFont(super.onCreateView(name, attrs), attrs);
        }
    }
}
