/*
 * Holds one block of case data received as raw bytes, unpacks it into OBS records and walks
 * through it one case at a time so numeric and string values can be read by variable sequence.
 * setCasePtr loads the bytes, and each nextCase call moves curCasePos forward and points
 * currentCasePtr at that case's records. nextCase returns an end code and resets its counters once
 * the cases run out. The value getters find a variable's record through obsIndex and classify it
 * with isMissing. Callers must set receivedCases, oneCaseSize, obsIndex and the VarInfo list
 * before reading.
 */
package com.ibm.statistics.plugin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

class CursorDataSmb
{
  /**
   * Returned by nextCase when the block is exhausted and no error was stored with setLastError.
   */
  public static int NO_CACHE_DATA = 1900;
  public static int CACHE_SIZE = 20971520;

  private int    curCasePos      = -1;
  private  OBS[] casePtr = null;
  private  OBS[] currentCasePtr = null;

  private int accessType;
  private int oneCaseSize = 0;
  /**
   * -1 means no block is loaded; hasData and nextCase treat any value of 0 or below as having no
   * cases.
   */
  private int receivedCases = -1;

  private ArrayList<Integer> obsIndex;
  private int lastError = 0;
  private ArrayList<VarInfo> vecVarInfo;

  CursorDataSmb()
  {
    obsIndex = new ArrayList<Integer>();
    vecVarInfo = new ArrayList<VarInfo>();
  }

  /**
   * Integer division drops trailing bytes that do not fill a whole OBS_LEN record; each record is
   * read as a double, 8 bytes into ch, two ints and a long, all in CommonClass.BO order.
   */
  private static OBS[] getOBSArray(byte[] left) {

      OBS[] temp = null;
        int size_of_element = CommonClass.OBS_LEN;
        int numOfElements = left.length / size_of_element;

        temp = new OBS[numOfElements];

        for (int i = 0; i < numOfElements; i++)
            temp[i] = new OBS();

        ByteBuffer left_buf = ByteBuffer.allocate(left.length);

        left_buf.put(left);
        left_buf.flip();// set limit to the current position, and position back to 0

        for (int i = 0; i < numOfElements; i++) {

            // Unpack OBS elements from the buffer.
            temp[i].num = left_buf.order(CommonClass.BO).getDouble();

            left_buf.get(temp[i].ch, 0, 8);

            for (int j = 0; j < 2; j++)
                temp[i].uin[j] = left_buf.order(CommonClass.BO).getInt();

            temp[i].uin64 = left_buf.order(CommonClass.BO).getLong();
        } // END for (i = 0; i < numOfElements; i++)
        return temp;
     }







  int getAccessType()
  {
    return accessType;
  }

  void setAccessType(int accessType)
  {
    this.accessType = accessType;
  }

  int getOneCaseSize()
  {
    return oneCaseSize;
  }

  void setOneCaseSize(int oneCaseSize)
  {
    this.oneCaseSize = oneCaseSize;
  }

  int getReceivedCases()
  {
    return receivedCases;
  }

  void setReceivedCases(int receivedCases)
  {
    this.receivedCases = receivedCases;
  }

  /**
   * The index is relative to the start of the current case, because currentCasePtr begins at that
   * case's first record.
   */
  int OBSIndex(int varSequence)//index starting from 0
  {
    return obsIndex.get(varSequence).intValue();
  }

  ArrayList<Integer> getObsIndex()
  {
    return obsIndex;
  }

  void setLastError(int lastError)
  {
    this.lastError = lastError;
  }

  int getLastError()
  {
    return lastError;
  }

  void addVarInfo(VarInfo vInfo)
  {
    vecVarInfo.add(vInfo);
  }

  VarInfo newVarInfo()
  {
    return new VarInfo();
  }

  void setCurCasePos(int curCasePos)
  {
    this.curCasePos = curCasePos;
  }

  int nextCase()
  {
    int rc = 0;
    curCasePos++;

    if (receivedCases > 0&& curCasePos < receivedCases)
    {
      // The offset counts records, e.g. oneCaseSize 24 and curCasePos 2 give offset 2*3=6, so
      // currentCasePtr[0] is casePtr[6].
      int offset = curCasePos * (oneCaseSize / 8);
      currentCasePtr = new OBS[casePtr.length - offset];
      for (int o = offset; o < casePtr.length; o++)
          currentCasePtr[o-offset] = casePtr[o];
    }
    else
    {
      // The stored error takes priority over NO_CACHE_DATA and is then cleared; with receivedCases
      // back at -1, hasData is false until new counts are set.
      rc =(lastError == 0) ? NO_CACHE_DATA : lastError;

      lastError = 0;
      curCasePos = -1;
      receivedCases = -1;
    }

    return rc;
  }

