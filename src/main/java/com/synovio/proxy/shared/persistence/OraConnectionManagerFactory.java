package com.synovio.proxy.shared.persistence;

import com.synovio.oraconnection.OraConnectionManager;
import com.synovio.oraconnection.OraConnectionManagerConfig;
import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.DatabaseConfig;

import java.util.Objects;

/**
 * Fábrica do gerenciador de conexões ao banco de dados.
 */
public class OraConnectionManagerFactory {

  /**
   * Gerenciador padrão de conexões ao banco de dados.
   */
  private static OraConnectionManager defaultManager = null;

  /**
   * Gerenciador de conexões ao banco de dados do retaguarda.
   */
  private static OraConnectionManager retailManager = null;

  /**
   * Retorna o gerenciador de conexões padrão.
   *
   * @return Gerenciador de conexões padrão.
   */
  public static synchronized OraConnectionManager getDefaultManager() throws Exception {
    // Both getters are synchronized on the class, so only one thread builds each manager and later
    // calls reuse it. If create throws, the field stays null and the next call retries.
    if (Objects.isNull(defaultManager)) {
      final DatabaseConfig config = ConfigFactory.getDatabaseConfig("default");
      defaultManager = create(config);
    }
    // The same instance is returned for the life of the class; config changes after the first call
    // are not picked up.
    return defaultManager;
  }

  /**
   * Retorna o gerenciador de conexões ao banco do retaguarda.
   *
   * @return Gerenciador de conexões ao banco de dados.
   */
  public static synchronized OraConnectionManager getRetailManager() throws Exception {
    // Built separately from the default manager, from the "retail" config, and is the source for
    // the store and cashier code repositories.
    if (Objects.isNull(retailManager)) {
      final DatabaseConfig config = ConfigFactory.getDatabaseConfig("retail");
      retailManager = create(config);
    }
    return retailManager;
  }

  /**
   * Cria o gerenciador de conexões.
   *
   * @param config Configurações do banco de dados.
   * @return Gerenciador de conexões.
   */
  private static OraConnectionManager create(DatabaseConfig config) {
    // Every DatabaseConfig value is copied into the builder here, so a new connection setting has
    // to be added in this chain to take effect.
    final OraConnectionManagerConfig oraConfig = new OraConnectionManagerConfig.Builder()
        .setHost(config.getIP())
        .setPort(config.getPort())
        .setInstance(config.getInstance())
        .setStoredCredential(config.useStoredCredential())
        .setUsername(config.getUser())
        .setPassword(config.getPass())
        .setPoolSize(config.getPoolSize())
        .setWaitForConnectionTimeout(config.getTimeout())
        .build();
    // Fully qualified because this class has the same simple name as the library factory.
    return new com.synovio.oraconnection.OraConnectionManagerFactory().create(oraConfig);
  }
}
