/*
 * Renders a scaled-down chart preview from a VisualizationSpecification and maps mouse points back
 * to the chart part under them. Setting a spec builds the Visualization, and paintComponent then
 * lazily resets the first interval's color when the XML is dirty, recomputes scale factors to fit
 * the preferred size, and draws using the speed-oriented hints in sMap. getHitInfos caches hit
 * shapes, and getClickedSpec divides a click by the current scale before searching them. Callers
 * signal changes through xmlRefresh and turnOnNeedRefreshScale.
 */
package com.ibm.statistics.lighttable.ui.edit.dialogs;

import com.spss.vis.Visualization;
import com.spss.vis.VisualizationFactory;
import com.spss.vis.component.hit.HitInfo;
import com.spss.vis.component.hit.HitProcessor;
import com.spss.vis.exception.VisualizationException;
import com.spss.vis.processors.Graphics2DProcessor;
import com.spss.vis.specification.GraphSpecification;
import com.spss.vis.specification.LabelFrameSpecification;
import com.spss.vis.specification.Specification;
import com.spss.vis.specification.SpecificationChangeEvent;
import com.spss.vis.specification.VisualizationSpecification;
import com.spss.vis.specification.axis.MajorTicksSpecification;
import com.spss.vis.specification.element.IntervalSpecification;
import com.spss.vis.specification.facet.TableLayoutSpecification;
import com.spss.vis.specification.label.LabelSpecification;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;

/*
    This canvas class draws a chart preview.
    sMap defines (downgraded) rendering hints in order to have better performance.
*/
public class PreviewCanvas extends JPanel
{
	/**
	 * Shared by every instance and passed to the visualization before each paint.
	 */
	public static Map < Object, Object >	sMap = new HashMap < Object, Object > ();

	private VisualizationSpecification		mPreviewVisSpec;
	private Visualization					mVisualization;
	private Collection < HitInfo >			mHitInfos;

	/**
	 * The three lazy flags start true, so the first paint and the first hit lookup do the full
	 * work.
	 */
	private boolean							mIsXmlDirty = true;
	private boolean							mNeedRefreshHitInfos = true;
	private boolean							mNeedRefreshScale = true;
	/**
	 * Defaults used only until the first paint computes real factors; clicks mapped before then
	 * divide by these values.
	 */
	private double							mScaleX = 0.84;
	private double							mScaleY = 0.80;

	/**
	 * Identity transform, antialiased, no fractional metrics; the paint and hit processors both
	 * return it, so text is measured the same way in drawing and hit testing.
	 */
	private FontRenderContext				mFrc = new FontRenderContext( null, true, false );

