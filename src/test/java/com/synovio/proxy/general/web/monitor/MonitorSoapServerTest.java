/*
 * Drives MonitorSoapServer's two insert methods and checks both the text they return and what the
 * monitor back end recorded in MonitorBackends.STATUSES and TABLES. Only accepted messages reach
 * those lists, so refused input must add nothing. The whole-list comparisons hold only if nothing
 * else in the run has sent to the monitor before these asserts.
 */
package com.synovio.proxy.general.web.monitor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;
import stubs.monitor.MonitorBackends;

class MonitorSoapServerTest {

    private static MonitorSoapServer server;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        server = new MonitorSoapServer();
    }

    @Test
    void insertStatusReachesTheMonitor() {
        // The back end answers a count of one for each status message it accepts.
        assertEquals("{\"received\":1}", server.insert_status("{\"store\":\"1001\",\"cashier\":3,\"status\":\"online\"}"));
        assertEquals("{\"received\":1}", server.insert_status("{\"store\":\"1002\",\"cashier\":1,\"status\":\"offline\"}"));
        // A message the monitor refuses (a SOAP fault) comes back as the fixed error string.
        assertEquals("proxy_error", server.insert_status("online"));
        assertEquals(List.of("{\"store\":\"1001\",\"cashier\":3,\"status\":\"online\"}",
                "{\"store\":\"1002\",\"cashier\":1,\"status\":\"offline\"}"), MonitorBackends.STATUSES);
    }

    @Test
    void insertTableMonitoringReachesTheMonitor() {
        // The count follows the array length: two rows give 2, and an empty array gives 0.
        assertEquals("{\"received\":2}", server.insert_table_monitoring("[\"|0|1001|a|b|c|d|e|f\",\"|0|1002|a|b|c|d|e|f\"]"));
        assertEquals("{\"received\":0}", server.insert_table_monitoring("[]"));
        // An empty string is not a JSON array, so it comes back as proxy_error and leaves TABLES
        // unchanged, as the list check below confirms.
        assertEquals("proxy_error", server.insert_table_monitoring(""));
        assertEquals(List.of("[\"|0|1001|a|b|c|d|e|f\",\"|0|1002|a|b|c|d|e|f\"]", "[]"), MonitorBackends.TABLES);
    }
}
