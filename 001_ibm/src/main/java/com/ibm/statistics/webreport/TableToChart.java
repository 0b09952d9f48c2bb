package com.ibm.statistics.webreport;

import com.ibm.json.java.JSONObject;
import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.vis.convertvizml.VizJSONConverter;
import com.spss.java_client.core.documents.output.chart.ChartItem;
import com.spss.java_client.core.resources.CoreResUtil;
import com.spss.shared.export.GraphExportOptions;
import com.spss.shared.export.IExportOptions;
import com.spss.shared.export.JPGGraphExportOptions;
import com.spss.shared.export.image.BufferedImageExporter;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.DatatypeConverter;

/**
 * Server-side request handler class, handling incoming requests to create a chart from a
 * pivot table.
 * <p>
 * The servlet accepts in the request the following parameters:
 * <li><code>tableHandle</code> the handle to the pivot table.</li>
 * <li><code>tableId</code> the id to the pivot table.</li>
 *
 */
public class TableToChart extends HttpServlet {

	static String copyright() {
		return "\n\n" +  "(C) Copyright IBM Corp. 1989, 2013" + ".\n\n";
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		doPost(request,response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {


		{


			//Pre-processing to get current table
			LightPivotTable table = TableInteractiveHelper.preProcess(request, response);
			PrintWriter pw = response.getWriter();
			if(table==null){
				return;
			}

			String sIndex = request.getParameter("index");

			// Get the starting row
			String rowStartStr = request.getParameter("rowStart");

			// Get the starting col
			String colStartStr = request.getParameter("colStart");

			// Get the end row
			String rowEndStr = request.getParameter("rowEnd");

			// Get the end column
			String colEndStr = request.getParameter("colEnd");

			// Missing or empty bounds become -1, which the clamping below turns into 0.
			if(rowStartStr==null || rowStartStr.length()==0){
				rowStartStr ="-1";
			}
			if(colStartStr==null || colStartStr.length()==0){
				colStartStr ="-1";
			}
			if(rowEndStr==null || rowEndStr.length()==0){
				rowEndStr ="-1";
			}
			if(colEndStr==null || colEndStr.length()==0){
				colEndStr ="-1";
			}

			if(sIndex==null || sIndex.length()==0) {
				// A missing or empty index gives frame ids frame0 and RAVEChartFrame0.
				sIndex = "0";
			}

			// Make integers
			int rowStart =Integer.parseInt(rowStartStr);
			int colStart =Integer.parseInt(colStartStr);
			int rowEnd =Integer.parseInt(rowEndStr);
			int colEnd =Integer.parseInt(colEndStr);

			int globalIndex = Integer.parseInt(sIndex);


			// Getting the dimension of the corner
			Dimension cornerSize = table.getCornerCellDimensions();

			// Adjusting row and column to avoid considering the corner cells
			rowStart-=cornerSize.height;
			// Bounds arrive in whole-table positions and are shifted past the corner cells. For
			// example, corner height 2 and rowStart 5 give data row 3.
			rowEnd-=cornerSize.height;
			colStart-=cornerSize.width;
			colEnd-=cornerSize.width;

			// Adjust the row and column start and end (if below 0)
			if(rowStart<0){
				rowStart = 0;
			}
			if(rowEnd<0){
				rowEnd= 0;
			}
			if(colStart<0){
				colStart = 0;
			}
			if(colEnd<0){
				colEnd= 0;
			}

			// Variable to define if the range of cells should be considered
			boolean selectionFlag = false;
			// After the clamping every bound is at least 0, so the flag is set here and only the
			// single-cell test below clears it.
			if(rowStart>-1 ){
				if(colStart>-1){
					if(rowEnd>-1 ){
						if(colEnd>-1){
							// Set the flag on
							selectionFlag=true;
						}
					}
				}
			}
			// A single cell, including the all-defaults case, charts the whole table instead of a
			// range.
			if(rowStart==rowEnd && colStart==colEnd){
				selectionFlag=false;
			}

			String oLocale = request.getParameter("oLocale");
			String action = request.getParameter("action");
			BufferedImage bim = null;

			// An unknown or missing action leaves bim null, so only preProcess output reaches the
			// client.
			if("toBar".equals(action)){
				if(selectionFlag){
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreateBar",
							rowStart, rowEnd, colStart, colEnd);
				}
				else{
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreateBar");
				}

			}

			else if("toDot".equals(action)){
				if(selectionFlag){
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreateDot",
							rowStart, rowEnd, colStart, colEnd);
				}
				else{
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(table,oLocale,"CreateDot");
				}
			}
			else if("toLine".equals(action)){
				if(selectionFlag){
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreateLine",
							rowStart, rowEnd, colStart, colEnd);
				}
				else{
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(table,oLocale,"CreateLine");
				}

			}

			else if("toArea".equals(action)){
				if(selectionFlag){
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreateArea",
							rowStart, rowEnd, colStart, colEnd);
				}
				else{
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(table,oLocale,"CreateArea");
				}
			}

