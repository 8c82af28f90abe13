/*
 * Immutable reply for one chunk: Base64 data or the EOF marker, the MD5 of that text, the echoed
 * position and the file's chunk count, so callers can fetch positions 0 to total minus one.
 */
package com.synovio.proxy.general.update.download.data;

public class DownloadResponse {
    private final String _content;
    private final String _checksum;
    private final int _position;
    private final int _total;

    public DownloadResponse(String content, String checksum, int position, int total) {
        this._content = content;
        this._checksum = checksum;
        this._position = position;
        this._total = total;
    }


    public String getContent() { return _content; }
    public String getChecksum() { return _checksum; }
    public int getPosition() { return _position; }
    public int getTotal() { return _total; }
}
