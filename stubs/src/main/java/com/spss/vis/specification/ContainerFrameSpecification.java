/*
 * Stand-in for the chart-specification library's ContainerFrameSpecification: the <container>
 * element, a frame holding other frames.
 */
package com.spss.vis.specification;

public class ContainerFrameSpecification extends FrameSpecification
{
	public ContainerFrameSpecification()
	{
		super("container"); //$NON-NLS-1$
	}

	protected ContainerFrameSpecification(String tagName)
	{
		super(tagName);
	}

	public void addFrame(FrameSpecification frame)
	{
		addChild(frame);
	}
}
