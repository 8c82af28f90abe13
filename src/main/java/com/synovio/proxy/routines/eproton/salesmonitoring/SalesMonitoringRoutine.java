/*
 * Runs forever: on each pass it queries cashier sales counts, nests them with the mapper and sends
 * the JSON string to the SOAP service, then sleeps for the configured interval. Most passes cover
 * only today; a 60-day history goes out on the first pass and again whenever more than
 * historySendInterval milliseconds have passed since the last one. Any failure on a pass,
 * including a missing SOAP server, is logged and the loop carries on.
 */
package com.synovio.proxy.routines.eproton.salesmonitoring;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.RoutineConfig;
import com.synovio.proxy.general.eproton.salesmonitoring.SalesMonitoringSoapServer;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Coleta a quantidade de vendas e notifica o serviço de monitoramento de vendas a respeito da situação.
 */
public final class SalesMonitoringRoutine implements Runnable {

  private static final int ONE_DAY = 1;
  private static final int TWO_MONTHS = 60;
  private final RoutineConfig config = ConfigFactory.getRoutineConfig(SalesMonitoringRoutine.class.getCanonicalName());
  private final Logger logger = LogManager.getLogger(getClass());
  private final SalesMonitoringRepository repository = new SalesMonitoringRepository();
  private final SalesMonitoringMapper mapper = new SalesMonitoringMapper();
  private final SalesMonitoringSoapServer soapServer = SalesMonitoringSoapServer.instance();
  /**
   * Starting at the epoch makes the very first pass a history send.
   */
  private Date lastHistorySend = new Date(0);

  @Override
  public void run() {
    Thread.currentThread().setName(SalesMonitoringRoutine.class.getSimpleName());
    while (true) {
      tryRun();
      trySleep();
    }
  }

  private void tryRun() {
    try {
      if (Objects.isNull(soapServer)) {
        throw new RuntimeException("O serviço de monitoramento de vendas está inativo.");
      }
      List<JsonObject> integratedSales = repository.integratedSales(period());
      JsonElement request = mapper.toRequest(integratedSales);
      soapServer.integrated_sales(request.toString());
    } catch (Exception e) {
      logger.error(e.toString());
    }
  }

  private int period() {
    if (!isNextHistorySend()) {
      return ONE_DAY;
    }
    // The timestamp is set before the query runs, so a history pass that fails is not repeated
    // until another full interval has passed.
    lastHistorySend = new Date();
    return TWO_MONTHS;
  }

  /* 
   * O envio do histórico é realizado em um intervalo de tempo determinado pelo config
   * e não a cada execução.
   */
  private boolean isNextHistorySend() {
    long elapsedInterval = new Date().getTime() - lastHistorySend.getTime();
    return elapsedInterval > config.getParams().get("historySendInterval").getAsLong();
  }

  private void trySleep() {
    try {
      // An interruption is swallowed, so interrupting the thread does not end the loop.
      Thread.sleep(config.getInterval());
    } catch (InterruptedException e) {
    }
  }
}
