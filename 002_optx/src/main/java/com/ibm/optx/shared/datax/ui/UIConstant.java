/*
 * Fixed pixel sizes for the menu and buttons, plus image resource paths.
 */
package com.ibm.optx.shared.datax.ui;

public class UIConstant {
	public static final int MENU_HEIGHT = 33;
	public static final int MENU_WIDTH  = 635;
	public static final int BTN_WIDTH   = 60;
	public static final int BTN_HEIGHT  = 40;
	public static final int CANCEL_BTN_WIDTH  = 80;

	/**
	 * Image paths are relative to the classpath root, where SwingHelper's class-loader lookup
	 * resolves them.
	 */
	public static final String IMG_REFRESH_GIF  = "img/refresh.png";
	public static final String IMG_DATASET_PNG  = "img/dataset.gif";
	public static final String IMG_REGISTER_GIF = "img/register.gif";
	public static final String IMG_CANCEL_PNG = "img/cancel.gif";
	public static final String IMG_DELETE_PNG = "img/delete.png";
	public static final String IMG_JOBS_GIF = "img/jobs.png";

}
