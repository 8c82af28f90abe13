/*
 * Loops forever on its own thread. Each pass pulls the error strings from ServMonitorRepository,
 * turns them into a JSON array with Gson, and passes that text to insert_table_monitoring on a
 * newly created monitor client. It then sleeps for the configured interval. A failure anywhere in
 * a pass is logged, and the loop goes on to the next pass.
 */
package com.synovio.proxy.routines.servmonitor;

import com.google.gson.Gson;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.RoutineConfig;
import com.synovio.proxy.general.web.monitor.IMonitorClient;
import com.synovio.proxy.general.web.monitor.MonitorSoapClientFactory;

import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServMonitorRoutine implements Runnable {

    private final RoutineConfig config;
    private final Logger logger;
    private final Gson gson;
    private final ServMonitorRepository repository;
    private final MonitorSoapClientFactory monitorClientFactory;

    public ServMonitorRoutine() {

        this.config = ConfigFactory.getRoutineConfig(ServMonitorRoutine.class.getCanonicalName());

        this.logger = LogManager.getLogger(getClass());

        this.gson = new Gson();

        this.repository = new ServMonitorRepository();

        this.monitorClientFactory = new MonitorSoapClientFactory();

    }

    @Override
    public void run() {

        // Names the current thread after this routine, so its log lines carry that name.
        Thread.currentThread().setName(ServMonitorRoutine.class.getSimpleName());

        while (true) {

            tryRun();

            trySleep();

        }

    }

    private void tryRun() {

        try {

            Collection errors = repository.getErrors();

            String request = gson.toJson(errors);

            // A new client is created on every pass instead of being kept in a field.
            IMonitorClient client = monitorClientFactory.create();

            client.insert_table_monitoring(request);

        } catch (Exception e) {

            logger.error(e.toString());

        }

    }

    private void trySleep() {

        try {

            // An interrupt only cuts this sleep short, and the loop keeps running.
            Thread.sleep(config.getInterval());

        } catch (InterruptedException e) {

        }

    }

}
