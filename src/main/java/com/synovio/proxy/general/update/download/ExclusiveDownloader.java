/*
 * Lets a download through to the cache-then-web chain only when the coordinator grants the
 * requester exclusivity for its CNPJ, and throws otherwise.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;

public class ExclusiveDownloader implements IDownloader {
    private final IDownloader cache;
    private final ExclusiveDownloadCoordinator coordinator;

    public ExclusiveDownloader() {
        this.cache = new CacheDownloader();
        // Each instance has its own coordinator, so exclusivity holds only among requests through
        // the same instance.
        this.coordinator = new ExclusiveDownloadCoordinator();
    }

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        if (this.coordinator.hasExclusivity(request))
            return this.cache.download(request);
        throw new Exception("Download em andamente, tente novamente mais tarde.");
    }
}
