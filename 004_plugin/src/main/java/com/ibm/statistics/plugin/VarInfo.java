/*
 * Holds a variable's type, its missing-value format and three missing-value entries.
 */
package com.ibm.statistics.plugin;

class VarInfo 
{

	public enum Rule
	{
		range_plus(-3),
		range(-2),
		none(0),
		one(1),
		two(2),
		three(3);

		private int value;
		
		public int getValue ()
		{  return value;  }
		
		private Rule (int n)
		{  value = n;  }

		/**
		 * Enum constants are shared, so setValue changes the value for every user of that
		 * constant.
		 */
		public void setValue(int n)
		{  value = n;  }
	}
	
	public int   varType;
	
	public VarInfo ()
	{
		// Every slot starts filled, never null.
		fMissing = new OBS[3];
		for (int i = 0; i < 3; i++)
		{
			fMissing[i] = new OBS();
		}
	}
	
	public OBS[] fMissing;
	
	public int missingFormat;
}
