package com.ibm.statistics.plugin;

/**
 * One 8-byte observation seen as double, bytes, two ints or a long.
 */
class OBS {
    double num;
    byte[] ch=new byte[8];
    int[] uin=new int[2];
    long uin64;
    public OBS()
    {
    	
    }
    
    public OBS (long val)
	{
    	this.uin64=val;
	}
    
	// number of 32-value blocks needed for lval values, at least one
	public static  int obsLength(int lval)
	{
		     int retval = 1;
		     if (lval > 32)
		     {
		         // Ceiling division: 33 values need 2 blocks, and 0 values still get 1.
		         retval = (lval + 32 - 1) / 32;
		     }

		     return retval;
	}

}
