/*
 * Enumerates three states: idle, going left and going right.
 */
package unnamed;

public enum SlideState
{
	IDLE, GOING_LEFT, GOING_RIGHT;
}
