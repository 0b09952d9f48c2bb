package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Map;

/**
 * Wrapper for variable attributes such as variable name, format etc.<br>
 * For a string variable, let len be the length of the variable.
 *  <ul>
 *  <li> Alignment by default is Alignment.RIGHT
 *  <li> formatWidth = len
 *  <li> formatType = VariableFormat.A
 *  <li> formatDecimal=0
 *  </ul>
 *  
 *  For a numeric variable
 *  <ul>
 *  <li>formatType = VariableFormat.F
 *  <li>formatWidth = 8
 *  <li>formatDecimal=2
 *  <li>measureLevel=UNKNOWN
 *  <li>varRole=INPUT
 *  </ul>
 */

public class Variable
{
	private String              name;          //Variable name
	private int                 varType;       //Variable type For numeric =0 string = length of the variable
	private VariableFormat      formatType = VariableFormat.F;    //Variable format type
	private int                 formatWidth = 8;   //Format width
	private int                 formatDecimal = 2; //Format decimal
	private String              varLabel;      //Variable label
	private Alignment           align = Alignment.RIGHT;         //Field alignment
	private MeasurementLevel    measureLevel = MeasurementLevel.UNKNOWN;  //Measurement level
	private VariableRole        varRole = VariableRole.INPUT;       //Variable role
	private Map<String, String> strValueLabels;//Variable labels for string variable
	private Map<Double, String> numValueLabels;//Variable labels for numeric variable
	private double[]            numMissingValues;//Missing values for a numeric variable
	private NumericMissingValueType numMissingType = NumericMissingValueType.NONE;//Missing values type for a numeric variable
	private String[]            strMissingValues;//Missing values for a string variable
	private ArrayList<VarAttributes> varAttributes = new ArrayList<VarAttributes>();//Custom attributes
	
	
	/**
	 *   Variable object to be used by the writer API<br><br>
	 *   
	 *   For a string variable, let len be the length of the variable<br>
	 *  <ul>
	 *  <li> Alignment by default is Alignment.RIGHT
	 *  <li> formatWidth = len
	 *  <li> formatType = VariableFormat.A
	 *  <li> formatDecimal=0
	 *  </ul>
	 * @param name Name of the variable
	 * @param varType Length of a string variable. Set it to 0 for a numeric variable
	 * @throws StatsException
	 */
	public Variable (String name, int varType) throws StatsException
	{ 
		this.name = name;
		this.varType = varType;	
		
		this.strValueLabels = null;
		this.numValueLabels = null;	
		this.numMissingValues = null;
		this.numMissingType = NumericMissingValueType.NONE;
		this.strMissingValues = null;
		this.varAttributes = new ArrayList<VarAttributes>();
		
		this.varLabel = null;
		this.align = Alignment.RIGHT;
		this.measureLevel = MeasurementLevel.UNKNOWN;
		this.varRole = VariableRole.INPUT;
		
		//For a string variable the following values are chosen by default:
		if (this.varType != 0)
		{
			this.setFormatType (VariableFormat.A);
			this.setFormatDecimal (0);
			this.setFormatWidth (this.varType);
		}
	}
	
	/**
	 * Constructor for a string variable. The format width is taken from varType and decimals are
	 * forced to 0. The numeric label and missing-value fields stay null, and the missing-value
	 * type keeps its NONE default.
	 */
	public Variable (String name, VariableFormat formatType, int varType, String varLabel, Alignment align,
			MeasurementLevel measurLevel, VariableRole varRole, Map<String, String> strValueLabels, String[] strMissingValues)
	{
		this.name = name;
		this.varType = varType;
		this.formatType = formatType;
		this.formatWidth = varType;
		this.formatDecimal = 0;
		
		this.varLabel = varLabel;
		this.align = align;
		this.measureLevel = measurLevel;
		this.varRole = varRole;
		this.strValueLabels = strValueLabels;
		this.strMissingValues = strMissingValues;
		
		this.numMissingValues = null;
		this.numValueLabels = null;
	}
	
