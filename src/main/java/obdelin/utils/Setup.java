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
					Class<?> _type = f.getType();
					boolean _isAnnotationPresent = _type.isAnnotationPresent(PluginUtil.class);
					if (_isAnnotationPresent) {
						Class<?> _type_1 = f.getType();
						Object u = utils.get(_type_1);
						// The new instance is registered before recursing, so helpers that refer
						// to each other get the same object and the recursion ends; newInstance
						// needs an accessible no-argument constructor.
						if ((u == null)) {
							Class<?> _type_2 = f.getType();
							u = _type_2.newInstance();
							Class<?> _type_3 = f.getType();
							utils.put(_type_3, u);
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
