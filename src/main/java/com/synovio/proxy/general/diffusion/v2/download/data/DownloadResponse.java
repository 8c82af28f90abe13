/*
 * Immutable value object for a download result. It holds a content string, a checksum and two
 * integers, position and total. All four are fixed by the constructor and read back through
 * getters.
 */
package com.synovio.proxy.general.diffusion.v2.download.data;

public final class DownloadResponse {
    private final String content;
    private final String checksum;
    private final int position;
    private final int total;

    public DownloadResponse(String content, String checksum, int position, int total) {
        this.content = content;
        this.checksum = checksum;
        this.position = position;
        this.total = total;
    }

    public String getContent() {
        return content;
    }

    public String getChecksum() {
        return checksum;
    }

    public int getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }
}
