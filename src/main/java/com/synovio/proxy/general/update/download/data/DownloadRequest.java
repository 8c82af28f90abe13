/*
 * Read-only request data: the requester's CNPJ and UUID, the version and version ID naming the
 * file, and a zero-based chunk position.
 */
package com.synovio.proxy.general.update.download.data;

public class DownloadRequest {
    private String _cnpj;
    private String _uuid;
    private String _version;
    private String _versionID;
    private int _position;

    public String getCNPJ() { return _cnpj; }
    public String getUUID() { return _uuid; }
    public String getVersion() { return _version; }
    public String getVersionID() { return _versionID; }
    public int getPosition() { return _position; }
}
