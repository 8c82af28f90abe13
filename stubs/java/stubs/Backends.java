/*
 * Stand-in for every back end the proxy calls (REST and SOAP services, and the SMTP server): one
 * program serving them on loopback, at the addresses config.json gives. Test code, never in the
 * program's jar.
 */
package stubs;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.xml.ws.Endpoint;

public final class Backends {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 9090;
    public static final int SMTP_PORT = 3025;

    /** An area of stand-ins, listed in META-INF/services/stubs.Backends$Area, registers its own. */
    public interface Area extends Consumer<Backends> { }

    private static Backends started;

    private final HttpServer server;
    private final GreenMail mail;

    private Backends() throws IOException {
        server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        mail = new GreenMail(new ServerSetup(SMTP_PORT, HOST, ServerSetup.PROTOCOL_SMTP));
        mail.setUser("proxy@localhost", "proxy");
    }

    /** Starts the stand-ins once per JVM and hands back the running ones. */
    public static synchronized Backends start() throws IOException {
        if (started == null) {
            Backends backends = new Backends();
            ServiceLoader.load(Area.class).forEach(area -> area.accept(backends));
            backends.server.start();
            backends.mail.start();
            started = backends;
        }
        return started;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-ins at http://" + HOST + ":" + PORT + "/ and smtp://" + HOST + ":" + SMTP_PORT);
    }

    public GreenMail mail() {
        return mail;
    }

    /** Serves a REST resource (and everything under it) with the handler. */
    public void rest(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            // A handler's IOException leaves the exchange unclosed: the server drops the connection.
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, String.valueOf(e));
            }
            exchange.close();
        });
    }

    /** Publishes a JAX-WS endpoint at the path; its WSDL answers at the path plus "?wsdl". */
    public void soap(String path, Object implementor) {
        Endpoint.create(implementor).publish(server.createContext(path));
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
