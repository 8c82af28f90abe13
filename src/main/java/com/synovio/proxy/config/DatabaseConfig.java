/*
 * Reads one database entry of config.json on demand, with each getter looking up its key in the
 * stored JsonObject on every call.
 */
package com.synovio.proxy.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Configuração de um banco de dados Oracle.
 */
public class DatabaseConfig {

  private final JsonObject config;

  DatabaseConfig(JsonObject config) {
    this.config = config;
  }

  /**
   * A missing key and an explicit JSON null both give null rather than an exception.
   */
  private String getString(String key) {
    JsonElement value = config.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  public String getIP() {
    return getString("ip");
  }

  public String getPort() {
    return getString("port");
  }

  public String getInstance() {
    return getString("instance");
  }

  /**
   * A missing key counts as false, so stored credentials are on only when the key holds an
   * explicit true.
   */
  public boolean useStoredCredential() {
    return config.has("storedCredential") && config.get("storedCredential").getAsBoolean();
  }

  public String getUser() {
    return getString("user");
  }

  public String getPass() {
    return getString("pass");
  }

  /**
   * poolSize and timeout have no default here and must be present, since config.get returns null
   * for a missing key.
   */
  public int getPoolSize() {
    return config.get("poolSize").getAsInt();
  }

  public long getTimeout() {
    return config.get("timeout").getAsLong();
  }
}
