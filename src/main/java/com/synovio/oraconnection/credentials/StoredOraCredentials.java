/*
 * Keeps the credentials loaded from XML keyed by index, together with an Indexer that records
 * which one was last used. A remembered credential can be looked up by that index, and iteration
 * visits all of them.
 */
package com.synovio.oraconnection.credentials;

import java.util.Iterator;
import java.util.Map;

public class StoredOraCredentials implements Iterable<OraCredential> {

    private final Map<String, OraCredential> credentials;
    private final Indexer indexer;


    public StoredOraCredentials(Map credentials) {
        this.credentials = credentials;

        indexer = new Indexer();
    }



    public boolean hasIndex() {
        return indexer.hasIndex();
    }

    public OraCredential getIndexed() {
        String index = indexer.getIndex();

        return credentials.get(index);
    }

    public void setIndexed(OraCredential credential) {
        indexer.setIndex(credential.getIndex());
    }



    @Override
    public Iterator<OraCredential> iterator() {
        // Iteration follows the map's own order, and for the HashMap built by the factory that
        // order is unspecified.
        return credentials.values().iterator();
    }

}
