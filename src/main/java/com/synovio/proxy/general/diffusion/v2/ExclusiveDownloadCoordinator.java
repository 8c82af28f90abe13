/*
 * Grants one identifier at a time exclusive download rights per unit, until the grant is released
 * or the timeout passes. A single shared instance keeps grant times and holders in two maps. Its
 * public methods are synchronized, so both maps change together.
 */
package com.synovio.proxy.general.diffusion.v2;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.ServerConfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class ExclusiveDownloadCoordinator {

	private final static long MINIMUM_TIMEOUT = TimeUnit.MINUTES.toMillis(5);

	private final ConcurrentHashMap<String, Long> exclusiveTimes = new ConcurrentHashMap<String, Long>();
	private final ConcurrentHashMap<String, String> exclusiveIdentifiers = new ConcurrentHashMap<String, String>();

	private final long timeout;

	private final static ExclusiveDownloadCoordinator INSTANCE = new ExclusiveDownloadCoordinator();

	public static ExclusiveDownloadCoordinator getInstance() {
		return INSTANCE;
	}

	private ExclusiveDownloadCoordinator() {
		// The timeout comes from the configuration of the first diffusion server
		ServerConfig config = ConfigFactory.getServerConfig(com.synovio.proxy.general.diffusion.DiffusionSoapServer.class.getCanonicalName());
		// For example, a configured 60000 becomes 300000, the five-minute floor in milliseconds.
		this.timeout = Math.max(config.getTimeout(), MINIMUM_TIMEOUT);
	}

	public synchronized boolean hasExclusivity(final String unit, final String id) {
		// Validity is checked first. A valid time comes with a stored identifier, so the
		// identifier lookup runs only when one exists.
		return isExclusivityValid(unit) && isIdentifierExclusive(unit, id);
	}

	private boolean isExclusivityValid(final String unit) {
		final Long lastTime = exclusiveTimes.getOrDefault(unit, 0L);
		Long currentTime = System.currentTimeMillis();
		// A unit that was never granted or was released has time 0, so the gap exceeds the timeout
		// and the grant counts as invalid.
		return currentTime - lastTime <= timeout;
	}

	private boolean isIdentifierExclusive(final String unit, final String id) {
		final String expectedId = exclusiveIdentifiers.get(unit);
		return expectedId.equals(id);
	}

	public synchronized void getExclusivity(final String unit, final String id) throws Exception {
		// A still-valid grant blocks every caller, including the current holder, while an expired
		// grant is simply overwritten.
		if (isExclusivityValid(unit)) {
			throw new Exception("Unidade: " + unit + ". Download para o PDV: " + id + " negado (exclusividade para " + exclusiveIdentifiers.get(unit) + ").");
		}

		exclusiveTimes.put(unit, System.currentTimeMillis());
		exclusiveIdentifiers.put(unit, id);
	}

	public synchronized void releaseExclusivity(final String unit) {
		exclusiveTimes.put(unit, 0L);
		exclusiveIdentifiers.remove(unit);
	}
}
