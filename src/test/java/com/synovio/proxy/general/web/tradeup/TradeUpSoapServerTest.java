/*
 * Tests the v2 TradeUpSoapServer and V3TradeUpSoapServer against the same back ends, with one
 * instance of each for the whole class. The list methods return the matching voucher object by
 * itself; v3 returns an empty string when none is left. burn and consult return the status/content
 * wrapper. burn changes back-end state: a burnt voucher answers 409 when burnt again and drops out
 * of its IMEI's list. The burn tests and list tests therefore work on different IMEIs.
 */
package com.synovio.proxy.general.web.tradeup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.Backends;

class TradeUpSoapServerTest {

    /**
     * Whole answer v2.list gives when no unburnt voucher matches: status code 0 and null content.
     */
    private static final String NOT_FOUND = "{\"status\":{\"code\":0,\"message\":\"Voucher not found\"},\"content\":null}";

    private static TradeUpSoapServer v2;
    private static V3TradeUpSoapServer v3;

    @BeforeAll
    static void start() throws Exception {
        Backends.start();
        v2 = new TradeUpSoapServer();
        v3 = new V3TradeUpSoapServer();
    }

    @Test
    void listAnswersTheVoucherOfTheImei() {
        // Only the voucher object is returned, without the status wrapper.
        assertEquals("{\"code\":\"TX-1002\",\"discount\":\"300.00\"}", v2.list("{\"cpf\":\"12345678909\",\"imei\":\"356789012345679\"}"));
        // Burnt vouchers are not offered; a failure before the call comes back as it is.
        assertEquals(NOT_FOUND, v2.list("{\"cpf\":\"98765432100\",\"imei\":\"351234567890123\"}"));
        // A body without cpf yields the error wrapper with status code 0.
        assertTrue(v2.list("{\"imei\":\"356789012345679\"}").startsWith("{\"status\":{\"code\":0,"));
    }

    @Test
    void burnUsesTheVoucherOnce() {
        assertEquals("{\"status\":{\"code\":200,\"message\":\"OK\"},\"content\":{\"transaction_id\":\"TX-1001\",\"status\":\"BURNT\"}}",
                v2.burn("{\"transaction_id\":\"TX-1001\"}"));
        // A second burn of the same transaction is refused with 409.
        assertTrue(v2.burn("{\"transaction_id\":\"TX-1001\"}").startsWith("{\"status\":{\"code\":409,"));
        // After the burn, this IMEI has no voucher left to offer, so the not-found wrapper comes
        // back.
        assertEquals(NOT_FOUND, v2.list("{\"cpf\":\"12345678909\",\"imei\":\"356789012345678\"}"));
    }

    @Test
    void v3ListAnswersTheUnburntVouchersWithoutBrackets() {
        // VC-3002 of the same IMEI is CANCELED, so not asked for.
        assertEquals("{\"code\":\"VC-3001\",\"discount\":\"3999.00\"}", v3.list("{\"cpf\":\"12345678909\",\"imei\":\"356789012345678\"}"));
        // v3 answers an empty string, not the not-found wrapper, when the IMEI has nothing to
        // offer.
        assertEquals("", v3.list("{\"cpf\":\"98765432100\",\"imei\":\"351234567890123\"}"));
        // Without imei, the v3 list fails with status code 0.
        assertTrue(v3.list("{\"cpf\":\"12345678909\"}").startsWith("{\"status\":{\"code\":0,"));
    }

    @Test
    void v3ConsultAnswersTheVoucher() {
        // consult also answers burnt vouchers, flagged with burnt true.
        assertTrue(v3.consult("{\"voucherCode\":\"VC-4001\"}").contains("\"burnt\":true"));
        // An unknown voucher code comes back with the back end's 404.
        assertTrue(v3.consult("{\"voucherCode\":\"VC-0000\"}").startsWith("{\"status\":{\"code\":404,"));
    }

    @Test
    void v3BurnUsesTheVoucherOnce() {
        assertTrue(v3.burn("{\"voucherCode\":\"VC-3003\"}").startsWith("{\"status\":{\"code\":200,"));
        assertTrue(v3.burn("{\"voucherCode\":\"VC-3003\"}").startsWith("{\"status\":{\"code\":409,"));
        // The burnt voucher was the only one offered for this IMEI, so v3.list now answers empty.
        assertEquals("", v3.list("{\"cpf\":\"12345678909\",\"imei\":\"356789012345679\"}"));
    }
}
