/*
 * Reads one 5 MiB slice of a file, chosen by a zero-based index, and returns it Base64-encoded, or
 * the marker EOF when the index lies past the data. totalChunks reports how many slices the file
 * splits into. Each readChunk opens the file again.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

final class FixedSizeChunkReader {

    private static final int CHUNK_SIZE = 1024 * 1024 * 5;
    private static final String END_OF_FILE = "EOF";

    private final File file;
    private final int index;

    public FixedSizeChunkReader(String path, int index) {
        this.file = new File(path);
        this.index = index;
    }

    public int totalChunks() {
        final var chunks = file.length() / (double) CHUNK_SIZE;
        // Rounds up so a partial last slice counts: a 12 MiB file gives 2.4 and so 3 chunks, and
        // an empty file gives 0.
        return (int) Math.ceil(chunks);
    }

    public String readChunk() throws Exception {
        try (final var in = new BufferedInputStream(Files.newInputStream(file.toPath()))) {
            return readIndexedChunk(in);
        }
    }

    private String readIndexedChunk(BufferedInputStream in) throws Exception {
        // Index 2, for example, skips 2 * 5242880 = 10485760 bytes.
        final var skip = index * CHUNK_SIZE;
        // On a freshly opened stream, available serves as the count of bytes in the file.
        final var available = in.available();
        if (isEndOfFileReached(skip, available)) {
            return END_OF_FILE;
        } else {
            return readAsBase64(in, skip, available);
        }
    }

    private boolean isEndOfFileReached(int skip, int available) {
        return skip >= available;
    }

    private String readAsBase64(BufferedInputStream in, int skip, int available) throws IOException {

        final var chunk = emptyChunk(skip, available);

        in.skip(skip);
        in.read(chunk, 0, chunk.length);

        return Base64.getEncoder().encodeToString(chunk);

    }

    private byte[] emptyChunk(int skip, int available) {
        final var size = available - skip;
        // The last slice is shorter: a 12 MiB file at index 2 gives 12 - 10 = 2 MiB instead of 5.
        return new byte[Math.min(size, CHUNK_SIZE)];
    }

}
