package com.synovio.proxy.routines.realproxy;

import com.synovio.proxy.config.AppConfig;
import com.synovio.proxy.config.ConfigFactory;

import java.net.ServerSocket;
import java.net.Socket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Accepts connections on its own port and hands each client to a RequestHandler on a new thread,
 * so one slow client never blocks the accept loop.
 */
public class RealProxyRoutine implements Runnable {

    private final ServerSocket serverSocket;

    private final Logger logger;

    public RealProxyRoutine() {

        this.logger = LogManager.getLogger(getClass());

        ServerSocket cSocket = null;

        try {

            AppConfig appConfig = ConfigFactory.getAppConfig();

            // Listens on the port right after the configured application port.
            cSocket = new ServerSocket(Integer.parseInt(appConfig.getPort()) + 1);

        } catch (Exception e) {

            logger.error("Erro ao iniciar a rotina do proxy real.");
            logger.error(e);

        }

        // Stays null when the port cannot be opened; run() then has nothing to accept and ends.
        this.serverSocket = cSocket;

    }

    @Override
    public void run() {

        if (serverSocket == null) {
            return;
        }

        // Loops forever; an exception from one accept is logged and the next accept follows at
        // once.
        while (true) {
            try {

                Socket client = serverSocket.accept();

                new RequestHandler(client).start();

            } catch (Exception ex) {

                logger.error(ex);

            }
        }

    }

}
