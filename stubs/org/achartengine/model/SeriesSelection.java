/*
 * Stand-in for AChartEngine's SeriesSelection (not served by a registry here): the slice under a
 * touch; the stand-in GraphicalView never returns one.
 */
package org.achartengine.model;

public class SeriesSelection {
}