	/**
	 * Variable information for a numeric variable.
	 * @param name Name of the variable
	 * @param formatType Variable format type such as F, DOLLAR or DATETIME
	 * @param formatWidth Variable display width
	 * @param formatDecimal Number of decimal places
	 * @param varLabel variable label.Set it to null if not needed. 
	 * @param align Field alignment
	 * @param measureLevel Measurement level such as NOMINAL
	 * @param varRole Variable role such as INPUT or TARGET
	 * @param valueLabels value/label pair for a numeric variable
	 * @param numMissingType Missing values type for a numeric variable
	 * @param numMissingValues Missing values for a numeric variable
	 */
	public Variable (String name, VariableFormat formatType, int formatWidth, int formatDecimal,
			String varLabel, Alignment align, MeasurementLevel measureLevel, VariableRole varRole,
			Map<Double, String> valueLabels, NumericMissingValueType numMissingType, double[] numMissingValues) {
		this.name = name;
		this.formatType = formatType;
		this.formatWidth = formatWidth;
		this.formatDecimal = formatDecimal;
		this.varLabel =  varLabel;
		this.align = align;
		this.measureLevel = measureLevel;
		this.varRole = varRole;
		this.numMissingType = numMissingType;
		this.numValueLabels = valueLabels;
		this.numMissingValues = numMissingValues;

		// Fixed at 0 so the numeric accessors work and the string accessors throw.
		this.varType = 0;
		this.strValueLabels = null;
		this.strMissingValues = null;
	}
		
		
	/**
	 *  Gets the name of the variable
	 * @return variable name
	 */
	
	public String getName()
	{
		return name;
	}
	
	/**
	 * Sets the variable name
	 * @param name new variable name
	 */
	
	public void setName (String name)
	{
		this.name = name;
	}
	
	/**
	 * Gets the format type
	 * @return format type
	 */
	
	public VariableFormat getFormatType ()
	{
		return formatType;
	}
	
	
	/**
	 * Gets the variable type. It could be 0 for a numeric variable or the length of the string variable
	 * @return the variable type
	 */
	
	public int getVarType ()
	{
		return varType;
	}

	/**
	 * Sets the format type
	 * @param formatType format type
	 */
	
	public void setFormatType (VariableFormat formatType)
	{
		this.formatType = formatType;
	}
	
	/**
	 * Gets the format width such as the value 6 in F6.2
	 * @return format width
	 */
	
	public int getFormatWidth()
	{
		return formatWidth;
	}
	
	/**
	 * Sets the format width
	 * @param formatWidth format width
	 */
	
	public void setFormatWidth (int formatWidth)
	{
		this.formatWidth = formatWidth;
	}
	
	/**
	 * Gets the format decimal such as the value 2 in F6.2
	 * @return format decimal
	 * @throws StatsException  
	 */
	
	public int getFormatDecimal ()  throws StatsException
	{
		return formatDecimal;
	}
	
	/**
	 * Sets the format decimal
	 * @param formatDecimal format decimal
	 */
	
	public void setFormatDecimal (int formatDecimal)
	{
		this.formatDecimal = formatDecimal;
	}
	
	/**
	 * Gets the variable label
	 * @return variable label
	 */
	
	public String getVarLabel()
	{
		return varLabel;
	}
	
	/**
	 * Sets the variable label
	 * @param varLabel variable label
	 */
	
	public void setVarLabel(String varLabel)
	{
		this.varLabel = varLabel;
	}
	
    public Alignment getAlign() 
    {
		return align;
	}
	
	
	/**
	 * Sets the field alignment
	 * @param align field alignment
	 */
	
	public void setAlign(Alignment align)
	{
		this.align = align;
	}
	
	/**
	 * Gets the measurement level
	 * @return the measurement level
	 */
	
	public MeasurementLevel getMeasureLevel()
	{
		return measureLevel;
	}
	
	/**
	 * Sets the measurement level
	 * @param measureLevel the measurement level
	 */
	
	public void setMeasureLevel (MeasurementLevel measureLevel)
	{
		this.measureLevel = measureLevel;
	}
	
	/**
	 * Gets the variable role
	 * @return variable role
	 */
	
	public VariableRole getVarRole()
	{
		return varRole;
	}
	
	/**
	 * Sets the variable role
	 * @param varRole variable role
	 */
	
	public void setVarRole(VariableRole varRole)
	{
		this.varRole = varRole;
	}
	
