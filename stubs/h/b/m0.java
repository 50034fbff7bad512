// Stand-in for the Realm database (obfuscated h.b.m0) as this app calls it: an in-memory object
// store. w0 the default store, F0(class).j() all objects of a class, a/M begin and commit a write
// (each write applies at once here), i0 creates objects from a JSON array.
package h.b;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class m0 {

    private static final m0 DEFAULT = new m0();

    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    public static m0 w0() {
        return DEFAULT;
    }

    public <T> Query<T> F0(Class<T> type) {
        return new Query<>(type);
    }

    public void a() {
    }

    /** An empty text creates nothing. */
    public synchronized <T> void i0(Class<T> type, String json) {
        if (json == null || json.isEmpty()) return;
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        List<Object> stored = objects.get(type);
        if (stored == null) objects.put(type, stored = new ArrayList<>());
        stored.addAll(list);
    }

    public void M() {
    }

    public class Query<T> {
        private final Class<T> type;

        Query(Class<T> type) {
            this.type = type;
        }

        /** A copy of every stored object of the type. */
        @SuppressWarnings("unchecked")
        public List<T> j() {
            synchronized (m0.this) {
                List<Object> stored = objects.get(type);
                return stored == null ? new ArrayList<>() : new ArrayList<>((List<T>) stored);
            }
        }
    }
}
