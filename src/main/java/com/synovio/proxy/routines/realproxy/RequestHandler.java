package com.synovio.proxy.routines.realproxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forwards one client's request to the host it names: a CONNECT tunnel, or a request with an
 * absolute URL, relayed both ways until either side closes.
 */
public class RequestHandler extends Thread {

    private static final String CONNECT = "CONNECT";
    private static final byte[] CONNECTION_ESTABLISHED =
        "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);

    private final Socket client;

    private final Logger logger;

    public RequestHandler(Socket client) {

        this.client = client;
        this.logger = LogManager.getLogger(getClass());

    }

    @Override
    public void run() {

        // Closing the client on exit also stops the upstream copy thread: its blocked read fails
        // and is logged at debug.
        try (Socket client = this.client) {

            InputStream clientIn = client.getInputStream();
            String head = readHead(clientIn);
            // The request line is "method target version", split on single spaces. If no CRLF was
            // read, indexOf gives -1, substring throws, and the catch logs it.
            String[] requestLine = head.substring(0, head.indexOf("\r\n")).split(" ");

            if (CONNECT.equalsIgnoreCase(requestLine[0])) {

                // A CONNECT target is host:port, for example "host:443". A target without a port
                // throws and is logged.
                String[] hostAndPort = requestLine[1].split(":");

                try (Socket server = new Socket(hostAndPort[0], Integer.parseInt(hostAndPort[1]))) {
                    // Written only after the server socket opened, so an unreachable host gets no
                    // 200 before the client is closed.
                    client.getOutputStream().write(CONNECTION_ESTABLISHED);
                    relay(client, server);
                }

            } else {

                URI uri = URI.create(requestLine[1]);
                int port = uri.getPort() == -1 ? 80 : uri.getPort();
                String path = uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
                if (uri.getRawQuery() != null) {
                    path += "?" + uri.getRawQuery();
                }

                try (Socket server = new Socket(uri.getHost(), port)) {
                    // The request goes on with the path alone, as a server expects it, and is the
                    // only one on its connection: the server closes after its answer, so the
                    // client's next request comes on a new connection to the host it names.
                    String forwarded = requestLine[0] + " " + path + " " + requestLine[2]
                        + head.substring(head.indexOf("\r\n"), head.length() - 2)
                            .replaceAll("(?i)\r\n(Proxy-Connection|Connection|Keep-Alive):[^\r]*", "")
                        + "Connection: close\r\n\r\n";
                    server.getOutputStream().write(forwarded.getBytes(StandardCharsets.ISO_8859_1));
                    relay(client, server);
                }

            }

        } catch (Exception e) {

            logger.error("Erro ao encaminhar a requisição do proxy real.");
            logger.error(e);

        }

    }

    /**
     * Reads one byte at a time so nothing past the blank line is consumed. Any request body stays
     * in the stream for relay. If the stream ends first, whatever was read is returned.
     */
    private String readHead(InputStream in) throws Exception {

        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        int b;

        // Reads up to the blank line that ends the request head.
        while ((b = in.read()) != -1) {
            head.write(b);
            // The int keeps only the last four bytes, and older ones shift out the top. 0x0D0A0D0A
            // is CR LF CR LF.
            last = last << 8 | b;
            if (last == 0x0D0A0D0A) {
                break;
            }
        }

        // ISO-8859-1 maps each byte to one char and back, so the forwarded head carries the same
        // bytes that were read.
        return head.toString(StandardCharsets.ISO_8859_1);

    }

    /**
     * Copies the server's answer to the client on this thread and the client's bytes to the server
     * on another, until the server closes.
     */
    private void relay(Socket client, Socket server) throws Exception {

        // Not joined. It ends when the client stops sending or when a socket is closed under it.
        Thread upstream = new Thread(() -> {
            try {
                client.getInputStream().transferTo(server.getOutputStream());
            } catch (Exception e) {
                logger.debug(e);
            }
        });
        upstream.start();

        OutputStream clientOut = client.getOutputStream();
        // Returns only at the server's end of stream, then the sockets are closed by the callers'
        // try blocks.
        server.getInputStream().transferTo(clientOut);
        clientOut.flush();

    }

}
