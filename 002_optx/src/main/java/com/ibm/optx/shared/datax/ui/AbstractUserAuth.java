package com.ibm.optx.shared.datax.ui;

/**
 * The UserRight of the returned user decides every permission check made in DataxUIUser.
 */
public abstract class AbstractUserAuth {

	/**
     * Property that specifies user authentication/authorization implementation class
     */
	public static final String AUTH_CLASS_PROP = "datax.user.auth.class";
	
    /**
     * Return <code>DataxUIUser</code> object for a username and password.
     * @param userName : String
     * @param password : char[]
     * @return user : DataxUIUser
     */
    public abstract DataxUIUser authenticate(String userName, char[] password);

}
