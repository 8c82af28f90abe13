package com.synovio.proxy.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Configuração de um servidor SOAP (ou de um sub-servidor): estado e back end que ele chama.
 */
public class ServerConfig {

  private final JsonObject config;

  ServerConfig(JsonObject config) {
    this.config = config;
  }

  private String getString(String key) {
    JsonElement value = config.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  public boolean isEnabled() {
    return config.has("enabled") && config.get("enabled").getAsBoolean();
  }

  public String getBase() {
    return getString("base");
  }

  /**
   * Junta o endereço REST do back end e o recurso como estão escritos.
   */
  public String getRestEndpoint(String resource) {
    // No slash is added or removed. A missing base yields text starting with "null".
    return getBase() + resource;
  }

  public String getWSDL() {
    return getString("wsdl");
  }

  public String getUser() {
    return getString("user");
  }

  public String getPass() {
    return getString("pass");
  }

  /**
   * Only the user decides this; pass may still be null.
   */
  public boolean hasAuthentication() {
    return getUser() != null;
  }

  /**
   * 30000 when the key is absent. A JSON null value throws instead of falling back.
   */
  public int getTimeout() {
    return config.has("timeout") ? config.get("timeout").getAsInt() : 30000;
  }

  /**
   * Requires a "subServers" object. An unknown package name gives a wrapper over null.
   */
  public ServerConfig getSubServer(String packageName) {
    return new ServerConfig(config.getAsJsonObject("subServers").getAsJsonObject(packageName));
  }
}
