package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Map;

public class Variable {

	private String name = null;
	private int varType = 0;
	private VariableFormat formatType = VariableFormat.F;
	private int formatWidth = 8;
	private int formatDecimal = 2;
	private String varLabel = null;
	private Alignment align = Alignment.RIGHT;
	private MeasurementLevel measureLevel = MeasurementLevel.UNKNOWN;
	private VariableRole varRole = VariableRole.INPUT;
	private Map<String, String> strValueLabels = null;
	private Map<Double, String> numValueLabels = null;
	private double[] numMissingValues = null;
	private NumericMissingValueType numMissingType = NumericMissingValueType.NONE;
	private String[] strMissingValues = null;
	private ArrayList<VarAttributes> varAttributes = new ArrayList<VarAttributes>();

	/**
	 * Create a Variable object
	 *  
	 * @param name
	 * @param varType
	 */
    public Variable (String name, int varType)  throws StatsException {
        this.name = name;
        this.varType = varType;
        // String variables get format A, 0 decimals, and a width equal to their length.
        if (varType != 0) {
            this.setFormatType(VariableFormat.A);
            this.setFormatDecimal(0);
            this.setFormatWidth(varType);
        }
    }
    
	/**
	 * Create a string Variable object 
	 * 
	 * @param name
	 * @param formatType
	 * @param varType
	 * @param label
	 * @param alignment
	 * @param measure
	 * @param role
	 * @param values
	 * @param missing
	 */
	public Variable(String name, VariableFormat formatType, int varType,
			String label, Alignment alignment, MeasurementLevel measure,
			VariableRole role, Map<String, String> values,
			String[] missing) {
		this.name = name;
		this.varType = varType;
		this.formatType = formatType;
		this.formatWidth = varType;
		this.formatDecimal = 0;
		this.varLabel = label;
		this.align = alignment;
		this.measureLevel = measure;
		this.varRole = role;
		this.strValueLabels = values;
		this.strMissingValues = missing;
	}

	/**
	 * Create a numeric Variable object
	 * 
	 * @param name
	 * @param formatType
	 * @param width
	 * @param decimal
	 * @param label
	 * @param alignment
	 * @param measure
	 * @param role
	 * @param values
	 * @param missingType
	 * @param missing
	 */
	public Variable(String name, VariableFormat formatType, int width,
			int decimal, String label, Alignment alignment,
			MeasurementLevel measure, VariableRole role,
			Map<Double, String> values,
			NumericMissingValueType missingType, double[] missing) {
		// varType is left at 0, so this object counts as numeric.
		this.name = name;
		this.formatType = formatType;
		this.formatWidth = width;
		this.formatDecimal = decimal;
		this.varLabel = label;
		this.align = alignment;
		this.measureLevel = measure;
		this.varRole = role;
		this.numMissingType = missingType;
		this.numValueLabels = values;
		this.numMissingValues = missing;
	}

	/**
	 * Get the name of this variable object
	 * 
	 * @return name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the name of this variable object
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the format type of this variable object
	 * 
	 * @return formatType
	 */
	public VariableFormat getFormatType() {
		return this.formatType;
	}

	/**
	 * Get the type of this variable object
	 * 
	 * @return type
	 */
	public int getVarType() {
		return this.varType;
	}

	/**
	 * Set the format type of this variable object
	 * 
	 * @param formatType
	 */
	public void setFormatType(VariableFormat formatType) {
		this.formatType = formatType;
	}

	/**
	 * Get the format width of this variable object
	 * 
	 * @return width
	 */
	public int getFormatWidth() {
		return this.formatWidth;
	}

	/**
	 * Set the format width of this variable object
	 * 
	 * @param formatWidth
	 */
	public void setFormatWidth(int formatWidth) {
		this.formatWidth = formatWidth;
	}

	/**
	 * Get the format decimal of this variable object
	 * 
	 * @return decimal
	 * @throws StatsException 
	 */
	public int getFormatDecimal() throws StatsException {
		return this.formatDecimal;
	}

	/**
	 * Set the format decimal of this variable object
	 * 
	 * @param formatDecimal
	 */
	public void setFormatDecimal(int formatDecimal) {
		this.formatDecimal = formatDecimal;
	}

	/**
	 * Get the label of this variable
	 * 
	 * @return label
	 */
	public String getVarLabel() {
		return this.varLabel;
	}

	/**
	 * Set the variable label of this variable object
	 * 
	 * @param varLabel
	 */
	public void setVarLabel(String varLabel) {
		this.varLabel = varLabel;
	}

	/**
	 * Get the alignment of this variable object
	 * 
	 * @return align
	 */
	public Alignment getAlign() {
		return this.align;
	}

	/**
	 * Set the alignment of this variable object
	 * 
	 * @param align
	 */
	public void setAlign(Alignment align) {
		this.align = align;
	}

	/**
	 * Get the measure level of this variable object
	 * 
	 * @return level
	 */
	public MeasurementLevel getMeasureLevel() {
		return this.measureLevel;
	}

	/**
	 * Set the measure level of this variable object
	 * 
	 * @param measureLevel
	 */
	public void setMeasureLevel(MeasurementLevel measureLevel) {
		this.measureLevel = measureLevel;
	}

	/**
	 * Get the role of this variable object
	 * 
	 * @return role
	 */
	public VariableRole getVarRole() {
		return this.varRole;
	}

