/*
 * Holds the two halves of a visualization XML document, to be joined as sChartXMLPattern1 + cell
 * text + sChartXMLPattern2. The first half opens the document and an embedded data source of four
 * string columns, stopping inside the single data row so the cell text becomes its first field.
 * The second half finishes that row, declares a source variable for each column, and builds a
 * graph faceted by crossing column0 and row0. That graph draws one interval labelled with
 * cellContents.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs.cellproperties;

/**
 * A simple class holding visualization XML fragments; the cell data row goes between them.
 */
public final class CellPreviewString
{
	/**
	 * Ends right after the row tag opens, so the text placed next is the value of cellContents,
	 * the first of the four names listed.
	 */
	public static String sChartXMLPattern1 = ""
			+ "<?xml version=\"1.0\" encoding=\"UTF-8\"?><visualization creator=\"150100\" date=\"2007-01-02\" id=\"sample\" name=\"Descriptive Statistics\"" +
				"                version=\"2.5\" xmlns=\"http://xml.spss.com/visualization\"" +
				"                xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" + 
				"                xsi:schemaLocation=\"http://xml.spss.com/visualization http://xml.spss.com/visualization/vizml-2.5.xsd\">" +
					"<embeddedSource id=\"embeddedSource\">" +
					"<names>cellContents;helpId;column0;row0</names><types>string;string;string;string</types><row>";
	/**
	 * The leading ";;0;0" leaves helpId empty and sets column0 and row0 to "0". The cross facet
	 * therefore yields one cell, which the where include="0" clauses pick out to apply graphStyle4
	 * and a fixed three-decimal format to its label.
	 */
	public static String sChartXMLPattern2 = ""
					+ ";;0;0</row></embeddedSource>" +
				"<sourceVariable categorical=\"true\" id=\"cellContents\" label=\"cellContents\" source=\"embeddedSource\"" +
					"                    sourceName=\"cellContents\"/>" +
				"<sourceVariable categorical=\"true\" id=\"helpId\" label=\"helpId\" source=\"embeddedSource\" sourceName=\"helpId\"/>" +
				"<sourceVariable categorical=\"true\" id=\"column0\" label=\"Variables\" source=\"embeddedSource\" sourceName=\"column0\"/>" +
				"<sourceVariable categorical=\"true\" id=\"row0\" label=\"Statistics\" source=\"embeddedSource\" sourceName=\"row0\"/>" +
				"<graph id=\"graph\">" +
					"<coordinates id=\"coordinates\"/><faceting id=\"faceting_491\" method=\"cross\"><cross id=\"cross_492\"><variableReference ref=\"column0\"/><variableReference ref=\"row0\"/></cross></faceting>" +
					"<facetLayout id=\"facetLayout_495\" method=\"structured\" topDown=\"true\"><setCellProperties><setStyle style=\"graphStyle4\" target=\"labeling_507\"/>" +
						"<setStyle style=\"graphStyle5\" target=\"interval\"/>" +
						"<setFormat id=\"formatid\" target=\"labeling_507\"><format minimumFractionDigits=\"3\" maximumFractionDigits=\"3\" prefix=\"\"/></setFormat>" +
							"<union><intersect><where facetLevel=\"2\" include=\"0\"/><where facetLevel=\"1\" include=\"0\"/></intersect></union></setCellProperties>" +
						"<facetLevel gap=\"-0.5\" id=\"facetLevel1\" level=\"1\"/>" +
						"<facetLevel gap=\"-0.5\" id=\"facetLevel2\" level=\"2\"/>" +
					"</facetLayout>" +
					"<interval id=\"interval\" name=\"Descriptive Statistics\" style=\"intervalstyle\">" +
					"<labeling id=\"labeling_507\" style=\"labelingStyle\" textFrameStyle=\"labelingStyle2\" variable=\"cellContents\"/>" +
					"</interval>" +
				"</graph>" +
				"<style id=\"intervalstyle\" width=\"100%;;\"/>" +
				"<style id=\"labelingStyle\" />" +
				"<style id=\"labelingStyle2\" color=\"transparent\" color2=\"transparent\"/>" +
				"<style id=\"graphStyle4\" />" +
				"<style id=\"graphStyle5\" />" +
				"</visualization>";
}
