/*
 * Loads credential rows from a credentials.xml resource on the classpath and turns each ROW
 * element into an OraCredential keyed by its index attribute. create parses the resource with DOM,
 * collects every ROW element in document order, reads three attributes from each and passes the
 * resulting map to a new StoredOraCredentials.
 */
package com.synovio.oraconnection.credentials;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class StoredOraCredentialsFactory {

    /**
     * The leading slash makes getResourceAsStream resolve from the classpath root instead of this
     * class's package.
     */
    private static final String XML_FILE = "/resources/credentials.xml";

    private static final String XML_ROW_TAG = "ROW";

    private static final String XML_ATTRIBUTE_PASS = "TSYS_SENHA";
    private static final String XML_ATTRIBUTE_USER = "TSYS_NOME";
    private static final String XML_ATTRIBUTE_INDEX = "TSYS_SENHA_PK";



    public static StoredOraCredentials create() throws Exception {
        NodeList credentialNodes = extractCredentialNodesFromXML();
        Map storedOraCredentials = createCredentialsFromNodes(credentialNodes);

        return new StoredOraCredentials(storedOraCredentials);
    }

    private static NodeList extractCredentialNodesFromXML() throws Exception {
        InputStream xmlFile = getXMLFileFromResources();

        DocumentBuilder xmlBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document doc = xmlBuilder.parse(xmlFile);
        doc.getDocumentElement().normalize();

        // The ROW lookup searches the whole tree, so how deeply the rows are nested does not
        // matter.
        return doc.getElementsByTagName(XML_ROW_TAG);
    }

    private static InputStream getXMLFileFromResources() {
        return StoredOraCredentialsFactory.class.getResourceAsStream(XML_FILE);
    }

    private static Map createCredentialsFromNodes(NodeList credentialNodes) throws Exception {
        Map oraCredentials = new HashMap();

        for (int i = 0; i < credentialNodes.getLength(); i++) {
            OraCredential credential = createCredentialFromNode(credentialNodes.item(i));
            // A row that shares an index with an earlier row replaces it, so the last such row in
            // document order wins.
            oraCredentials.put(credential.getIndex(), credential);
        }

        return oraCredentials;
    }

    private static OraCredential createCredentialFromNode(Node credentialNode) throws Exception {
        // All three attributes must be present, because getNamedItem returns null for a missing
        // one and the chained getNodeValue then throws, which aborts create.
        String index = credentialNode.getAttributes().getNamedItem(XML_ATTRIBUTE_INDEX).getNodeValue();
        String user = credentialNode.getAttributes().getNamedItem(XML_ATTRIBUTE_USER).getNodeValue();
        String cryptedPass = credentialNode.getAttributes().getNamedItem(XML_ATTRIBUTE_PASS).getNodeValue();

        return new OraCredential(index, user, cryptedPass);
    }

}
