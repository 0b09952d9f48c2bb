/*
 * Stand-in for the outside visualization library's checked exception for failures while writing
 * drawing records of an EMF (enhanced metafile) target.
 */
package com.spss.vis.processors.emf.gdip.resource;

public class GDIPException extends Exception
{
	private static final long serialVersionUID = 1L;
}
