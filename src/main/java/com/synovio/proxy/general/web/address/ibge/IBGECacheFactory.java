/*
 * Builds an in-memory map from "city/UF" to IBGE code. It fetches the full municipality list once
 * through IBGECodesEndpointExecutor and parses it with Gson. Each array element goes through three
 * helpers, which read the name, the state abbreviation nested under microrregiao, mesorregiao and
 * UF, and the id.
 */
package com.synovio.proxy.general.web.address.ibge;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.synovio.proxy.shared.executors.IEndpointExecutor;

import java.util.HashMap;
import java.util.Map;

public class IBGECacheFactory {
    
    /**
     * Initial capacity of the map, close to the number of entries the list holds, so filling it
     * needs little rehashing.
     */
    private static final int APPROXIMATE_NUMBER_CITIES = 6000; 
    
    private final IEndpointExecutor executor = 
            new IBGECodesEndpointExecutor();
    private final Gson gson = new Gson();
    
    public Map getCache(){
        Map cache = new HashMap(APPROXIMATE_NUMBER_CITIES);
        // No request data is needed, since IBGECodesResquestFactory ignores its argument and
        // builds a fixed GET.
        String rawResponse = executor.execute(null);
        JsonArray rawCodes = gson.fromJson(rawResponse, JsonArray.class);
        for(JsonElement rawElem: rawCodes){
            try{
                String city = getCity(rawElem);
                String uf = getUF(rawElem);
                String ibge = getIBGE(rawElem);
                // An element missing any of the fields throws inside a helper and is skipped. For
                // example, name Campinas with UF sigla SP and id X stores Campinas/SP mapped to X.
                cache.put(city + "/" + uf, ibge);
            } catch(Exception ex){
                // entries with missing fields are skipped
            }
        }
        return cache;
    }

    private String getCity(JsonElement rawElem) {
        return rawElem.getAsJsonObject().get("nome").getAsString();
    }

    private String getUF(JsonElement rawElem) {
        return rawElem.getAsJsonObject().get("microrregiao").getAsJsonObject()
                .get("mesorregiao").getAsJsonObject()
                    .get("UF").getAsJsonObject()
                    .get("sigla").getAsString();
    }

    private String getIBGE(JsonElement rawElem) {
        return rawElem.getAsJsonObject().get("id").getAsString();
    }
}
