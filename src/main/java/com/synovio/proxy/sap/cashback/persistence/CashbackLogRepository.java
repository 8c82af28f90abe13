/*
 * Stores one log text as a new row stamped with the database's current time. The text is split
 * into chunks of at most ORACLE_MAX_STRING_LENGTH characters, and each chunk becomes its own
 * quoted TO_CLOB literal. The literals are joined with the || operator, so the whole text reaches
 * the table as one CLOB value built inside the SQL statement.
 */
package com.synovio.proxy.sap.cashback.persistence;

import com.synovio.proxy.shared.persistence.OraConnectionManagerFactory;

import java.sql.Connection;
import java.sql.Statement;
import java.util.StringJoiner;

public class CashbackLogRepository {

    private static final String INSERT_CASHBACK =
            "INSERT INTO TEDI_MONERI_LOG VALUES (CURRENT_TIMESTAMP, %s)";

    final private static int ORACLE_MAX_STRING_LENGTH = 4000;

    public void insert(String log) throws Exception {
        try (
            Connection conn = OraConnectionManagerFactory.getRetailManager().getConnection();
            Statement st = conn.createStatement();
        ) {
            // For a 9000-character log the chunks hold 4000, 4000 and 1000 characters, giving
            // TO_CLOB('…') || TO_CLOB('…') || TO_CLOB('…'). An empty log splits into one empty
            // chunk and inserts TO_CLOB(''). A null log throws NullPointerException in split.
            st.executeUpdate(String.format(
                INSERT_CASHBACK,
                convertBigStringToClobConcatenation(log)
            ));
        }
    }

    private String convertBigStringToClobConcatenation(String bigString) {
        String[] smallStrings = splitBigStringInSmallStrings(bigString);
        return JoinSmallStringAsClobConcatenation(smallStrings);
    }

    private String[] splitBigStringInSmallStrings(String bigString) {
        // Splits into consecutive chunks of ORACLE_MAX_STRING_LENGTH characters, line breaks included
        return bigString.split("(?s)(?<=\\G.{" + ORACLE_MAX_STRING_LENGTH + "})");
    }

    private String JoinSmallStringAsClobConcatenation(String[] smallStrings) {
        // With no elements a StringJoiner returns just prefix plus suffix, so an empty chunk array
        // would still produce TO_CLOB('').
        StringJoiner result = new StringJoiner("') || TO_CLOB('", "TO_CLOB('", "')");

        for (String smallString : smallStrings) {
            // Quotes are doubled after splitting, so a doubled pair always stays inside one chunk.
            result.add(smallString.replace("'", "''"));
        }
        return result.toString();
    }

}