			else if("toPie".equals(action)){
				if(selectionFlag){
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(
							table,
							oLocale,
							"CreatePie",
							rowStart, rowEnd, colStart, colEnd);
				}
				else{
					// Create the image
					bim = TableToChartConverter.getTableToChartConverter().execute(table,oLocale,"CreatePie");
				}
			}

			if(bim!=null){

				StringBuilder htmlSb = new StringBuilder();

				ByteArrayOutputStream baos = new ByteArrayOutputStream();

				//Create a Chart export options...
				GraphExportOptions mOptions = new JPGGraphExportOptions();

				//Get the format used to render, so we can use it to create the data URL...
				final IExportOptions.ExportGraphicType imageFormat = mOptions.getGraphType();

				//Export the chart to the binary data array.
				BufferedImageExporter.export(bim, baos, mOptions);

				// The image tag is written only when the export produced bytes and the format is
				// known.
				if((baos.size()>0)&&(imageFormat!=null))	{

					this.addHtmlImgTag(htmlSb, baos.toByteArray(), "Chart from table",
							imageFormat,globalIndex);
				}

				String dojoRaveFrame = htmlSb.toString();


				pw.println(dojoRaveFrame);

			}

		}

	}


	/**
	 * Creates the HTML Image Tag string, that will embed the created image as a base64 dto.
	 *
	 * @param htmlSb Builder receiving the HTML
	 * @param data Byte array of the image data
	 * @param alttext Alternative text Used for Accessibility
	 * @param imageFormat Image format (PNG or JPG)
	 * @param index Index used in the ids of the generated frames
	 */
	private void addHtmlImgTag(StringBuilder htmlSb, byte[] data, String alttext, IExportOptions.ExportGraphicType imageFormat, int index )	{

		//Get the base64 encoded string version of the binary data...
		String b64data = DatatypeConverter.printBase64Binary(data);

		StringBuffer localItemBody = new StringBuffer();
		localItemBody.append("<div style=\"top:76px;\" id=\"frame"+index+"\" class=\"itemDisplay\">\n");
		localItemBody.append("<div class=\"itemBody chartFromTable\" tabindex=\"0\">");


		// Base64 text over 32768 characters, about 24,576 image bytes, adds a notice seen only in
		// IE 8 and older through a conditional comment.
		final boolean validIE = (b64data.length() <= 32768);
		if (!validIE) {
			final String localAltText = CoreResUtil.getString("IDS_HTML_BROWSER_NOT_SUPPORTED");
			localItemBody.append("<!--[if lte IE 8]><p class=\"IELargeImage\">");
			localItemBody.append(localAltText);
			localItemBody.append("</p><br /><![endif]-->");
		}

		localItemBody.append("<img");

		final String _mapString = null;
		final boolean _hasmap = (_mapString!=null && _mapString.length()<1000000);

		if (_hasmap){
			localItemBody.append(" usemap=\"#" + ChartItem.getImageMapName() + "\"");
		}

		if((alttext!=null)&&(alttext.length()>0))	{
			// The alternative text is placed in the title attribute.
			localItemBody.append(String.format(" title=\"%s\"", alttext));
		}

		// The MIME subtype is the format's enum name in lower case; a format named PNG gives
		// data:image/png.
		localItemBody.append(String.format(" src=\"data:image/%s;base64,%s\"/>",imageFormat.name().toLowerCase(), b64data ));

		if (_hasmap){
			localItemBody.append(_mapString);
		}
		localItemBody.append("\n</div>\n");


		// index keeps the frame and RAVEChartFrame ids distinct when several charts share a page.
		localItemBody.append( "<div style=\"width:625px; height:500px;\" class=\"VizJSON\" data-dojo-type=\"com.ibm.vis.widget.VisControl\" id=\"RAVEChartFrame"+index+"\"><p>\n" );
		try {
			// A conversion failure is printed, and the frame keeps an empty paragraph.
			JSONObject visSpec = VizJSONConverter.convertFromVisSpec( TableToChartConverter.getTableToChartConverter().getVisSpec() );
			if ( visSpec != null )
				localItemBody.append( visSpec.toString() );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
		localItemBody.append( "\n</p></div>" );

		localItemBody.append("\n</div>");


		htmlSb.append(localItemBody.toString());
	}

}
