package com.ibm.optx.client.ui.layout;

/**
 * A Request is made up from a name. The name is used as identification of a
 * request.
 * <p>
 * <b>Request</b><br>
 * E.g. this name is a name of a layout or a symbol for a command like next
 * layout. The LayoutController will respond to layout requests and will switch
 * to the layout that corresponds with the name.
 * <p>
 *
 */
public interface Request {

	/**
	 * Return the name of the request
	 *
	 * @return the name of the request
	 */
	public String getName();
}
