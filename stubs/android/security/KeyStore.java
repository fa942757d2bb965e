/*
 * Stand-in for the framework's legacy android.security.KeyStore, which API 35 lacks. It is
 * compiled for the build and the tests but not shipped in the library's jar. It holds entry names
 * per uid in memory; only a test's own call to add puts names in.
 */
package android.security;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyStore {
    private static final KeyStore INSTANCE = new KeyStore();

    private final Map<Integer, List<String>> mNamesByUid = new HashMap<>();

    public static KeyStore getInstance() {
        return INSTANCE;
    }

    /**
     * Holds the entry name for the uid.
     */
    public synchronized void add(String name, int uid) {
        mNamesByUid.computeIfAbsent(uid, key -> new ArrayList<>()).add(name);
    }

    /**
     * Returns the names held for the uid that start with prefix.
     */
    public synchronized String[] list(String prefix, int uid) {
        List<String> names = new ArrayList<>();
        for (String name : mNamesByUid.getOrDefault(uid, new ArrayList<>())) {
            if (name.startsWith(prefix)) {
                names.add(name);
            }
        }
        return names.toArray(new String[0]);
    }
}
