/*
 * Resolves a city and state abbreviation to its IBGE code, building the full lookup map on the
 * first call and reusing it afterwards.
 */
package com.synovio.proxy.general.web.address.ibge;

import java.util.Map;

public class IBGECodes {
    
    private Map<String, String> cache;

    public IBGECodes() {
    }
    
    public String getCode(String UF, String city) 
            throws Exception {
        if(cache == null){
            cache = new IBGECacheFactory().getCache();
        }
        return cache.get(city + "/" + UF);
    }
    
}
