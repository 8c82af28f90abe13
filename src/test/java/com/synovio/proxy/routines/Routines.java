package com.synovio.proxy.routines;

import com.synovio.proxy.shared.routines.RoutinesFactory;

import java.util.concurrent.Callable;

/** Runs one routine as the program builds it from config.json, and waits for its effect. */
public final class Routines {

  private Routines() {
  }

  /** Builds the enabled routines with RoutinesFactory and runs the one of the given class on a daemon thread. */
  public static void start(Class<? extends Runnable> type) {
    // The instance comes from the factory, so it carries the settings from config.json.
    // orElseThrow fails the test if that routine is not enabled.
    Runnable routine = new RoutinesFactory().create().stream().filter(type::isInstance).findFirst().orElseThrow();
    Thread thread = new Thread(routine);
    // A daemon thread lets the JVM exit at the end of the run even though the routine loops
    // forever.
    thread.setDaemon(true);
    thread.start();
  }

  /** Polls the probe until it gives a value other than null, for ten seconds at most. */
  public static <T> T await(Callable<T> probe) throws Exception {
    long end = System.currentTimeMillis() + 10_000;
    // The probe is called once before any sleep, so a value that is already there returns at once.
    // After ten seconds null is returned, and the caller asserts on it.
    T value = probe.call();
    while (value == null && System.currentTimeMillis() < end) {
      Thread.sleep(100);
      value = probe.call();
    }
    return value;
  }
}
