/*
 * Repeatedly reports this machine's host name, IP address and application version for the
 * configured id, then sleeps for the configured interval; errors are logged and the next pass
 * tries again.
 */
package com.synovio.proxy.routines.loadstatus;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.RoutineConfig;

import java.net.InetAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LoadStatusRoutine implements Runnable {

  private final RoutineConfig config = ConfigFactory.getRoutineConfig(LoadStatusRoutine.class.getCanonicalName());
  private final Logger logger = LogManager.getLogger(getClass());
  private final LoadStatusRepository repository = new LoadStatusRepository();

  @Override
  public void run() {
    Thread.currentThread().setName(LoadStatusRoutine.class.getSimpleName());
    while (true) {
      tryRun();
      trySleep();
    }
  }

  private void tryRun() {
    try {
      String id = config.getParams().get("id").getAsString();
      String dns = InetAddress.getLocalHost().getHostName();
      String ip = InetAddress.getLocalHost().getHostAddress();
      // Read from the package's Implementation-Version manifest attribute; it is null when that
      // attribute is absent.
      String version = getClass().getPackage().getImplementationVersion();
      repository.updateLoadStatus(id, dns, ip, version);
    } catch (Exception e) {
      logger.error(e.toString());
    }
  }

  private void trySleep() {
    try {
      Thread.sleep(config.getInterval());
    } catch (InterruptedException e) {
    }
  }
}
