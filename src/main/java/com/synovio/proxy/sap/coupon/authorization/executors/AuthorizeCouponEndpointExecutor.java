/*
 * Handles one coupon authorization request string from start to finish. It parses the text into a
 * request wrapper, checks the coupon with a validation call, authorizes it with SAP, archives it
 * when both steps succeed, and formats the result as the reply string. Each decision reads the
 * text returned by the validation and archive executors, looking for a status code fragment. The
 * same request wrapper goes to all three executors in turn, and any exception is logged and
 * formatted as the reply instead of being thrown.
 */
package com.synovio.proxy.sap.coupon.authorization.executors;

import com.synovio.proxy.sap.coupon.authorization.AuthorizationCouponRequestFactory;
import com.synovio.proxy.sap.coupon.authorization.AuthorizationCouponResponseFormatter;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponRequestWrapper;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponse;
import com.synovio.proxy.sap.coupon.authorization.data.AuthorizationCouponResponseWrapper;
import com.synovio.proxy.sap.coupon.ecommerce.executors.ArchivationCouponExecutor;
import com.synovio.proxy.sap.coupon.ecommerce.executors.ValidationCouponExecutor;
import com.synovio.proxy.shared.executors.IEndpointExecutor;
import com.synovio.proxy.shared.executors.IExecutor;
import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import java.math.BigDecimal;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class AuthorizeCouponEndpointExecutor implements IEndpointExecutor {

    private final Logger logger = LogManager.getLogger(AuthorizeCouponEndpointExecutor.class);
    /**
     * The factory, the formatter and the executors are built once per endpoint instance and reused
     * for every request.
     */
    private final IRequestFactory<AuthorizationCouponRequestWrapper> authorizationRequestFactory = new AuthorizationCouponRequestFactory();
    private final AResponseFormatter authorizationFormatter = new AuthorizationCouponResponseFormatter();
    private final IExecutor<AuthorizationCouponRequestWrapper, String> validationExecutor = new ValidationCouponExecutor();
    private final IExecutor<AuthorizationCouponRequestWrapper, AuthorizationCouponResponseWrapper> authorizationExecutor = new AuthorizeCouponExecutor();
    private final IExecutor<AuthorizationCouponRequestWrapper, String> archivationExecutor = new ArchivationCouponExecutor();



    @Override
    public String execute(String request){
        logger.debug(request);
        String response = tryExecute(request);
        logger.debug(response);
        return response;
    }

    private String tryExecute(String request){
        try {
            AuthorizationCouponRequestWrapper requestWrapper = authorizationRequestFactory.create(request);
            String validationResponse = validationExecutor.execute(requestWrapper);
            // A 403 status from validation stops the flow here, so a refused coupon never reaches
            // the authorization service.
            if (validationResponse.contains("\"status\":{\"code\":403,")){
                return authorizationFormatter.format(invalidCoupon());
            }
            // Any validation status other than 403 still goes on to authorization, including
            // statuses other than 200.
            AuthorizationCouponResponseWrapper responseWrapper = authorizationExecutor.execute(requestWrapper);
            // Archiving runs only when validation returned 200 and AUTORI contains "S". For
            // example, validation 200 with AUTORI "N" skips archiving and returns SAP's answer as
            // it is.
            if (validationResponse.contains("\"status\":{\"code\":200,") && responseWrapper.getRETORNO().getAUTORI().contains("S")){
                String archiveResponse = archivationExecutor.execute(requestWrapper);
                // A failed archive replaces the SAP approval with the fixed refusal, so a coupon
                // is reported as approved only after it is archived.
                if (!archiveResponse.contains("\"status\":{\"code\":200,")){
                    return authorizationFormatter.format(invalidCoupon());
                }
            }
            // IDCONV is blanked on every formatted SAP result before it is sent back.
            responseWrapper.getRETORNO().setIDCONV("");
            return authorizationFormatter.format(responseWrapper);
        }catch (Exception e){
            logger.error(e.toString());
            return authorizationFormatter.format(e);
        }
    }

    /**
     * Builds the refusal reply: AUTORI "N", CODMSG "99", empty NUMAUT and IDCONV, and a zero
     * balance. AuthorizeCouponExecutor applies the same code and message.
     */
    private AuthorizationCouponResponseWrapper invalidCoupon() {
        AuthorizationCouponResponse response = new AuthorizationCouponResponse();
        AuthorizationCouponResponseWrapper wrapper = new AuthorizationCouponResponseWrapper();
        response.setAUTORI("N");
        response.setCODMSG("99");
        response.setDESMSG("O vale desconto já foi utilizado!");
        response.setNUMAUT("");
        response.setIDCONV("");
        response.setVLSALD(BigDecimal.ZERO);
        wrapper.setRETORNO(response);
        return wrapper;
    }
}
