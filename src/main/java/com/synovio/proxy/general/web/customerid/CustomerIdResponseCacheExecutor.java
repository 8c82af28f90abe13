/*
 * Wraps another endpoint executor with a per-request cache keyed by the exact request string. A
 * response whose text shows status code 200 is kept for one week. Any other response is fetched
 * again on the next identical request. Two concurrent maps hold each response and its expiry time.
 */
package com.synovio.proxy.general.web.customerid;

import com.synovio.proxy.shared.executors.IEndpointExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CustomerIdResponseCacheExecutor implements IEndpointExecutor {
    
    private final static long WEEK = 7 * 24 * 60 * 60 * 1000;
    private final static long NONE = 0;
    
    private final IEndpointExecutor executor;
    private final Map<String, Long> timeCache = new ConcurrentHashMap<>();
    private final Map<String, String> responseCache = new ConcurrentHashMap<>();

    public CustomerIdResponseCacheExecutor(IEndpointExecutor executor) {
        this.executor = executor;
    }

    @Override
    public String execute(String request) {
        if(!hasCache(request) || hasExpired(request)){
            setCache(request);
        }
        return responseCache.get(request);
    }

    private boolean hasCache(String request) {
        return timeCache.containsKey(request);
    }

    private boolean hasExpired(String request) {
        // An expiry of NONE (0) is already in the past, so a non-200 response is fetched again
        // every time instead of being served from the cache.
        return timeCache.get(request) <= System.currentTimeMillis();
    }

    private void setCache(String request) {
        String response = executor.execute(request);
        // The response is stored first, so a request found in timeCache always has one.
        responseCache.put(request, response);
        timeCache.put(request, getTimeout(response));
    }

    private long getTimeout(String response) {
        
        // This matches literal text, so it depends on the exact JSON spacing the upstream service
        // returns.
        if(response.contains("\"status\":{\"code\":200,")){
            return System.currentTimeMillis() + WEEK;
        } else{
            return NONE;
        }
    }
    
}
