/*
 * Serves a chunk of a unit's diffusion zip from disk when the file for that unit and version
 * exists. Otherwise it deletes that unit's other zips and fetches the data through
 * DatabaseDownloader, which writes the file and reads it back.
 */
package com.synovio.proxy.general.diffusion.v2.download;

import com.synovio.proxy.general.diffusion.v2.download.data.DownloadRequest;
import com.synovio.proxy.general.diffusion.v2.download.data.DownloadResponse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

final class CacheDownloader implements IDownloader {

    private final IDownloader database = new DatabaseDownloader();
    private final IDownloader local = new LocalDownloader();

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        // Rejects any unit or version whose canonical path leaves the diffusion folder or names
        // the folder itself.
        requireInsideDiffusionFolder(String.format(LOCAL_FILE, request.getUnit(), request.getVersion()));
        if (isAlreadyDownloaded(request.getUnit(), request.getVersion())) {
            return local.download(request);
        } 
        removeOldVersions(request.getUnit());
        return database.download(request);
    }

    private static void requireInsideDiffusionFolder(String path) throws IOException {
        final var base = new File(LOCAL_FILE).getParentFile().getCanonicalFile().toPath();
        final var target = new File(path).getCanonicalFile().toPath();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IOException("Invalid diffusion path: " + path);
        }
    }

    private boolean isAlreadyDownloaded(String unit, String version) {
        try {
            final var diffusionFile = new File(String.format(LOCAL_FILE, unit, version));
            return diffusionFile.exists();
        } catch (Exception ignore) {
            // If existence cannot be checked, the local read is tried instead of a new fetch.
            return true;
        }
    }

    private void removeOldVersions(String unit) {

        // The pattern with an empty version gives "diffusion/diffusion_7_.zip", so the folder is
        // the part before the first slash, "diffusion".
        final var directory = new File(String.format(LOCAL_FILE, unit, "").split("/")[0]);
        // For unit 7 the regex keeps only "diffusion_7_", so the filter matches this unit's zips
        // of every version and no other unit's.
        final var filter = String.format(LOCAL_FILE, unit, "").replaceAll(".*/(diffusion_\\d+_).*\\.zip", "$1");
        final var oldVersions = directory.listFiles((dir, filename) -> filename.startsWith(filter) && filename.endsWith(".zip"));

        // listFiles returns null when the folder is missing, and an empty array is then used, so
        // nothing is deleted.
        Arrays.asList(Objects.isNull(oldVersions) ? new File[0] : oldVersions).forEach(File::delete);

    }

}
