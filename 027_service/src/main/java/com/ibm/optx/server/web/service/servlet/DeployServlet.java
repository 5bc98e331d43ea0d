/*
 * Accepts a multipart upload of an application archive, unpacks it into a fresh timestamped folder
 * under the user upload directory, and registers the resulting .odmapp file with AppManager.
 * doPost calls handleUpload, which parses the form fields and writes the appFile item to disk. It
 * then unzips the archive and, only when fileType is "project", runs the ODM deployer through
 * deployProject before insertData registers the app. Each step reports failure by returning null
 * or false, which doPost turns into an error message, and any exception thrown on the way is added
 * to the same JSON reply.
 */
package com.ibm.optx.server.web.service.servlet;

import com.ibm.json.java.JSONObject;
import com.ibm.optx.server.web.core.exception.ViewParseException;
import com.ibm.optx.server.web.core.utils.WebLogger;
import com.ibm.optx.server.web.service.json.JSONUtils;
import com.ibm.optx.server.web.service.manager.AppManager;
import com.ibm.optx.server.web.service.utils.RuntimeEnv;
import com.ibm.optx.server.web.service.utils.WebFileUtils;

import ilog.oplodm.ide.IloODMSIDEAppDeployer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Servlet implementation for deploying ODM Insight application.<br>
 * This servlet handle server side behavior of IDE-self deploy.<br>
 * workflow : <br>
 * - Client post request contains a zip file of application. <br>
 * - Server side extracts the files into a new upload folder. <br>
 * - For a project, run ODM deploy component to generate data model and view model files. <br>
 * - Parse and load data to DB. <br>
 * 
 */
