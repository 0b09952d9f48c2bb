package com.ibm.statistics.webreport;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.HeaderCellData;
import com.ibm.statistics.lighttable.util.LtCellFormatter;
import com.ibm.statistics.lighttable.util.LtFormatSettings;
import com.spss.bagpipe.factory.CellText;
import com.spss.bagpipe.factory.CellTextImpl;
import com.spss.bagpipe.factory.DisplayHeadingsImpl;
import com.spss.bagpipe.factory.PivotTable;
import com.spss.bagpipe.factory.PivotTableImpl;
import com.spss.shared.export.DocumentExportOptions;
import com.spss.shared.export.table_export.LightTableHTMLExporter;

import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

/**
 * 
 * Helper class for Servlet Implementations containing operations common to all 
 * java interactivity servlets.
 * 
 */
public class TableInteractiveHelper{


	/**
	 * Map of <reportId,map<reportItemId,tableHandle>>
	 */
	private static Map<String, Map<String,Long>> sReportItemHandleMap = new HashMap<String, Map<String,Long>>();
	/**
	 * Map of <reportId,timeStamp>
	 */
	private static Map<String, Long> sReportTimeStampMap = new HashMap<String, Long>();
	/**
	 * Number of days after which a table handle can expire and be deleted
	 */
	private static final int EXPIRE_DAYS = 7;
	
	
	
	  static String copyright() {
		    return "\n\n" +  "(C) Copyright IBM Corp. 1989, 2013" + ".\n\n";
		  }
	/**
	 * Private constructor
	 */
	private TableInteractiveHelper() {}
	
	/**
	 * Performs operations that should be run by all servlets
	 * @param request
	 * @param response
	 * @return a processed table
	 * @throws ServletException
	 * @throws IOException
	 */
	static public LightPivotTable preProcess(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		response.setHeader("Access-Control-Allow-Origin", "*");
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter pw = response.getWriter();
		
		LightPivotTable table=null;
		
		String itemId =request.getParameter("itemId");
		String tableRaw= request.getParameter("tableData");
		// tableData carries a new serialized table. Without it, the request must name an existing
		// handle and id.
		if(tableRaw!=null){
			// The marker ^1^ stands for '+' in the parameter and is turned back before Base64
			// decoding.
			tableRaw=tableRaw.replace("^1^", "+");
			byte[] inData=DatatypeConverter.parseBase64Binary(tableRaw);
			table = buildTable(inData);
			
			long tableHandle=table.getTableHandle();
			long tableID=table.getTableId();
			
			// Keep only identifier characters so the item id cannot break out of the script
			String jsItemId = itemId == null ? null : itemId.replaceAll("[^A-Za-z0-9_$]", "");
			
			StringBuilder sb=new StringBuilder();
			
			sb.append("<script type=\"text/JavaScript\">");
			sb.append("\n");
			// Java concatenation turns a null item id into the text "null", so the variables
			// become nulltableHandle and nulltableId.
			sb.append("var " + jsItemId + "tableHandle=" + tableHandle + ";").append("\n");
			sb.append("var " + jsItemId + "tableId=" + tableID + ";").append("\n");
			sb.append("</script>").append("\n");
			
			pw.println(sb.toString());
		}
		else{
			String sTableHandle= request.getParameter("tableHandle");
			String sTableId= request.getParameter("tableId");
			// Both parameters are required. Non-numeric text makes Long.parseLong throw
			// NumberFormatException.
			if(sTableHandle!=null && sTableId!=null){
				long tableHandle=Long.parseLong(sTableHandle);
				long tableID=Long.parseLong(sTableId);
				// Get current table, only if the handle was handed out by this server
				if(isSavedHandle(tableHandle)){
					table = buildTable(tableHandle, tableID);
				}
			}
			
		}
		if(table!=null){
			String reportId =request.getParameter("reportId");
			// Every built table is registered or renewed under its report. Later handle-only
			// requests depend on this to pass isSavedHandle.
			saveItemHandle(reportId,itemId,table.getTableHandle());
		}

		return table;

	}

	/**
	 * Initializes all the data we need
	 * to produce HTML for client web browser
	 * @parma htmlTableHandle
	 * @parma htmlTableId
	 * @return the light table object
	 */
	static public LightPivotTable buildTable( long htmlTableHandle, long htmlTableId ) {

		final long titleHandle = PivotTable.GetTableTitle(htmlTableHandle);
		CellText.fillInCellDataEx(new HeaderCellData(),
				htmlTableHandle,
				titleHandle,
				new LtCellFormatter(new LtFormatSettings()));

		FontRenderContext frc = new FontRenderContext(null, true, false);
		LightPivotTable lightTable = new LightPivotTable( htmlTableId, htmlTableHandle, frc,
				PivotTableImpl.getInstance(),
				CellTextImpl.getInstance(),
				DisplayHeadingsImpl.getInstance()
				);
		PivotTable.SetTableId(htmlTableHandle, htmlTableId);
		lightTable.restoreSettings();
		lightTable.applyTableLook(null, lightTable.isShowGridlines());

		int idx = PivotTable.GetLayerLoc(lightTable.getTableHandle());
		// The stored layer location is clamped to 0..layerCount-1. For example, location 5 with 3
		// layers gives 2, and with no layers -1 is raised to 0.
		if ( idx >= lightTable.getLayerCount() ) {
			idx = lightTable.getLayerCount()-1;
		}
		if ( idx < 0 ) { idx = 0; }
		lightTable.setCurrentLayerIndex( idx );
		lightTable.measureTable();

		return lightTable;

	}
	
