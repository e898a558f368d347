// Part of the stand-in for AndroidX Fragment: a <fragment> tag in a layout that names a
// androidx.fragment.app.Fragment becomes a container with the tag's id, and the Fragment is added
// to it at once, so findFragmentById finds it as soon as the layout is inflated.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

final class FragmentTags {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private FragmentTags() {
    }

    /** The view for a <fragment> tag naming a Fragment of this library, else null. */
    static View inflate(FragmentManager manager, Context context, AttributeSet attrs) {
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) {
            className = attrs.getAttributeValue(ANDROID_NS, "name");
        }
        if (className == null) {
            return null;
        }
        Class<?> type;
        try {
            type = Class.forName(className, true, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        if (!Fragment.class.isAssignableFrom(type)) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        if (id == View.NO_ID) {
            throw new IllegalArgumentException("<fragment> " + className + " needs an android:id");
        }
        FrameLayout container = new FrameLayout(context);
        container.setId(id);
        if (manager.findFragmentById(id) == null) {
            Fragment fragment;
            try {
                fragment = (Fragment) type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + className, e);
            }
            manager.beginTransaction().add(id, fragment, attrs.getAttributeValue(ANDROID_NS, "tag")).commitNow();
        }
        return container;
    }

    /** A copy of the inflater that turns such <fragment> tags into Fragments of the given manager. */
    static LayoutInflater inflaterFor(LayoutInflater inflater, final FragmentManager manager) {
        LayoutInflater copy = inflater.cloneInContext(inflater.getContext());
        copy.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return "fragment".equals(name) ? inflate(manager, context, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return null;
            }
        });
        return copy;
    }
}
