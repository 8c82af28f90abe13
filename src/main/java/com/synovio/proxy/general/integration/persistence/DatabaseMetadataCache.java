/*
 * Wraps another metadata source and remembers each table's column list by the exact table string.
 * A table is loaded once and then never refreshed or evicted. A load that throws stores nothing,
 * so the next call tries again.
 */
package com.synovio.proxy.general.integration.persistence;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DatabaseMetadataCache implements IDatabaseMetadata {

    private final Map<String, Collection> cache;

    private final IDatabaseMetadata databaseMetadata;

    public DatabaseMetadataCache(IDatabaseMetadata databaseMetadata) {
        this.cache = new HashMap<>();
        this.databaseMetadata = databaseMetadata;
    }

    @Override
    public synchronized Collection getFields(String table) throws Exception {
        if (!cache.containsKey(table)) {
            updateCache(table);
        }
        return cache.get(table);
    }

    private void updateCache(String table) throws Exception {
        Collection fields = databaseMetadata.getFields(table);
        cache.put(table, fields);
    }

}
