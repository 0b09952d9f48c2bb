/*
 * Holds one keyword's definition: its subcommand, keyword, output var name, value type, whether it
 * takes a list, and its allowed values. The constructor fills in default allowed values, which
 * SyntaxClass reads through the getters to check parsed values.
 */
package com.ibm.statistics.plugin;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class TemplateClass {
	
	private List<String> ktypes = Arrays.asList("bool", "str", "int", "float", "literal", "varname", "existingvarlist");

	private List<Object> m_vallist;
	private String m_ktype;
	private String m_kwd;
	private String m_subc;
	private String m_var;

	private boolean m_islist;

	public TemplateClass(String kwd, String subc, String var, String ktype, boolean islist, List<Object> vallist) {
		// An unknown type is only printed as a stack trace; the object is still built with that
		// type.
		if (!ktypes.contains(ktype)) {
			try {
				throw new Exception("option type must be in: " + ktypes.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		m_ktype = ktype;
		m_kwd = kwd;
		m_subc = subc;
		m_var = var;
		m_islist = islist;
	
		m_vallist = vallist;

		// A bool given no value list allows true, false, yes and no.
		if (ktype.equals("bool") && null == m_vallist) {
			Object[] tmparr = {"true", "false", "yes", "no"};
			m_vallist = Arrays.asList(tmparr);
		} else if (Arrays.asList("int", "float").contains(ktype)) {
			Object startval = null;
			Object endval = null;

			if(ktype.equals("int")) {
				startval = new Integer(1 + (int)Math.pow(-2.0, 31.0));
				endval = new Integer((int)(Math.pow(2.0, 31.0)-1));
				Object[] tempval = {startval, endval};

				m_vallist = Arrays.asList(tempval);
			} else {
				startval = new Double(-1e308);
				endval = new Double(1e308);
				Object[] tempval = {startval, endval};

				m_vallist = Arrays.asList(tempval);
			}

			// A one-element list sets the low bound. With two elements, a null first entry keeps
			// the default low bound and the second sets the high bound. A null list throws inside
			// the try and leaves the defaults.
			try {
				if (1 == vallist.size()) {
					m_vallist.set(0, vallist.get(0));
				} else if (2 == vallist.size()) {
					if (null != vallist.get(0)) {
						m_vallist.set(0, vallist.get(0));
					}

					m_vallist.set(1, vallist.get(1));
				}
			} catch (Exception e) {
			}
		}
	}

	public void parse(Hashtable<String, Object> templatedic) {
		String[] tempnamelist = new String[templatedic.size()];
		templatedic.keySet().toArray(tempnamelist);
		String tempnames = tempnamelist[0];

		if ("TOKENLIST" == tempnames) {
			tempnames = "";
		}
	}
	
	//Getter methods
	String getSubc() {
		return m_subc;
	}

	String getKwd() {
		return m_kwd;
	}

	String getKtype() {
		return m_ktype;
	}

	List<Object> getVallist() {
		return m_vallist;
	}
	
	String getVar() {
		return m_var;
	}

	boolean getIslist() {
		return m_islist;
	}	
}
