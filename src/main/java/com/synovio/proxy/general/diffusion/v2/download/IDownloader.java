/*
 * Contract for producing one DownloadResponse from a DownloadRequest. LOCAL_FILE is the zip path
 * pattern, filled with the unit and then the version.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;

public interface IDownloader {

    String LOCAL_FILE = "diffusion/diffusion_%s_%s.zip";

    DownloadResponse download(DownloadRequest request) throws Exception;

}