	/**
	 * Set the role of this variable object
	 * 
	 * @param varRole
	 */
	public void setVarRole(VariableRole varRole)
	{
		this.varRole = varRole;
	}
	
	/**
	 * Get the value label of this string variable object
	 * 
	 * @return valueLabel
	 * @throws StatsException
	 */
	public Map<String, String> getStrValueLabels() throws StatsException {
		if (isNumVariable())
			throw new StatsException(1011);
		return this.strValueLabels;
	}

	/**
	 * Set the value label of this string variable object
	 * 
	 * @param values
	 * @throws StatsException
	 */
	public void setStrValueLabels(Map<String, String> values) throws StatsException {
		if (isNumVariable())
			throw new StatsException(1011);
		this.strValueLabels = values;
	}

	/**
	 * Get the value label of this numeric variable object
	 * 
	 * @return valueLabel
	 * @throws StatsException
	 */
	public Map<Double, String> getNumValueLabels() throws StatsException {
		if (!isNumVariable())
			throw new StatsException(1012);
		return this.numValueLabels;
	}

	/**
	 * Set the value label of this numeric variable object
	 * 
	 * @param values
	 * @throws StatsException
	 */
	public void setNumValueLabels(Map<Double, String> values)
			throws StatsException {
		if (!isNumVariable())
			throw new StatsException(1012);
		this.numValueLabels = values;
	}

	/**
	 * Set the missing values of this numeric variable object
	 * 
	 * @param missing
	 * @param type
	 * @throws StatsException
	 */
	public void setNumericVarMissingValues(double[] missing, NumericMissingValueType type) throws StatsException{
		if (!isNumVariable())
			throw new StatsException(1014);
		this.numMissingType = type;
		// A null array throws NullPointerException. An empty array leaves the earlier values in
		// place, although the type is still updated.
		int size = missing.length;
		if (size > 0) {
			this.numMissingValues = new double[size];
			for (int i=0; i<size; i++)
				this.numMissingValues[i] = missing[i];
		}
	}

	/**
	 * Get the missing values of this numeric variable object
	 * 
	 * @return missing
	 * @throws StatsException
	 */
	public double[] getNumericVarMissingValues() throws StatsException {
		if (!isNumVariable())
			throw new StatsException(1014);
		return this.numMissingValues;
	}

	/**
	 * Get the missing value type of this numeric variable object
	 * 
	 * @return type
	 * @throws StatsException
	 */
	public NumericMissingValueType getNumericMissingValuesType() throws StatsException {
		if (!isNumVariable())
			throw new StatsException(1015);
		return this.numMissingType;
	}

	/**
	 * Set the missing value of this string variable object
	 * 
	 * @param missing
	 * @throws StatsException
	 */
	public void setStringVarMissingValues(String[] missing) throws StatsException {
		if (isNumVariable())
			throw new StatsException(1013);
		// An empty array leaves the existing values unchanged. A null array throws.
		int size = missing.length;
		if (size > 0) {
			this.strMissingValues = new String[size];
			for (int i=0; i<size; i++)
				this.strMissingValues[i] = missing[i];
		}
	}

	/**
	 * Get the missing value of this string variable object
	 * 
	 * @return missing
	 * @throws StatsException
	 */
	public String[] getStringVarMissingValues() throws StatsException {
		if (isNumVariable())
			throw new StatsException(1013);
		return this.strMissingValues;
	}

	/**
	 * Get the variable attributes
	 * 
	 * @return names
	 */
	public String[] getVariableAttributeNames() {
		// This returns null rather than an empty array when there are no attributes.
		String[] names = null;
		int size = this.varAttributes.size();
		if (size != 0) {
			names = new String[size];
			for (int i=0; i < size; i++)
				names[i] = (this.varAttributes.get(i))
						.getAttributeName();
		}
		return names;
	}

	/**
	 * Get variable attribute value
	 * 
	 * @param name
	 * @return values
	 */

	public String[] getVariableAttributeValue(String name) {
		String[] attValues = null;
		// Names are meant to be unique. Without a match the result is null.
		for (VarAttributes attribute : this.varAttributes) {
			if (attribute.getAttributeName().equals(name)) {
				ArrayList<String> valueList = attribute
						.getAttributeValues();
				int size = valueList.size();
				attValues = new String[size];
				for (int i=0; i < size; i++) {
					attValues[i] = valueList.get(i);
				}
			}
		}
		return attValues;
	}

	/**
	 * Set variable attribute of this object
	 * 
	 * @param name
	 * @param value
	 * @param index
	 */
	public void setVariableAttributes(String name, String value, int index) {
		// The flag stays true when no attribute of that name exists, and a new one is then
		// appended.
		boolean flag = true;
		for (int i = 0, size = this.varAttributes.size(); i < size; i++) {
			if (this.varAttributes.get(i).getAttributeName().equals(name)) {
				this.varAttributes.get(i)
						.addVariableAttributes(value, index);
				flag = false;
				break;
			}
		}

		if (flag) {
			VarAttributes newAttr = new VarAttributes(name);
			newAttr.addVariableAttributes(value, index);
			this.varAttributes.add(newAttr);
		}
	}

	/** 
	 * Get the variable is numeric or not
	 * 
	 * @return true if the variable is numeric
	 */
	private boolean isNumVariable() {
		if (this.varType == 0)
			return true;
		else
			return false;
	}
	
}
