/*
 * Holds report HTML between two requests, then delivers it either as a download or as a file in
 * the web application's temp directory. POST stores the page under its file name, after splicing
 * in a script block that assigns each of the report's pivot tables, serialized and Base64-encoded,
 * to a variable. GET takes that entry, swaps the script following a dynamicScript marker for a
 * fixed dojo loader tag, writes the result and removes the entry. The static map is the only state
 * the two methods share, so a POST for a file name must come before its GET.
 */
package com.ibm.statistics.webreport;

import com.spss.bagpipe.factory.PivotTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

public class SaveReport extends HttpServlet {
    
    /**
     * Shared by every request and servlet instance; keys are report file names and values are the
     * pending HTML. A second POST with the same name replaces the first.
     */
    private static Map<String, String> saveFileMap = Collections.synchronizedMap(new HashMap<String, String >());
    
    /**
     * Loader tag put in place of the report's own script in the dynamicScript section.
     */
    private String scriptStr = "<script src=\"../RAVE/dojo/dojo.js\" data-dojo-config=\"async:true, paths:{'com/ibm':'../rave/com/ibm'}, gfxRenderer: 'canvas,silverlight'\" language=\"JavaScript\" type=\"text/javascript\"></script>"; 
    
    static String copyright() {
        return "\n\n"
                + "(C) Copyright IBM Corp. 1989, 2013.\n\n";
    }
    
    /**
     * Get method
     * @param request
     * @param response
     * @throws IOException
     */
    protected void doGet(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
    	response.setHeader("Access-Control-Allow-Origin", "*");
        response.setContentType("text/html; charset=UTF-8");
        PrintWriter out = response.getWriter();
        String reportName = request.getParameter("filename");
        String saveToDevice =request.getParameter("saveToDevice");
        // A name with no pending POST yields null, and the GET writes nothing.
        String reportContent = saveFileMap.get(reportName);
        if (reportContent != null) {
            // The text from the first "<script" after the marker up to, but not including, the
            // first "</div>" after it is replaced by scriptStr; this happens only when the marker
            // lies past the start of the page and the script begins before that "</div>".
            int RAVEDiv = reportContent.indexOf("class=\"dynamicScript\"");
            if (RAVEDiv > 0) {
                int scriptBegin = reportContent.indexOf("<script", RAVEDiv);
                int scriptEnd = reportContent.indexOf("</div>", RAVEDiv);
                if (scriptBegin > 0 && scriptEnd > scriptBegin) {
                    reportContent = reportContent.substring(0, scriptBegin)
                            + scriptStr + reportContent.substring(scriptEnd);
                }
            }
            // Only the exact value "true" sends the page back as an attachment named after the
            // report; any other value, or none, writes it to disk.
            if (("true").equals(saveToDevice)) {
                response.setHeader("Content-Disposition", "attachment;filename="+reportName );
                out.println(reportContent);
            } else {
                // The temp directory is derived from where CheckServer.class was loaded: a leading
                // "file:" is stripped and the path is cut just before "WEB-INF", so
                // "file:/srv/app/WEB-INF/classes/x/CheckServer.class" gives "/srv/app/temp".
                String path = this.getClass().getResource("CheckServer.class").getPath();
                boolean onServer = path.startsWith("file:");
                long beginIndex = 0;
                if (onServer) {
                    beginIndex = "file:".length();
                }
                long endIndex = path.indexOf("WEB-INF");
                String httpHome = path.substring((int)beginIndex, (int)endIndex);
                File tempDir = new File(httpHome + "temp");
                if (!tempDir.exists())
                    tempDir.mkdir();
                File file = new File(tempDir + File.separator+ reportName);
                // only write directly inside the temp directory
                if (tempDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                    FileOutputStream fos = new FileOutputStream(file);
                    PrintStream fs = new PrintStream(fos, true, "UTF-8");
                    fs.print(reportContent);
                    fs.close();
                    fos.close();
                }
            }
            // The entry is removed after either branch, even when no file was written, so each
            // stored page can be fetched only once.
            saveFileMap.remove(reportName);
        }
    }

    /**
     * Store the report HTML, with the serialized table data appended, until it is fetched by GET.
     * @param request
     * @param response
     * @throws ServletException
     * @throws IOException
     */
    protected void doPost(HttpServletRequest request,
            HttpServletResponse response) throws ServletException, IOException {
        response.setHeader("Access-Control-Allow-Origin", "*");
        response.setContentType("text/html; charset=UTF-8");
        
        //Get HTML content produced by JS
        String reportName = request.getParameter("filename");
        String htmlData = request.getParameter("htmlData");
        // Every "^1^" in the posted HTML is turned into a plus sign before storing.
        String htmlFormat = htmlData.replace("^1^", "+");
        
        //Get reportID; without it nothing is stored
        String reportID = request.getParameter("reportId");
        if (reportID == null)
            return;
        Map<String, Long> handleMap = TableInteractiveHelper.getItemHandleMapForReport(reportID);
       
        // Reports with no table handles are stored without a data block.
        if (handleMap == null) {
            saveFileMap.put(reportName, htmlFormat);
            return;
        }
        
        StringBuilder reportInfo = new StringBuilder("<div id=\"savedTableData\">").append("\n");
        
        //Serialized table data as script variables
        reportInfo.append("<script type=\"text/JavaScript\">").append("\n");
        
        String tableName;
        byte[] tableData;
        Set<String> tableIDs = handleMap.keySet();
        for (String tableID : tableIDs) {
            Long tableHandle = handleMap.get(tableID);
            if (tableHandle != null) {
                //Encode: Table->String
                tableData = PivotTable.Serialize(tableHandle.longValue());
                tableName = tableID + "Data";
                reportInfo.append(tableName + "=\"").append(DatatypeConverter.printBase64Binary(tableData)).append("\";\n");
            }
        }
        reportInfo.append("</script>").append("\n");
        reportInfo.append("</div>").append("\n");
              
        //If updating the existing report content string
        int tableDiv = htmlFormat.lastIndexOf("<div");
        String updateStr = htmlFormat.substring(tableDiv);
        int exceptionDiv;
        String reportDoc;
        // updateStr always starts with "<div", so a positive index means "savedTableData" appears
        // somewhere from the page's last "<div" onward.
        int savedDataDiv = updateStr.indexOf("savedTableData");
        if (savedDataDiv > 0) {
            exceptionDiv = htmlFormat.lastIndexOf("</div>");
            // In that case the text from that last "<div" up to the page's last "</div>" is
            // replaced by the new block, and the last "</div>" itself is kept.
            reportDoc = htmlFormat.substring(0, tableDiv) + reportInfo.toString()
                    + htmlFormat.substring(exceptionDiv);
        } else {
            exceptionDiv = htmlFormat.lastIndexOf("</div>");
            // Otherwise the new block is inserted just before the page's last "</div>".
            reportDoc = htmlFormat.substring(0, exceptionDiv) + reportInfo.toString()
                    + htmlFormat.substring(exceptionDiv);
        }
     
        // The finished page waits in the map until a GET for the same file name.
        saveFileMap.put(reportName, reportDoc);
        
    }
}
