/*
 * Parses config.json from the working directory once, on first use, into a shared JsonObject. It
 * hands out typed wrappers over that object's app, databases, servers and routines sections. Every
 * accessor goes through the synchronized getConfig, so concurrent first calls read the file only
 * once and later calls reuse the cached tree.
 */
package com.synovio.proxy.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Acesso às configurações do proxy, lidas uma única vez do config.json do diretório de trabalho.
 */
public final class ConfigFactory {

  private static final String CONFIG_FILE = "config.json";

  private static JsonObject config;

  /**
   * When reading or parsing throws, config stays null and the call throws IllegalStateException,
   * so the next call tries the file again.
   */
  private static synchronized JsonObject getConfig() {
    if (config == null) {
      try (Reader reader = Files.newBufferedReader(Paths.get(CONFIG_FILE), StandardCharsets.UTF_8)) {
        config = new Gson().fromJson(reader, JsonObject.class);
      } catch (Exception e) {
        throw new IllegalStateException("Não foi possível ler o arquivo " + CONFIG_FILE + ": " + e, e);
      }
    }
    return config;
  }

  public static AppConfig getAppConfig() {
    return new AppConfig(getConfig().getAsJsonObject("app"));
  }

  public static DatabaseConfig getDatabaseConfig(String name) {
    return new DatabaseConfig(getConfig().getAsJsonObject("databases").getAsJsonObject(name));
  }

  public static List<String> getServerNames() {
    // The names are copied into a new list, so callers can change it without touching the cached
    // tree; Gson keeps the keys in the file's order.
    return new ArrayList<>(getConfig().getAsJsonObject("servers").keySet());
  }

  public static ServerConfig getServerConfig(String name) {
    return new ServerConfig(getConfig().getAsJsonObject("servers").getAsJsonObject(name));
  }

  public static List<String> getRoutinesNames() {
    return new ArrayList<>(getConfig().getAsJsonObject("routines").keySet());
  }

  public static RoutineConfig getRoutineConfig(String name) {
    return new RoutineConfig(getConfig().getAsJsonObject("routines").getAsJsonObject(name));
  }
}
