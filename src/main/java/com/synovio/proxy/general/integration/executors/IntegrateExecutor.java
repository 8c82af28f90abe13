/*
 * Turns a JSON object of table names to row arrays into SQL INSERT statements, then runs them all
 * through the integration repository. It returns a fixed success message only if insertAll returns
 * without throwing.
 */
package com.synovio.proxy.general.integration.executors;

import com.google.gson.JsonObject;
import com.synovio.proxy.general.integration.persistence.DatabaseInsertFactory;
import com.synovio.proxy.general.integration.persistence.DatabaseMetadataCache;
import com.synovio.proxy.general.integration.persistence.DatabaseMetadataRepository;
import com.synovio.proxy.general.integration.persistence.IntegrationRepository;
import com.synovio.proxy.shared.executors.IExecutor;

import java.util.Collection;

public class IntegrateExecutor implements IExecutor<JsonObject, String> {

    private final DatabaseInsertFactory factory;

    private final IntegrationRepository repository;

    public IntegrateExecutor() {
        // Table column lists are read through the cache, so each table's metadata hits the
        // database only once for the life of this executor.
        this.factory = new DatabaseInsertFactory(new DatabaseMetadataCache(new DatabaseMetadataRepository()));
        this.repository = new IntegrationRepository();
    }

    @Override
    public String execute(JsonObject request) throws Exception {
        // Every statement is built and validated before any insert runs, so a bad table or field
        // fails the call before the database is touched.
        Collection sqlInserts = factory.toSQLInserts(request);
        repository.insertAll(sqlInserts);
        return "Dados integrados com sucesso.";
    }
}
