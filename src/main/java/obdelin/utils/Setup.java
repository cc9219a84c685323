/*
 * Wires helper objects together by reflection: each public field whose declared type carries
 * PluginUtil receives one shared instance of that type per setup run.
 */
package obdelin.utils;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.eclipse.xtext.xbase.lib.Exceptions;

public class Setup {

	public static void setup(final Object o) {
		final HashMap<Class<?>, Object> utils = new HashMap<Class<?>, Object>();
		Setup.setup(o, utils);
	}

	public static void setup(final Object o, final HashMap<Class<?>, Object> utils) {
		try {
			final Class<?> cls = o.getClass();
			Field[] _fields = cls.getFields();
			for (final Field f : _fields) {
				{
					final Class<?> _type = f.getType();
					boolean _isAnnotationPresent = _type.isAnnotationPresent(PluginUtil.class);
					if (_isAnnotationPresent) {
						Object u = utils.get(_type);
						// The new instance is registered before recursing, so helpers that refer
						// to each other get the same object and the recursion ends; newInstance
						// needs an accessible no-argument constructor.
						if ((u == null)) {
							u = _type.newInstance();
							utils.put(_type, u);
							Setup.setup(u, utils);
						}
						f.set(o, u);
					}
				}
			}
		} catch (Throwable _e) {
			throw Exceptions.sneakyThrow(_e);
		}
	}
}
