/*
 * Loads the system partition's build.prop into a Properties object once, when newInstance runs the
 * private constructor. Each query method forwards to that object. If the file cannot be opened or
 * read, newInstance throws IOException, so no instance exists to query. Later calls never re-read
 * the file; a fresh instance is needed to see changes.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.os.Environment;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Class that provides access to the local device's build.prop values via
 * standard Properties interface calls.
 */
public class BuildProperties {

	/**
	 * Filled once in the constructor and read by every query method.
	 */
	private final Properties properties;

	private BuildProperties() throws IOException {
		AppMethodBeat.i(34602);
		properties = new Properties();
		// Environment.getRootDirectory() is the system partition root, normally /system, so this
		// opens /system/build.prop.
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		AppMethodBeat.o(34602);
	}

	public static BuildProperties newInstance() throws IOException {
		AppMethodBeat.i(34620);
		BuildProperties buildProperties = new BuildProperties();
		AppMethodBeat.o(34620);
		return buildProperties;
	}

	public boolean containsKey(final Object key) {
		AppMethodBeat.i(34604);
		boolean isContainsKey = properties.containsKey(key);
		AppMethodBeat.o(34604);
		return isContainsKey;
	}

	public boolean containsValue(final Object value) {
		AppMethodBeat.i(34606);
		boolean isContainsValue = properties.containsValue(value);
		AppMethodBeat.o(34606);
		return isContainsValue;
	}

	/**
	 * entrySet, keys, keySet and values come straight from the Properties object, so they are its
	 * live views, not copies.
	 */
	public Set<Map.Entry<Object, Object>> entrySet() {
		AppMethodBeat.i(34609);
		Set<Map.Entry<Object, Object>> entrys = properties.entrySet();
		AppMethodBeat.o(34609);
		return entrys;
	}

	/**
	 * Returns null for a missing key; the two-argument form returns defaultValue instead.
	 */
	public String getProperty(final String name) {
		AppMethodBeat.i(34610);
		String property = properties.getProperty(name);
		AppMethodBeat.o(34610);
		return property;
	}

	public String getProperty(final String name, final String defaultValue) {
		AppMethodBeat.i(34612);
		String property = properties.getProperty(name, defaultValue);
		AppMethodBeat.o(34612);
		return property;
	}

	public boolean isEmpty() {
		AppMethodBeat.i(34614);
		boolean empty = properties.isEmpty();
		AppMethodBeat.o(34614);
		return empty;
	}

	public Enumeration<Object> keys() {
		AppMethodBeat.i(34615);
		Enumeration<Object> keys = properties.keys();
		AppMethodBeat.o(34615);
		return keys;
	}

	public Set<Object> keySet() {
		AppMethodBeat.i(34616);
		Set<Object> keySet = properties.keySet();
		AppMethodBeat.o(34616);
		return keySet;
	}

	public int size() {
		AppMethodBeat.i(34617);
		int size = properties.size();
		AppMethodBeat.o(34617);
		return size;
	}

	public Collection<Object> values() {
		AppMethodBeat.i(34618);
		Collection<Object> values = properties.values();
		AppMethodBeat.o(34618);
		return values;
	}

}
