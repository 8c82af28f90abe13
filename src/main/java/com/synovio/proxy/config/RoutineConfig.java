package com.synovio.proxy.config;

import com.google.gson.JsonObject;

/**
 * Configuração de uma rotina: estado, intervalo entre execuções (ms) e parâmetros próprios.
 */
public class RoutineConfig {

  private final JsonObject config;

  RoutineConfig(JsonObject config) {
    this.config = config;
  }

  /**
   * Absent "enabled" means the routine is off.
   */
  public boolean isEnabled() {
    return config.has("enabled") && config.get("enabled").getAsBoolean();
  }

  /**
   * Required: an absent key throws.
   */
  public long getInterval() {
    return config.get("interval").getAsLong();
  }

  public JsonObject getParams() {
    // When absent, this is a new empty object on every call, so writes to it are lost.
    return config.has("params") ? config.getAsJsonObject("params") : new JsonObject();
  }
}
