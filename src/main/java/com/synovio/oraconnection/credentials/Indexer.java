/*
 * Remembers one index string in a properties file named db.index, resolved against the working
 * directory. The file is loaded on construction, and the whole file is rewritten on every
 * setIndex.
 */
package com.synovio.oraconnection.credentials;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Indexer {

    private static final String INDEX_FILENAME = "db.index";
    private static final String INDEX_PROPERTY = "index";

    /**
     * Every key loaded from the file is kept, not only the index key, and all of them are written
     * back on each store.
     */
    private final Properties indexProperties;


    public Indexer() {
        indexProperties = new Properties();

        tryLoadIndexFromFile();
    }

    // A missing or unreadable index file simply leaves no index set.
    private void tryLoadIndexFromFile() {
        try (InputStream stream = new FileInputStream(new File(INDEX_FILENAME))) {
            indexProperties.load(stream);
        }

        catch (Exception e) { }
    }



    public boolean hasIndex() {
        return indexProperties.containsKey(INDEX_PROPERTY);
    }

    public String getIndex() {
        return indexProperties.getProperty(INDEX_PROPERTY);
    }

    /**
     * The in-memory value changes even when the file write fails, because write errors are
     * dropped; a null index throws from setProperty.
     */
    public void setIndex(String index) {
        indexProperties.setProperty(INDEX_PROPERTY, index);

        storeIndexToFile();
    }

    private void storeIndexToFile() {
        try (OutputStream stream = new FileOutputStream(new File(INDEX_FILENAME))) {
            indexProperties.store(stream, null);
        }

        catch (Exception e) { }
    }

}
