/*
 * Grants one UUID at a time the right to download for a given CNPJ, holding that grant for TIMEOUT
 * milliseconds from when it was taken. Both maps share the CNPJ key and are only touched inside
 * the synchronized hasExclusivity, so the expiry check and the takeover happen together.
 */
package com.synovio.proxy.general.update.download;

import com.synovio.proxy.general.update.download.data.DownloadRequest;

import java.util.HashMap;

public class ExclusiveDownloadCoordinator {
    private static final long TIMEOUT = 300_000L;
    private final HashMap<String, Long> exclusiveTimes;
    private final HashMap<String, String> exclusiveIdentifiers;

    public ExclusiveDownloadCoordinator() {
        this.exclusiveTimes = new HashMap<>();
        this.exclusiveIdentifiers = new HashMap<>();
    }

    public synchronized boolean hasExclusivity(DownloadRequest request) {
        // The owner's own requests do not renew the time: A granted at 0 s blocks B at 100 s, but
        // at 301 s whoever asks first takes over.
        if (this.hasExclusivityExpired(request))
            this.updateExclusivity(request);
        return this.isIdentifierExclusive(request);
    }

    private boolean hasExclusivityExpired(DownloadRequest request) {
        Long lastTime = this.exclusiveTimes.get(request.getCNPJ());
        Long currentTime = System.currentTimeMillis();
        return lastTime == null || (currentTime - lastTime) > TIMEOUT;
    }

    private void updateExclusivity(DownloadRequest request) {
        this.exclusiveTimes.put(request.getCNPJ(), System.currentTimeMillis());
        this.exclusiveIdentifiers.put(request.getCNPJ(), request.getUUID());
    }

    private boolean isIdentifierExclusive(DownloadRequest request) {
        String expectedUUID = this.exclusiveIdentifiers.get(request.getCNPJ());
        String currentUUID = request.getUUID();
        return expectedUUID.equals(currentUUID);
    }
}
