// Stand-in for the contract engine's node key-value tables; only GrafanaHandler.handleHttpPost,
// which nothing calls, reads it. The tables are held in memory.
package org.syrorio.sc.db;

import java.util.HashMap;
import java.util.Map;

public class KeyValueDBUtil {
    public static KeyValueDBUtil instance = new KeyValueDBUtil();
    private final Map<String, Map<String, String>> tables = new HashMap<>();

    public String getValue(String table, String key) {
        return tables.getOrDefault(table, new HashMap<>()).get(key);
    }
}
