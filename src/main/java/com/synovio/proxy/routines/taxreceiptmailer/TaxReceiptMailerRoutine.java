/*
 * Loops forever. Each pass reads all unit CNPJs from the database, asks a new tax receipt client
 * for receipts waiting to be emailed for those CNPJs, mails them, and reports back the indexes of
 * the ones sent. Data goes to and from the client as JSON through a Gson built by
 * TaxReceiptGsonBuilder. Any exception ends the pass and is logged, and the loop then sleeps for
 * the configured interval before the next pass.
 */
package com.synovio.proxy.routines.taxreceiptmailer;

import com.google.gson.Gson;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.RoutineConfig;
import com.synovio.proxy.general.taxreceipt.ITaxReceiptClient;
import com.synovio.proxy.general.taxreceipt.TaxReceiptSoapClientFactory;
import com.synovio.proxy.routines.taxreceiptmailer.parser.TaxReceiptGsonBuilder;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaxReceiptMailerRoutine implements Runnable {

    private final RoutineConfig config;
    private final Logger logger;
    private final Gson gson;
    private final TaxReceiptRepository repository;
    private final TaxReceiptSoapClientFactory taxReceiptClientFactory;
    private final TaxReceiptMailer mailer;

    /**
     * Construction fails if the routine params lack an SMTP host or user, because TaxReceiptMailer
     * reads both at once.
     */
    public TaxReceiptMailerRoutine() throws Exception {

        this.config = ConfigFactory.getRoutineConfig(TaxReceiptMailerRoutine.class.getCanonicalName());

        this.logger = LogManager.getLogger(getClass());

        this.gson = new TaxReceiptGsonBuilder().create();

        this.repository = new TaxReceiptRepository();

        this.taxReceiptClientFactory = new TaxReceiptSoapClientFactory();

        this.mailer = new TaxReceiptMailer(config.getParams());

    }

    @Override
    public void run() {

        Thread.currentThread().setName(TaxReceiptMailerRoutine.class.getSimpleName());

        while (true) {

            tryRun();

            trySleep();

        }

    }

    private void tryRun() {

        try {

            Collection<String> cnpjs = repository.cnpjs();

            ITaxReceiptClient client = taxReceiptClientFactory.create();

            String rawPendents = client.getEmailPendents(gson.toJson(cnpjs));

            // The response is read using the collection type from TaxReceiptGsonBuilder, so its
            // elements become TaxReceipt objects.
            Collection<TaxReceipt> pendents = gson.fromJson(rawPendents, TaxReceiptGsonBuilder.TYPE_TAX_RECEIPT_COLLECTION);

            // Failed sends are left out of sended, so only sent receipts are updated. An empty
            // JSON array is still sent when nothing went out.
            Collection sended = mailer.sendEmails(pendents);

            logger.debug("Atualizando as notas com ID: {}", gson.toJson(sended));

            client.updateEmailPendents(gson.toJson(sended));

        } catch (Exception e) {

            logger.error(e.toString());

        }

    }

    private void trySleep() {

        try {

            // An interrupt only shortens the sleep, and the loop continues.
            Thread.sleep(config.getInterval());

        } catch (InterruptedException e) {

        }

    }

}
