/*
 * Adapts the shared executor interface to downloading: each request goes unchanged to an
 * ExclusiveDownloader, and its result is returned as the response.
 */
package com.synovio.proxy.general.update.download.executors;

import com.synovio.proxy.general.update.download.ExclusiveDownloader;
import com.synovio.proxy.general.update.download.IDownloader;
import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;
import com.synovio.proxy.shared.executors.IExecutor;

public class DownloadExecutor
        implements IExecutor<DownloadRequest, DownloadResponse> {

    /**
     * One downloader per executor instance, so every call through this executor reaches the same
     * object; anything it throws propagates to the caller.
     */
    private final IDownloader downloader = new ExclusiveDownloader();

    @Override
    public DownloadResponse execute(DownloadRequest request) throws Exception {
        return downloader.download(request);
    }
}
