/*
 * Wires the download endpoint by handing the shared endpoint base three parts: a request factory
 * built for the DownloadRequest class, a DownloadExecutor that performs the download, and the
 * default response formatter.
 */
package com.synovio.proxy.general.update.download.executors;

import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public class DownloadEndpointExecutor
        extends ADefaultEndpointExecutor<DownloadRequest, DownloadResponse> {

    public DownloadEndpointExecutor() {
        super(new DefaultRequestFactory<>(DownloadRequest.class),
                new DownloadExecutor(),
                new DefaultResponseFormatter());
    }
}
