package com.ibm.statistics.plugin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

/**
 * Sample usage
 *  <pre>{@code
 *   Cursor c = new Cursor("r");
 *   Case [] cases;
 *   cases = c.fetchCases(n);
 *   //process the case
 * }
 * </pre>
 */
public class Cursor  {
    private boolean isUserMissngInclude = false;
    private CURSOR_TYPE cursorType = null;
    private boolean isVariableCommited = false; //this supply to append variable, indicate if variable commited
    private boolean isVariableAdded = false;
    private int curCaseIndex = 0;
    private boolean isDateInclude = false;
    private boolean isAllocNewBufferCalled = false; //set once new variables have been added
    private FasterCursor fasterCursor = null;
    private ArrayList<Integer> cvtDates = new ArrayList<Integer>();
    private ArrayList<Integer> varFilter = new ArrayList<Integer>();

    enum CURSOR_TYPE {
        READ ("r"),
        WRITE ("w"),
        APPEND ("a");
        private String cursorType;
        CURSOR_TYPE(String cursorType) {
            this.cursorType = cursorType;
        }
        String getValue() {
            return this.cursorType;
        }
    }

    /**
     * Constructs a read Cursor on the active dataset.
     * @throws StatsException  1: backend not ready, 2: a DataUtil instance exists
     */
    public Cursor()
            throws StatsException{
        // The order matters: the backend must be ready and no DataUtil may be active before a
        // backend cursor is created.
        if(!XDAPI.isBackendReady()) {
            throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
        }
        if (XDAPI.isDataUtilExist()) {
            throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
        }
        this.cursorType = CURSOR_TYPE.READ;
        XDAPI.MakeCaseCursor(CURSOR_TYPE.READ.getValue());
        // -1 means no case has been fetched yet, and the first fetchOneCase moves it to 0.
        setCurCaseIndex(-1);
        fasterCursor = new FasterCursor(CURSOR_TYPE.READ.getValue());
    }

