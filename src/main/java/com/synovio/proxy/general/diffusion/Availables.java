package com.synovio.proxy.general.diffusion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide singleton tracking, per unit, the IPs that hold the current diffusion version, most
 * recent first.
 */
public class Availables {

    private static final int ON_TOP = 0;

    private static final Availables instance = new Availables();

    private final HashMap<String, List> availables = new HashMap<>();
    private final HashMap<String, Integer> versions = new HashMap<>();

    private Availables() {
        // Forbidden
    }

    public static Availables getInstance() {
        return instance;
    }

    /**
     * Registering an IP for an older version than the unit's current one still adds it to the
     * current list, since safeGet only resets on a higher version.
     */
    public synchronized void add(String unit, int version, String ip) {
        List localAvailables = safeGet(unit, version);
        /**
         * Não pode haver repetições de IPs em uma difusão; o último ip colocado na lista
         * fica no topo da lista.
         */
        localAvailables.remove(ip);
        localAvailables.add(ON_TOP, ip);
    }

    public synchronized List get(String unit, int version) {
        return new ArrayList<>(safeGet(unit, version));
    }

    /**
     * Resets the unit's list when the version is new or higher, e.g. stored 5 and call with 6
     * empties the list; calls with 5 or 4 return the existing list unchanged.
     */
    private synchronized List safeGet(String unit, int version) {
        /**
         * Se a versão do parâmetro é superior a versão atual da unidade correspondente,
         * então tem uma nova difusão e criado a nova lista de disponíveis.
         */
        if (!versions.containsKey(unit) || version > versions.get(unit)) {
            availables.put(unit, new ArrayList<>());
            versions.put(unit, version);
        }
        // The returned list is the live internal one; get hands out a copy of it.
        return availables.get(unit);
    }

}
