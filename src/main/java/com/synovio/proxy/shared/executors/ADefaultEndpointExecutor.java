/*
 * Runs one request through three pluggable steps: a request factory turns the input string into a
 * request of type T, an executor sends it and yields a raw response of type U, and a formatter
 * turns that into the returned string. Failures do not escape execute; they are logged and
 * converted by the formatter's exception output. Request and response are logged at debug level
 * and shortened when very long.
 */
package com.synovio.proxy.shared.executors;

import com.synovio.proxy.shared.formatter.AResponseFormatter;
import com.synovio.proxy.shared.request.IRequestFactory;

import java.net.SocketTimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class ADefaultEndpointExecutor<T, U> implements IEndpointExecutor {
    private static final Integer MAX_LOG_LENGTH = 200000;
    private static final Integer TRUNCATED_LOG_LENGTH = 500;

    private final Logger logger = LogManager.getLogger(this.getClass());
    private final IRequestFactory<T> requestFactory;
    private final IExecutor<T, U> executor;
    private final AResponseFormatter<U> responseFormatter;

    public ADefaultEndpointExecutor(IRequestFactory requestFactory, IExecutor executor, AResponseFormatter responseFormatter) {
        this.requestFactory = requestFactory;
        this.executor = executor;
        this.responseFormatter = responseFormatter;
    }

    @Override
    public final String execute(String request) {
        logger.debug("Request: {}", truncateContent(request));
        String response = tryExecute(request);
        logger.debug("Response: {}", truncateContent(response));
        return response;
    }

    /**
     * Only strings over 200000 characters are cut. A 250000-character response logs its first 500
     * characters followed by " ... TRUNCATED(250000)", and null passes through unchanged.
     */
    private String truncateContent(String content) {
        if (content != null && content.length() > MAX_LOG_LENGTH) {
            return String.format("%s ... TRUNCATED(%d)", content.substring(0, TRUNCATED_LOG_LENGTH), content.length());
        }
        return content;
    }

    private String tryExecute(String data) {
        try {
            T request = this.requestFactory.create(data);
            U rawResponse = this.executor.execute(request);
            return responseFormatter.format(rawResponse);
        } catch (SocketTimeoutException e) {
            logger.error(e.toString());
            return responseFormatter.format(new Exception("Tente novamente."));
        } catch (Exception e) {
            logger.error(e.toString());
            return responseFormatter.format(e);
        }
    }
}
