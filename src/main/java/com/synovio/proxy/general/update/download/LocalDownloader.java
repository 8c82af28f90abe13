/*
 * Answers a request from the file already stored under LOCAL, named from version and version ID:
 * it loads the requested chunk, hashes it and counts the file's chunks, opening the file once for
 * each of the two reads.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;

import java.nio.file.Path;
import java.nio.file.Paths;

public class LocalDownloader implements IDownloader {
    private final ChunkLoader loader = new ChunkLoader();
    private final MD5Digest digest = new MD5Digest();

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        String content = this.getContent(request);
        // The MD5 covers the Base64 text, not the raw bytes, and is computed for the EOF marker
        // too.
        String checksum = this.getChecksum(content);
        int position = request.getPosition();
        int total = this.getTotal(request);
        return new DownloadResponse(content, checksum, position, total);
    }

    private String getContent(DownloadRequest request) throws Exception {
        String filename = this.getFilename(request);
        return this.loader.load(filename, request.getPosition());
    }

    private String getFilename(DownloadRequest request) {
        String localFile = String.format(LOCAL_FILE, request.getVersion(), request.getVersionID());
        Path base = Paths.get(LOCAL).toAbsolutePath().normalize();
        // Rejects names that normalize outside LOCAL: version "/../../x" with version ID 1
        // resolves to x_1.zip beside update/.
        if (!base.resolve(localFile).normalize().startsWith(base))
            throw new IllegalArgumentException("Invalid file name.");
        // The relative name resolves against the same working directory as base.
        return LOCAL + localFile;
    }

    private int getTotal(DownloadRequest request) throws Exception {
        String filename = this.getFilename(request);
        return this.loader.getTotalChunks(filename);
    }

    private String getChecksum(String content) throws Exception {
        return this.digest.getMD5(content.getBytes());
    }
}
