/*
 * Builds a DownloadResponse from the zip already on disk for a unit and version. It holds the
 * Base64 chunk at the request's position, the MD5 of that text, the position and the chunk count.
 * The path is first checked to stay inside the diffusion folder.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;

import java.io.File;
import java.io.IOException;

final class LocalDownloader implements IDownloader {

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        final var path = String.format(LOCAL_FILE, request.getUnit(), request.getVersion());
        requireInsideDiffusionFolder(path);
        final var reader = new FixedSizeChunkReader(path, request.getPosition());
        final var content = reader.readChunk();
        // The checksum covers the Base64 text, not the raw slice, and for a position past the end
        // it hashes "EOF".
        final var checksum = MD5.hash(content.getBytes());
        final var position = request.getPosition();
        final var total = reader.totalChunks();
        return new DownloadResponse(content, checksum, position, total);
    }

    private static void requireInsideDiffusionFolder(String path) throws IOException {
        final var base = new File(LOCAL_FILE).getParentFile().getCanonicalFile().toPath();
        final var target = new File(path).getCanonicalFile().toPath();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IOException("Invalid diffusion path: " + path);
        }
    }

}