public class DeployServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;

  /**
   * Always writes a reply: an app id with a success message, an "Upload failed" error when
   * handleUpload returns null, or the exception details. The JSON is sent as text inside an HTML
   * textarea element.
   */
  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    JSONObject jsonResponse = new JSONObject();
    try {
      Integer appID = handleUpload(request);
      if (appID != null) {
        jsonResponse.put("appId", appID);
        JSONUtils.addSuccessMessage(jsonResponse, "Upload success");
      } else {
        JSONUtils.addErrorMessage(jsonResponse, "Upload failed");
      }
    } catch (Exception e) {
      JSONUtils.addException(jsonResponse, e);
    }

    // setContent(String) sets the type to text/html after setContentType has set application/json,
    // so the reply goes out as text/html.
    ResponseBuilder rb = new ResponseBuilder(request, response);
    rb.setContentType();
    rb.setContent("<html><textarea>" + jsonResponse.toString() + "</textarea></html>");
  }

  /**
   * Parse request and wrap into a Map
   * 
   * @param request
   * @return Map
   * @throws FileUploadException
   */
  private Map<String, FileItem> getParameterMap(HttpServletRequest request)
      throws FileUploadException {
    // When two form fields share a name, the later item replaces the earlier one in the map; a
    // null item list gives an empty map.
    Map<String, FileItem> map = new HashMap<String, FileItem>();
    DiskFileItemFactory factory = new DiskFileItemFactory();
    ServletFileUpload upload = new ServletFileUpload(factory);
    @SuppressWarnings("unchecked")
    List<FileItem> items = upload.parseRequest(request);
    if (items != null)
      for (FileItem fileItem : items)
        map.put(fileItem.getFieldName(), fileItem);
    return map;
  }

  /**
   * Needs both an appFile item and a fileType field, or returns null without touching the disk.
   * The trimmed fileType "project" adds the deploy step; any other value goes straight from unzip
   * to insertData.
   */
  private Integer handleUpload(HttpServletRequest request) throws Exception {
    Map<String, FileItem> paramMap = getParameterMap(request);
    FileItem fileItem = paramMap.get("appFile");
    // project or deploy
    String fileType = paramMap.get("fileType") != null ? paramMap.get("fileType").getString() : null;
    if (fileItem != null && fileType != null) {
      // new user app
      String deployType = fileType.trim();
      WebLogger.info("Upload new application, zip file = " + fileItem.getName() + " app type = "
          + deployType);
      // Only the last path segment of the client's file name is kept, and its final extension is
      // dropped to name the folder. For example, "apps/demo.v2.zip" gives "demo.v2". Because the
      // check is period > 0, a name like ".zip" keeps its dot.
      String fileName = baseName(fileItem.getName());
      String fileFolderName = fileName;
      int period = fileFolderName.lastIndexOf(".");
      if (period > 0) {
        fileFolderName = fileFolderName.substring(0, period);
      }
      File folder = getAppFolder(fileFolderName);
      File zipFile = new File(folder, fileName);
      // Returns null unless the canonical parent of the target file is exactly the new folder, so
      // a file name that resolves elsewhere is never written.
      if (!zipFile.getCanonicalFile().getParentFile().equals(folder.getCanonicalFile())) {
        return null;
      }
      fileItem.write(zipFile);

      unzip(zipFile);
      if ("project".equals(deployType)) {
        boolean deploySuccess = deployProject(folder);
        if (!deploySuccess) {
          return null;
        }
      }
      Integer appID = insertData(folder);
      // Releases the upload item's storage only after the app has been registered.
      fileItem.delete();
      return appID;
    }
    return null;
  }

  /**
   * Cuts at the last '/' or '\', whichever comes later, so both kinds of client path work. For
   * example, "C:\apps\demo.zip" becomes "demo.zip".
   */
  private static String baseName(String name) {
    int sep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    return sep >= 0 ? name.substring(sep + 1) : name;
  }

  /**
   * The folder name is the base name plus "_" plus the current milliseconds. If that path exists,
   * the method waits three seconds and retries with "_" and a growing counter appended, until a
   * free path turns up.
   */
  private File getAppFolder(String fileFolderName) throws Exception {
    File folder = new File(RuntimeEnv.getInstance().getUserUploadDir(), fileFolderName + "_"
        + System.currentTimeMillis());
    int counter = 0;
    while (folder.exists()) {
      counter++;
      Thread.sleep(3000); // wait 3s for new folder
      folder = new File(RuntimeEnv.getInstance().getUserUploadDir(), fileFolderName + "_"
          + System.currentTimeMillis() + "_" + counter);
    }
    folder.mkdirs();
    return folder;
  }

  /**
   * Returns false, deleting the whole upload folder, when no project folder is found, and returns
   * false when the deployer leaves no "deploy" subfolder. On success, the deploy outputs replace
   * everything else in the upload folder.
   */
  private boolean deployProject(File folder) throws IOException {
    File appFolder = this.findAppFolder(folder);
    if (appFolder == null) {
      WebFileUtils.deleteFile(folder);
      return false;
    }
    // Run the ODM deployer on the project folder
    IloODMSIDEAppDeployer.execute(new String[] {"-v", appFolder.getAbsolutePath()});

    File ideAppDeploy = new File(appFolder, "deploy");
    if (!ideAppDeploy.exists()) {
      return false;
    }

    // The parent is the upload folder; every sibling of the project folder there is removed first.
    File parent = appFolder.getParentFile();
    File sources[] = parent.listFiles();
    if (sources != null) {
      for (File f : sources) {
        if (!f.getName().equals(appFolder.getName())) {
          WebFileUtils.deleteFile(f);
        }
      }
    }

    // removed other source files
    File tempFiles[] = appFolder.listFiles();
    if (tempFiles != null) {
      for (File f : tempFiles) {
        if (!"deploy".equals(f.getName())) {
          WebFileUtils.deleteFile(f);
        }
      }
    }

    // move files in deploy up to the upload folder
    File[] deployFiles = ideAppDeploy.listFiles();
    for (File file : deployFiles) {
      // Two getParentFile steps from the deploy folder lead to the upload folder, where insertData
      // later looks for the .odmapp file.
      File newFile = new File(ideAppDeploy.getParentFile().getParentFile(), file.getName());
      boolean success = file.renameTo(newFile);
      if (!success) {
        // fall back to copying when rename fails
        WebFileUtils.copyFile(file, newFile);
        if (file != null) {
          WebLogger.debug("Move file " + file.getName() + " result " + success + " try to copy");
        }
      }
    }

    // remove ideAppDeploy
    ideAppDeploy.delete();
    appFolder.delete();

    return true;
  }

  /**
   * Acts only on names ending in ".zip" and deletes the archive afterwards; other files stay as
   * uploaded.
   */
  private void unzip(File zipFile) throws FileNotFoundException, IOException {
    if (zipFile.getName().endsWith(".zip")) {
      WebFileUtils.unZip(new FileInputStream(zipFile), zipFile.getParent());

      // If the archive holds a single top-level folder, move its contents up one level.
      File parent = zipFile.getParentFile();
      File[] files = parent.listFiles();
      // Exactly two entries means the archive plus one extracted item. A non-empty directory there
      // has its children moved up one level and is then removed.
      if (files != null && files.length == 2) {
        for (File f : files) {
          if (f.isDirectory() && f.listFiles() != null && f.listFiles().length > 0) {
            for (File file : f.listFiles()) {
              file.renameTo(new File(f.getParent(), file.getName()));
            }
            f.delete();
          }
        }
      }
      zipFile.delete();
    }
  }

  /**
   * Picks the first immediate subdirectory, in listing order, that holds an entry named
   * ".odmeproject" (ignoring case) and an entry whose name ends in ".odmds". Returns null if none
   * qualifies.
   */
  private File findAppFolder(File parentFolder) {
    if (parentFolder == null) {
      return null;
    }
    File[] allFiles = parentFolder.listFiles();
    for (File f : allFiles) {
      boolean containODMProject = false;
      boolean containModel = false;
      if (f.isDirectory()) {
        File[] all = f.listFiles();
        if (all == null) {
          continue;
        }
        for (File folder : all) {
          if (folder.getName().equalsIgnoreCase(".odmeproject")) {
            containODMProject = true;
          }
          if (folder.getName().toLowerCase().endsWith(".odmds")) {
            containModel = true;
          }
        }
      }
      if (containModel && containODMProject) {
        return f;
      }
    }
    return null;
  }

  /**
   * Only the top level of the folder is scanned. The first ".odmapp" that AppManager accepts gives
   * the app id; a parse or IO failure is logged and the scan moves to the next match.
   */
  private Integer insertData(File appDir) {
    File[] files = appDir.listFiles();
    if (files == null) {
      return null;
    }
    for (File f : files) {
      if (f.getName().endsWith(".odmapp")) {
        try {
          return AppManager.addOrUpdateOdmApp(f, true, true);
        } catch (ViewParseException e) {
          WebLogger.severe(e.getMessage(), e);
        } catch (IOException e) {
          WebLogger.severe(e.getMessage(), e);
        }
      }
    }
    return null;
  }
}