    /**
     * Constructs a Cursor with given access type on the active dataset.
     * @param accessType  access type ( r/a/w )
     * @throws StatsException  1: backend not ready, 2: a DataUtil instance exists, 3: given type not supported
     */
    public Cursor(String accessType)
            throws StatsException{
        if(!XDAPI.isBackendReady()) {
            throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
        }
        if (XDAPI.isDataUtilExist()) {
            throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
        }
        // The access type is matched without regard to case, and the original string is passed on
        // to the backend as given.
        if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
            this.cursorType = CURSOR_TYPE.READ;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
            this.cursorType = CURSOR_TYPE.WRITE;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())) {
            this.cursorType = CURSOR_TYPE.APPEND;
        } else {
            throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
        }

        XDAPI.MakeCaseCursor(accessType);
        setCurCaseIndex(-1);
        fasterCursor = new FasterCursor(accessType);
    }

    /**
     * Constructs a Cursor with given access type on the active dataset.
     * @param accessType  access type ( r/w )
     * @param indices array of date typed columns' indices
     * @throws StatsException  if the access type is invalid or an index is invalid
     */
    public Cursor(String accessType, int indices [])
            throws StatsException{
        if(!XDAPI.isBackendReady()) {
            throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
        }
        if (XDAPI.isDataUtilExist()) {
            throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
        }
        if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
            this.cursorType = CURSOR_TYPE.READ;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
            this.cursorType = CURSOR_TYPE.WRITE;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())) {
            // Date conversion is not offered for append cursors, so "a" is rejected here with its
            // own error code.
            throw new StatsException(ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
        } else {
            throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
        }
        // The allowed indices run from 0 to variableCount minus 1, and every given index must fall
        // in that range. Duplicate indices pass this check.
        ArrayList<Integer> AllVar = new  ArrayList<Integer>();
        int variableCount= StatsUtil.getVariableCount();
        for (int i = 0; i < variableCount; i++) {
            AllVar.add(i);
        }

        ArrayList<Integer> inputVar = new  ArrayList<Integer>();
        for (int i = 0;i < indices.length; i++) {
            inputVar.add(indices[i]);
        }

        // Any out-of-range index makes the whole constructor fail before a cursor is created.
        if (!AllVar.containsAll(inputVar)) throw new StatsException(ErrorCode.INVALID_CVTDATES.getValue());

        cvtDates.clear();
        String varFmt = null;
        // Indices whose format is not a date format are dropped without error. A duplicated date
        // index is added twice and would be converted twice.
        for (int index : indices) {
            varFmt = StatsUtil.getVariableFormat(index).toString();
            if (XDAPI.isDateVariable(varFmt)) {
                cvtDates.add(index);
            }
        }

        XDAPI.MakeCaseCursor(accessType);
        setCurCaseIndex(-1);
        fasterCursor = new FasterCursor(accessType);
    }


    /**
     * Constructs a read or write cursor. When cvtDates is true, every variable with a date format
     * is converted on fetch.
     */
    public Cursor(String accessType, boolean cvtDates)
            throws StatsException{
        if(!XDAPI.isBackendReady()) {
            throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
        }
        if (XDAPI.isDataUtilExist()) {
            throw new StatsException(ErrorCode.CANNOT_CREATE_CURSOR_WITH_DATAUTIL_EXIST.getValue());
        }
        if (accessType.toLowerCase().equals(CURSOR_TYPE.READ.getValue())) {
            this.cursorType = CURSOR_TYPE.READ;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.WRITE.getValue())) {
            this.cursorType = CURSOR_TYPE.WRITE;
        } else if (accessType.toLowerCase().equals(CURSOR_TYPE.APPEND.getValue())) {
            throw new StatsException(ErrorCode.INVALID_CVTDATES_ACCESSTYPE.getValue());
        } else {
            throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
        }
        if (cvtDates) {
            collectDateVariable();
        }
        // The flag is stored so that a later open() collects the date variables again.
        setDateInclude(cvtDates);
        XDAPI.MakeCaseCursor(accessType);

        setCurCaseIndex(-1);
        fasterCursor = new FasterCursor(accessType);
    }

    /**
     * Returns the number of cases in the active dataset.
     * @return an intege.
     */
    public int getCaseCount() throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getCaseCountInProcDS();
    }

    /**
     * Close the Cusror.
     *
     */
    public void close() throws StatsException {
        // Only a write cursor flushes pending case records and drops fasterCursor, so writes
        // buffered in fasterCursor are lost if close is skipped. After this, fasterCursor is null
        // until open() is called.
        if(cursorType == CURSOR_TYPE.WRITE && fasterCursor != null) {
            fasterCursor.commitCaseRecord();
            fasterCursor = null;
        }

        // The backend cursor is removed only when one exists, so calling close twice does not
        // fail.
        if (StatsUtil.hasCursor()) {
            XDAPI.removeCaseCursor();
        }
        this.setCurCaseIndex(-1);
    }

    /**
     * open the Cusror.
     * @param accessType open cursor in given mode
     * @throws StatsException 1:cursor already open 2:no backend 3:invalid type
     */
    public void open(String accessType) throws StatsException {
        // Unlike the constructors, open() does not check for an existing DataUtil instance, and it
        // matches the access type case-sensitively, so "R" is rejected here but accepted by the
        // constructors.
        if (!XDAPI.isBackendReady()) { //if backend not ready
            throw new StatsException(ErrorCode.BACKEND_NOT_READY.getValue());
        }

        if (StatsUtil.hasCursor()) //if the cursor already open
            throw new StatsException(ErrorCode.CURSOR_ALREADY_OPEN.getValue());

        //check for access type
        if (accessType.equals(CURSOR_TYPE.READ.getValue())) {
            cursorType = CURSOR_TYPE.READ;
        } else if (accessType.equals(CURSOR_TYPE.WRITE.getValue())) {
            cursorType = CURSOR_TYPE.WRITE;
        } else if (accessType.equals(CURSOR_TYPE.APPEND.getValue())) {
            cursorType = CURSOR_TYPE.APPEND;
        }else {
            throw new StatsException(ErrorCode.INVALID_CURSOR_TYPE.getValue());
        }

        // Date variables are collected again on every open, so format changes made since the last
        // open are picked up.
        if (isDateInclude()) {
            collectDateVariable();
        }
        // The backend cursor must exist before fasterCursor is built on top of it.
        XDAPI.MakeCaseCursor(accessType);
        fasterCursor = new FasterCursor(accessType);
        setCurCaseIndex(-1);
    }

    /**
     * Return the variable count of the active dataset.
     *
     * @return      the variable count.
     */
    public int getVariableCount() throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return fasterCursor.getVariableCount();
    }

    /**
     * Return the VariableFormat of the given variable index.
     *
     * @param idx               the given varaible index.
     * @return                  the VariableFormat of current variable.
     */
    public VariableFormat getVariableFormat(int idx) throws StatsException {
        VariableFormat rtnFmt = null;

        // The backend format string is mapped to a VariableFormat by matching the enum name. If no
        // constant matches, the result is null.
        String strFmt = XDAPI.getVarFormatFromStr(getVariableFormatAsString(idx));

        VariableFormat fmts[] = VariableFormat.values();
        for(VariableFormat tm : fmts) {
            if (tm.toString().equals(strFmt)) {
                rtnFmt = tm;
                break;
            }
        }

        return rtnFmt;
    }

    /**
     * Return the VariableFormat of the given variable name.
     *
     * @param name                 the variable name.
     * @return                     the VariableFormat of current variable.
     */
    public VariableFormat getVariableFormat(String name) throws StatsException {
        int idx =  getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableFormat(idx);
    }

    /**
     * Return the VariableFormat width of  given variable index.
     *
     * @param idx                 the variable index.
     * @return                    the VariableFormat width.
     */
	public int getVariableFormatWidth(int idx) throws StatsException {
        return XDAPI.getVarFormatWidthFromStr(getVariableFormatAsString(idx));
    }
    /**
     * Return the VariableFormat width of given variable name.
     *
     * @param name                 the variable name.
     * @return                     the VariableFormat width.
     */
    public int getVariableFormatWidth(String name) throws StatsException {
        int idx =  getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableFormatWidth(idx);
    }

    /**
     * Return the VariableFormat decimal of the given variable index.
     *
     * @param idx                  the variable index.
     * @return                     the VariableFormat decimal.
     */
    public int getVariableFormatDecimal(int idx) throws StatsException {
        return XDAPI.getVarFormatDecimalFromStr(getVariableFormatAsString(idx));
    }
    /**
     * Return the VariableFormat decimal of the given variable name.
     *
     * @param name                 the variable name.
     * @return                     the VariableFormat decimal.
     */
    public int getVariableFormatDecimal(String name) throws StatsException {
        int idx =  getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableFormatDecimal(idx);
    }

    /**
     * Return the variable label by given variable index.
     *
     * @param idx               variable index
     * @return                  the variable label (string)
     */
    public String getVariableLabel(int idx) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getVariableLabelInProcDS(idx);
    }

    /**
     * Return the variable label by given variable name.
     *
     * @param name               variable name
     * @return                   the variable label (string)
     */
    public String getVariableLabel(String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableLabel(idx);
    }

    /**
     * Return the Variable's meas.
     * @param idx              Variable index
     * @return                 MeasurementLevel
     */
    public MeasurementLevel getVariableMeasurementLevel(int idx) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getVariableMeasurementLevelInProcDS(idx);
    }

    /**
     * Return the Variable's meas.
     * @param name             Variable name
     * @return                 MeasurementLevel
     */
    public MeasurementLevel getVariableMeasurementLevel(String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableMeasurementLevel(idx);
    }

    /**
     * Return the variable name by given index.
     *
     * @param idx               variable index
     * @return                  the variable name (string)
     */
    public String getVariableName(int idx) throws StatsException {
           if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        // Valid indices are 0 to getVariableCount() minus 1, counted by fasterCursor, so variables
        // added through this cursor are included.
        if (idx < 0 || idx >= fasterCursor.getVariableCount())
            throw new StatsException(ErrorCode.INVALID_INDEX.getValue());

        return fasterCursor.getVariableName(idx);
    }

    /**
     * Return the variable type by given index.
     *
     * @param idx               variable index
     * @return                  0, number; > 0 (integer), string
     */
    public int getVariableType(int idx) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getVariableTypeInProcDS(idx);
    }
    /**
     * Return the variable type by given name.
     *
     * @param name               variable name
     * @return                  0, number; > 0 (integer), string
     */
    public int getVariableType(String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        // The name overload asks fasterCursor, while the index overload asks the backend directly,
        // so the two can differ for variables that are not yet committed.
        return fasterCursor.getVariableType(idx);
    }
    /**
     * Return the string missing values of given variable index.
     *
     * @param idx          variable index
     * @return             the string missing values
     */
    public String [] getStringMissingValues(int idx) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        return XDAPI.getStringMissingValuesInProcDS(idx);
    }
    /**
     * Return the string missing values of given variable name.
     *
     * @param name                 variable name
     * @return                     the string missing values
     */
    public String[] getStringMissingValues(String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getStringMissingValues(idx);
    }
    /**
     * Return the numberl missing values of given variable index.
     *
     * @param idx          variable index
     * @return             the number missing values
     */

    public double [] getNumericMissingValues(int idx) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        return XDAPI.getNumericMissingValuesInProcDS(idx);
    }
    /**
     * Return the numberl missing values of given variable name.
     *
     * @param name                 variable name
     * @return                     the number missing values
     */
    public double [] getNumericMissingValues(String name) throws StatsException {
        int idx =  getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getNumericMissingValues(idx);
    }
    /**
     * Return the numberl missing values' type of given variable index.
     *
     * @param idx          variable index
     * @return             NumericMissingValuesType
     */
   public NumericMissingValueType getNumericMissingValuesType(int idx) throws StatsException {
       if (!StatsUtil.hasCursor()) {
           throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
       }

       return XDAPI.getNumericMissingValuesTypeInProcDS(idx);
   }
    /**
     * Return the missing values' type of given variable name.
     *
     * @param name                 variable name
     * @return                     NumericMissingValuesType
     */
    public NumericMissingValueType getNumericMissingValuesType(String name) throws StatsException{
        int idx =  getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getNumericMissingValuesType(idx);
    }

    /**
     * Return the values of a custom variable attribute by given index.
     *
     * @param idx               variable index
     * @param setName           attribute name
     * @return       string array of attribute values
     */
    public String[] getVariableAttributes(int idx, String setName) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getVariableAttributesInProcDS(idx, setName);
    }
   /**
    * Return the values of a custom variable attribute by given name.
    *
    * @param name               variable name
    * @param setName            attribute name
    * @return                   string array of attribute values
    */
    public String [] getVariableAttributes(String name, String setName) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableAttributes(idx, setName);
    }

    /**
     * Return custom variable attributes by given index.
     *
     * @param idx               variable index
     * @return       string array (attributeNames)
     */
    public String[] getVariableAttributeNames(int idx) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getVariableAttributeNamesInProcDS(idx);
    }
    /**
     * Return custom variable attributes by given name.
     *
     * @param name               variable name
     * @return       string array (attributeNames)
     */
    public String[] getVariableAttributeNames(String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getVariableAttributeNames(idx);
    }

    /**
     * Return variable role by given index
     *
     * @param idx               variable index
     * @return                  variable role
     */
     public VariableRole getVariableRole(int idx) throws StatsException {
    	 if (!StatsUtil.hasCursor()) 
               throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
           
    	 return XDAPI.getVariableRoleInProcDS(idx);
     }
     /**
      * Return varible role by given name
      *
      * @param name               variable name
      * @return                   variable role
      */
     public VariableRole getVariableRole(String name) throws StatsException {
         int idx = getIndexByVarName(name);
         if (idx == -1)
             throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
         return getVariableRole(idx);
     }

    /**
     * Return the document tag names in current process working dataset.
     *
     * @return      the document tag names in current process working dataset.
     */
    public String[] getDataFileAttributesNames() throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getDataFileAttributesNamesInProcDS();
    }

    /**
     * Return the document tag and value in current process working dataset with given tag name.
     * @param name  tag name.
     * @return      the document tag value in current process working dataset.
     */
    public String[] getDataFileAttributes(String name) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getDataFileAttributesInProcDS(name);
    }
    /**
     * Return the multi response set's names
     * @return  the multi response set's names
     */
    public String[] getMultiResponseSetNames() throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getMultiResponseSetNamesInProcDS();
    }
    /**
     * Return the multi response set by set name
     * @param name    multi response set name
     * @return        multi response set
     */
    public MultiResponseSet getMultiResponseSet(String name) throws StatsException {
        if (!StatsUtil.hasCursor())
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());

        return XDAPI.getMultiResponseSetInProcDS(name);
    }
