/*
 * Holds the arguments of a Safari call: store, station, CPF and an optional moment, plus the
 * company key. The key is never passed in. Every constructor chains to the four-argument one,
 * which reads the key as the user of the SafariPromotionSoapServer config. The key therefore
 * reflects what that config returns at construction time. The three-argument form leaves moment
 * null.
 */
package com.synovio.proxy.general.promotion.safari.data;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.general.promotion.safari.SafariPromotionSoapServer;

public class SafariRequest {

    private final String key;
    private final Integer store;
    private final Integer station;
    private final String cpf;
    private final SafariMomentType moment;

    public SafariRequest(Integer store, Integer station, String cpf, SafariMomentType moment) {
        String serverName = SafariPromotionSoapServer.class.getCanonicalName();
        this.key = ConfigFactory.getServerConfig(serverName).getUser();
        this.store = store;
        this.station = station;
        this.cpf = cpf;
        this.moment = moment;
    }

    /**
     * Used by Gson (DefaultRequestFactory), so the company key is read from the configuration
     * before the fields of the JSON are filled in.
     */
    private SafariRequest() {
        this(null, null, null, null);
    }

    public SafariRequest(Integer store, Integer station, String cpf) {
        this(store, station, cpf, null);
    }

    public String getKey() {
        return key;
    }

    public Integer getStore() {
        return store;
    }

    public Integer getStation() {
        return station;
    }

    public String getCpf() {
        return cpf;
    }

    public SafariMomentType getMoment() {
        return moment;
    }

}
