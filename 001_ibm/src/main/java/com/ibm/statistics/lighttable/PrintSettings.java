/*
 * Holds the print options for a table and converts them to and from a fixed byte layout. The
 * options are layer printing, rescale-to-fit, continuation placement and text, and the orphan line
 * count. Both serialize methods use the same order: a byte-order marker int, six flag bytes, the
 * orphan count int, then the continuation text as a length int followed by its UTF-8 bytes.
 */
package com.ibm.statistics.lighttable;

import com.spss.uitools.util.TraceSettings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PrintSettings
{
	static String copyright()
	{
		return "\n\n(C) Copyright Example Corp. 1989, 2013.\n\n";
	}

    public PrintSettings()
    {
        super();
    }
    
    public boolean isPrintAllLayers()
    {
        return printAllLayers;
    }

    public void setPrintAllLayers(boolean printAllLayers)
    {
        this.printAllLayers = printAllLayers;
    }

    public boolean isPrintNewLayers()
    {
        return printNewLayers;
    }

    public void setPrintNewLayers(boolean printNewLayers)
    {
        this.printNewLayers = printNewLayers;
    }

    public boolean isRescaleWideToFit()
    {
        return rescaleWideToFit;
    }

    public void setRescaleWideToFit(boolean rescaleWideToFit)
    {
        this.rescaleWideToFit = rescaleWideToFit;
    }

    public boolean isRescaleLongToFit()
    {
        return rescaleLongToFit;
    }

    public void setRescaleLongToFit(boolean rescaleLongToFit)
    {
        this.rescaleLongToFit = rescaleLongToFit;
    }

    public boolean isContinuationAtTop()
    {
        return continuationAtTop;
    }

    public void setContinuationAtTop(boolean continuationAtTop)
    {
        this.continuationAtTop = continuationAtTop;
    }

    public boolean isContinuationAtBottom()
    {
        return continuationAtBottom;
    }

    public void setContinuationAtBottom(boolean continuationAtBottom)
    {
        this.continuationAtBottom = continuationAtBottom;
    }

    public int getOrphanLineCount()
    {
        return orphanLineCount;
    }

    public void setOrphanLineCount(int orphanLineCount)
    {
        this.orphanLineCount = orphanLineCount;
    }

    public String getContinuationText()
    {
        return continuationText;
    }

    public void setContinuationText(String continuationText)
    {
        this.continuationText = continuationText;
    }

    public boolean serializeIn(byte[] bytes)
    {
        try
        {
            // The 18 bytes are the fixed part: the marker int, six flags, the orphan count int and
            // the text length int. Shorter input is rejected before any field changes.
            if (bytes == null || bytes.length < 18)
            {
            	TraceSettings.trace1("==> Invalid stream in PrintSettings.serializeIn()", 64);
                return false;
            }
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            ByteOrder byteOrder = (buffer.getInt() == 0 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            buffer.order(byteOrder);
            
            // Each field is assigned as soon as it is read. If a later step fails, for example on
            // a negative or too-large text length, the method returns false with the flags and
            // orphan count already replaced.
            printAllLayers =  (buffer.get() == 0 ? false : true);
            printNewLayers = (buffer.get() == 0 ? false : true);
            rescaleWideToFit  = (buffer.get() == 0 ? false : true);
            rescaleLongToFit = (buffer.get() == 0 ? false : true);
            continuationAtTop = (buffer.get() == 0 ? false : true);
            continuationAtBottom = (buffer.get() == 0 ? false : true);
            orphanLineCount = buffer.getInt();

            int textLength = buffer.getInt();
            byte[] textBytes = new byte[textLength];
            buffer.get(textBytes);
            
            continuationText = new String(textBytes, "UTF-8");
            
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public byte[] serializeOut()
    {
        
        ByteBuffer bytes;
        try
        {
        	// A null continuation text makes getBytes throw, and the method then returns null.
        	byte[] textBytes = continuationText.getBytes("UTF-8");
            // Example: the text "Cont" encodes to 4 bytes, which gives an exact 22-byte array with
            // no padding.
            bytes = ByteBuffer.allocate(18 + textBytes.length);
            // A new ByteBuffer is big-endian, so this always chooses big-endian and the marker
            // written is 1, which serializeIn reads back as big-endian.
            ByteOrder byteOrder = (bytes.order() == ByteOrder.LITTLE_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            
            bytes.putInt((byteOrder == ByteOrder.LITTLE_ENDIAN ? 0 : 1));
            bytes.put(printAllLayers ? (byte) 1 : (byte) 0);
            bytes.put(printNewLayers ? (byte) 1 : (byte) 0);
            bytes.put(rescaleWideToFit ? (byte) 1 : (byte) 0);
            bytes.put(rescaleLongToFit ? (byte) 1 : (byte) 0);
            bytes.put(continuationAtTop ? (byte) 1 : (byte) 0);
            bytes.put(continuationAtBottom ? (byte) 1 : (byte) 0);
            bytes.putInt(orphanLineCount);
            bytes.putInt(textBytes.length);
            bytes.put(textBytes);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        
        return bytes.array();
    }

    private boolean printAllLayers = false;
    private boolean printNewLayers = false;
    private boolean rescaleWideToFit = false;
    private boolean rescaleLongToFit = false;
    private boolean continuationAtTop = false;
    private boolean continuationAtBottom = false;
    /**
     * With two orphan lines and an empty continuation text as defaults, a new instance serializes
     * to exactly 18 bytes.
     */
    private int orphanLineCount = 2;
    private String continuationText = "";

}
