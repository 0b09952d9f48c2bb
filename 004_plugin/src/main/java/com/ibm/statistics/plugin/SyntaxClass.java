/*
 * Validates and converts extension-command options against a set of keyword templates. The
 * constructor indexes the templates by subcommand and keyword. parsecmd then walks every
 * subcommand/keyword pair of the options and passes each one to parseitem. parseitem checks the
 * value against the matching template's type, allowed values or range, and stores the result in
 * m_parsedparams under the template's var name. getParsedparams returns that shared table, so it
 * reflects every parse call made so far on this instance.
 */
package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class SyntaxClass {
	/**
	 * Maps a subcommand name to a table of keyword name to template; a later template with the
	 * same subcommand and keyword replaces the earlier one.
	 */
	private Hashtable<String,Hashtable<String,TemplateClass>> m_subcdict = new Hashtable<String,Hashtable<String,TemplateClass>>();

	public SyntaxClass(List<TemplateClass> subcTemplate){
		for (TemplateClass member : subcTemplate){
			if (!m_subcdict.containsKey(member.getSubc())){
				Hashtable<String,TemplateClass> kwdTemplates = new Hashtable<String,TemplateClass>();
				m_subcdict.put(member.getSubc(), kwdTemplates);
			}
			m_subcdict.get(member.getSubc()).put(member.getKwd(), member);
		}
		
		m_parsedparams = new Hashtable<String,Object>();
	}
										    
	/**
	 * Parsed output keyed by template var, created in the constructor; when two keywords share a
	 * var, the last one parsed wins.
	 */
	private Hashtable<String,Object> m_parsedparams;
	
	/**
	 * Returns the whole list when the template takes a list; otherwise returns its first element,
	 * or null when the list is empty.
	 */
	private static Object getvalue(Object optval, boolean returnlists)
	{
		List<Object> templist = (List<Object>)optval;
		if (returnlists) {
			return optval;
		} else {
			if (templist.size() > 0) {
				return templist.get(0);
			} else {
				return null;
			}
		}
	}

	/**
	 * Collects the current variable names in index order, so a position here matches a variable's
	 * position when a TO range is expanded.
	 */
	private static ArrayList<Object> getVarNames() throws StatsException {
		ArrayList<Object> returnvarname = new ArrayList<Object>();
		
		int varcount = XDAPI.getVariableCount();
		for (int i=0; i<varcount; i++) {
			returnvarname.add(XDAPI.getVariableName(i));
		}
		return returnvarname;
	}

	private static Object getvarlist(Object optval, boolean returnlists) throws Exception {
		ArrayList<Object> optvallist = (ArrayList<Object>)optval;
		ArrayList<Object> optvaltemplist = new ArrayList<Object>();

		ArrayList<Object> varall = getVarNames();

		// In single-value mode exactly one entry is required, and it is not checked against the
		// variable list.
		if (returnlists == false) {
			if (optvallist.size() > 1) {
				throw new Exception("More than one variable specified where only one is allowed");
			} else if (1 != optvallist.size()) {
				throw new Exception("Needs to input one varibale.");
			} else if ("all".equals(((String)optvallist.get(0)).toLowerCase())) {
				optvaltemplist = varall;
			} else {
				optvaltemplist = optvallist;
			}
		} else {
			// Each entry must be a known variable or TO. TO adds the variables strictly between
			// its neighbours, which are added by their own iterations: with variables a,b,c,d the
			// input a TO d gives start 1 and end 2, so the result is a,b,c,d.
			for (int i=0; i < optvallist.size(); i++) {
				Object tempobj = optvallist.get(i);
				if (varall.contains(tempobj)) {
					optvaltemplist.add(tempobj);
				} else if ("to".equals(((String)optvallist.get(i)).toLowerCase())) {
					if (i == 0 || i == optvallist.size() - 1)
						throw new Exception("invalid use of TO in variable list");
					int start = varall.indexOf(optvallist.get(i - 1)) + 1;
					int end = varall.indexOf(optvallist.get(i + 1)) - 1;

					// When the right name comes before the left one, or directly after it, nothing
					// is added between them.
					if (start <= end) {
						optvaltemplist.addAll(varall.subList(start, end + 1));
					}
				} else {
					throw new Exception("invalid variable name: " + optvallist.get(i));
				}
			}
		}

		if (returnlists == true) {
			return optvaltemplist;
		} else {
			return optvaltemplist.get(0);
		}
	}
	
	/**
	 * Each keyword is wrapped in a one-entry table because parseitem reads its keyword as the
	 * first key of what it receives; keys are visited in the hashtable's own order.
	 */
	void parsecmd(Hashtable<String,Hashtable<String,Object>> optchoicels) throws Exception {

		String[] optlistsubc = new String[optchoicels.size()];
		optchoicels.keySet().toArray(optlistsubc);

		for (String subcitem : optlistsubc) {
			String[] optlistkwd = new String[optchoicels.get(subcitem).size()];
			optchoicels.get(subcitem).keySet().toArray(optlistkwd);

			for (String kwditem: optlistkwd) {
				Hashtable<String,Object> temp = new Hashtable (); 
				temp.put(kwditem, optchoicels.get(subcitem).get(kwditem));
				parseitem(subcitem, temp);
			}
		}
	}

	void parseitem(String subc, Hashtable<String,Object> subitem) throws Exception {

		String[] optitemkwd = new String[subitem.size()];
		String kwd = subitem.keySet().toArray(optitemkwd)[0];
		
		// TOKENLIST is stored and looked up as the empty keyword, so it matches a template
		// declared with an empty kwd.
		if("TOKENLIST".equals(kwd)) {
			subitem.put("", subitem.get(kwd));
			kwd = "";
		}
		
		ArrayList<Object> optval = new ArrayList<Object>();
		
		// Normalizes any value into a list: a List is copied element by element, and any other
		// value becomes a one-element list.
		if (subitem.get(kwd) instanceof List || subitem.get(kwd) instanceof ArrayList){

			if (subitem.get(kwd) instanceof List) {
				for (Object item : (List)subitem.get(kwd)) {
					optval.add(item);
				}
			} else {
				optval = (ArrayList<Object>)subitem.get(kwd);
			}
		} else {
			optval.add(subitem.get(kwd));
		}

		Object outputval = null;
		
		Hashtable<String,TemplateClass> kwdTemplates = m_subcdict.get(subc);
		if (kwdTemplates.containsKey(kwd)) {
			//get value part option
			TemplateClass tmpTemplate = kwdTemplates.get(kwd);

			// bool and str values are lowercased before checking, so allowed values must be
			// lowercase to match.
			if (Arrays.asList("bool","str").contains(tmpTemplate.getKtype())) {
				for (int i = 0; i < optval.size(); i++) {
					optval.set(i, optval.get(i).toString().toLowerCase());
				}

				if (tmpTemplate.getVallist().size() > 0) {
					for (Object val: optval) {
						if (!tmpTemplate.getVallist().contains(val)) {
							throw new Exception("Invalid value for keyword: " + kwd + ": " + val.toString());
						}
					}
				}

				if ("str".equals(tmpTemplate.getKtype())) {
					outputval = getvalue(optval, tmpTemplate.getIslist());
					m_parsedparams.put(tmpTemplate.getVar(), outputval);
				} else {
					Object[] booltrue = {"true", "yes", null};
					List<Object> booltruelist = Arrays.asList(booltrue);

					// A value counts as true when it is true or yes; an empty value list makes
					// getvalue return null, which also counts as true.
					outputval = booltruelist.contains(getvalue(optval, tmpTemplate.getIslist()));
			
					m_parsedparams.put(tmpTemplate.getVar(), outputval);
				}
			} else if (Arrays.asList("varname","literal").contains(tmpTemplate.getKtype())) {
				outputval = getvalue(optval, tmpTemplate.getIslist());
			
				m_parsedparams.put(tmpTemplate.getVar(), outputval);
			} else if (Arrays.asList("int","float").contains(tmpTemplate.getKtype())) {
				// Strings are parsed into numbers, and each value must lie within the template's
				// two bounds inclusive; a non-numeric string throws NumberFormatException.
				ArrayList<Number> optvallist = new ArrayList<Number>();
				if ("int".equals(tmpTemplate.getKtype())) {
					for (int i=0; i<optval.size(); i++) {
						Number temp_val = null;

						if (optval.get(i) instanceof String) {
							temp_val = new Integer((String)optval.get(i));
						} else {
							temp_val = (Integer)optval.get(i);
						}

						optvallist.add(temp_val);
					}

					for (Number val: optvallist) {
						int val_int = val.intValue();
						int tmp_start = ((Number)tmpTemplate.getVallist().get(0)).intValue();
						int tmp_end = ((Number)tmpTemplate.getVallist().get(1)).intValue();

						if (!(tmp_start <= val_int && val_int <= tmp_end)) {
							throw new Exception("Value for keyword is out of range: " + tmpTemplate.getKwd());
						}
					}
				} else {
					for (int i=0; i<optval.size(); i++) {
						Number temp_val = null;
						if (optval.get(i) instanceof String) {
							temp_val = new Double((String)optval.get(i));
						} else if (optval.get(i) instanceof Integer) {
							// Integers become Double through their text form before the range
							// check.
							temp_val = new Double(optval.get(i).toString());
						} else {
							temp_val = (Double)optval.get(i);
						}

						optvallist.add(temp_val);
					}
					for (Number val: optvallist) {
						double val_dou = val.doubleValue();
						double tmp_start = ((Number)tmpTemplate.getVallist().get(0)).doubleValue();
						double tmp_end = ((Number)tmpTemplate.getVallist().get(1)).doubleValue();

						if (!(tmp_start <= val_dou && val_dou <= tmp_end)) {
							throw new Exception("Value for keyword is out of range: " + tmpTemplate.getKwd());
						}
					}
				}

				outputval = getvalue(optvallist, tmpTemplate.getIslist());
				
				m_parsedparams.put(tmpTemplate.getVar(), outputval);
			} else if (Arrays.asList("existingvarlist").contains(tmpTemplate.getKtype())) {
				// existingvarlist values are checked against, or expanded from, the current
				// variable names.
				outputval = getvarlist(optval, tmpTemplate.getIslist());

				m_parsedparams.put(tmpTemplate.getVar(), outputval);
			}

		} else {
			// Reached when the subcommand has no template for this keyword.
			throw new Exception("A syntax keyword was used that is not defined in the extension module Syntax object: " + subc);

		}		
	}

	Hashtable<String,Object> getParsedparams() {
		return m_parsedparams;
	}
}
