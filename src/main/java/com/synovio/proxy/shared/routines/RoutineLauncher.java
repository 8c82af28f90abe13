/*
 * Starts each given Runnable on its own new thread and returns without waiting for any of them to
 * finish.
 */
package com.synovio.proxy.shared.routines;

import java.util.List;

public final class RoutineLauncher {
	public void launchAll(List<Runnable> routines) {
		for (Runnable routine : routines) {
			launch(routine);
		}
	}

	public void launch(Runnable routine) {
		new Thread(routine).start();
	}
}
