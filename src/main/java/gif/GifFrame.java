package gif;

import androidx.annotation.ColorInt;

/**
 * One frame's descriptor as read by the header parser: its area, disposal, delay, transparency,
 * colour table and where its image data starts in the buffer.
 */
public final class GifFrame {

  /**
   * x, y are the frame's offset within the logical screen; width, height its size, in pixels.
   */
  public int x;

  public int y;

  public int width;

  public int height;

  public boolean interlace;

  public boolean transparent;

  public int disposalMethod;

  public int transparentColorIndex;

  /** Delay before the next frame, in milliseconds. */
  public int delayMs;

  /** Position of the image data in the buffer. */
  public int bufferPosition;

  /** Local color table, or null to use the global one. */
  @ColorInt
  public int[] localColorTable;
}
