/*
 * Builds the list of enabled routines from configuration. Each configured routine name is a fully
 * qualified class name, loaded by reflection and built through its public no-argument constructor.
 * Names whose config is disabled are skipped, and a routine that fails to load is logged and left
 * out, so the returned list can be shorter than the configured names.
 */
package com.synovio.proxy.shared.routines;

import com.synovio.proxy.config.ConfigFactory;
import com.synovio.proxy.config.RoutineConfig;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RoutinesFactory {
	private static final Class<?>[] EMPTY_CLASS_PARAMS = {};
	private static final Object[] EMPTY_OBJECT_PARAMS = {};

	private final Logger logger = LogManager.getLogger(RoutinesFactory.class);

	/**
	 * Shared between create and its helpers instead of being passed as parameters; create starts a
	 * fresh list on each call.
	 */
	private List<Runnable> enabledRoutines;
	private String routineName;

	public List<Runnable> create() {
		enabledRoutines = new ArrayList<>();

		for (String routineName : ConfigFactory.getRoutinesNames()) {
			this.routineName = routineName;
			addEnabledRoutine();
		}

		return enabledRoutines;
	}

	private void addEnabledRoutine() {
		RoutineConfig config = ConfigFactory.getRoutineConfig(routineName);

		if (config.isEnabled()) {
			tryAddRoutine();
		}
	}

	private void tryAddRoutine() {
		logger.debug("Carregando a rotina {}", routineName);

		try {
			Runnable routine = createRoutine();

			enabledRoutines.add(routine);

			logger.debug("Rotina {} carregada com sucesso.", routineName);

		} catch (Exception e) {
			logger.error(e.toString());
		}
	}

	/**
	 * An unknown class, a missing public no-argument constructor, a throwing constructor or a
	 * class that is not Runnable all end up as exceptions caught and logged in tryAddRoutine.
	 */
	private Runnable createRoutine() throws Exception {
		Class<?> clazz = Class.forName(routineName);
		Constructor<?> cons = clazz.getConstructor(EMPTY_CLASS_PARAMS);
		return (Runnable) cons.newInstance(EMPTY_OBJECT_PARAMS);
	}
}
