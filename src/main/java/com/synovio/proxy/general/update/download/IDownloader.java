/*
 * Contract shared by every downloader, plus the names and sizes they agree on.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;

public interface IDownloader {
    String LOCAL = "update/";
    String REMOTE_FILE = "proton_pdv_%s.zip";
    String LOCAL_FILE = "proton_pdv_%s_%s.zip";
    /**
     * Bytes per chunk served, and the copy buffer size when fetching.
     */
    int CHUNK_SIZE = 1_000_000;

    DownloadResponse download(DownloadRequest request) throws Exception;
}