	/**
	 * Reads the pivot table (from serialized form)
	 * to produce HTML for client web browser
	 * @parma tableData
	 * @return the light table object
	 */ 
	static public LightPivotTable buildTable( byte[] tableData ) {
		long handle = PivotTable.DeSerialize(tableData);
		UUID tuuid=UUID.randomUUID();
		// A random id is taken from the UUID's high 64 bits.
		long id=tuuid.getMostSignificantBits();
		return buildTable(handle,id);
	}
	
	/**
	 * Refresh the table by getting the raw data and yhrowing away all the current
	 * settings of the table.
	 * @parma currentTable
	 */
	static public void  refreshTable(LightPivotTable currentTable) {

		// Get current layer
		int cllIdx = currentTable.getCurrentLayerIndex();
		// A negative current index is treated as layer 0.
		if ( cllIdx < 0 ) { cllIdx=0; }

		// Reload the table
		currentTable.reloadTable();
		// Restore the settings
		currentTable.restoreSettings();
		// Apply the current table settings
		currentTable.applyTableLook(null, currentTable.isShowGridlines());
		// Set back the current layer (first layer if it no longer exists)
		currentTable.setCurrentLayerIndex(cllIdx < currentTable.getLayerCount() ? cllIdx : 0);
	}
	
	/**
	 * Export table in HTML form
	 * @parma currentTable
	 * @return the HTML
	 */
	static public String exportTable(LightPivotTable currentTable) {

		LightTableHTMLExporter ltHTMLExporter = new LightTableHTMLExporter();

		StringBuilder htmlSb = new StringBuilder();
		
		boolean multiLayer =  currentTable.getLayerCount() > 0;
		// This branch runs for any positive layer count and exports every layer into the same
		// builder. The current layer is restored afterwards.
		if(multiLayer){
			// Save the current layer index
			int layerIndex = currentTable.getCurrentLayerIndex();
			// Set the layer contained within this table
			ltHTMLExporter.prepareLayerExport( currentTable );

			DocumentExportOptions mOptions = new DocumentExportOptions();
			mOptions.setIncludeFootnotesAndCaptions(true);
			mOptions.setIsWebReport(true);
			// Walk through all layers
			for(int layerCnt=0; layerCnt<currentTable.getLayerCount();layerCnt++){
				// Set the current layer
				currentTable.setCurrentLayerIndex(layerCnt);
				// Export the table
				ltHTMLExporter.exportTable(currentTable, mOptions, htmlSb, true, true);

			}
			// Set back the original layer
			currentTable.setCurrentLayerIndex(layerIndex);
		}
		else{

			DocumentExportOptions options = new DocumentExportOptions();

			boolean flagForIEPlugin=true;

			// Export the table
			ltHTMLExporter.exportTable(currentTable, options, htmlSb, false, flagForIEPlugin);		

		}


		// Get the HTML 
		String iframeStr = htmlSb.toString();

		return iframeStr;

	}

	/**
	 * This method will get the handle of the table of the given itemId of
	 * the report with given ReportId.
	 * @param reportId
	 * @param itemId
	 * @return tableHandle (null of no value is present)
	 */
	
	synchronized static public Long getTableHandle(String reportId,String itemId) {
		Map<String,Long> handleMap = sReportItemHandleMap.get(reportId);
		if(handleMap!=null) 
			return handleMap.get(itemId);
		else
			return null;
	}

	/**
	 * This method will save a tableHandle for an itemId in a given reportId and  clean up expired tables.
	 * 
	 * We use a TimeStampMap (reportId is key and time is value) to record the time when an item of each report
	 * is added to the ReportItemHandleMap, so we can renew a report's table handles' expired time easily.
	 * Each time a new handle is added, we will clean up the expired handle.
	 * 
	 * @param reportId
	 * @param itemId
	 * @param tableHandle
	 */
	synchronized static public void saveItemHandle(String reportId, String itemId, Long tableHandle) {
		// Remove the expired handles in the map
		long now = System.currentTimeMillis();
		// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms.
		long expiryMillis=EXPIRE_DAYS*24*60*60*1000L;
		// Only the handle map of an expired report is removed. Its handles then stop passing
		// isSavedHandle.
		for(String key: sReportTimeStampMap.keySet()) {
			Long itemMapTime=sReportTimeStampMap.get(key);
			if(itemMapTime!=null && now-itemMapTime>expiryMillis){
				sReportItemHandleMap.remove(key);
			}
		}
		
		// Save the new item table handle
		Map<String,Long> handleMap = sReportItemHandleMap.get(reportId);
		// reportId and itemId may be null, and HashMap accepts null keys, so such handles share
		// the null entry.
		if(handleMap==null){
			handleMap =  new HashMap<String, Long>();
			sReportItemHandleMap.put(reportId, handleMap);
		}
		
		handleMap.put(itemId,tableHandle);
		// The timestamp is per report, so saving any item renews all items of that report.
		sReportTimeStampMap.put(reportId,now);
		
	}
	
	/**
	 * Tells whether the handle was saved for an item of any report.
	 * @param tableHandle
	 * @return true if the handle is saved
	 */
	synchronized static boolean isSavedHandle(long tableHandle) {
		// This is a linear scan over the handles of every report.
		for(Map<String,Long> handleMap: sReportItemHandleMap.values()) {
			if(handleMap.containsValue(tableHandle))
				return true;
		}
		return false;
	}
	
	synchronized static public Map<String,Long> getItemHandleMapForReport(String reportId){
		return sReportItemHandleMap.get(reportId);
	}

}
