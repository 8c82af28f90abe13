package com.synovio.proxy;

import com.synovio.proxy.shared.routines.RoutineLauncher;
import com.synovio.proxy.shared.routines.RoutinesFactory;
import com.synovio.proxy.shared.soap.SoapPublisher;
import com.synovio.proxy.shared.soap.SoapServersFactory;

/**
 * Início do proxy: publica os servidores SOAP habilitados e depois inicia as rotinas habilitadas.
 */
public final class Main {

  public static void main(String[] args) {
    // Servers are published first. If publishing throws, main ends before any routine is launched.
    new SoapPublisher().publishAll(new SoapServersFactory().create());
    new RoutineLauncher().launchAll(new RoutinesFactory().create());
  }
}
