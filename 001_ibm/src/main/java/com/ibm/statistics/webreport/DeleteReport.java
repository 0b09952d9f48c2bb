package com.ibm.statistics.webreport;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteReport extends HttpServlet {
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    /**
     * Get method: deletes nothing, a report is deleted by POST only
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
    }

    /**
     * Delete a saved report from the temp directory of the web application,
     * unless the request comes from a page of another origin.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        String origin = request.getHeader("Origin");
        if (origin != null && !origin.equalsIgnoreCase(request.getScheme() + "://" + request.getHeader("Host"))) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN);
            return;
        }
        response.setContentType("text/html; charset=UTF-8");

        String reportName = request.getParameter("filename");
        String path = this.getClass().getResource("CheckServer.class").getPath();
        boolean onServer = path.startsWith("file:");
        long beginIndex = 0;
        if (onServer) {
            beginIndex = "file:".length();
        }
        long endIndex = path.indexOf("WEB-INF");
        String httpHome = path.substring((int)beginIndex, (int)endIndex);
        File tempDir = new File(httpHome + "temp");
        File file = new File(tempDir + File.separator + reportName);
        // only files directly inside the temp directory may be deleted
        boolean inTempDir = tempDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        if (inTempDir && file.exists())
            file.delete();
    }
}
