/*
 * Finds named Swing components inside a schema view's panel. A "primary" JTable, a "secondary"
 * JTable or the "filterPanel" filter panel is found by a depth-first search over the container
 * tree. The search matches on both component name and type. Instances come from getInstance, and
 * the protected constructor and helpers let subclasses change how the container is obtained or
 * searched.
 */
package com.ibm.optx.client.ui.utils;

import ilog.odm.service.IloApplicationContext;
import ilog.odm.studio.filter.dialog.IloFilterPanel;
import ilog.odm.studio.views.IloSchemaView;
import ilog.odm.studiosvc.IloStudioService;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JPanel;
import javax.swing.JTable;

public class TableUtils {

	/**
	 * Creates and returns a TableUtils instance.
	 */
	public static TableUtils getInstance() {
		return new TableUtils();
	}
	
	protected TableUtils() {
		
	}

	protected IloStudioService getStudioService( IloApplicationContext context ) {
		// A null context gives a null service instead of an exception.
		return( ( context != null ) ? (IloStudioService)context.getService( IloStudioService.class ) : null );
	}

	/**
	 * Recursively searches the container hierarchy for a component with the given name and type.
	 */
	protected <T extends Component> T findComponent( Container parent, String id, Class<T> clazz ) {
		T result;
		
		if ( parent == null ) {
			return null;
		}
		
		String name = parent.getName();
		// The parent itself is checked first, then its children in order, so the first match in
		// that depth-first order wins. A component with a null name never matches, because the
		// comparison is called on id.
		if ( id.equals( name) && clazz.isAssignableFrom( parent.getClass() ) ) {
			return( clazz.cast( parent ) );
		}
		
		for ( Component component : parent.getComponents() ) {
			// Child containers are searched recursively, and the recursive call also tests the
			// container's own name. Only non-container children are matched directly here.
			if ( component instanceof Container ) {
				result = findComponent( (Container)component, id, clazz );
				if ( result != null && clazz.isAssignableFrom( result.getClass() ) ) {
					return( clazz.cast( result ) );
				}
			} else if ( id.equals( component.getName() ) && clazz.isAssignableFrom( component.getClass() ) ) {
				return( clazz.cast( component ) );
			}
		}
		
		return null;
	}

	protected Container getContainer( IloSchemaView view ) {
		return( view.getPanel() );
	}
	
	public JTable getVisibleTable( IloSchemaView view ) {
		return( getVisibleTable( getContainer( view ) ) );
	}

	public JTable getSecondaryVisibleTable( IloSchemaView view ) {
		return( getSecondaryVisibleTable( getContainer( view ) ) );
	}
	
	public JPanel getFilterPanel( IloSchemaView view ) {
		return( getFilterPanel( getContainer( view ) ) );
	}

	public JTable getVisibleTable( Container container ) {
		return( findComponent( container, "primary", JTable.class ) );
	}

	public JTable getSecondaryVisibleTable( Container container ) {
		return( findComponent( container, "secondary", JTable.class ) );
	}
	
	public JPanel getFilterPanel( Container container ) {
		// The search is by IloFilterPanel type, and the result is cast to JPanel for the caller.
		return( (JPanel)findComponent( container, "filterPanel", IloFilterPanel.class) );
	}

}
