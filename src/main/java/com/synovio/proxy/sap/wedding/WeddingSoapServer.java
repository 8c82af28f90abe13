/*
 * Exposes six RPC-style SOAP operations, each taking one JSON string part named data and returning
 * the string produced by its own executor. Each executor wraps a chain of request factories. The
 * innermost factory builds the HTTP request for one REST resource, and AuthWeddingRequestFactory
 * adds an Authorization header. For the finish and voucher-use operations, a
 * JsonSapStoreCodeRequestFactory with key "centro" is applied outermost. All executors are built
 * when the fields initialise, so the request factories read their configuration once per server
 * instance.
 */
package com.synovio.proxy.sap.wedding;

import com.synovio.proxy.sap.wedding.executors.WeddingEndpointExecutor;
import com.synovio.proxy.sap.wedding.requests.AuthWeddingRequestFactory;
import com.synovio.proxy.sap.wedding.requests.PreSaleFinishRequestFactory;
import com.synovio.proxy.sap.wedding.requests.PreSaleUnlockRequestFactory;
import com.synovio.proxy.sap.wedding.requests.PreSaleValidateRequestFactory;
import com.synovio.proxy.sap.wedding.requests.VoucherUnlockRequestFactory;
import com.synovio.proxy.sap.wedding.requests.VoucherUseRequestFactory;
import com.synovio.proxy.sap.wedding.requests.VoucherValidateRequestFactory;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.request.JsonSapStoreCodeRequestFactory;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class WeddingSoapServer extends ASoapServer {

    private static final String RESOURCE = "sap/wedding";

    /**
     * The validate and unlock executors put AuthWeddingRequestFactory outermost, so the JSON
     * reaches it directly.
     */
    private final IEndpointExecutor presaleValidateEndpointExecutor = new WeddingEndpointExecutor(new AuthWeddingRequestFactory(new PreSaleValidateRequestFactory()));
    private final IEndpointExecutor presaleUnlockEndpointExecutor = new WeddingEndpointExecutor(new AuthWeddingRequestFactory(new PreSaleUnlockRequestFactory()));
    /**
     * Unlike the validate and unlock chains, this one places JsonSapStoreCodeRequestFactory
     * outside the authenticated factory and gives it the key "centro". Keep that nesting if the
     * chain is changed.
     */
    private final IEndpointExecutor presaleFinishEndpointExecutor = new WeddingEndpointExecutor(
        new JsonSapStoreCodeRequestFactory("centro", new AuthWeddingRequestFactory(new PreSaleFinishRequestFactory()))
    );

    private final IEndpointExecutor voucherValidateEndpointExecutor = new WeddingEndpointExecutor(new AuthWeddingRequestFactory(new VoucherValidateRequestFactory()));
    private final IEndpointExecutor voucherUnlockEndpointExecutor = new WeddingEndpointExecutor(new AuthWeddingRequestFactory(new VoucherUnlockRequestFactory()));
    /**
     * This chain is built the same way as the presale finish chain, with the store-code factory
     * wrapping the authenticated voucher-use factory.
     */
    private final IEndpointExecutor voucherUseEndpointExecutor = new WeddingEndpointExecutor(
        new JsonSapStoreCodeRequestFactory("centro", new AuthWeddingRequestFactory(new VoucherUseRequestFactory()))
    );


    /**
     * Excluded from the published operations, so only the six methods below appear as SOAP
     * operations.
     */
    @WebMethod(exclude = true)
    @Override
    public String getResource() {
        return RESOURCE;
    }

    /**
     * Each operation only delegates its data string to its executor. Error handling and the
     * returned text are therefore entirely the executor's.
     */
    @WebMethod
    public String presale_validate(@WebParam(partName = "data") String data) {
        return presaleValidateEndpointExecutor.execute(data);
    }
    @WebMethod
    public String presale_finish(@WebParam(partName = "data") String data) {
        return presaleFinishEndpointExecutor.execute(data);
    }
    @WebMethod
    public String presale_unlock(@WebParam(partName = "data") String data) {
        return presaleUnlockEndpointExecutor.execute(data);
    }
    @WebMethod
    public String voucher_validate(@WebParam(partName = "data") String data) {
        return voucherValidateEndpointExecutor.execute(data);
    }
    @WebMethod
    public String voucher_use(@WebParam(partName = "data") String data) {
        return voucherUseEndpointExecutor.execute(data);
    }
    @WebMethod
    public String voucher_unlock(@WebParam(partName = "data") String data) {
        return voucherUnlockEndpointExecutor.execute(data);
    }

}
