/*
 * Keeps view settings for one LightPivotTable and converts them to and from a versioned byte
 * stream. The settings are a skip-empty flag, a dimension-names-in-corner flag, a column width
 * option, a breakpoint byte block, a summary text and a displayed table look name. serializeOut
 * writes a byte-order marker, the version, the parent's current layer and footnote marker flags,
 * then these settings. serializeIn reads only the fields the stored version carries and pushes the
 * layer and footnote flags back into the parent.
 */
package com.ibm.statistics.lighttable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LtTableProperties
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

    public LtTableProperties(LightPivotTable parent)
    {
        table = parent;
        skipEmpty = true;
        dimensionNamesInCorner = false;
    }

    public byte[] serializeOut()
    {
        
        ByteBuffer bytes;
        try
        {
            // The 17 bytes cover the fixed head: the byte-order, version and layer ints, four flag
            // bytes and the column width byte. The next term reserves the breakpoint count int
            // plus four bytes per breakpoint, although each breakpoint is written as one byte.
            // Example: two breakpoints, look name "ab" and no summary give 17 + 12 + 2 + 18 = 49
            // bytes, and 33 of them are written, so the array ends in zero bytes.
            int length = 17;
            length += 4 * (1 + (mBreakpoints != null ? mBreakpoints.length : 0));
            // The summary length int and the look name length int are always written, so 8 bytes
            // are needed even when there is no look name.
            if (mDisplayedTableLookName != null)
            	length +=  mDisplayedTableLookName.getBytes("UTF-8").length + 18;
            else
            	length += 8; // room for the empty summary and look name lengths
            if (mTableSummary != null && mTableSummary.getBytes("UTF-8").length > 0)
            {
            	length += 4 + mTableSummary.getBytes("UTF-8").length;
            }
           
            bytes = ByteBuffer.allocate(length);
            
            // A newly allocated ByteBuffer is big-endian, so this marker is always 1, and
            // serializeIn reads any nonzero marker as big-endian.
            bytes.putInt((bytes.order() == ByteOrder.LITTLE_ENDIAN ? 0 : 1));
            bytes.putInt(VERSION);
            bytes.putInt(table.getCurrentLayerIndex());

            bytes.put((byte) (skipEmpty ? 1 : 0));
            bytes.put((byte) (dimensionNamesInCorner ? 1 : 0));
            bytes.put((byte) (table.getFootnoteHandler().getUseAlphaMarkers() ? 1 : 0));
            bytes.put((byte) (table.getFootnoteHandler().getUseSuperScripts() ? 1 : 0));
            bytes.put(mColumnWidthOption);
            
            bytes.putInt((mBreakpoints != null ? mBreakpoints.length : 0));
            if (mBreakpoints != null && mBreakpoints.length > 0 )
            {
            	bytes.put(mBreakpoints);
            }
            if (mTableSummary != null && mTableSummary.getBytes("UTF-8").length > 0)
            {
            	bytes.putInt(mTableSummary.getBytes("UTF-8").length);
            	bytes.put(mTableSummary.getBytes("UTF-8"));
            }
            else
            {
            	bytes.putInt(0);
            }
            
            if (mDisplayedTableLookName != null)
            {
            	bytes.putInt(mDisplayedTableLookName.getBytes("UTF-8").length);
            	if (mDisplayedTableLookName.getBytes("UTF-8").length > 0)
            	{
            		bytes.put(mDisplayedTableLookName.getBytes("UTF-8"));
            	}
            }
            else
            {
            	bytes.putInt(0);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        
        return bytes.array();
    }

    public void serializeIn(byte[] bytes)
    {
    	try
    	{	
    		if (bytes == null || bytes.length == 0)
    		{
    			return;
    		}
    			ByteBuffer properties = ByteBuffer.wrap(bytes);
    			// The marker is read in the buffer's default big-endian order, and the chosen
    			// order then applies to every later read.
    			properties.order(properties.getInt() == 0 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
    			
    			int version = properties.getInt();
    			// A value of -1 means no layer was read, and the parent's layer changes only when
    			// a stream of version 1 or later supplied one.
    			int layer = -1;
    			byte useAlphaMarkers = 0;
    			byte useSuperScripts = 0;
    			if (version >= 1)
    			{
    				layer = properties.getInt();

    				skipEmpty = properties.get() != 0;
    				dimensionNamesInCorner = properties.get() != 0;

    				useAlphaMarkers = properties.get();
    				useSuperScripts = properties.get();
    			}
    			if (version >= 2)
    			{
    				mColumnWidthOption = properties.get();
    			
    				if (version >= 3)
    				{
    					int breaklength = properties.getInt();
    					// A zero count leaves the existing breakpoint array as it was and does not
    					// clear it.
    					if (breaklength > 0)
    					{
    						mBreakpoints = new byte[breaklength];
    						properties.get(mBreakpoints);
    					}
    					// If reading the summary, the look name or the trailing byte throws, for
    					// example when the buffer ends early, this catch discards the exception.
    					// Values read before that point stay set, and the footnote flags and layer
    					// below are still applied.
    					try
    					{
    			    		if (version >= 4)
    			    		{
    			    			int summaryLength = properties.getInt();
    			    			if (summaryLength > 0)
    			    			{
    			    				byte[] tableSummaryArray =  new byte[summaryLength];
    			    				properties.get(tableSummaryArray);
    			    				mTableSummary = new String(tableSummaryArray, "UTF-8");
    			    			}
    			    		}
    			    		int lookLength = properties.getInt();
    			    		if (lookLength > 0)
    			    		{
    							byte[] lookArray = new byte[lookLength];
    							properties.get(lookArray);
    			        		mDisplayedTableLookName = new String(lookArray, "UTF-8");
    			    		}
    						
    			    		properties.get();
    					}
    					catch (Exception e)
    					{
    					}		    			
    				}
    			}
    			
    			// These calls run for every stream version, so a version-0 stream switches both
    			// footnote marker options off.
    			table.getFootnoteHandler().setUseAlphaMarkers(useAlphaMarkers != 0);
    			table.getFootnoteHandler().setUseSuperScripts(useSuperScripts != 0);
            
    			if (layer > -1)
    			{
    				table.setCurrentLayerIndex(layer);
    			}
    		
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    public boolean isSkipEmpty()
    {
        return skipEmpty;
    }

    public void setSkipEmpty(boolean skipEmpty)
    {
        this.skipEmpty = skipEmpty;
    }

    public boolean areDimensionNamesInCorner()
    {
        return dimensionNamesInCorner;
    }

    public void setDimensionNamesInCorner(boolean dimensionNamesInCorner)
    {
        this.dimensionNamesInCorner = dimensionNamesInCorner;
    }



	/**
	 * Returns the breakpoint array itself, which the setter stores by reference and serializeOut
	 * writes as the breakpoint block.
	 */
	public byte[] getExtenstionData()
	{
		return mBreakpoints;
	}
	
	public void setExtenstionData(byte[] bytes)
	{
		mBreakpoints = bytes;
	}

	public String getDisplayedTableLookName()
	{
		return mDisplayedTableLookName;
	}
	
	public void setDisplayedTableLookName(String tlo)
	{
		mDisplayedTableLookName = tlo;
	}
	
	
	public String getTableSummary()
	{
		return mTableSummary;
	}
	
	public void setTableSummary(String summary)
	{
		mTableSummary = summary;
	}
	
    private static final int VERSION = 4;

    private LightPivotTable table;
    private boolean skipEmpty;
    private boolean dimensionNamesInCorner;
    private String mTableSummary;
    private String mDisplayedTableLookName;
    private byte mColumnWidthOption;
    private byte[] mBreakpoints;
}
