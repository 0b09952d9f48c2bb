/*
 * Stand-in for the chart engine's Swing chart control. The real control is a full chart renderer,
 * which is not rebuilt: this one lays a chart specification out plainly (ChartLayout: frame,
 * titles, axes, legend and the elements of grammar[0] from data[0]'s rows, with the fills and
 * fonts of their styles), paints that scene, hit-tests it through its Interactivity and outlines
 * the highlighted items.
 */
package com.ibm.vis.ui.awt;

import com.ibm.json.java.JSONObject;
import com.ibm.vis.geom.Geom;
import com.ibm.vis.interaction.Interactivity;
import com.ibm.vis.interaction.SceneItem;
import com.ibm.vis.interaction.events.RaveEvent;
import com.ibm.vis.interaction.events.RaveListener;
import com.ibm.vis.scenetree.provisional.SceneNode;
import com.ibm.vis.scenetree.provisional.SceneShape;
import com.ibm.vis.scenetree.provisional.SceneTree;
import com.ibm.vis.scenetree.provisional.TextInfo;
import com.ibm.vis.ui.VisController;
import com.ibm.vis.ui.awt.internal.render.ChartLayout;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;

public class VisControl extends JComponent implements VisController
{
	private static final long serialVersionUID = 1L;

	private static final Color HIGHLIGHT = new Color(0, 120, 215);
	private static final Stroke HIGHLIGHT_STROKE = new BasicStroke(1.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 4f, 3f }, 0f);

	private final RaveListener listener;
	private final Interactivity interactivity = new Interactivity(this);
	private ChartLayout layout = new ChartLayout(null);
	private SceneTree sceneTree = new SceneTree(layout.getRoot());
	private Set<String> highlightedIds = new HashSet<String>();

	/**
	 * @param listener told after each new specification is laid out
	 * @param name the control's component name
	 */
	public VisControl(RaveListener listener, String name)
	{
		this.listener = listener;
		setName(name);
		setOpaque(true);
		setBackground(Color.white);
	}

	/** Lays out and shows the specification; highlighted items stay highlighted by id. */
	public void setSpecification(JSONObject spec)
	{
		layout = new ChartLayout(spec);
		sceneTree = new SceneTree(layout.getRoot());
		revalidate();
		repaint();
		if (listener != null)
			listener.update(new RaveEvent(this), this);
	}

	/**
	 * @param transition length of an animated change; the stand-in does not animate
	 */
	public void setSpecificationWithTransition(JSONObject spec, int transition)
	{
		setSpecification(spec);
	}

	public SceneTree getSceneTree()
	{
		return sceneTree;
	}

	public Interactivity getInteractivity()
	{
		return interactivity;
	}

	/** The items of the current scene in paint order. */
	public List<SceneItem> getPaintedItems()
	{
		return layout.getItems();
	}

	/** Replaces the highlight (see HighlightState.apply). */
	public void setHighlightedItems(SceneItem[] items)
	{
		Set<String> ids = new HashSet<String>();
		for (SceneItem item : items)
			ids.add(item.getSceneNode().getId());
		highlightedIds = ids;
		repaint();
	}

	@Override
	public Dimension getPreferredSize()
	{
		if (isPreferredSizeSet())
			return super.getPreferredSize();
		return new Dimension(layout.getWidth(), layout.getHeight());
	}

	/** The chart drawn into an image of its size (no highlight). */
	public Object makeImage()
	{
		BufferedImage image = new BufferedImage(layout.getWidth(), layout.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		paintScene(g, false);
		g.dispose();
		return image;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setColor(getBackground());
		g2.fillRect(0, 0, getWidth(), getHeight());
		paintScene(g2, true);
		g2.dispose();
	}

	private void paintScene(Graphics2D g, boolean withHighlight)
	{
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		for (SceneNode node : layout.getRoot().getChildren())
			paintNode(g, node);
		if (!withHighlight)
			return;
		g.setColor(HIGHLIGHT);
		g.setStroke(HIGHLIGHT_STROKE);
		for (SceneNode node : layout.getRoot().getChildren())
		{
			if (highlightedIds.contains(node.getId()))
			{
				Rectangle2D b = node.getShape().getGeom().getOutline().getBounds2D();
				g.draw(new Rectangle2D.Double(b.getX() - 2, b.getY() - 2, b.getWidth() + 4, b.getHeight() + 4));
			}
		}
	}

	private void paintNode(Graphics2D g, SceneNode node)
	{
		SceneShape shape = node.getShape();
		if (shape == null)
			return;
		Geom geom = shape.getGeom();
		if (shape.getFill() != null && geom.type() != Geom.LINE)
		{
			g.setColor(shape.getFill());
			g.fill(geom.getOutline());
		}
		if (shape.getStroke() != null)
		{
			g.setColor(shape.getStroke());
			g.setStroke(new BasicStroke(geom.type() == Geom.LINE && node.getId().endsWith(".Path") ? 2f : 1f)); //$NON-NLS-1$
			g.draw(geom.getOutline());
		}
		TextInfo text = shape.getTextInfo();
		if (text != null && text.getText() != null && text.getColor() != null && text.getColor().getAlpha() > 0)
		{
			Rectangle2D b = geom.getOutline().getBounds2D();
			g.setFont(text.getFont());
			g.setColor(text.getColor());
			FontRenderContext frc = g.getFontRenderContext();
			Rectangle2D sb = text.getFont().getStringBounds(text.getText(), frc);
			LineMetrics lm = text.getFont().getLineMetrics(text.getText(), frc);
			double th = lm.getAscent() + lm.getDescent();
			if (text.isVertical())
			{
				AffineTransform old = g.getTransform();
				g.translate(b.getCenterX(), b.getCenterY());
				g.rotate(-Math.PI / 2);
				g.drawString(text.getText(), (float)(-sb.getWidth() / 2), (float)(-th / 2 + lm.getAscent()));
				g.setTransform(old);
			}
			else
			{
				g.drawString(text.getText(), (float)(b.getCenterX() - sb.getWidth() / 2), (float)(b.getCenterY() - th / 2 + lm.getAscent()));
			}
		}
		for (SceneNode child : node.getChildren())
			paintNode(g, child);
	}
}
