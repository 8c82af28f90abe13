/*
 * Publishes the tax receipt operations as an RPC-style SOAP service and forwards each call's raw
 * string payload to the endpoint executor for that operation. The constructor creates one executor
 * per operation, and every web method returns whatever its executor produces from the data part.
 * Eight operations use dedicated executor classes, while export_partner and cancel_export_partner
 * both use the generic HttpEndpointExecutor and differ only in the request factory they pass it.
 * getResource gives ASoapServer the fixed path general/taxreceipt and is not published as an
 * operation.
 */
package com.synovio.proxy.general.taxreceipt;

import com.synovio.proxy.general.taxreceipt.executors.ExtractTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.GetEditedRejectedsTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.GetPendentsTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.SaveAndSendEmailTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.SaveRejectedsTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.SaveTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.UpdateEditedRejectedsTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.executors.UpdatePendentsTaxReceiptEndpointExecutor;
import com.synovio.proxy.general.taxreceipt.partner.CancelPartnerRequestFactory;
import com.synovio.proxy.general.taxreceipt.partner.ExportPartnerRequestFactory;
import com.synovio.proxy.shared.executors.HttpEndpointExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.soap.ASoapServer;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService
@SOAPBinding(style = SOAPBinding.Style.RPC)
public final class TaxReceiptSoapServer extends ASoapServer
{
    /**
     * This is the value getResource returns to ASoapServer.
     */
    private static final String RESOURCE = "general/taxreceipt";

    private final IEndpointExecutor saveEndpointExecutor;

    private final IEndpointExecutor saveAndSendEmailEndpointExecutor;

    private final IEndpointExecutor getPendentsEndpointExecutor;

    private final IEndpointExecutor updatePendentsEndpointExecutor;

    private final IEndpointExecutor saveRejectedsTaxReceiptEndpointExecutor;

    private final IEndpointExecutor getEditedRejectedsTaxReceiptEndpointExecutor;

    private final IEndpointExecutor updateEditedRejectedsTaxReceiptEndpointExecutor;

    private final IEndpointExecutor extractTaxReceiptEndpointExecutor;

    /**
     * Both partner executors are plain HttpEndpointExecutor instances, so their behaviour comes
     * entirely from the request factory supplied in the constructor.
     */
    private final IEndpointExecutor exportPartnerEndpointExecutor;

    private final IEndpointExecutor cancelPartnerEndpointExecutor;

    /**
     * All executors are built once here and reused for every call this server instance handles, so
     * any state they keep is shared across calls.
     */
    public TaxReceiptSoapServer()
    {
        this.saveEndpointExecutor = new SaveTaxReceiptEndpointExecutor();
        this.saveAndSendEmailEndpointExecutor = new SaveAndSendEmailTaxReceiptEndpointExecutor();
        this.getPendentsEndpointExecutor = new GetPendentsTaxReceiptEndpointExecutor();
        this.updatePendentsEndpointExecutor = new UpdatePendentsTaxReceiptEndpointExecutor();
        this.saveRejectedsTaxReceiptEndpointExecutor = new SaveRejectedsTaxReceiptEndpointExecutor();
        this.getEditedRejectedsTaxReceiptEndpointExecutor = new GetEditedRejectedsTaxReceiptEndpointExecutor();
        this.updateEditedRejectedsTaxReceiptEndpointExecutor = new UpdateEditedRejectedsTaxReceiptEndpointExecutor();
        this.extractTaxReceiptEndpointExecutor = new ExtractTaxReceiptEndpointExecutor();
        // The only difference between the export and cancel partner operations is which factory is
        // passed here.
        this.exportPartnerEndpointExecutor = new HttpEndpointExecutor(new ExportPartnerRequestFactory());
        this.cancelPartnerEndpointExecutor = new HttpEndpointExecutor(new CancelPartnerRequestFactory());
    }

    @Override
    @WebMethod(exclude = true)
    public String getResource()
    {
        return RESOURCE;
    }

    /**
     * No method here sets operationName, so each Java method name, such as save or get_pendents,
     * is published as the operation name; the snake_case names line up with the operationName
     * values in ITaxReceiptClient.
     */
    @WebMethod
    public String save(
        @WebParam(partName = "data")
        String data)
    {
        return saveEndpointExecutor.execute(data);
    }

    /**
     * Published as "save_and_send_email", the name the client interface calls.
     */
    @WebMethod
    public String save_and_send_email(
        @WebParam(partName = "data")
        String data)
    {
        return saveAndSendEmailEndpointExecutor.execute(data);
    }

    @WebMethod
    public String get_pendents(
        @WebParam(partName = "data")
        String data)
    {
        return getPendentsEndpointExecutor.execute(data);
    }

    @WebMethod
    public String update_pendents(
        @WebParam(partName = "data")
        String data)
    {
        return updatePendentsEndpointExecutor.execute(data);
    }

    @WebMethod
    public String save_rejecteds(
        @WebParam(partName = "data")
        String data)
    {
        return saveRejectedsTaxReceiptEndpointExecutor.execute(data);
    }

    @WebMethod
    public String get_edited_rejecteds(
        @WebParam(partName = "data")
        String data)
    {
        return getEditedRejectedsTaxReceiptEndpointExecutor.execute(data);
    }

    @WebMethod
    public String update_edited_rejecteds(
        @WebParam(partName = "data")
        String data)
    {
        return updateEditedRejectedsTaxReceiptEndpointExecutor.execute(data);
    }

    @WebMethod
    public String extract(
        @WebParam(partName = "data")
        String data)
    {
        return extractTaxReceiptEndpointExecutor.execute(data);
    }

    @WebMethod
    public String export_partner(
        @WebParam(partName = "data")
        String data)
    {
        // ITaxReceiptClient declares no counterpart for export_partner or cancel_export_partner.
        return exportPartnerEndpointExecutor.execute(data);
    }

    @WebMethod
    public String cancel_export_partner(
        @WebParam(partName = "data")
        String data)
    {
        // The published name cancel_export_partner comes from this method, while its executor is
        // the one built from CancelPartnerRequestFactory.
        return cancelPartnerEndpointExecutor.execute(data);
    }
}
