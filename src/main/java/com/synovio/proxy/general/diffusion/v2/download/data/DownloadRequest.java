package com.synovio.proxy.general.diffusion.v2.download.data;

import com.synovio.proxy.general.diffusion.v2.CommonRequest;

/**
 * Download request of one chunk; the version is filled in by the server.
 */
public final class DownloadRequest extends CommonRequest {
    private String num_pdv;
    private String uuid;
    /**
     * Primitive, so an absent position and an explicit 0 are indistinguishable here.
     */
    private int position;
    private String version;

    public String getCashier() {
        return num_pdv;
    }

    public String getUUID() {
        return uuid;
    }

    public int getPosition() {
        return position;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The only setter. The other fields have none and come in with the request.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
