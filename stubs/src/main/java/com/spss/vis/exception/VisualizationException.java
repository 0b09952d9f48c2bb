/*
 * Stand-in for the outside visualization library's checked exception for failures while reading,
 * building or drawing a visualization.
 */
package com.spss.vis.exception;

public class VisualizationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public VisualizationException(String message)
	{
		super(message);
	}

	public VisualizationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
