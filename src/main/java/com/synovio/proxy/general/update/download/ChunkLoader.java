/*
 * Reads one fixed-size slice of a file as Base64 text and counts how many slices the file holds;
 * each call opens the file afresh, so no stream is kept between calls.
 */
package com.synovio.proxy.general.update.download;

import java.io.BufferedInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

class ChunkLoader {
    private static final String END_OF_FILE = "EOF";

    public int getTotalChunks(String filename) throws Exception {
        try (BufferedInputStream in = new BufferedInputStream(Files.newInputStream(Paths.get(filename)))) {
            // Size over CHUNK_SIZE rounded up: 2,500,000 bytes gives ceil(2.5) = 3 chunks, and an
            // empty file gives 0.
            double chunks = in.available() / (double) IDownloader.CHUNK_SIZE;
            return (int) Math.ceil(chunks);
        }
    }

    public String load(String filename, int position) throws Exception {
        try (BufferedInputStream in = new BufferedInputStream(Files.newInputStream(Paths.get(filename)))) {
            return this.loadPositionedChunk(in, position);
        }
    }

    private String loadPositionedChunk(BufferedInputStream in, int position) throws Exception {
        int skip = position * IDownloader.CHUNK_SIZE;
        int available = in.available();
        // Position 3 of that file skips 3,000,000, which is not below 2,500,000, so the EOF marker
        // is returned instead of data.
        if (skip < available)
            return loadChunk(in, skip, available);
        else
            return END_OF_FILE;
    }

    private String loadChunk(BufferedInputStream in, int skip, int available) throws Exception {
        byte[] chunk = this.getEmptyChunk(skip, available);
        in.skip(skip);
        in.read(chunk, 0, chunk.length);
        return Base64.getEncoder().encodeToString(chunk);
    }

    private byte[] getEmptyChunk(int skip, int available) {
        // The last chunk is shorter: position 2 of that file leaves 500,000 bytes.
        int size = available - skip;
        if (size > IDownloader.CHUNK_SIZE)
            return new byte[IDownloader.CHUNK_SIZE];
        return new byte[size];
    }
}
