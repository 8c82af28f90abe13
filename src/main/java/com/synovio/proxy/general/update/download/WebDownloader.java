/*
 * Fetches a whole update file from the configured server into a temporary file beside its served
 * name, checks it against the server, moves it into place and then serves the requested chunk
 * through a LocalDownloader. A failed fetch or check deletes the temporary file and throws, so a
 * partial or unchecked file is never moved to the served name.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.update.UpdateSoapServer;
import com.synovio.proxy.general.update.download.data.DownloadRequest;
import com.synovio.proxy.general.update.download.data.DownloadResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class WebDownloader implements IDownloader {
    private final IDownloader local;
    private final WebFileIntegrityChecker checker;
    private final ServerConfig config;

    public WebDownloader() {
        this.local = new LocalDownloader();
        this.checker = new WebFileIntegrityChecker();
        // Settings come from the UpdateSoapServer entry, narrowed to the sub-server keyed by this
        // package's name; its base prefixes the remote URL.
        ServerConfig config = ConfigFactory.getServerConfig(UpdateSoapServer.class.getCanonicalName());
        this.config = config.getSubServer(this.getClass().getPackage().getName());
    }

    @Override
    public DownloadResponse download(DownloadRequest request) throws Exception {
        File file = this.tryDownload(request);

        if (!this.checker.checkFileIntegrity(file)) {
            file.delete();
            throw new Exception("File corrupted.");
        }

        // Source and target share a directory, which lets ATOMIC_MOVE rename in one step; readers
        // see either no file or the whole one.
        Files.move(file.toPath(), this.getLocalFile(request).toPath(), StandardCopyOption.ATOMIC_MOVE);
        return this.local.download(request);
    }

    private File tryDownload(DownloadRequest request) throws Exception {
        URL input = this.getRemoteFile(request);
        File output = this.getLocalFile(request);

        output.getParentFile().mkdirs();
        // Written under a name of its own, and moved to the served name only once whole and checked.
        File temp = File.createTempFile(output.getName(), ".temp", output.getParentFile());

        try (BufferedInputStream in = new BufferedInputStream(input.openStream())) {
            // Closing the streams here flushes the buffer, so the file is complete before it is
            // hashed.
            try (BufferedOutputStream out = new BufferedOutputStream(Files.newOutputStream(temp.toPath()), CHUNK_SIZE)) {
                this.download(in, out);
            }
        } catch (Exception e) {
            temp.delete();
            throw e;
        }

        return temp;
    }

    private URL getRemoteFile(DownloadRequest request) throws Exception {
        // The remote name uses only the version, so every version ID of one version comes from the
        // same URL.
        String remoteFile = String.format(REMOTE_FILE, request.getVersion());
        return new URL(this.config.getBase() + remoteFile);
    }

    private File getLocalFile(DownloadRequest request) {
        String localFile = String.format(LOCAL_FILE, request.getVersion(), request.getVersionID());
        Path base = Paths.get(LOCAL).toAbsolutePath().normalize();
        if (!base.resolve(localFile).normalize().startsWith(base))
            throw new IllegalArgumentException("Invalid file name.");
        return new File(LOCAL + localFile);
    }

    private void download(BufferedInputStream in, BufferedOutputStream out) throws Exception {
        byte[] data = new byte[CHUNK_SIZE];
        int len;
        // Copies until read returns -1 at end of stream; each pass writes just the len bytes read.
        while ((len = in.read(data, 0, CHUNK_SIZE)) >= 0)
            out.write(data, 0, len);
    }
}
