/*
 * Fetches a unit's diffusion bytes from the repository and compares their MD5 with the checksum in
 * the repository's status. Only on a match does it store them as the local zip, then hand off to
 * LocalDownloader to return the requested chunk. Bytes go to a .temp file first and are renamed to
 * .zip afterwards, so the .zip that CacheDownloader checks for appears only after writing ends.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import com.synovio.proxy.general.diffusion.v2.DiffusionRepository;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;
import com.synovio.proxy.general.diffusion.v2.status.data.GetStatusResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

final class DatabaseDownloader implements IDownloader {

    private static final String LOCAL_TEMP_FILE = "diffusion/diffusion_%s_%s.temp";

    private final DiffusionRepository repository = new DiffusionRepository();
    private final IDownloader local = new LocalDownloader();

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {

        final var diffusion = repository.getDiffusion(request.getUnit());

        final var calcultedChecksum = MD5.hash(diffusion);
        final GetStatusResponse status = repository.getStatusDiffusion(request.getUnit());
        final var expectedChecksum = status.getChecksumZip();

        // A mismatch throws before any file is created, so corrupted bytes never reach disk.
        if(!Objects.equals(expectedChecksum, calcultedChecksum)) {
            throw new Exception("Download error, file corrupted (checksum expected: " + expectedChecksum + ", checksum calculated: " + calcultedChecksum + ")");
        }

        final var diffusionFile = createFile(request.getUnit(), request.getVersion());
        writeIn(diffusionFile, diffusion);
        renameToFinal(diffusionFile);
        // Reading back through LocalDownloader returns the chunk at the request's position from
        // the file just stored.
        return local.download(request);

    }

    private File createFile(String unit, String version) throws Exception {
        final var path = String.format(LOCAL_TEMP_FILE, unit, version);
        requireInsideDiffusionFolder(path);
        final var diffusionFile = new File(path);
        // mkdirs creates the parent folder but also a directory at the file's own path. delete
        // then removes that empty directory, or an earlier temp file, before createNewFile makes
        // an empty file.
        diffusionFile.mkdirs();
        diffusionFile.delete();
        diffusionFile.createNewFile();
        return diffusionFile;
    }

    private static void requireInsideDiffusionFolder(String path) throws IOException {
        // The base is the folder of the temp pattern, "diffusion", resolved against the working
        // directory.
        final var base = new File(LOCAL_TEMP_FILE).getParentFile().getCanonicalFile().toPath();
        final var target = new File(path).getCanonicalFile().toPath();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IOException("Invalid diffusion path: " + path);
        }
    }

    private void writeIn(File diffusionFile, byte[] diffusion) throws Exception {
        try (final var outputStream = new FileOutputStream(diffusionFile)) {
            outputStream.write(diffusion);
        }
    }

    private void renameToFinal(File diffusionFile) {
        // The $ anchor replaces only a trailing .temp, so diffusion_7_3.temp becomes
        // diffusion_7_3.zip, the name LOCAL_FILE gives.
        final var finalName = diffusionFile.getAbsolutePath().replaceAll("\\.temp$", ".zip");
        diffusionFile.renameTo(new File(finalName));
    }

}