///////////////////////////////////////////////////////////////////////////////////////////
//******* start : setting api
// setVariableNameAndType can extend/append variable to working Dataset
// commitVariable must be called after all appending for this dataset
///////////////////////////////////////////////////////////////////////////////////////////
    /**
     * set Variable name and type
     * @param name name of the created variable
     * @param type type of the created variable
     */

    public void setVariableNameAndType(String name, int type) throws StatsException {
        String [] names = new String[1];
        int [] types = new int[1];
        names[0] = name;
        types[0] = type;
        setVariableNameAndType(names, types);
    }
    /**
     * set Variable name and type
     * @param names      names of the created variables
     * @param types      types of the created variables
     */
    public void setVariableNameAndType(String names[], int types[]) throws StatsException {

        if (names == null || types == null) {
             throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());
        }
        if (names.length != types.length) {
            throw new StatsException(ErrorCode.INVALID_PARAMETERS.getValue());
        }
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVariableNameAndType(names, types);

        this.isVariableAdded = true;
        // This marks that new variables change the record layout. The flags lead reset() to commit
        // the variables before flushing cases.
        this.isAllocNewBufferCalled = true;
    }

    /**
     * commit a Variable to dataset, after all appending, need call this function to end the append
     */
    public void commitVariable() throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.commitVariable();
        // Clearing isVariableAdded stops reset() from committing the same variables a second time.
        isVariableCommited = true;
        isVariableAdded = false;
    }

    /**
     * set variable's alignment
     * @param name name of the variable
     * @param alignment alignment
     */
    public void setVariableAlignment(String name, Alignment alignment) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVariableAlignment(name, alignment);
    }

    /**
     * set variable label
     * @param name name of the variable
     * @param label Label of the variable
     */
    public void setVariableLabel(String name, String label) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVariableLabel(name, label);
    }
    /**
     * Return the string value label list of given variable index.
     *
     * @param varIndex          variable index
     * @return                  the string value label list
     */
    public Map<String, String> getStringValueLabels (int varIndex) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        return XDAPI.getStringValueLabels(varIndex);
    }

    /**
     * Return the string value label list of given variable name.
     *
     * @param name                 variable name
     * @return                     the string value label list
     */
    public Map<String,String> getStringValueLabels (String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getStringValueLabels(idx);
    }
    /**
     * Return the number value label list of given variable index.
     *
     * @param varIndex          variable index
     * @return                  the number value label list
     */

    public Map<Double, String> getNumericValueLabels (int varIndex) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        return XDAPI.getNumericValueLabels(varIndex);
    }
    /**
     * Return the number value label list of given variable name.
     *
     * @param name                 variable name
     * @return                     the number value label list
     */
    public Map<Double,String> getNumericValueLabels (String name) throws StatsException {
        int idx = getIndexByVarName(name);
        if (idx == -1)
            throw new StatsException(ErrorCode.VARIABLE_NAME_NOT_EXIST.getValue());
        return getNumericValueLabels(idx);
    }
    /**
     * Set a string variable's value label
     * @param name              Name of the string variable that have values to be labeled.
     * @param values            String value of the variable.
     * @param label             Label of the variable.
     */
    public void setStringVariableValueLabel(String name, String values, String label) throws StatsException {
    	 if (!StatsUtil.hasCursor()) {
             throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
         }
    	 checkAllowedCursorType(CURSOR_TYPE.WRITE);
         fasterCursor.setStringVariableValueLabel(name, values, label);  	 
    }

    /**
     * Set a numeric variable's value label
     * @param name              Name of the numeric variable that have values to be labeled.
     * @param values            Double value of the variable.
     * @param label             Label of the variable.
     */
    public void setNumericVariableValueLabel(String name, double values, String label) throws StatsException {
    	if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
    	checkAllowedCursorType(CURSOR_TYPE.WRITE);
   	 	fasterCursor.setNumericVariableValueLabel(name, values, label);
   }
    /**
     * Set the string missing values of given variable.
     *
     * @param name          variable name
     * @param values        the string missing values.
     */

    public void setVarStringMissingValues(String name, String[] values) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        // Between one and three string missing values are allowed.
        if (values.length < 1 || values.length > 3)
            throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());

        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVarStringMissingValues(name, values);
    }

    /**
     * Set the numeric missing values of given variable name.
     *
     * @param name                 variable name
     * @param values               the number missing values
     * @param type                 NumericMissingValuesType
     */
    public void setVarNumericMissingValues(String name, double[] values, NumericMissingValueType type) throws StatsException{
    	if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
    	// RANGE needs exactly two values (low, high), RANGE_DISCRETE needs three, and DISCRETE
    	// needs one to three.
    	if (type == NumericMissingValueType.NONE)
    		throw new StatsException(ErrorCode.MISSINGVALUE_TYPE_CANNOT_BE_NONE.getValue());
    	if ((type == NumericMissingValueType.RANGE) && (values.length != 2))
    		 throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
    	if ((type == NumericMissingValueType.RANGE_DISCRETE) && (values.length != 3))
   		 throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
    	if ((type == NumericMissingValueType.DISCRETE) && (values.length <1 || values.length > 3))
      		 throw new StatsException(ErrorCode.MISSINGVALUE_NUMBER_NOT_MATCH.getValue());
    	checkAllowedCursorType(CURSOR_TYPE.WRITE);
   	 	fasterCursor.setVarNumericMissingValues(name, values, type);
    }
    /**
     * Set variable's measurement level.
     * @param name          variable name
     * @param level         MeasurementLevel
     */
    public void setVariableMeasurementLevel(String name, MeasurementLevel level) throws StatsException {
    	if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
    	checkAllowedCursorType(CURSOR_TYPE.WRITE);
   	 	fasterCursor.setVariableMeasurementLevel(name, level);
    }

    /**
     * Set variable's role
     * @param name          variable name
     * @param role          VariableRole
     */

    public void setVariableRole(String name, VariableRole role) throws StatsException {
       if(!StatsUtil.hasCursor()) {
           throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
       }
       checkAllowedCursorType(CURSOR_TYPE.WRITE);
       fasterCursor.setVariableRole(name, role);
    }

    /**
     * Set variable's format.
     * @param name          variable name
     * @param format        VariableFormat
     * @param width         VariableFormat width
     * @param decimal       VariableFormat decimal
     */

    public void setVariableFormat(String name, VariableFormat format, int width, int decimal) throws StatsException {
        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVariableFormat(name, format, width, decimal);
    }

    /**
     * <p>Create a custom variable attribute, or change an existing custom variable attribute in a dataset.
     * <p>There must be a working dataset when using this function.
     * @param name   variable name
     * @param attributeName   name of the attribute.
     * @param attributeValue  attribute value.
     * @param arrayIndex    index of the attribute.
     */

    public void setVariableAttributes(String name, String attributeName, String attributeValue, int arrayIndex) throws StatsException {
        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE);
        fasterCursor.setVariableAttributes(name, attributeName, attributeValue, arrayIndex);

    }
