package com.synovio.proxy.general.diffusion.v2.download;

import com.synovio.proxy.general.diffusion.v2.ExclusiveDownloadCoordinator;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;

/**
 * Outer layer: exclusivity, then cache, then database. AddAvailableExecutor releases exclusivity
 * once the holder reports its IP.
 */
public final class ExclusiveDownloader implements IDownloader {

    private final IDownloader cache = new CacheDownloader();
    private final ExclusiveDownloadCoordinator coordinator = ExclusiveDownloadCoordinator.getInstance();

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {

        // IF THE UUID OF REQUEST DOESNT HAS EXCLUSIVITY THEN WAIT UNTIL IT GETS
        // ONCE IT GET, ANY FOLLOWING REQUESTS WITHOUT EXCLUSIVITY WILL START TO WAIT
        // UNTIL THE EXCLUSIVITY OF THE UNIT IS RELEASED
        if (!coordinator.hasExclusivity(request.getUnit(), request.getUUID())) {
            coordinator.getExclusivity(request.getUnit(), request.getUUID());
        }

        return cache.download(request);
    }

}
