/*
 * Stand-in for the chart engine's scene id helper. The stand-in renderer (VisControl) gives the
 * background of a grammar frame an id ending in ".Back" and the coordinates (data area) an id
 * ending in ".Coords"; these tests read those endings.
 */
package com.ibm.vis.engine.internal.util;

public class SceneIdUtil
{
	public static final String BACK_SUFFIX = ".Back"; //$NON-NLS-1$
	public static final String COORDS_SUFFIX = ".Coords"; //$NON-NLS-1$

	public static boolean isBackId(String id)
	{
		return id != null && id.endsWith(BACK_SUFFIX);
	}

	public static boolean isCoordsId(String id)
	{
		return id != null && id.endsWith(COORDS_SUFFIX);
	}
}
