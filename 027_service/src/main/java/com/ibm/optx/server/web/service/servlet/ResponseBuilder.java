/*
 * Wraps a servlet request and response so callers can set the content type, write a body and set
 * the status. Each setContent method sets its own content type before taking the writer, and an
 * IOException from the writer becomes a RuntimeException.
 */
package com.ibm.optx.server.web.service.servlet;

import com.ibm.json.java.JSONObject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResponseBuilder {

  HttpServletRequest request;
  HttpServletResponse response;

  public ResponseBuilder(HttpServletRequest request, HttpServletResponse response) {
    this.request = request;
    this.response = response;
  }

  /**
   * The type value is fixed at "json", so this call sets application/json.
   */
  public void setContentType() {
    String type = "json";
    if (type != null && type.length() > 0) {
      if (type.equals("xml")) {
        response.setContentType("application/xml");
      } else if (type.equals("json")) {
        response.setContentType("application/json");
      } else if (type.equals("unknown")) {
        response.setContentType("application/octet-stream");
      }
    }
  }

  public void setContent(JSONObject content) {
    response.setContentType("application/json");
    // A null argument writes an empty JSON object instead of failing.
    String contentStr = (content != null ? content.toString() : (new JSONObject().toString()));
    try {
      response.getWriter().write(contentStr);
    } catch (IOException e) {
      throw new RuntimeException("Cannot get response writer", e);
    }
  }

  public void setContent(String content) {
    response.setContentType("text/html");
    try {
      response.getWriter().write(content);
    } catch (IOException e) {
      throw new RuntimeException("Cannot get response writer", e);
    }
  }

  public void setResponseStatus(int status) {
    response.setStatus(status);
  }
}