	/**
	 * Gets a fixed set of string value labels as map of (value, label).
	 * @return map of the value labels
	 * @throws StatsException if it is a numeric variable
	 */
	
	public Map<String, String> getStrValueLabels() throws StatsException
	{
		/*****************************************************************
		 * If the variable is numeric StatsException should be thrown
		 * since this method is intended to be invoked for string variables.
		 ******************************************************************/
		
		if (isNumVariable())
		{
			// Each accessor pair uses its own code: 1011 string value labels, 1012 numeric value
			// labels, 1013 string missing values, 1014 numeric missing values, 1015 missing-value
			// type.
			throw new StatsException(1011);
		}
		return strValueLabels;
	}
	
	
	/**
	 * Sets the string value labels. A fixed set of string value labels is specified as map of (value, label).
	 * @param strValueLabels
	 * @throws StatsException if it is a numeric variable
	 */
	
	public void setStrValueLabels (Map<String, String> strValueLabels) throws StatsException
	{
		/*****************************************************************
		 * If the variable is numeric StatsException should be thrown
		 * since this method is intended to be invoked for string variables.
		 *****************************************************************/
		if (isNumVariable())
		{
			throw new StatsException(1011);
		}
		
		this.strValueLabels = strValueLabels;
	}
	
	/**
	 * Gets the numeric value labels
	 * @return map of the value labels
	 * @throws StatsException if it is a string variable
	 */
	
	public Map<Double, String> getNumValueLabels() throws StatsException
	{
		/*****************************************************************
		 * If the variable is a string StatsException should be thrown
		 * since this method is intended to be invoked for a numeric variable.
		 *****************************************************************/
		if (!isNumVariable())
		{
			throw new StatsException(1012);
		}
		return numValueLabels;
	}
	
	
	/**
	 * Sets the numeric value labels. A fixed set of numeric value labels is specified as map of (value, label)
	 * @param numValueLabels
	 * @throws StatsException if it is a string variable
	 */
	
	public void setNumValueLabels (Map<Double, String> numValueLabels) throws StatsException
	{
		/*****************************************************************
		 * If the variable is a string StatsException should be thrown
		 * since this method is intended to be invoked for a numeric variable.
		 *****************************************************************/
		if (!isNumVariable())
		{
			throw new StatsException(1012);
		}
		
		this.numValueLabels = numValueLabels;
	}
	
	/**
	 * Sets the numeric missing values
	 * @param numMissingValues Array of missing values
	 * @param numMissingType numeric Missing values type
	 * @throws StatsException if it is a string variable
	 */
	public void setNumericVarMissingValues (double []  numMissingValues, NumericMissingValueType numMissingType) throws StatsException
	{
		/*****************************************************************
		 * If the variable is a string StatsException should be thrown
		 * since this method is intended to be invoked for a numeric variable.
		 *****************************************************************/
		if (!isNumVariable())
		{
			throw new StatsException(1014);
		}
		
		// The type is stored even when the array is empty, and an empty array leaves any earlier
		// values in place. A null array throws NullPointerException.
		this.numMissingType = numMissingType;
		int len = numMissingValues.length;
		 
		 if (len > 0)
		 {	 
			 // The array is copied, so later changes by the caller do not reach this variable.
			 this.numMissingValues = new double [len];
			 for (int i = 0; i < len; i++)
			 {
				 this.numMissingValues[i] = numMissingValues[i];
			 }
	     }
	}
	
	/**
	 * Gets the numeric missing values
	 * @return array of missing values
	 * @throws StatsException  if it is a string variable
	 */
	
	public double [] getNumericVarMissingValues () throws StatsException
	{
		/*****************************************************************
		 * If the variable is a string StatsException should be thrown
		 * since this method is intended to be invoked for a numeric variable.
		 *****************************************************************/
		if (!isNumVariable())
		{
			throw new StatsException(1014);
		}
		// Returns the internal array itself, so changes made by the caller are kept.
		return numMissingValues;
	}
	
	/**
	 * Gets the numeric missing values type
	 * @return {@link NumericMissingValueType}
	 * @throws StatsException if it is a string variable
	 */
	
