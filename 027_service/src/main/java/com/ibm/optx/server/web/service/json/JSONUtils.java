package com.ibm.optx.server.web.service.json;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.service.utils.WebStringUtils;

import javax.servlet.http.HttpServletResponse;

public class JSONUtils {

    /**
     * Sent as the version key in every message built here.
     */
    private static final String VERSION = "3.6.0";

    /**
     * add fail information
     *
     * @param json         target object
     * @param resultCode   error code
     * @param errorMessage error message
     */
    public static void addFailMessage(JSONObject json, int resultCode, String errorMessage) {
        json.put(JSONKeys.Message.RESULT_CODE, resultCode);
        json.put(JSONKeys.Message.MESSAGE, errorMessage);
        addVersion(json);
    }

    /**
     * @param json         target object
     * @param errorMessage error message
     */
    public static void addErrorMessage(JSONObject json, String errorMessage) {
        // Code is always 500, whatever HTTP status the response actually carries.
        json.put(JSONKeys.Message.RESULT_CODE, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        json.put(JSONKeys.Message.MESSAGE, errorMessage);
        addVersion(json);
    }

    /**
     * add exception information
     *
     * @param json  target object
     * @param e     exception
     */
    public static void addException(JSONObject json, Exception e) {
        json.put(JSONKeys.Message.RESULT_CODE, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        // Message may be null for exceptions built with no message.
        json.put(JSONKeys.Message.MESSAGE, e.getMessage());
        json.put(JSONKeys.Message.STACK, WebStringUtils.toString(e));
        addVersion(json);
    }

    /**
     * add exception information
     *
     * @param json         target object
     * @param errorMessage error message
     * @param e            exception
     */
    public static void addException(JSONObject json, String errorMessage, Exception e) {
        json.put(JSONKeys.Message.RESULT_CODE, HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        json.put(JSONKeys.Message.MESSAGE, errorMessage);
        json.put(JSONKeys.Message.STACK, WebStringUtils.toString(e));
        addVersion(json);
    }

    /**
     * add success information
     *
     * @param json           target object
     * @param successMessage success information
     */
    public static void addSuccessMessage(JSONObject json, String successMessage) {
        // Code 200 marks success, matching HTTP OK.
        json.put(JSONKeys.Message.RESULT_CODE, HttpServletResponse.SC_OK);
        json.put(JSONKeys.Message.MESSAGE, successMessage);
        addVersion(json);
    }

    private static void addVersion(JSONObject json) {
        json.put(JSONKeys.Message.VERSION, VERSION);
    }
}
