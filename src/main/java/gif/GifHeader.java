package gif;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

/**
 * Data for a single GIF as read by the header parser. The frame descriptors are
 * kept in individual {@link GifFrame} objects.
 */
public final class GifHeader {

  /** Width of this GIF (in pixels). */
  public int width;

  /** Height of this GIF (in pixels). */
  public int height;

  /** Is a global color table present? */
  public boolean hasGlobalColorTable;

  /** Number of colors in the global color table. */
  public int colorTableSize;

  /** Index of background color. */
  public int backgroundColorIndex;

  /** Background color. */
  @ColorInt
  public int backgroundColor;

  /** Global color table. */
  @ColorInt
  public int[] globalColorTable = null;

  /** Current frame being parsed. */
  public GifFrame currentFrame;

  /** Parse status; non-zero after a format error. */
  public int status = 0;

  /** Total number of frames in this file. */
  public int frameCount = 0;

  /** The list of frames, as they're parsed. */
  public final ArrayList<GifFrame> frames = new ArrayList<>();
}
