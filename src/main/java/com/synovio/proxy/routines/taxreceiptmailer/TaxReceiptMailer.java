/*
 * Sends one HTML email per pending tax receipt over SMTP with javax.mail. The constructor builds a
 * session from the routine's JSON params: host, an optional port, timeouts, authentication and
 * optional STARTTLS. sendEmails then builds each message with TaxReceiptMailContentBuilder, sends
 * it, and collects the index of every receipt whose send completed. A failure on one receipt is
 * logged and skipped.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaxReceiptMailer {

    private final Logger logger;
    private final TaxReceiptMailContentBuilder contentBuilder;
    private final Session session;
    private final String from;

    public TaxReceiptMailer(JsonObject params) {

        this.logger = LogManager.getLogger(getClass());

        this.contentBuilder = new TaxReceiptMailContentBuilder();

        Properties config = new Properties();

        // host is required. A missing key makes params.get return null, so getAsString throws and
        // construction fails.
        config.put("mail.smtp.host", params.get("host").getAsString());

        if (params.has("port")) {

            config.put("mail.smtp.port", params.get("port").getAsString());
            // The same port is also given to the socket factory setting.
            config.put("mail.smtp.socketFactory.port", params.get("port").getAsString());

        }

        config.put("mail.smtp.auth", "true");

        // Both the read and connect timeouts default to 30000 milliseconds when params has no
        // timeout.
        String timeout = params.has("timeout")
                ? params.get("timeout").getAsString()
                : "30000";
        config.put("mail.smtp.timeout", timeout);
        config.put("mail.smtp.connectiontimeout", timeout);

        config.put("mail.smtp.ssl.checkserveridentity", true);

        boolean tls = params.has("tls")
                ? params.get("tls").getAsBoolean()
                : false;
        // STARTTLS is turned on only when tls is present and true.
        if (tls) {
            config.put("mail.smtp.starttls.enable", true);
        }

        // The authenticator reads user and pass from the captured params when the session asks for
        // credentials, not at construction.
        this.session = Session.getInstance(config, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {

                return new PasswordAuthentication(
                        params.get("user").getAsString(),
                        params.get("pass").getAsString()
                );

            }
        });

        // The login user is also used as the From address, so a missing user makes construction
        // fail here.
        this.from = params.get("user").getAsString();

    }

    /**
     * Each receipt is tried on its own, and the loop goes on after a failure. For example, with
     * three receipts where the second fails, the result holds the indexes of the first and third.
     */
    public Collection sendEmails(Collection<TaxReceipt> pendents) {

        Collection sended = new ArrayList();

        for (TaxReceipt pendent : pendents) {

            logger.debug("Enviando nota fiscal para {}.", pendent.getEmail());

            try {

                sended.add(sendEmail(pendent));

            } catch (Exception ex) {

                logger.error(ex.toString());

            }

        }

        return sended;

    }

    /**
     * InternetAddress.parse accepts a comma-separated list, so one email field can name several
     * recipients. The index is returned only after Transport.send completes without throwing.
     */
    private String sendEmail(TaxReceipt pendent) throws Exception {

        Message message = new MimeMessage(session);

        message.setFrom(new InternetAddress(from));

        message.setRecipients(
                Message.RecipientType.TO,
                InternetAddress.parse(
                        pendent.getEmail()
                )
        );

        message.setSubject(contentBuilder.subject(pendent));

        message.setContent(contentBuilder.content(pendent), "text/html; charset=utf-8");

        Transport.send(message);

        return pendent.getIndex();

    }

}
