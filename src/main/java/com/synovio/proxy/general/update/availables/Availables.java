/*
 * Keeps a process-wide list of IPs for each locality key (CNPJ/version). Lists are ordered newest
 * first, and each IP appears at most once per list.
 */
package com.synovio.proxy.general.update.availables;

import com.synovio.proxy.general.update.availables.data.AddAvailableRequest;
import com.synovio.proxy.general.update.availables.data.GetAvailablesRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Availables
{
	/**
	 * Index 0, so the latest IP is first.
	 */
	private static final int ON_TOP = 0;
	private static final Availables instance = new Availables();
	
	private final HashMap<String, List> availables = new HashMap<>();
	
	private Availables()
	{
	}
	
	public static Availables getInstance()
	{
		return instance;
	}
	
	/**
	 * Removing first and then inserting at the front keeps the list free of duplicates. For
	 * example, [a, b] plus b gives [b, a].
	 */
	public synchronized void add(AddAvailableRequest request)
	{
		List localAvailables = this.safeGet(request.getLocality());
		
		localAvailables.remove(request.getIP());
		localAvailables.add(ON_TOP, request.getIP());
	}
	
	/**
	 * Returns a copy, so callers can use it outside the lock.
	 */
	public synchronized List get(GetAvailablesRequest request)
	{
		return new ArrayList(this.safeGet(request.getLocality()));
	}
	
	/**
	 * Creates an empty list the first time a locality is seen, even when only reading.
	 */
	private synchronized List safeGet(String locality)
	{
		if (!this.availables.containsKey(locality))
			this.availables.put(locality, new ArrayList());
		
		return this.availables.get(locality);
	}
}
