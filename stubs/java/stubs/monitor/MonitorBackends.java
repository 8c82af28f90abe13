/*
 * Test stand-in for the monitor SOAP back end (MonitorSoapClientFactory: {br.com.synovio.MonitorPdv.wsdl}
 * MonitorPdvService / MonitorPdvPort, the client's IMonitorClient contract, RPC part arg0), used by
 * MonitorSoapServer and ServMonitorRoutine. It keeps every message it is sent in STATUSES and
 * TABLES, which tests read, and answers how many records it took.
 */
package stubs.monitor;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.synovio.proxy.general.web.monitor.IMonitorClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;

import stubs.Backends;

public class MonitorBackends implements Backends.Area {

    /** What insert_status was sent, in order of arrival. */
    public static final List<String> STATUSES = new CopyOnWriteArrayList<>();
    /** What insert_table_monitoring was sent, in order of arrival. */
    public static final List<String> TABLES = new CopyOnWriteArrayList<>();

    @Override
    public void accept(Backends b) {
        b.soap("/general/web/monitor", new Monitor());
    }

    @WebService(endpointInterface = "com.synovio.proxy.general.web.monitor.IMonitorClient",
            targetNamespace = "br.com.synovio.MonitorPdv.wsdl", serviceName = "MonitorPdvService", portName = "MonitorPdvPort")
    public static class Monitor implements IMonitorClient {

        @Override
        public String insert_status(String data) {
            return keep(STATUSES, data);
        }

        @Override
        public String insert_table_monitoring(String data) {
            return keep(TABLES, data);
        }

        /** Takes a JSON object (one record) or array (one record an element); anything else is a fault. */
        private static String keep(List<String> list, String data) {
            JsonElement json = data == null ? null : JsonParser.parseString(data);
            if (json == null || !(json.isJsonObject() || json.isJsonArray())) {
                throw new IllegalArgumentException("JSON object or array expected");
            }
            list.add(data);
            return "{\"received\":" + (json.isJsonArray() ? json.getAsJsonArray().size() : 1) + "}";
        }
    }
}
