/*
 * Stores one variable's metadata (name, format, width, decimals, label, measurement level, role,
 * alignment) in nullable fields with plain accessors, plus a list of named custom attributes whose
 * values are kept by column index. setVariableAttributes merges a value into the entry with the
 * same name or appends a new entry, and the two attribute readers return null rather than empty
 * arrays when nothing matches.
 */
package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Abstract super class that is used to create variables and its attributes to be read/write into
 * front end
 */
abstract class StatsVariable
	{
	private String mName = null;
	private VariableFormat mFormatType = null;
	private Integer mFormatWidth = null;
	private Integer mFormatDecimal = null;
	private String mVariableLabel = null;
	private MeasurementLevel mMeasurementLevel = null;
	/**
	 * Starts empty; insertion order is the order in which getVariableAttributeNames reports the
	 * names.
	 */
	private ArrayList<VarAttributes> mVariableAttributes = new ArrayList<>();
	private VariableRole mVariableRole = null;
	private Alignment mAlignment = null;

	private Alignment align = Alignment.RIGHT;
	private MeasurementLevel measureLevel = MeasurementLevel.UNKNOWN;
	private VariableRole varRole = VariableRole.INPUT;
	private Map<String, String> strValueLabels = null;
	private Map<Double, String> numValueLabels = null;
	private double[] numMissingValues = null;
	private NumericMissingValueType numMissingType = NumericMissingValueType.NONE;
	private String[] strMissingValues = null;

	public String getName()
		{
		return mName;
		}

	public void setName(String mName)
		{
		this.mName = mName;
		}

	public VariableFormat getFormatType()
		{
		return mFormatType;
		}

	public void setFormatType(VariableFormat mFormatType)
		{
		this.mFormatType = mFormatType;
		}

	public Integer getFormatDecimal()
		{
		return mFormatDecimal;
		}

	public void setFormatDecimal(Integer mFormatDecimal)
		{
		this.mFormatDecimal = mFormatDecimal;
		}

	public Integer getFormatWidth()
		{
		return mFormatWidth;
		}

	public void setFormatWidth(Integer mFormatWidth)
		{
		this.mFormatWidth = mFormatWidth;
		}

	public String getVariableLabel()
		{
		return mVariableLabel;
		}

	public void setVariableLabel(String mVariableLabel)
		{
		this.mVariableLabel = mVariableLabel;
		}

	public MeasurementLevel getMeasurementLevel()
		{
		return mMeasurementLevel;
		}

	public void setMeasurementLevel(MeasurementLevel mMeasurementLevel)
		{
		this.mMeasurementLevel = mMeasurementLevel;
		}

	public void addVarAttributes(VarAttributes attr)
		{
		// contains relies on VarAttributes equality, so what counts as a duplicate depends on that
		// class's equals.
		if(!mVariableAttributes.contains(attr))
			{
			mVariableAttributes.add(attr);
			}
		}

	public void setVariableAttributes(String attributeName, String attributeValue, int iCol)
		{
		// Linear search by name: the first entry with the same name takes the value at iCol, and
		// the method returns. For example, setting "color" to "red" at column 0 and then to "blue"
		// at column 1 puts both values into one entry, while a new name appends a second entry.
		int numAttr = mVariableAttributes.size();
		for(int i = 0; i < numAttr; i++)
			{
			if(mVariableAttributes.get(i).getAttributeName().equals(attributeName))
				{
				mVariableAttributes.get(i).addVariableAttributes(attributeValue, iCol);
				return;
				}
			}
		// create a new VarAttributes object:
		VarAttributes newAttr = new VarAttributes(attributeName);
		newAttr.addVariableAttributes(attributeValue, iCol);
		mVariableAttributes.add(newAttr);
		}

	public String[] getVariableAttributeNames()
		{
		String[] ret = null;
		int numAttr = mVariableAttributes.size();
		// An empty list yields null, not a zero-length array, so callers must check for null.
		if(numAttr != 0)
			{
			ret = new String[numAttr];
			for(int i = 0; i < numAttr; i++)
				{
				ret[i] = mVariableAttributes.get(i).getAttributeName();
				}
			}
		return ret;
		}

	public String[] getVariableAttributeValues(String attributeName)
		{
		String[] varAttributes = null;
		if(mVariableAttributes == null)
			{
			return null;
			}
		else
			{
			Iterator<VarAttributes> iterVarAttributes = mVariableAttributes.iterator();
			while(iterVarAttributes.hasNext())
				{
				VarAttributes a = iterVarAttributes.next();
				// The loop does not stop at a match, so if two entries share a name (possible
				// through addVarAttributes), the last one's values are returned; a matching entry
				// with no values returns null at once.
				if(a.getAttributeName().equals(attributeName))
					{
					ArrayList attrValList = a.getAttributeValues();
					int size = attrValList.size();
					if(size == 0)
						{
						return null;
						}
					varAttributes = new String[size];
					for(int i = 0; i < size; i++)
						{
						// Each stored value is cast to String, so a non-String element would throw
						// ClassCastException here.
						varAttributes[i] = (String)attrValList.get(i);
						}
					}
				}
			}
		return varAttributes;
		}

	public VariableRole getVariableRole()
		{
		return mVariableRole;
		}

	public void setVariableRole(VariableRole mVariableRole)
		{
		this.mVariableRole = mVariableRole;
		}

	public Alignment getAlignment()
		{
		return mAlignment;
		}

	public void setAlignment(Alignment mAlignment)
		{
		this.mAlignment = mAlignment;
		}
	}
