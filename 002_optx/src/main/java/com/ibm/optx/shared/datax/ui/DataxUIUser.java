/*
 * Represents a UI user as a name plus one of three rights and answers every permission question
 * from that right alone. Admin gets every permission; Requester can view, select and request jobs
 * and see the cancel action; Guest gets only the two permissions granted to everyone, refreshing
 * jobs and viewing datasets.
 */
package com.ibm.optx.shared.datax.ui;

/**
 * Object to contain a User entity and its rights in the DataX UI
 * This is a very simplified implementation with pretty simple methods for rights management
 */
public class DataxUIUser {
	
	public enum UserRight {
		ADMIN,
		REQUESTER,
		GUEST;
	}
	
	/**
	 * These shared instances can be changed through setName, setUserRight and the public userRight
	 * field, so changing one changes it for every holder.
	 */
	public static final DataxUIUser GUEST = new DataxUIUser("Guest", UserRight.GUEST);
	public static final DataxUIUser _REQUESTER = new DataxUIUser("Requester", UserRight.REQUESTER);
	public static final DataxUIUser _ADMIN = new DataxUIUser("Admin", UserRight.ADMIN);
	
	private String name;
	public UserRight userRight;
	
	public DataxUIUser(String aName, UserRight aRole) {
		name = aName;
		userRight = aRole;
	}
		
	public String getName() { return name; }
	public void setName(String aName) { name = aName; }
	
	public UserRight getUserRight() { return userRight; }
	public void setUserRight(UserRight userRight) { this.userRight = userRight; }
	
	/**
	 * With a null right all three checks are false, so every conditional permission below falls
	 * through to false.
	 */
	private boolean isAdmin() { return UserRight.ADMIN.equals(userRight); }
	private boolean isGuest() { return UserRight.GUEST.equals(userRight); }
	private boolean isRequester() { return UserRight.REQUESTER.equals(userRight); }
		
	/**
	 * Granted whatever the right, including null.
	 */
	public boolean canRefreshJob() { 
		return true; 
	}
	
	public boolean canViewAllJobs() {
		if (isAdmin()) return true;
		if (isGuest()) return false;
		if (isRequester()) return true;

		return false;
	}
	
	public boolean canViewMyJobs() { 
		if (isAdmin()) return true;
		if (isGuest()) return false;
		if (isRequester()) return true;
		
		return false;
	}
	
	public boolean canSelectJob() { 
		if (isAdmin()) return true;
		if (isGuest()) return false;
		if (isRequester()) return true;
		
		return false;
	}
	
	public boolean canRequestJob() { 
		if (isAdmin()){ return true; }
		if(isGuest()) { return false; }
		if(isRequester()) { return true; }
		
		return false;
	}
	
	/**
	 * Requesters may see the cancel action in canSeeCancelJob but may not cancel everyone's jobs;
	 * only Admin passes here.
	 */
	public boolean canCancelAllJob() {
		if(isAdmin()){ return true; }
        if(isGuest()) { return false; }
        if(isRequester()) { return false; }
        
        return false;
	}
	
	public boolean canSeeCancelJob() {
		if(isAdmin()){ return true; }
        if(isGuest()) { return false; }
        if(isRequester()) { return true; }
        
        return false;
	}
	
	public boolean canSeeDeleteJob() {
        if(isAdmin()){ return true; }
        if(isGuest()) { return false; }
        if(isRequester()) { return false; }
        
        return false;
	}
	
    public boolean canViewDataset() { 
    	return true;
    }
    
    public boolean canSelectDataset() {
		if(isAdmin()){ return true; }
        if(isGuest()) { return false; }
        if(isRequester()) { return false; }
        
        return false;
    }
    
    public boolean canSeeDeleteDataset() {
		if(isAdmin()){ return true; }
        if(isGuest()) { return false; }
        if(isRequester()) { return false; }
        
        return false;
    }
}
