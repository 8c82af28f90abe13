// Test stand-in for the terminal-update back ends: the version SOAP service (UpdatePdvService,
// RPC, part arg0) answering from versions.txt, and the update file server (GET of
// proton_pdv_<version>.zip, HEAD <MD5> answering 200 only for a file it holds) serving files.txt.
// A file marked T is cut off halfway: its connection drops before the last chunk.
package stubs.update;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.DatatypeConverter;

import stubs.Backends;

public final class UpdateBackends implements Backends.Area {

    private static final String FILES = "/general/update/download/";

    @Override
    public void accept(Backends b) {
        b.soap("/general/update/version", new VersionService());
        b.rest(FILES, UpdateBackends::file);
    }

    /** The bytes of a file the server holds (files.txt), or null. */
    public static byte[] held(String name) {
        for (String[] file : table("files.txt")) {
            if (file[0].equals(name)) {
                byte[] bytes = new byte[Integer.parseInt(file[1])];
                // These bytes come from a generator seeded by the name's hash, not from a zip
                // archive, so a name always gives the same bytes and MD5 even though they are sent
                // as application/zip.
                new Random(name.hashCode()).nextBytes(bytes);
                return bytes;
            }
        }
        return null;
    }

    private static void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        if (exchange.getRequestMethod().equals("HEAD")) {
            boolean known = table("files.txt").stream().anyMatch(file -> md5(held(file[0])).equals(name));
            exchange.sendResponseHeaders(known ? 200 : 404, -1);
            return;
        }
        byte[] bytes = held(name);
        if (bytes == null) {
            Backends.send(exchange, 404, "{\"message\":\"Arquivo " + name + " não encontrado.\"}");
            return;
        }
        if (table("files.txt").stream().anyMatch(file -> file[0].equals(name) && file[2].equals("T"))) {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(bytes, 0, bytes.length / 2);
            exchange.getResponseBody().flush();
            throw new IOException("Transfer cut off.");
        }
        if (table("files.txt").stream().anyMatch(file -> file[0].equals(name) && file[2].equals("S"))) {
            bytes[bytes.length / 2] ^= 0x55; // a transfer that damages one byte
        }
        exchange.getResponseHeaders().set("Content-Type", "application/zip");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(byte[] bytes) {
        try {
            return DatatypeConverter.printHexBinary(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<String[]> table(String name) {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = UpdateBackends.class.getResourceAsStream("/stubs/update/" + name)) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    rows.add(line.split(";"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** The version service: versions released to each store (versions.txt). */
    @WebService(name = "UpdatePdv", serviceName = "UpdatePdvService", portName = "UpdatePdvPort",
            targetNamespace = "br.com.synovio.UpdatePdv.wsdl")
    @SOAPBinding(style = SOAPBinding.Style.RPC)
    public static class VersionService {

        /** {"_cnpj"}: the newest active version released to the store. */
        @WebMethod
        @WebResult(name = "response", partName = "response")
        public String get_pdv_version(@WebParam(name = "arg0", partName = "arg0") String data) {
            String cnpj = field(data, "_cnpj");
            String[] found = null;
            for (String[] version : table("versions.txt")) {
                if (version[3].equals("S") && List.of(version[4].split(",")).contains(cnpj)) {
                    found = version;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("Nenhuma versão liberada para o CNPJ " + cnpj + ".");
            }
            JsonObject json = new JsonObject();
            json.addProperty("_version", found[0]);
            json.addProperty("_versionID", found[1]);
            return json.toString();
        }

        /** {"_version"}: its id, release date, active flag and number of stores. */
        @WebMethod
        @WebResult(name = "response", partName = "response")
        public String get_version_info(@WebParam(name = "arg0", partName = "arg0") String data) {
            String[] version = version(data);
            JsonObject json = new JsonObject();
            json.addProperty("_version", version[0]);
            json.addProperty("_versionID", version[1]);
            json.addProperty("_date", version[2]);
            json.addProperty("_active", version[3].equals("S"));
            json.addProperty("_stores", version[4].split(",").length);
            return json.toString();
        }

        /** {"_version"}: whether terminals may still run it. */
        @WebMethod
        @WebResult(name = "response", partName = "response")
        public String is_version_active(@WebParam(name = "arg0", partName = "arg0") String data) {
            String[] version = version(data);
            JsonObject json = new JsonObject();
            json.addProperty("_version", version[0]);
            json.addProperty("_active", version[3].equals("S"));
            return json.toString();
        }

        private static String[] version(String data) {
            String wanted = field(data, "_version");
            return table("versions.txt").stream().filter(v -> v[0].equals(wanted)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Versão " + wanted + " não encontrada."));
        }

        private static String field(String data, String name) {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            return json.has(name) ? json.get(name).getAsString() : "";
        }
    }
}