//////////////////////////////////////////////////////////////////////////////////////////
//******* end : setting api
//////////////////////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////////////////////////////////////////
//******* start : setting api
// setValueNumeric, setValueString and commitCase will deal with value, they have
// different native calls according to Cursor type (WRITE and APPEND)
///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Assigns a numeric value to the given variable of the current case.
     *
     * @param name            the variable name
     * @param value           the numeric variable value
     */
    public void setValueNumeric(String name, double value) throws StatsException {
        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);

        // Type 0 means numeric, and any positive type is a string of that width.
        if (getVariableType(name) != 0)
            throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());

        // Append cursors write straight to the backend, while write cursors stage the value in
        // fasterCursor until commit or close.
        if(cursorType == CURSOR_TYPE.APPEND) {
            XDAPI.setValueNumeric(name, value);

        }

        if (cursorType == CURSOR_TYPE.WRITE) {
             fasterCursor.setValueNumeric(name, value);
        }
    }
    /**
     * Assigns a date value to the given date-formatted variable of the current case.
     *
     * @param name            the variable name
     * @param value           the date variable value
     */

    public void setValueNumeric(String name, Calendar value) throws StatsException {
        double fmtValue;

        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);
        VariableFormat vf = getVariableFormat(name);

        // Only date and time formats accept a Calendar. Every other format is rejected before the
        // value is converted.
        switch (vf) {
            case EDATE:
            case SDATE:
            case DATE:
            case TIME:
            case DATETIME:
            case ADATE:
            case JDATE:
            case DTIME:
            case WKDAY:
            case MONTH:
            case MOYR:
            case QYR:
            case WKYR:
                fmtValue = XDAPI.cvtSpssDatetime(value);
                break;
            default:
                throw new StatsException(ErrorCode.INVALID_VARIABLE_TYPE.getValue());
        }
        if (getVariableType(name) != 0)
            throw new StatsException(ErrorCode.ONLY_NUMERIC_VARIABLES_ALLOWED.getValue());

        // This always writes through the backend directly, even for a write cursor, unlike the
        // double overload, which goes through fasterCursor in write mode.
        XDAPI.setValueNumeric(name, fmtValue);
    }

    /**
     * Assigns a string value to the given variable of the current case.
     *
     * @param name            the variable name
     * @param value           the string variable value
     */
    public void setValueString(String name, String value) throws StatsException {
        // A null value is ignored without error and without any cursor or type check.
        if(value == null) return;

        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);

        if (getVariableType(name) == 0)
            throw new StatsException(ErrorCode.ONLY_STRING_VARIABLES_ALLOWED.getValue());

        if(cursorType == CURSOR_TYPE.APPEND) {
            XDAPI.setValueString(name, value);
        }
        if(cursorType == CURSOR_TYPE.WRITE) {
            fasterCursor.setValueString(name, value);
        }
    }

    /**
     * Commit the current case.
     */
    public void commitCase() throws StatsException {
        if(!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.APPEND);

        if (cursorType == CURSOR_TYPE.APPEND) {
            XDAPI.commitNewCase();

        }
        if(cursorType == CURSOR_TYPE.WRITE) {
            fasterCursor.commitCase();

        }

    }

    /**
     * End the changes made through an append cursor.
     */
    public void endChanges() throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.APPEND);

       // This ends the append session. Only an append cursor may call it.
       XDAPI.endChanges();
    }

