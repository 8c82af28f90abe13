/*
 * Source of a table's column names, used to check and complete insert rows.
 */
package com.synovio.proxy.general.integration.persistence;

import java.util.Collection;

public interface IDatabaseMetadata {

    Collection getFields(String table) throws Exception;
}
