/*
 * Checks and converts a command's keyword values against templates grouped by subcommand, and
 * saves each result under the template's target variable name. The constructor indexes the
 * templates. parsecmd passes each subcommand/keyword pair to parseitem. parseitem turns the value
 * into a list, checks or converts it according to the template's type, and stores the result in
 * m_parsedparams. Keywords that name variables are resolved against the active dataset's variable
 * names through XDAPI. Results build up in one table across calls and are read with
 * getParsedparams.
 */
package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class SyntaxClass
{	
	/**
	 * Maps subcommand name to keyword to template, so a lookup needs both the subcommand and the
	 * keyword.
	 */
	private Hashtable<String, Hashtable<String, TemplateClass>> m_subcdict = new
Hashtable<String, Hashtable<String, TemplateClass>>();
	
	/**
	 * Holds parsed results keyed by template variable name; entries are never removed, so a later
	 * call for the same variable replaces the earlier value.
	 */
	private Hashtable<String, Object> m_parsedparams;
  	
	public SyntaxClass(List<TemplateClass> m_cmdspec) {
		
		for (TemplateClass tc : m_cmdspec) {
			if (!m_subcdict.containsKey(tc.getSubc())) {
					Hashtable<String, TemplateClass> ht = new Hashtable<String, TemplateClass>();
					m_subcdict.put(tc.getSubc(), ht);
				}
			// If a later template has the same subcommand and keyword, it replaces the earlier
			// one.
			m_subcdict.get(tc.getSubc()).put(tc.getKwd(), tc);
		}
		
		m_parsedparams = new Hashtable<String, Object>();
	}
	

/** @suppress */
	private static Object getvalue(Object obj, boolean islist)
	{
		// For a single value, returns the first element, or null if the list is empty; a list is
		// returned whole.
		List l = (List)obj;

		if (islist)
			return(obj);
		else if (l.size() > 0)
			return(l.get(0));
		else
			return(null);		
	}

	
	private static ArrayList<Object> getVarNames() throws StatsException {
		//A utility to get a list of the unicode names of the active dataset
		// in the correct order.  The return value is a list, which maybe empty.
		// The list has unicode strings in it.

		ArrayList<Object> varlist = new ArrayList<Object>();
		
		// Names are collected by dataset position, so list order matches dataset order, which the
		// TO expansion depends on.
		int max = XDAPI.getVariableCount();
		for (int i=0; i<max; i++)  {
			varlist.add(XDAPI.getVariableName(i));
		}
		return(varlist);

					

	}	

/** @suppress */
	private static Object getvarlist(Object obj, boolean islist) throws Exception
	{
	// obj is a list to be processed.
	// islist is true if a list of values is allowed
	// vars is the list of all variables

		ArrayList<Object> objval = (ArrayList<Object>)obj;
		ArrayList<Object> newval = new ArrayList<Object>();
				
		ArrayList<Object> vars = getVarNames();
		
		if (!islist) {
			// only one value may be specified
			// if "all" return vars
			if (objval.size() > 1)
				throw new Exception("More than one variable specified where only one is allowed");
			// A single-value keyword needs exactly one entry; "all" in any case replaces it with
			// every dataset variable.
			if (1 != objval.size())
				throw new Exception("Needs to input one varibale.");
			else if ("all".equals(((String) objval.get(0)).toLowerCase())) 
				newval = vars;
			else
				newval = objval;
				
		}
		else {
			// list:
			// substitute for to
			for (int i=0; i<objval.size();i++) {
				Object current = objval.get(i);
				// Matching is exact and case-sensitive, and it is checked before the TO test.
				if (vars.contains(current)) {
					newval.add(current);
				}
				else if ("to".equals(((String) objval.get(i)).toLowerCase())) {
					// start and end are the dataset positions of the names around "to". Those
					// names are added on their own iterations, so only the variables strictly
					// between them are added here.
					if (i == 0 || i == objval.size()-1)
						throw new Exception("invalid use of TO in variable list");
					// With dataset [a,b,c,d] and input [a,TO,d], start is 0 and end is 3, so b and
					// c are added here; a and d are added on their own iterations, giving
					// [a,b,c,d].
					int start = vars.indexOf(objval.get(i-1));
					int end = vars.indexOf(objval.get(i+1));
					// If a neighbour is unknown or the names are in reverse order, nothing is
					// inserted between them.
					if (start >= 0 && start < end)
						newval.addAll(vars.subList(start+1, end));
				}									
				else {
					throw new Exception("invalid variable name: " + objval.get(i));
				}
			}
						
		}
		
	if (islist)
		return(newval); //list
	else
		return(newval.get(0));
}

	public void parsecmd(Hashtable<String, Hashtable<String, Object>> cmdDict) throws Exception
	{	
		String[] subcmds = new String[cmdDict.size()];
		// The keys are copied into an array first; Hashtable iteration order is unspecified, so
		// items are parsed in no fixed order.
		cmdDict.keySet().toArray(subcmds);
		for (String sub : subcmds) {
			String[] keywords = new String[cmdDict.get(sub).size()];
			cmdDict.get(sub).keySet().toArray(keywords);
			for (String item : keywords) {
				Hashtable<String, Object> itemEntry = new Hashtable<String, Object>();
				itemEntry.put(item, cmdDict.get(sub).get(item));
				// Each keyword is wrapped in its own one-entry table because parseitem reads only
				// one key.
				parseitem(sub, itemEntry);
			}
		}
	}

	public void parseitem(String subCommand, Hashtable<String, Object> item) throws Exception {	
		String[] strArray = new String[item.size()];
		// Only the first key is used, so callers pass one keyword per table.
		String keyword = item.keySet().toArray(strArray)[0];
		// The value is taken under the name it was sent with, before TOKENLIST becomes the empty
		// keyword of its template.
		Object itemValue = item.get(keyword);
		if ("TOKENLIST".equals(keyword)) keyword = "";
		
		ArrayList<Object> value = new ArrayList<Object>();
        // Every value becomes a fresh ArrayList: list elements are copied one by one, and a scalar
        // becomes a one-element list.
        if ((itemValue instanceof List) || (itemValue instanceof ArrayList)) {
        	if(itemValue instanceof List){
        		for (Object object : (List<Object>)itemValue)
        			value.add(object);
        	}
        	else
        		value = (ArrayList<Object>) itemValue;
        }
        else
        	value.add(itemValue);
        	
			Hashtable<String, TemplateClass> keywordTemplates = m_subcdict.get(subCommand);
			// Keywords with no template for this subcommand are rejected; a template whose type
			// matches none of the branches below stores nothing.
			if (keywordTemplates.containsKey(keyword)) {
				TemplateClass template = keywordTemplates.get(keyword);
				// do the actual work
		        if (Arrays.asList(new String[] { "bool", "str" }).contains(template.getKtype())) {
		        	//convert values to lowercase
                    for (int i=0; i<value.size(); i++) {
                    	// Values are lowercased before the vallist check, so a vallist entry
                    	// matches only if it is in lowercase.
                    	value.set(i, value.get(i).toString().toLowerCase());
                    }
                    //now check values against vallist
                    List<Object> vallist = template.getVallist();
                    // A null or empty vallist means any value is accepted.
                    if (vallist != null) {
	                    if (vallist.size() > 0) {
		                    for (Object ival : value) {
		                    	if (! template.getVallist().contains(ival))
		                    		throw new Exception("Invalid value for keyword: " + keyword + ": " + ival.toString());
		                    }
	                    }
                    }
                    //finally, assign the value to the appropriate parsed parameter
                    if ("str".equals(template.getKtype()))
                        m_parsedparams.put(template.getVar(), getvalue(value, template.getIslist()));
                    else
                    {
                        // "yes" or "true" gives true and "no" gives false; a single-value keyword
                        // with an empty list gives null from getvalue, so it counts as true.
                        Boolean result = Arrays.asList("true", "yes", null).contains(getvalue(value, template.getIslist()));
                        m_parsedparams.put(template.getVar(), result);
                    }
                }
		      //pass the value as is 
                else if (Arrays.asList(new String[] { "varname", "literal" }).contains(template.getKtype())) {
                    // Values of these types are stored as received, with no lowercasing or
                    // validation.
                    m_parsedparams.put(template.getVar(), getvalue(value, template.getIslist()));
                }
                
                else if (Arrays.asList("int", "float").contains(template.getKtype())) {
                    if ("int".equals(template.getKtype())) {
                            ArrayList<Number> numval = new ArrayList<Number>();
                            for (int i=0; i<value.size(); i++){
                                	Integer ivnum = null;
									if (value.get(i) instanceof java.lang.String) {
										// Text is parsed as a decimal integer, which throws
										// NumberFormatException on bad input; any other element
										// must already be an Integer.
										ivnum = new Integer((String)value.get(i));
									} else {
										ivnum = (Integer)value.get(i);
									}
                                    numval.add(ivnum);
                            } 
                            // value is replaced so the stored result holds numbers instead of the
                            // original strings.
                            value = (ArrayList<java.lang.Object>)(java.util.List)numval;
                            for (Number n : numval) {
                                    int iex = n.intValue();
                                    // vallist[0] and vallist[1] are inclusive bounds: with [1,10],
                                    // "10" is accepted and "12" throws.
                                    int ilow = ((Number)template.getVallist().get(0)).intValue();
                                    int ihi = ((Number)template.getVallist().get(1)).intValue();
                                    if (!(ilow <= iex && iex <= ihi)) {
                                        	throw new Exception("Value for keyword is out of range: " + template.getKwd());
                                    }
                            }
                    }
                    else {
                            ArrayList<Number> numval = new ArrayList<Number>();
                            for (int i=0; i<value.size(); i++) {
                                Double d = null;
								// Strings are parsed, and Integers are converted through their
								// text; any other element must already be a Double.
								if (value.get(i) instanceof java.lang.String)
									d = Double.valueOf((String)value.get(i));
						        else if(value.get(i) instanceof Integer)
						        	d = Double.valueOf(value.get(i).toString());
								else
									d = (Double)value.get(i);
								numval.add(d);
                                    }
                            value = (ArrayList<java.lang.Object>)(java.util.List)numval;
                            for (Number n : numval) {
                                    double dex = n.doubleValue();
                                    double dlow = ((Number)template.getVallist().get(0)).doubleValue();
                                    double dhi = ((Number)template.getVallist().get(1)).doubleValue();
                                    // Same inclusive check as for integers, using double bounds.
                                    if (!(dlow <= dex && dex <= dhi)) {
                                    	throw new Exception("Value for keyword is out of range: " + template.getKwd());
                                    }
                            }

                    }
                    m_parsedparams.put(template.getVar(), getvalue(value, template.getIslist()));
            	}
                else if (Arrays.asList("existingvarlist").contains(template.getKtype())) {
		           //    need to resolve "to" and ALL
		           //    do this with single or list of names
                    m_parsedparams.put(template.getVar(), getvarlist(value, template.getIslist()));
		        }
			}
		     else
		     		throw new Exception("A syntax keyword was used that is not defined in the extension module Syntax object: " + subCommand);
		     
	}
	
	/**
	 * Returns the internal table itself, so changes made by the caller affect later reads.
	 */
	public Hashtable<String, Object> getParsedparams() {
		return m_parsedparams;
	}
     

}
