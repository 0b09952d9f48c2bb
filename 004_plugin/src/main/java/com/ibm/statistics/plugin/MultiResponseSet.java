package com.ibm.statistics.plugin;

/**
 * Holds the properties of one multiple response set. The getters are public but the setters are
 * package-private, so only code in this package fills an instance. Until it is set, `DataType`
 * reads as -1, `Code` as 0 and the other fields as null.
 */
public class MultiResponseSet {

	private String Label=null;
    private int Code=0;
    private String CountedValue=null;
    private int DataType = -1;
    private String[] ElemVarNames=null;
    
    public String getLabel() {
		return Label;
	}
	void setLabel(String label) {
		Label = label;
	}
	public int getCode() {
		return Code;
	}
	void setCode(int code) {
		Code = code;
	}
	public String getCountedValue() {
		return CountedValue;
	}
	void setCountedValue(String countedValue) {
		CountedValue = countedValue;
	}
	public int getDataType() {
		return DataType;
	}
	void setDataType(int dataType) {
		DataType = dataType;
	}
	/**
	 * Returns the stored array itself, so changes made by a caller show up in this object.
	 */
	public String[] getElemVarNames() {
		return ElemVarNames;
	}
	void setElemVarNames(String[] elemVarNames) {
		ElemVarNames = elemVarNames;
	}
	
}
