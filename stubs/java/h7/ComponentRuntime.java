/* Stand-in for Firebase's ComponentRuntime (its shrunk name is not named by the app); Firebase is not served. */
package h7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Makes and keeps one instance of each Firebase component of an app. */
public final class ComponentRuntime {
    private final d_2 app;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    ComponentRuntime(d_2 app, Context context) {
        this.app = app;
        this.context = context;
    }

    /** The component of the given type, or null when no such component is registered. */
    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == com.google.firebase.firestore.e_2.class) {
                component = new com.google.firebase.firestore.e_2(app, context);
            } else if (type == t7.f_2.class) {
                component = new t7.f_2(app);
            }
            if (component != null) components.put(type, component);
        }
        return type.cast(component);
    }
}
