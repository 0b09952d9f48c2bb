/*
 * Stand-in for the chart engine's controller interface: what a chart control (VisControl) hands
 * to its listener with each event.
 */
package com.ibm.vis.ui;

public interface VisController
{
}
