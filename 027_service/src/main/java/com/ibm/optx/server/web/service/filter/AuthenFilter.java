/*
 * Servlet filter that lets a request through only if its path ends with one of the ignored URLs,
 * or if the session holds a logged-in user that can be loaded. Otherwise it stops the chain and
 * answers with HTTP 200. The JSON body then has resultCode 500 and a message asking the user to
 * log in. Both session checks go through SessionUtils with the one shared UserDao.
 */
package com.ibm.optx.server.web.service.filter;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.persist.DaoManager;
import com.ibm.optx.server.web.service.persist.dao.UserDao;
import com.ibm.optx.server.web.service.servlet.ResponseBuilder;
import com.ibm.optx.server.web.service.utils.ResourceURI;
import com.ibm.optx.server.web.service.utils.SessionUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AuthenFilter implements Filter {

	public AuthenFilter() {
	}


	public void destroy() {
	}

	/**
	 * Fetched once when the class loads and shared by every request this filter handles.
	 */
	static UserDao userDao = DaoManager.DEFAULT_MANAGER.getUserDao();
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse) response;
		
		boolean ignore = false;
		String requestPath = getRequestPath(req);
		for(String s : ResourceURI.IGNORE_URLS){
			// Only the ignored resource itself is let through (e.g. /player/apps), not the paths
			// below it such as /player/apps/1//workspaces.
			if(requestPath.endsWith(s)){
				ignore = true;
				break;
			}
		}
		// Ignored paths return before getSession, so no session is created for them.
		if(ignore){
			chain.doFilter(request, response);
			return;
		}
		HttpSession session = req.getSession();
		JSONObject json = new JSONObject();
		ResponseBuilder builder = new ResponseBuilder(req, res);
		builder.setContentType();
		if (!SessionUtils.isLogin(session, userDao)) {
			JSONUtils.addErrorMessage(json, "Please login");
			builder.setContent(json);
			// The HTTP status stays 200 on failure; only the resultCode 500 that addErrorMessage
			// puts in the body signals the error.
			builder.setResponseStatus(HttpServletResponse.SC_OK);
			return;
		}
		// Catches a session that passes isLogin but whose user cannot be loaded, and answers it
		// with a different message.
		if(SessionUtils.getUser(session, userDao) == null){
			JSONUtils.addErrorMessage(json, "Please login again");
			builder.setContent(json);
			builder.setResponseStatus(HttpServletResponse.SC_OK);
			return;
		}
		chain.doFilter(request, response);
	}


	public void init(FilterConfig config) throws ServletException {

	}

	/**
	 * Joins context path, servlet path and path info, skipping null parts. For example, "/app" +
	 * "/player" + "/apps" gives "/app/player/apps", which is the string the endsWith test checks.
	 */
	private static String getRequestPath(HttpServletRequest req) {
		StringBuilder path = new StringBuilder();
		if (req.getContextPath() != null) {
			path.append(req.getContextPath());
		}
		if (req.getServletPath() != null) {
			path.append(req.getServletPath());
		}
		if (req.getPathInfo() != null) {
			path.append(req.getPathInfo());
		}
		return path.toString();
	}

}
