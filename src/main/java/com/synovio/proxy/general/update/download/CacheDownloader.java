/*
 * Serves a chunk from the local update file, falling back to fetching that file over the web when
 * local serving fails.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;

public class CacheDownloader implements IDownloader {
    private final IDownloader web = new WebDownloader();
    private final IDownloader local = new LocalDownloader();
    
    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        try {
            return this.local.download(request);
        } catch (Exception e) {
            return this.web.download(request);
        }
    }
}
