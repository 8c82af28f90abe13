/*
 * Builds the subject line and HTML body for one tax receipt email. content joins fixed fragments
 * into one HTML document. Along the way it escapes most receipt text through escapeHtml, reformats
 * the issue date and CNPJ, and embeds an item table that ends with a discount row. The three
 * SimpleDateFormat fields are shared instance state, and SimpleDateFormat is not thread-safe, so
 * calls on one instance must not overlap across threads.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaxReceiptMailContentBuilder {

    /**
     * Splits a run of 14 digits into groups of 2, 3, 3, 4 and 2. For example, 11222333000144
     * becomes 11.222.333/0001-44. A value without 14 consecutive digits passes through unchanged.
     */
    private static final String CNPJ_REGEX = "(\\d{2})(\\d{3})(\\d{3})(\\d{4})(\\d{2})";
    private static final String CNPJ_FORMAT = "$1.$2.$3/$4-$5";

    private final SimpleDateFormat dateFormatter;
    private final SimpleDateFormat dateParser;
    private final SimpleDateFormat yearFormatter;

    public TaxReceiptMailContentBuilder() {

        this.dateFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        // X accepts offsets such as Z, -03 or -03:00. A timestamp with no offset throws
        // ParseException, which makes content fail for that receipt.
        this.dateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");

        this.yearFormatter = new SimpleDateFormat("yyyy");

    }

    /**
     * Values go in unescaped because the subject is a plain header, not HTML. A null company or
     * key appears as the text null.
     */
    public String subject(TaxReceipt pendent) {

        return pendent.getCompany()
                + " - Cupom Fiscal: "
                + pendent.getAccessKey();

    }

    public String content(TaxReceipt pendent) throws Exception {

        // Fragments are joined with single spaces, not newlines, so the HTML is one long line. The
        // issue date is parsed with dateParser and printed as dd/MM/yyyy HH:mm in the JVM's
        // default time zone. The footer year is the year at send time. A null CNPJ throws
        // NullPointerException at replaceAll.
        return String.join(" ",
                "<!DOCTYPE html>",
                "<html>",
                "    <head>",
                "        <title>" + escapeHtml(pendent.getCompany()) + " - Cupom Fiscal: " + escapeHtml(pendent.getAccessKey()) + "</title>",
                "        <meta http-equiv=\"X-UA-Compatible\" content=\"IE=EDGE\" />",
                "    </head>",
                "    <body style=\"width: 800px; word-break: break-word; font-family: Verdana, sans-serif;\">",
                "        <p>",
                "            <h4>Prezado consumidor,</h4>",
                "        </p>",
                "        <p>",
                "            <b>Valor total da nota:</b> R$ " + escapeHtml(pendent.getTotal()) + "<br>",
                "            <b>Data Emissão:</b> " + dateFormatter.format(dateParser.parse(pendent.getDateTime())) + "<br>",
                "            <b>" + escapeHtml(pendent.getCompany()) + "</b> (" + escapeHtml(pendent.getCNPJ().replaceAll(CNPJ_REGEX, CNPJ_FORMAT)) + ")",
                "        </p>",
                "        <br>",
                "        <p>",
                getItemsTable(pendent),
                "        </p>",
                "        <br>",
                "        <p>",
                "           Consulte pela chave de acesso: <b>" + getQRCodeLink(pendent) + "</b> na SEFAZ.",
                "        </p>",
                "        <br>",
                "        <p>",
                "            <b><h4>EMAIL GERADO AUTOMATICAMENTE, FAVOR NÃO RESPONDER!</h4></b>",
                "            " + escapeHtml(pendent.getCompany()) + " - " + yearFormatter.format(new Date()),
                "        </p>",
                "    </body>",
                "</html>"
        );

    }

    /**
     * Adds one row per item in collection order, then always adds the discount row. A receipt with
     * no items still gets the header and the discount row, while a null item collection throws in
     * the for-each.
     */
    private String getItemsTable(TaxReceipt pendent) {

        StringBuilder sb = new StringBuilder();

        for (TaxReceiptItem item : pendent.getItems()) {

            sb.append(getItemTable(item));

        }

        sb.append(getDiscount(pendent));

        return String.join(" ",
                "<table border=\"1\" width=\"800\">",
                "   <tr>",
                "      <th>Código</th>",
                "      <th width=\"400\">Descrição</th>",
                "      <th>Qtd</th>",
                "      <th>Und</th>",
                "      <th>Vlr uni</th>",
                "      <th>Total</th>",
                "   </tr>",
                sb.toString(),
                "</table>"
        );

    }

    /**
     * Text cells are escaped, but the two price cells are parsed to float and printed with
     * Float.toString. So 10.50 shows as 10.5, and a non-numeric value throws
     * NumberFormatException.
     */
    private String getItemTable(TaxReceiptItem item) {

        return String.join(" ",
                "<tr align=\"center\">",
                "   <td>" + escapeHtml(item.getCode()) + "</td>",
                "   <td>" + escapeHtml(item.getProduct()) + "</td>",
                "   <td>" + escapeHtml(item.getQuantity()) + "</td>",
                "   <td>" + escapeHtml(item.getUnit()) + "</td>",
                "   <td>" + Float.parseFloat(item.getUnitPrice()) + "</td>",
                "   <td>" + Float.parseFloat(item.getSubTotal()) + "</td>",
                "</tr>"
        );

    }

    /**
     * colspan 5 makes the label cover the first five of the six header columns, which puts the
     * amount under Total.
     */
    private String getDiscount(TaxReceipt pendent) {

        return String.join(" ",
                "<tr align=\"center\">",
                "   <td colspan=\"5\">Descontos</td>",
                "   <td>" + escapeHtml(pendent.getDiscount()) + "</td>",
                "</tr>"
        );

    }

    /**
     * Without a QR code, only the escaped access key is shown. Otherwise the key becomes a link
     * whose href is the escaped QR code text.
     */
    private String getQRCodeLink(TaxReceipt pendent) {

        return pendent.getQRCode() == null
                ? escapeHtml(pendent.getAccessKey())
                : "<a href=\"" + escapeHtml(pendent.getQRCode()) + "\">" + escapeHtml(pendent.getAccessKey()) + "</a>";

    }

    /**
     * Replaces the five characters that can break HTML text or quoted attributes with entities.
     * For example, A&B<x> becomes A&amp;B&lt;x&gt;. Null comes back as null, which concatenation
     * then prints as null.
     */
    private static String escapeHtml(String text) {

        if (text == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder(text.length());

        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }

        return sb.toString();

    }

}
