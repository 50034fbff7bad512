// Stand-in for the Realm database (io.realm) as this app calls it: an in-memory object store. A
// write between beginTransaction and commitTransaction applies at once here.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public <T> RealmQuery<T> where(Class<T> type) {
        return new RealmQuery<>(type);
    }

    /**
     * Does nothing, as does commitTransaction; Realm throws IllegalStateException on writes
     * outside a transaction.
     */
    public void beginTransaction() {
    }

    /** An empty text creates nothing. */
    public synchronized <T> void createAllFromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) return;
        List<T> list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        List<Object> stored = objects.get(type);
        if (stored == null) objects.put(type, stored = new ArrayList<>());
        stored.addAll(list);
    }

    public void commitTransaction() {
    }

    public class RealmQuery<T> {
        private final Class<T> type;

        RealmQuery(Class<T> type) {
            this.type = type;
        }

        /** A copy of every stored object of the type. */
        @SuppressWarnings("unchecked")
        public List<T> findAll() {
            // Unlike Realm's live RealmResults, this list never shows later writes.
            synchronized (Realm.this) {
                List<Object> stored = objects.get(type);
                return stored == null ? new ArrayList<>() : new ArrayList<>((List<T>) stored);
            }
        }
    }
}
