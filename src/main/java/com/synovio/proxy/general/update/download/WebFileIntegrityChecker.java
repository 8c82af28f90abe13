/*
 * Confirms a downloaded file by hashing its whole contents, read into memory at once, and asking
 * the configured server whether a resource with that hash exists.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;
import com.synovio.proxy.general.update.UpdateSoapServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

class WebFileIntegrityChecker {
    private final MD5Digest digest = new MD5Digest();
    private final ServerConfig config;

    public WebFileIntegrityChecker() {
        ServerConfig config = ConfigFactory.getServerConfig(UpdateSoapServer.class.getCanonicalName());
        this.config = config.getSubServer(this.getClass().getPackage().getName());
    }

    public boolean checkFileIntegrity(File file) throws Exception {
        String md5 = this.digest.getMD5(Files.readAllBytes(file.toPath()));
        return this.checkMD5(md5);
    }

    // The file is valid when the server has a resource named after its MD5 hash
    private boolean checkMD5(String expectedMD5) throws Exception {
        // The hex hash is appended straight to the base, with no separator added.
        URL url = new URL(this.config.getBase() + expectedMD5);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("HEAD");
        // Only status 200 passes; any other code returns false, while connection failures
        // propagate as exceptions.
        return con.getResponseCode() == HttpURLConnection.HTTP_OK;
    }
}
