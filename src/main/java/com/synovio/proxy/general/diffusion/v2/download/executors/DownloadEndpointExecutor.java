/*
 * Builds the download endpoint by giving the shared base executor three collaborators: a request
 * factory bound to DownloadRequest, a new DownloadExecutor that resolves and downloads, and the
 * default response formatter. Each instance creates its own DownloadExecutor.
 */
package com.synovio.proxy.general.diffusion.v2.download.executors;

import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;
import com.synovio.proxy.shared.executors.ADefaultEndpointExecutor;
import com.synovio.proxy.shared.formatter.DefaultResponseFormatter;
import com.synovio.proxy.shared.request.DefaultRequestFactory;

public final class DownloadEndpointExecutor extends ADefaultEndpointExecutor<DownloadRequest, DownloadResponse> {
    public DownloadEndpointExecutor() {
        super(new DefaultRequestFactory<>(DownloadRequest.class), new DownloadExecutor(), new DefaultResponseFormatter());
    }
}