	static
	{
		// Downgrade rendering hints to improve performance
		sMap.put( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
		sMap.put( RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED );
		sMap.put( RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED );
		sMap.put( RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE );
		sMap.put( RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR ); // could be bilinear or bicubic
		sMap.put( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );
		sMap.put( RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE );

		sMap.put( RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF );
		sMap.put( RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
	}

	static String copyright()
	{
		return "\n\n(C) Copyright Example Company 1989, 2013.\n\n";
	}

	protected void paintComponent( Graphics g )
	{
		super.paintComponent( g ); // clear the old drawings
		
		// in case there is no preview vis spec
		if ( mPreviewVisSpec == null )
		{
			return;
		}

		Graphics2D g2 = (Graphics2D) g;
		try
		{
			Dimension preferredSize = getPreferredSize();

			// fall back to a default size
			if ( preferredSize == null )
			{
				preferredSize = new Dimension( 280, 250 );
			}

			if ( mIsXmlDirty )
			{
				// Reset the color of the first interval's style
				IntervalSpecification interval = mPreviewVisSpec.findDescendantsOfType( IntervalSpecification.class )[ 0 ];
				// Reads index 0, so the spec must hold at least one IntervalSpecification;
				// otherwise the exception is caught below and nothing is drawn after the
				// background clear.
				interval.getStyle( "" ).setColor( null );
				mPreviewVisSpec.fireSpecificationChangedEvent( new SpecificationChangeEvent( this, "redraw chart" ) );
				mIsXmlDirty = false;
			}
			
			if ( mNeedRefreshScale )
			{
				// Scale the chart to fit the preferred size, leaving a small margin
				synchronized ( mVisualization )
				{
					int outputWidth = mVisualization.getOutputWidth( mFrc );
					int outputHeight = mVisualization.getOutputHeight( mFrc );
					// Leaves a 10-pixel total margin; for example, a preferred size of 280x250
					// with an output of 540x480 gives scales of 270/540 = 0.5 and 240/480 = 0.5.
					mScaleX = (double) ( preferredSize.width - 10 ) / (double) outputWidth;
					mScaleY = (double) ( preferredSize.height - 10 ) / (double) outputHeight;
				}
				mNeedRefreshScale = false;
			}

			g2.setColor( Color.white );
			g2.setBackground( getBackground() );
			// Cleared before scaling, so the whole preferred area is filled in device pixels.
			g2.clearRect( 0, 0, preferredSize.width, preferredSize.height );

			mVisualization.setRenderingHints( sMap );

			// Everything the processor draws from here on is shrunk by the factors computed above.
			g2.scale( mScaleX, mScaleY );

			Graphics2DProcessor proc = new Graphics2DProcessor( g2 )
			{
				public FontRenderContext getFontRenderContext()
				{
					return mFrc;
				}
			};
			mVisualization.runProcessor( proc );
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
	}
	
	public PreviewCanvas()
	{
		super();
	}
	
	public void setPreviewSpecification( VisualizationSpecification spec )
	{
		// Builds a fresh Visualization from the spec; the dirty, scale and hit-cache flags keep
		// their current values.
		mPreviewVisSpec = spec;
		VisualizationFactory vf = VisualizationFactory.getInstance();
		mVisualization = vf.makeVisualization( mPreviewVisSpec );
	}
	
	public VisualizationSpecification getPreviewSpecification()
	{
		return mPreviewVisSpec;
	}

	public void setXmlDirty( boolean dirty )
	{
		mIsXmlDirty = dirty;
	}

	public boolean isXmlDirty()
	{
		return mIsXmlDirty;
	}

	public void turnOnNeedRefreshScale()
	{
		mNeedRefreshScale = true;
	}

	public boolean needRefreshScale()
	{
		return mNeedRefreshScale;
	}

	/**
	 * Marks both the XML and the hit cache stale; the scale is recomputed only if
	 * turnOnNeedRefreshScale is also called.
	 */
	public void xmlRefresh()
	{
		mNeedRefreshHitInfos = true;
		mIsXmlDirty = true;
		repaint();
	}
	
	public void setPreviewSpecification( FileReader fReader )
	{
		try
		{
			// Parse errors are only printed, and the previous spec and visualization stay in
			// place.
			setPreviewSpecification( new VisualizationSpecification( fReader ) );
		}
		catch ( IOException e )
		{
			e.printStackTrace();
		}
		catch ( VisualizationException e )
		{
			e.printStackTrace();
		}
	}

	public void setPreviewSpecification( String spec )
	{
		try
		{
			// Same handling as the reader overload: on failure, the current spec is kept.
			setPreviewSpecification( new VisualizationSpecification( new StringReader( spec ) ) );
		}
		catch( IOException ex )
		{
			ex.printStackTrace();
		}
		catch ( VisualizationException ex )
		{
			ex.printStackTrace();
		}
	}
	
	public Collection < HitInfo > getHitInfos()
	{
		// Computed once until xmlRefresh; if the processor throws, whatever items it collected are
		// still cached and the flag is cleared.
		if ( mNeedRefreshHitInfos )
		{
			HitProcessor hitProc = new HitProcessor( true, true )
			{
				public FontRenderContext getFontRenderContext()
				{
					return mFrc;
				}
			};
			try
			{
				mVisualization.runProcessor( hitProc );
			}
			catch ( VisualizationException e )
			{
				e.printStackTrace();
			}
			mHitInfos = hitProc.getItems();
			mNeedRefreshHitInfos = false;
		}
		return mHitInfos;
	}

	public Specification getClickedSpec( Point point )
	{
		Point nPoint = convertToUnscaledPoint( point );
		Specification spec = getSpecAtPoint( getHitInfos(), nPoint );
		return spec;
	}

	public Point convertToUnscaledPoint( Point point )
	{
		// Divides by the draw scale and truncates; for example, at 0.5 a click at (135,120) maps
		// to (270,240).
		return new Point( (int) ( point.x / mScaleX ), (int) ( point.y / mScaleY ) );
	}
	
	/**
	 * Among hits whose first shape contains the point, the first interval, tick, label, table
	 * layout or label frame wins at once; otherwise the last graph hit seen is returned, or null
	 * if there is none.
	 */
	private Specification getSpecAtPoint( Collection < HitInfo > infos, Point viewPoint )
	{
		Specification foundSpec = null;
		Specification graphSpec = null;
		Iterator < HitInfo > it = infos.iterator();
		while ( it.hasNext() )
		{
			HitInfo info = it.next();
			Shape[] shapes = info.getShapes();
			if ( shapes != null && shapes.length > 0 && viewPoint != null && shapes[ 0 ].contains( viewPoint ) )
			{
				Specification currentHit = info.getSpecification();
				// These specific hits win over the graph background
				if ( currentHit instanceof IntervalSpecification ||
					 currentHit instanceof MajorTicksSpecification ||
					 currentHit instanceof LabelSpecification ||
					 currentHit instanceof TableLayoutSpecification ||
					 currentHit instanceof LabelFrameSpecification )
				{
					foundSpec = currentHit;
					break;
				}
				else if ( currentHit instanceof GraphSpecification ) // remember it but keep looking for a more specific hit
				{
					graphSpec = currentHit;
				}
			}
		}
		if ( foundSpec == null )
		{
			foundSpec = graphSpec;
		}
		return foundSpec;
	}
}
