package com.synovio.proxy.config;

import com.google.gson.JsonObject;

/**
 * Endereço em que os servidores SOAP do proxy são publicados.
 */
public class AppConfig {

  private final JsonObject config;

  AppConfig(JsonObject config) {
    this.config = config;
  }

  public String getPort() {
    return config.get("port").getAsString();
  }

  public String getEndpointFor(String resource) {
    return "http://" + config.get("host").getAsString() + ":" + getPort() + "/" + resource;
  }
}