	public NumericMissingValueType getNumericMissingValuesType() throws StatsException
	{
		/*****************************************************************
		 * If the variable is a string StatsException should be thrown
		 * since this method is intended to be invoked for a numeric variable.
		 *****************************************************************/
		if (!isNumVariable())
		{
			throw new StatsException(1015);
		}
		return numMissingType;
	}
	
	
	/**
	 * Sets the string missing values
	 * @param strMissingValues
	 * @throws StatsException if it is a numeric variable
	 */
	public void setStringVarMissingValues (String[] strMissingValues)  throws StatsException
	{
		/*****************************************************************
		 * If the variable is a numeric StatsException should be thrown
		 * since this method is intended to be invoked for a string variable.
		 *****************************************************************/
		if (isNumVariable())
		{
			throw new StatsException(1013);
		}
		 int len = strMissingValues.length;
		 
		 // An empty array leaves earlier values in place, and a null array throws
		 // NullPointerException. A non-empty array is copied.
		 if (len > 0)
		 { 
			 this.strMissingValues = new String [len];
			 for (int i = 0; i < len; i++)
			 {
				 this.strMissingValues[i] = strMissingValues[i];
			 }
	     }
	}
	
	/**
	 * Gets the string missing values
	 * @return array of string missing values
	 * @throws StatsException if it is a numeric variable
	 */
	public String[] getStringVarMissingValues () throws StatsException
	{
		/*****************************************************************
		 * If the variable is a numeric StatsException should be thrown
		 * since this method is intended to be invoked for a string variable.
		 *****************************************************************/
		if (isNumVariable())
		{
			throw new StatsException(1013);
		}
		return strMissingValues;
	}
	
	/**
	 *  Gets the names of variable attributes specific to this variable
	 * @return array of variable attribute name
	 */
	
	public String[] getVariableAttributeNames ()
	{
		// Returns null rather than an empty array when there are no attributes.
		String[] varAttrNames = null;
		int len = varAttributes.size();
		
		if (len != 0)
		{
			varAttrNames = new String [len];
			
			for (int i = 0; i < len; i++)
			{
				varAttrNames[i] = varAttributes.get(i).getAttributeName();
			}
		}
		return varAttrNames;
	}
	
	
	/**
	 * Gets the attribute value of this variable, given the attribute name
	 * @param attrName variable attribute name
	 * @return array of attribute values
	 */
	
	public String[] getVariableAttributeValue (String attrName)
	{
		ArrayList<String> tempAttrValues = null;
		String[] attrValues = null;
		
		// Returns null when no attribute has this name. The name is matched case-sensitively. The
		// values are copied into a new array.
		for (VarAttributes varAttribute: varAttributes)
		{
			if (varAttribute.getAttributeName().equals(attrName)) 
			{
				tempAttrValues = varAttribute.getAttributeValues();
				int len = tempAttrValues.size();
				attrValues = new String [len];
				
				for (int i = 0; i < len; i++) 
				{
					attrValues[i] = tempAttrValues.get(i);
				}
			}
		}
		return attrValues;
	}
	
	
	/**
	 * Sets the variable attributes.
	 * @param attrName variable attribute name
	 * @param attrVal variable attribute value
	 * @param attrDetail attribute detail
	 */
	
	public void setVariableAttributes (String attrName, String attrVal, int attrDetail)
	{
		// An existing attribute with the same name gets the value appended instead of a new entry
		// being added, so names stay unique.
		for (int i = 0; i < varAttributes.size(); i++)
		{
			if (varAttributes.get(i).getAttributeName().equals(attrName))
			{
				varAttributes.get(i).addVariableAttributes(attrVal, attrDetail);
				return;
			}
		}
		
		VarAttributes varAttributes = new VarAttributes();
		varAttributes.setAttributeName(attrName);
		varAttributes.addVariableAttributes(attrVal, attrDetail);
		// The local variable hides the field, so this. is needed to reach the list.
		this.varAttributes.add(varAttributes);
	}
	
	//Returns true if it is a numeric variable
	private boolean isNumVariable()
	{
		// Only 0 means numeric; every other value, negative included, is treated as a string.
		if (this.varType == 0)
		{
			return true;
		}
		return false;
	}
}
