/*
 * Fills in the routing data a download needs, then hands off the transfer. The unit comes from the
 * request, or else from the repository looked up by cashier. The unit's version is then looked up,
 * and both are stored on the request before the downloader receives it.
 */
package com.synovio.proxy.general.diffusion.v2.download.executors;

import com.synovio.proxy.general.diffusion.v2.DiffusionRepository;
import com.synovio.proxy.general.diffusion.v2.download.ExclusiveDownloader;
import com.synovio.proxy.general.diffusion.v2.download.IDownloader;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public final class DownloadExecutor implements IExecutor<DownloadRequest, DownloadResponse> {
    private final DiffusionRepository repository;
    private final IDownloader downloader;

    public DownloadExecutor() {
        repository = new DiffusionRepository();
        downloader = new ExclusiveDownloader();
    }

    @Override
    public DownloadResponse execute(DownloadRequest request) throws Exception {
        if (!request.hasUnit()) {
            String unit = repository.getUnit(request.getCashier());
            request.setUnit(unit);
        }

        // This has to follow the unit step, because the version is looked up by unit. It runs on
        // every call and overwrites any version the request already carried.
        String version = repository.getVersion(request.getUnit());
        request.setVersion(version);

        return downloader.download(request);
    }
}