//////////////////////////////////////////////////////////////////////////////////////////
//******* end : setting api
//////////////////////////////////////////////////////////////////////////////////////////

    /**
     * <p>Fetch cases from the Case cursor.
     *
     * @param count        the number of cases will be fetched from the open cursor.
     * @return Case []      array of Case Objects, or null if none.
     */

    public Case[] fetchCases(int count) throws StatsException{

        int caseCount;
        Case cs;
        Case [] cases;
        Case [] retCs = null;
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        caseCount = getCaseCount();
        // With an empty dataset the method returns null rather than an empty array, and callers
        // must handle that. The same null comes back when a batch ends with nothing collected.
        if (0 == caseCount) {
            return retCs;
        }
        ArrayList<Case> caseList = new ArrayList<Case>();
        for (int i = 0; i < count; i++) {
            cs = fetchOneCase();
            if (null != cs) {
                caseList.add(cs);
            } else {
                //end of case, repeat get the case if we have not fetch it(not catch the first case).
                if (curCaseIndex == caseCount) break;
                if (0 == i) {
                    cs = fetchOneCase();
                    if (null == cs) break;
                    caseList.add(cs);
                } else {
                    break;
                }

            }
        }

        // An empty batch gives null, never a zero-length array.
        if (caseList.size() == 0) return retCs;

        cases = new Case[caseList.size()];
        cases = caseList.toArray(cases);
        retCs = cases;
        return retCs;

    }

    /**
     * <p>Fetch all cases from the Case cursor.
     *
     * @return Case []      array of Case Objects.
     */

    public Case[] fetchCases() throws StatsException{
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        // This asks for every case at once. If the cursor has already moved, it returns whatever
        // cases remain.
        return fetchCases(getCaseCount());
    }


    /**
     *
     * <p>reset the cursor.
     *
     *
     * 1.Reading: set back to first case, 2.Writing: commit and set back, 3.Append:close and open appending
     *
     */

    public void reset() throws StatsException{
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        //reading cursor, just reset
        if (cursorType == CURSOR_TYPE.READ) {
            XDAPI.reset();
        }

        //writting cursor, flush out cach, then set to frist case
        if (cursorType == CURSOR_TYPE.WRITE) {
            // Variables added through setVariableNameAndType are committed before cases are
            // flushed, so a reset never leaves staged variables uncommitted.
            if (isVariableAdded && !isVariableCommited) {
                commitVariable();
            }
            // Pending case data in fasterCursor is written out before the backend moves back to
            // the first case.
            fasterCursor.commitCaseRecord();
            XDAPI.reset();
        }

        //for append cursor, close it and append again
        if (cursorType == CURSOR_TYPE.APPEND) {
            // close() removes the backend cursor and sets the index to -1. A fresh append cursor
            // is then made directly, and the fasterCursor reset below works on the object kept
            // from before close.
            close();
            XDAPI.MakeCaseCursor("a");
        }
        // After reset the index is 0, but construction and open leave it at -1. So the first fetch
        // after a reset makes it 1, while the first fetch after opening makes it 0.
        this.setCurCaseIndex(0);
        fasterCursor.reset();
    } //End of reset( )

    /**
     * <p>Return whether the cursor is at the end of the current split.
     *
     * @return true if at the end of the current split
     */
    public boolean isEndSplit() throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        // Split detection is not offered for append cursors.
        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
        return fasterCursor.isEndSplit();
    }

    /**
     * Set cursor to manipulate user-missing values.
     *
     * @param flag if true include user-missing values, else exclude user-missing values.
     *
     */
    public void setUserMissingInclude(boolean flag) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
        isUserMissngInclude = flag;
        fasterCursor.setUserMissingInclude(flag);
    }

    /**
     * Set cursor's variables' filter.
     *
     * @param vars  an array of variable index
     *
     */
    public void setVariableFilter(int [] vars) throws StatsException{
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
        // The old filter is cleared before any checks. If a null array or an invalid index is
        // passed, the cursor is left with no filter or only part of one, which means all variables
        // are fetched.
        varFilter.clear();

        if (vars == null) return;

        int varCnt = fasterCursor.getVariableCount();
        int varLen = vars.length;
        for (int i = 0;i < varLen; i++) {
            if (vars[i] < 0 || vars[i] >= varCnt)
                throw new StatsException(ErrorCode.INVALID_INDEX.getValue());

            // Duplicates are dropped, so each variable appears only once in a filtered case.
            if (!varFilter.contains(vars[i]))
                varFilter.add(vars[i]);
        }
    }

    /**
     * Set cursor's variables' by the name of variables
     *
     * @param vars  the name array of variables
     *
     * */
    public void setVariableFilter(String [] vars) throws StatsException{

        // Unlike the index overload, this clears the filter and keeps duplicate names. It also
        // skips the cursor-type check, although getIndexByVarName still needs a cursor.
        varFilter.clear();

        if (vars == null) return;

        int idx;
        for (String temp : vars) {
            idx = getIndexByVarName(temp);
            if(idx == -1)
                throw new StatsException(ErrorCode.INVALID_VARIABLE_NAME.getValue());

            varFilter.add(idx);
        }
    }

    /**
     * <p>fetch one Case from the Case cursor.
     *
     * @return Case Object  Case Object
     */

    private Case fetchOneCase()
            throws StatsException{
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE, CURSOR_TYPE.READ);
        Case c = null;

        // An empty filter means every variable is fetched.
        if (varFilter.size() == 0)
            c = fasterCursor.fetchOneCase();
        else
            c = fasterCursor.fetchOneCase(varFilter);
        // The index moves forward and dates are converted only when a case is actually returned.
        if (null != c) {
            this.setCurCaseIndex(this.getCurCaseIndex() + 1);
            c = dateconverter(c);
        }

        return c;
    }

    void nextCase() throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        XDAPI.nextCase();
        this.setCurCaseIndex(this.getCurCaseIndex() + 1);
    }
    /**
     * protected method, add variable by tell Native Peers
     * @param var variable to be added
     */
    void addVariable(Variable var) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        checkAllowedCursorType(CURSOR_TYPE.WRITE);

        fasterCursor.addVariable(var);
    }

    /**
     * <p>Get the variable's value in double type.
     *
     * @param idx Indexth of the one variable.
     * @return double Object  Value of the variable.
     */
    private double getNumericValue(int idx)
            throws StatsException{
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }


        return XDAPI.getNumericValue(idx);
    }

    //Miss type!
    private MissingType isMissing(int index)
            throws StatsException{

        MissingType mt = null;

        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }


        int miss = XDAPI.isMissing(index);


        MissingType mts[] = MissingType.values();
        for(MissingType tm : mts) {
            // The backend code is mapped to a MissingType. A code with no match gives null.
            if (tm.getValue() == miss) {
                mt = tm;
                break;
            }
        }
        return mt;
    }


    /**
     * <p>Get the variable's value in String type.
     * @param idx the indexth of the variable, this index is the index among all fields/variables
     * @return String  variable's String value.
     */
    private String getStringValue(int idx)
            throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        return XDAPI.getStringValue(idx, StatsUtil.getVariableFormatWidth(idx));
    }

    //Private helper function
    private int getIndexByVarName(String name) throws StatsException {
        int rtn = -1;
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        // This is a linear search by exact, case-sensitive name. It returns -1 when nothing
        // matches, and every caller turns that into an error.
        int totalVarCount = getVariableCount();
        for(int i=0; i < totalVarCount; i++ ) {
            if (getVariableName(i).equals(name)) {
                rtn = i;
                break;
            }
        }
        return rtn;
    }

    //date variable handler
    private Case dateconverter(Case cs) throws StatsException {
        Double cellValue;

        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }

        if (0 == cvtDates.size()) return cs;

        // Each index in cvtDates is a position among all variables. When a filter is set, a case
        // holds only the filtered variables, so a date variable outside the filter is skipped,
        // because it has no cell in that case.
        for (Integer temp: cvtDates) {
            if (varFilter.size() > 0 && !varFilter.contains(temp)) continue;
            int index = 0;
            //if filter all then non-filter
            if (varFilter.size() == 0) {
                index = temp;
            } else {
                // With a filter, the cell position is the count of filtered indices smaller than
                // the date variable's index. Example: filter {2, 5, 7} and date variable 5 give
                // position 1. This holds only if the case lays its cells out in ascending index
                // order, whatever order the filter list was built in.
                for (Integer tmp : varFilter) {
                    if (tmp < temp) index++;
                }
            }
            cellValue = cs.getDoubleCellValue(index);
            // A null cell is left as is, but it is still tagged as a DATE cell on the next line.
            if (null != cellValue) {
                cs.setCellValue(index, XDAPI.cvtSpssDatetime(cellValue.doubleValue()));
            }
            cs.setCellValueFormat(index, CellValueFormat.DATE);
        }


        return cs;
    }


 //Helper utility function

    private String getVariableFormatAsString(int idx) throws StatsException {
        if (!StatsUtil.hasCursor()) {
            throw new StatsException(ErrorCode.NO_CURSOR_INSTANCE.getValue());
        }
         return XDAPI.getVariableFormatInProcDS(idx);
    }

    /**
     * If the current type differs from the required one, the exception reports the current mode.
     */
    private void checkAllowedCursorType(CURSOR_TYPE needType) throws StatsException {
        if (getCursorType() != needType) {
            switch(getCursorType()) {
                case READ:
                    throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
                case WRITE:
                    throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
                case APPEND:
                    throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
                // When the cursor type is null, nothing is thrown, so the check passes.
                default:
                    break;
            }
        }
    }

    /**
     * This passes when the current type is either of the two given types. Otherwise the exception
     * reports the current mode.
     */
    private void checkAllowedCursorType(CURSOR_TYPE type1, CURSOR_TYPE type2) throws StatsException {
        if (getCursorType() != type1 && getCursorType() != type2) {
            switch(getCursorType()) {
                case READ:
                    throw new StatsException(ErrorCode.CURSOR_MODE_READ.getValue());
                case WRITE:
                    throw new StatsException(ErrorCode.CURSOR_MODE_WIRTE.getValue());
                case APPEND:
                    throw new StatsException(ErrorCode.CURSOR_MODE_APPEND.getValue());
                default:
                    break;
            }
        }
    }

    private void collectDateVariable() throws StatsException {
        cvtDates.clear();
        String varFmt = null;
        // This scans all variables of the active dataset for date formats, replacing any earlier
        // list.
        int variableCount=StatsUtil.getVariableCount();
        for (int i = 0; i < variableCount; i++) {
            varFmt = StatsUtil.getVariableFormat(i).toString();
            if (XDAPI.isDateVariable(varFmt)) {
                cvtDates.add(i);
            }
        }
    }

    CURSOR_TYPE getCursorType() {
        return cursorType;
    }

    int getCurCaseIndex() {
        return curCaseIndex;
    }

    void setCurCaseIndex(int curCaseIndex) {
        this.curCaseIndex = curCaseIndex;
    }

    boolean isDateInclude() {
        return isDateInclude;
    }

    void setDateInclude(boolean dateInclude) {
        isDateInclude = dateInclude;
    }

    FasterCursor getFasterCursor() {
        return fasterCursor;
    }
}