  boolean hasData()
  {
    return receivedCases > 0;
  }


  /**
   * System-missing is the most negative finite double, and isMissing compares it with exact
   * equality.
   */
  static OBS stats_SystemMissing()
  {
    OBS sysmis = new OBS();
    sysmis.num = (-(Double.MAX_VALUE));
    return sysmis;
  }

  static boolean missingStringMatch(OBS line, OBS missing, int varType)
  {
    OBS cmp1 = missing;
    OBS cmp2 = line;
    if (!Arrays.equals(cmp1.ch, cmp2.ch))
    {
      return false;
    }
    int i = 0;
    for (i = 1; i < varType; i++)
    {

    }
    return i == varType;
  }

  /**
   * Returns 2 for system-missing, 1 for user-missing and 0 otherwise; if no Rule value equals
   * missingFormat, the rule stays none.
   */
  static  int isMissing(VarInfo vi, OBS data)
  {
    VarInfo.Rule rule = VarInfo.Rule.none;
    for (VarInfo.Rule r : VarInfo.Rule.values())
      if (r.getValue() == vi.missingFormat)
        rule = r;

    if (vi.varType == 0)
    {
      if (data.num == stats_SystemMissing().num)
        return 2;

      switch (rule)
      {
      // Cases three, two and one fall through, so rule three tests fMissing[2], then [1], then
      // [0].
      case three:
        if (vi.fMissing[2].num == data.num)
          return 1;
      case two:
        if (vi.fMissing[1].num == data.num)
          return 1;
      case one:
        if (vi.fMissing[0].num == data.num)
          return 1;
      case none:
        break;
      // Both ends are inclusive: with fMissing 1 and 5, a value of 5 returns 1.
      case range:
        if (vi.fMissing[0].num <= data.num && data.num <= vi.fMissing[1].num) //lowend/highend
          return 1;
        break;
      case range_plus:
        if (vi.fMissing[0].num <= data.num && data.num <= vi.fMissing[1].num) //lowend/highend
          return 1;
        if (vi.fMissing[2].num == data.num)
          return 1;
        break;
      default:
      }
      return 0;
    }
    else
    {

      int varType = OBS.obsLength(vi.varType);
      switch (rule)
      {
      case three:
        if (missingStringMatch(data, vi.fMissing[2], varType))
          return 1;
      case two:
        if (missingStringMatch(data, vi.fMissing[1], varType))
          return 1;
      case one:
        if (missingStringMatch(data, vi.fMissing[0], varType))
          return 1;
        break;
      case none:
        break;
      default:
      }
    }
    return 0;
  }

  int getNumericValue(int sequence, double[] value, int[] iSysmis)
  {
    int rc = 0;
    // Error codes are 10 for a sequence outside the VarInfo list and 24 for the wrong variable
    // type; the results go back through the one-element arrays.
    if (sequence < 0 || sequence >= vecVarInfo.size()) return 10;

    if (vecVarInfo.get(sequence).varType != 0)
    {
      return 24;
    }

    value[0]=currentCasePtr[OBSIndex(sequence)].num;
    iSysmis[0]=isMissing(vecVarInfo.get(sequence), currentCasePtr[OBSIndex(sequence)]);

    return rc;

  }

  int getStringValue(int  sequence ,String[] retStringValue,int   outBufSize ,int[] iSysmis)
  {
  	int rc = 0;
	if (sequence < 0 || sequence >= vecVarInfo.size()) return 10;

	if (vecVarInfo.get(sequence).varType == 0)
	{
	  return 24;
	}

	// The string is made from the first varType bytes of ch with the platform default charset.
	retStringValue[0] = new String( currentCasePtr[ OBSIndex(sequence) ].ch ,0,vecVarInfo.get(sequence).varType);


	iSysmis[0] = isMissing(vecVarInfo.get(sequence), currentCasePtr[OBSIndex(sequence)]);
    return rc;
  }

  void setCasePtr(byte[] valueArr, int numOfValues)
  {

      // An empty byte array leaves casePtr null and the position at -1.
      casePtr = null;
  	if(valueArr.length>0){

        casePtr = getOBSArray(valueArr);
        currentCasePtr = casePtr;
  		curCasePos = 0;
    }
  	else{ curCasePos = -1;}

  }

}
