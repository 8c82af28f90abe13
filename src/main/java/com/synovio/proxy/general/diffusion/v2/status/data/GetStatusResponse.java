/*
 * Immutable status result holding a date, a checksum and a zip checksum. Only the zip checksum has
 * a getter; the other two are just stored.
 */
package com.synovio.proxy.general.diffusion.v2.status.data;

public final class GetStatusResponse {
    private final String date_time;
    private final String checksum;
    private final String checksum_zip;

    public GetStatusResponse(String date, String checksum, String checksum_zip) {
        this.date_time = date;
        this.checksum = checksum;
        this.checksum_zip = checksum_zip;
    }

    public String getChecksumZip() {
        return checksum_zip;
    }
}
