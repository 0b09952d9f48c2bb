/*
 * Toggle button that paints a resource image centered in its bounds, drawn at half opacity when
 * disabled, with a pressed-in bevel over it while selected.
 */
package com.ibm.vis.raveeditor.gui.dialogs;

import com.ibm.vis.raveeditor.resources.RaEdResUtil;
import com.spss.uitools.util.DrawUtil;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class IconToggleButton extends JToggleButton {
  private ImageIcon imageIcon;
  private URL url;
  private String imageName;

  public IconToggleButton(String imageFileName, Dimension btnDim) {
    url = RaEdResUtil.getImageResource(imageFileName);
    // Name without extension, e.g. "Edit_Bold.png" gives "Edit_Bold". The file name has to contain
    // a dot, since lastIndexOf returns -1 otherwise and substring then throws.
    imageName = imageFileName.substring(0, imageFileName.lastIndexOf('.'));
    imageIcon = new ImageIcon(url);
    
    setBorderPainted(true); 
    setPreferredSize(btnDim);
    
    this.setOpaque(false);
  }
  
  public URL getUrl() {
    return url;
  }
  
  public String getImageName() {
    return imageName;
  }
  
  public void paintComponent(Graphics g) {
    // Centering offsets, e.g. a 40-pixel-wide button with a 24-pixel icon gives x = 8.
    int x = ( getWidth()-imageIcon.getIconWidth())/2;
    int y = (getHeight() - imageIcon.getIconHeight())/2;
    
    if (!isEnabled()) {
      Graphics2D g2 = (Graphics2D)g;
      AlphaComposite aComp = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);
      g2.setComposite(aComp);
    }
    
    Rectangle rect = new Rectangle(x, y, imageIcon.getIconWidth(), imageIcon.getIconHeight());
    DrawUtil.fillImage(g, imageIcon, rect, this); 
    DrawUtil.paintFocus(g, this);
    
    if (isSelected())
      paintPressedInBorder( this.getBackground(), this, g);
  }
  
  /**
   * Draws a two-pixel bevel: darker lines on the outer top and left edges, and darker-still lines
   * on the inner top-left and on the bottom and right edges. Lines use component-relative
   * coordinates, so only the size of the bounds matters.
   */
  private void paintPressedInBorder(Color borderColor, Component component, Graphics graphics) {
    Rectangle rectangle = component.getBounds();
    int width = (int) rectangle.getWidth();
    int height = (int) rectangle.getHeight();

    graphics.setColor(borderColor!=null ? borderColor.darker() : component.getBackground().darker());
    graphics.drawLine(0, 0, 0, height-1);
    graphics.drawLine(1, 0, width-1, 0);

    graphics.setColor(borderColor!=null ? borderColor.darker().darker() : component.getBackground().darker().darker());
    graphics.drawLine(1, 1, 1, height-2);
    graphics.drawLine(2, 1, width-1, 1);

    graphics.setColor(borderColor!=null ? borderColor.darker().darker() : component.getBackground().darker().darker());
    graphics.drawLine(1, height-1, width-1, height-1);
    graphics.drawLine(width-1, 1, width-1, height-2);

    graphics.setColor(borderColor!=null ? borderColor.darker().darker() : component.getBackground().darker().darker());
    graphics.drawLine(2, height-2, width-2, height-2);
    graphics.drawLine(width-2, 2, width-2, height-3);
  }
}
