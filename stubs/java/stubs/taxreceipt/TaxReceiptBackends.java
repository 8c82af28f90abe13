// Test stand-in for the tax-receipt back ends: the SOAP service ITaxReceiptClient calls.
package stubs.taxreceipt;

import stubs.Backends;

/** Publishes the tax-receipt SOAP stand-in where config.json points TaxReceiptSoapServer. */
public class TaxReceiptBackends implements Backends.Area {

    @Override
    public void accept(Backends b) {
        b.soap("/general/taxreceipt", new TaxReceiptService());
    }
}
