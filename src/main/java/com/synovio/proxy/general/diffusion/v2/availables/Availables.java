/*
 * Keeps, for each unit, an ordered list of IPs offered as diffusion sources, newest first, and
 * empties that list when the unit's version changes. One shared instance holds two concurrent
 * maps, and add and get are synchronized on it, so the remove-then-insert in add and the
 * check-then-reset in get never interleave.
 */
package com.synovio.proxy.general.diffusion.v2.availables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class Availables {

    private final static int ON_TOP = 0;

    private final static Availables INSTANCE = new Availables();

    private final ConcurrentHashMap<String, List<String>> availables = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    public static Availables getInstance() {
        return INSTANCE;
    }

    private Availables() {

    }

    public synchronized void add(String unit, String ip) {
        addIpAsFirstAvailableForUnit(unit, ip);
    }

    /*
     * DEFINE IP AS FIRST AVAILABLE, THUS DEFINING THIS IP AS THE NEW SOURCE OF DIFFUSION
     * WHEN ANYONE ASK FOR A NEW ONE
     */
    private void addIpAsFirstAvailableForUnit(String unit, String ip) {
        final var localAvailables = availables.computeIfAbsent(unit, __ -> new ArrayList<>());
        localAvailables.remove(ip);
        // Removing first keeps each IP once, so re-adding B to [A, B] gives [B, A].
        localAvailables.add(ON_TOP, ip);
    }

    public synchronized List<String> get(String unit, String version) {
        if (isUnitVersionOutdated(unit, version)) {
            updateAvailablesForNewVersion(unit, version);
        }
        // Callers get a copy, so changes they make never reach the shared list.
        return new ArrayList<>(availables.computeIfAbsent(unit, __ -> new ArrayList<>()));
    }

    private boolean isUnitVersionOutdated(String unit, String version) {
        // A unit with no stored version compares unequal, so its first get resets it.
        return !version.equals(versions.get(unit));
    }


    private void updateAvailablesForNewVersion(String unit, String version) {
        // Dropping the list makes the computeIfAbsent in get start it empty, which forgets IPs
        // added under the older version.
        availables.remove(unit);
        versions.put(unit, version);
    }

}
