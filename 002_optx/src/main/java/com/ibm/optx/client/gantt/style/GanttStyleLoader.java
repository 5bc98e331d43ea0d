package com.ibm.optx.client.gantt.style;

import com.ibm.optx.shared.solution.tasks.TaskContext;

import ilog.odm.dom.IloDomCollector;
import ilog.odm.studio.views.IloGanttView;
import ilog.odm.studio.views.gantt.style.IloGanttStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loader for all the {@link GanttStyle}-s available through the {@link GanttStyleProvider} service.
 * <p>
 * Each {@link GanttStyleProvider} can be disabled/enabled by defining the property <p>
 * <code>&lt;provider_name&gt;.enabled=false|true</code>
 * <p>
 * Providers are enabled by default.
 */

public class GanttStyleLoader {
	
	public static final String CUSTOM_PROPERTY_PROVIDER_ENABLED = ".enabled";
	
	/**
	 * Created once per class load with this class's loader; iterating it reuses instances already
	 * loaded.
	 */
	private static final ServiceLoader<GanttStyleProvider> ganttStyleProviderLoader = ServiceLoader
			.load(GanttStyleProvider.class, GanttStyleLoader.class.getClassLoader());

	private static final Logger logger = Logger.getLogger(GanttStyleLoader.class.getName());
	private static final Level logLevel = Level.FINE;
	

	protected static ServiceLoader<GanttStyleProvider> getServiceLoader() {
		return GanttStyleLoader.ganttStyleProviderLoader;
	}
	
	/**
	 * Returns styles from all enabled providers in service order; empty when no provider is found
	 * or all are disabled.
	 */
	public Collection<IloGanttStyle<?,?,?>> loadGanttStyles(final TaskContext ctx, final IloGanttView<? extends IloDomCollector> view) {
		final Collection<IloGanttStyle<?, ?, ?>> ganttStyles = new ArrayList<>();
		
		for (final GanttStyleProvider provider : getServiceLoader()) {
			// Property key is the provider name plus ".enabled", e.g. "myProvider.enabled"; an
			// unset property counts as true.
			if (ctx.<Boolean>getProperty(provider.getProviderName() + GanttStyleLoader.CUSTOM_PROPERTY_PROVIDER_ENABLED, true)) {

				for (final IloGanttStyle<?, ?, ?> style : provider.getStyles(ctx, view)) {
					
					// Give the style a default id if it has none
					GanttStyle.setDefaultId(style);

					GanttStyleLoader.logger.log(GanttStyleLoader.logLevel, "Style '" + style.getId() + "' loaded by provider " + provider.getProviderName());

					ganttStyles.add(style);
				}

			} else {
				GanttStyleLoader.logger.log(GanttStyleLoader.logLevel, "Disabling style provider " + provider.getProviderName());
			}

		}

		return ganttStyles;
	}
}
