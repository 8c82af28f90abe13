/*
 * Builds INSERT statement strings from JSON shaped as {table: [row, ...]}. Each table name must
 * match a name pattern, and each row's keys must be columns of that table as reported by the
 * injected metadata source. Columns a row leaves out are added with NULL, so every statement for a
 * table lists all of its columns. Values are written into the SQL text as given, so a caller must
 * send them already as SQL literals, for example text with its own quotes.
 */
package com.synovio.proxy.general.integration.persistence;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;

public class DatabaseInsertFactory {

    private static final String INSERT_TEMPLATE = "INSERT INTO %s (%s) VALUES (%s)";

    private static final String NULL_VALUE = "NULL";

    /**
     * Allows one optional qualifier: "T_1" and "SCHEMA.T$X" match, but "A.B.C" and names with
     * spaces or quotes do not.
     */
    private static final String TABLE_NAME = "[\\w$#]+(\\.[\\w$#]+)?";

    private final IDatabaseMetadata databaseMetadata;

    public DatabaseInsertFactory(IDatabaseMetadata databaseMetadata) {
        this.databaseMetadata = databaseMetadata;
    }

    public Collection toSQLInserts(JsonObject entries) throws Exception {
        Collection sqlInserts = new ArrayList();
        for (String table : entries.keySet()) {
            // Each top-level value is read as a JSON array; one statement is produced per array
            // element, in key order and then array order.
            sqlInserts.addAll(toSubInserts(table, entries.getAsJsonArray(table)));
        }
        return sqlInserts;
    }

    private Collection toSubInserts(String table, JsonArray subEntries) throws Exception {
        Collection subInserts = new ArrayList();
        if (!table.matches(TABLE_NAME)) {
            throw new Exception("Tabela inv\u00e1lida: " + table + ".");
        }
        // Fetched even when the array is empty, so an unknown table still fails through the
        // metadata lookup.
        Collection expectedFields = databaseMetadata.getFields(table);
        for (JsonElement subEntry : subEntries) {
            Collection fields = getFields(subEntry.getAsJsonObject());
            // The match is case-sensitive against the column names as the metadata returns them,
            // so a row key must be spelled exactly the same way.
            if (!expectedFields.containsAll(fields)) {
                throw new Exception("Campos inv\u00e1lidos para a tabela: " + table + ".");
            }
            Collection values = getValues(subEntry.getAsJsonObject(), fields);
            // Example: with columns [A,B,C] and row {"A":"1"}, fields becomes [A,B,C] and values
            // [1,NULL,NULL], giving "INSERT INTO T (A,B,C) VALUES (1,NULL,NULL)".
            addMissingFieldsAsNull(expectedFields, fields, values);
            subInserts.add(toSQLInsert(table, fields, values));
        }
        return subInserts;
    }

    private Collection getFields(JsonObject entry) {
        // A fresh list, because addMissingFieldsAsNull appends to it; the cached column list is
        // never changed.
        return new ArrayList(entry.keySet());
    }

    private Collection getValues(JsonObject entry, Collection<String> fields) {
        Collection values = new ArrayList();
        for (String field : fields) {
            values.add(entry.get(field).getAsString());
        }
        return values;
    }

    /**
     * Appends to fields and values together, so the two lists stay aligned position by position.
     */
    private void addMissingFieldsAsNull(Collection<String> expectedFields, Collection<String> fields, Collection<String> values) {
        for (String expectedField : expectedFields) {
            if (!fields.contains(expectedField)) {
                fields.add(expectedField);
                values.add(NULL_VALUE);
            }
        }
    }

    private String toSQLInsert(String table, Collection<String> fields, Collection<String> values) {
        String formattedFields = String.join(",", fields);
        String formattedValues = String.join(",", values);
        return String.format(INSERT_TEMPLATE, table, formattedFields, formattedValues);
    }

}
