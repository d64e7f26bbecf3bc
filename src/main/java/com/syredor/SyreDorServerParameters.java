package com.syredor;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters that mediation's server sends for this network, kept as a map; mediation fills
 * it through load().
 */
public class SyreDorServerParameters {
	private final Map<String, String> map = new HashMap<String, String>();

	public void load(Map<String, String> parameters) {
		// Adds to whatever earlier loads put in; a key already present takes the new value.
		map.putAll(parameters);
	}

	public Map<String, String> getMap() {
		return map;
	}
}
