/*
 * Carries the outcome of a custom action as a result code with an optional message and exception.
 * Results can only be built through the static factories. The success variants set SUCCESS, and
 * every fail variant goes through createFail and sets FAILED. Callers test the outcome with
 * isSuccess or with isFailOrError, which counts FAILED and ERROR alike.
 */
package com.ibm.optx.server.web.service.custom;

public class ActionResult {
	

	public enum ResultCode{
		SUCCESS,
		FAILED,
		ERROR
	};
	
	private ResultCode resultCode;
	private String message;
	private String stacktrace;
	private Exception exception;
	
	/**
	 * Private, so results can only be built through the factories, each of which sets a result
	 * code.
	 */
	private ActionResult(){}
	
	public static ActionResult success(){
		return ActionResult.success(null);
	}
	
	public static ActionResult success(String message){
		ActionResult r = new ActionResult();
		r.setResultCode(ResultCode.SUCCESS);
		r.setMessage(message);
		return r;
	}
	
	public static ActionResult fail(String message){
		return createFail(message, null);
	}
	
	public static ActionResult fail(String message, Exception exception){
		return createFail(message, exception);
	}
	
	/**
	 * Takes the message from the exception itself, so the exception must not be null.
	 */
	public static ActionResult fail(Exception exception){
		return createFail(exception.getMessage(), exception);
	}
	
	private static ActionResult createFail(String message, Exception exception){
		ActionResult r = new ActionResult();
		r.setResultCode(ResultCode.FAILED);
		r.setMessage(message);
		r.setException(exception);
		return r;
	}
	
	
	public ResultCode getResultCode() {
		return resultCode;
	}
	public void setResultCode(ResultCode resultCode) {
		this.resultCode = resultCode;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	public String getStacktrace() {
		return stacktrace;
	}
	
	public Exception getException() {
		return exception;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public boolean isSuccess(){
		return ResultCode.SUCCESS == this.getResultCode();
	}
	
	/**
	 * True for both FAILED and ERROR, so callers need not tell the two apart.
	 */
	public boolean isFailOrError(){
		return ResultCode.ERROR == this.getResultCode() || ResultCode.FAILED == this.getResultCode();
	}
}
