package gif;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Reads GIF structure from buffer into header. A read past the end sets header.status to 1 and
 * yields 0 instead of throwing, so callers check hasError() rather than catching.
 */
public final class GifDecoder {
  public final byte[] block = new byte[256];
  public GifHeader header;
  public ByteBuffer buffer;
  // Size of the last block read into block.
  public int blockSize = 0;

  /**
   * Parses the GIF header, the global color table and the frame descriptors.
   * Image data is skipped.
   */
  @NonNull
  public final GifHeader parseHeader2() {
    // Both buffer and header must be set first; hasError() reads header.status.
    if (buffer == null) {
      throw new IllegalStateException("You must call setData() before parseHeader()");
    }
    if (hasError()) {
      return header;
    }

    // Header
    StringBuilder id = new StringBuilder();
    // The six bytes are "GIF" plus a three-character version; only the first three are checked.
    for (int i = 0; i < 6; i++) {
      id.append((char) read());
    }
    if (!id.toString().startsWith("GIF")) {
      header.status = 1;
    } else {

      // Logical screen size
      header.width = readShort();
      header.height = readShort();

      int packed = read();
      header.hasGlobalColorTable = (packed & 0x80) != 0; // 1 : global color table flag
      // The low three bits give the table size as 2^(n+1), e.g. 7 gives 256 and 0 gives 2.
      header.colorTableSize = (int) Math.pow(2.0, (packed & 0x07) + 1);
      header.backgroundColorIndex = read(); // background color index
      read(); // pixel aspect ratio
      Objects.requireNonNull(header);

      if (header.hasGlobalColorTable && !hasError()) {
        header.globalColorTable = readColorTable(header.colorTableSize);
        // readColorTable returns null on a short buffer, and an out-of-range index leaves
        // backgroundColor unchanged.
        if (header.globalColorTable != null
            && header.backgroundColorIndex >= 0
            && header.backgroundColorIndex < header.globalColorTable.length) {
          header.backgroundColor = header.globalColorTable[header.backgroundColorIndex];
        }
      }
    }

    if (!hasError()) {
      boolean done = false;
      while (!done && !hasError() && header.frameCount <= Integer.MAX_VALUE) {
        int code = read();
        switch (code) {

          case 0x2C: { // Image separator (GifFrame descriptor)
            if (header.currentFrame == null) {
              header.currentFrame = new GifFrame();
            }
            // GifFrame Start X Offset
            header.currentFrame.x = readShort();
            // GifFrame Start Y Offset
            header.currentFrame.y = readShort();
            // GifFrame Width
            header.currentFrame.width = readShort();
            // GifFrame Height
            header.currentFrame.height = readShort();
            int packed = read();
            // Local color table flag
            boolean lctFlag = (packed & 0x80) != 0;
            int lctSize = (int) Math.pow(2.0, (packed & 0x07) + 1);
            // Interlaced flag
            header.currentFrame.interlace = (packed & 0x40) != 0;
            // Read color map
            header.currentFrame.localColorTable = lctFlag ? readColorTable(lctSize) : null;
            // Skip image data
            header.currentFrame.bufferPosition = buffer.position();
            read();
            skipSubBlocks();
            // A frame whose data runs past the end is neither counted nor added.
            if (hasError()) {
              break;
            }
            header.frameCount++;
            header.frames.add(header.currentFrame);
            break;
          }

          case 0x3B: // Terminator
            done = true;
            break;

          // Extensions
          case 0x21:
            code = read();
            switch (code) {
              case 0xF9: // Graphics control block. This starts a new frame.
                header.currentFrame = new GifFrame();

                // The first byte is the block size and the last read is the block terminator, so
                // the five fields line up.
                read();
                int packed = read(); // Packed fields
                // Disposal method.
                header.currentFrame.disposalMethod = (packed & 0x1C) >> 2;
                if (header.currentFrame.disposalMethod == 0) {
                  // Treat an unset disposal method as 1
                  header.currentFrame.disposalMethod = 1;
                }
                header.currentFrame.transparent = (packed & 1) != 0;
                int delay = readShort();
                // Set minimum image delay
                if (delay < 2) {
                  // Delays under 2 hundredths become 10, so 0 or 1 give 100 ms and 5 gives 50 ms.
                  delay = 10;
                }
                // Set delay in milliseconds
                header.currentFrame.delayMs = delay * 10;
                // Get transparent color index
                header.currentFrame.transparentColorIndex = read();
                read();
                break;

              case 0xFF: // Application reserved block (Possibly netscape info)
                // Only the first sub-block is read here; its first 11 bytes hold the application
                // name.
                readBlock();
                StringBuilder app = new StringBuilder();
                for (int i = 0; i < 11; i++) {
                  app.append((char) block[i]);
                }
                if (app.toString().equals("NETSCAPE2.0")) {
                  // Reads sub-blocks until the zero-length one that ends the extension.
                  do {
                    readBlock();
                    if (block[0] == 1) {
                      // Loop count bytes; the value is not kept.
                      byte loopLow = block[1];
                      byte loopHigh = block[2];
                      Objects.requireNonNull(header);
                    }
                  } while ((blockSize > 0) && !hasError());
                } else {
                  // Do not understand this data, skip it.
                  skipSubBlocks();
                }
                break;

              case 0xFE: // Comment
                skipSubBlocks();
                break;

              default: // Uninteresting extension
                skipSubBlocks();
            }
            break;

          default: // Unknown block: format error
            header.status = 1;
        }
      }

      if (header.frameCount < 0) {
        header.status = 1;
      }
    }

    return header;
  }

  /**
   * Returns 0 to 255; any failure sets status and returns 0, which the block switch then also
   * treats as an error.
   */
  public final int read() {
    int result;
    try {
      result = buffer.get() & 0xFF;
    } catch (Exception e) {
      header.status = 1;
      result = 0;
    }
    return result;
  }

  /**
   * The length byte is at most 255, so it always fits block. Per ByteBuffer, a short buffer copies
   * nothing and the read fails whole.
   */
  public final void readBlock() {
    blockSize = read();
    if (blockSize > 0) {
      int n = 0;
      try {
        int count;
        while (n < blockSize) {
          count = blockSize - n;
          buffer.get(block, n, count);
          n += count;
        }
      } catch (Exception e) {
        header.status = 1;
      }
    }
  }

  /**
   * Reads color table as 256 RGB-INTs.
   */
  @Nullable
  public final int[] readColorTable(int ncolors) {
    // Each color takes 3 bytes. The table always has 256 entries and unused ones stay 0; e.g.
    // bytes FF 00 00 give opaque 0xFFFF0000.
    int nbytes = 3 * ncolors;
    int[] tab = null;
    byte[] data = new byte[nbytes];
    try {
      // On underflow tab is still null, so null is returned with status set.
      buffer.get(data);
      // convert to ints.
      tab = new int[256];
      int i = 0;
      int j = 0;
      while (i < ncolors) {
        int r = data[j++] & 0xFF;
        int g = data[j++] & 0xFF;
        int b = data[j++] & 0xFF;
        tab[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
      }
    } catch (BufferUnderflowException e) {
      header.status = 1;
    }
    return tab;
  }

  /**
   * Skips variable length blocks up to and including next zero length block.
   */
  public final void skipSubBlocks() {
    int count;
    int newPosition;
    do {
      count = read();
      // Clamped to the limit so truncated data does not throw; at the end read() sets status and
      // returns 0, ending the loop.
      newPosition = Math.min(buffer.position() + count, buffer.limit());
      ((Buffer) buffer).position(newPosition);
    } while (count > 0);
  }

  public final boolean hasError() {
    return header.status != 0;
  }

  public final int readShort() {
    // Reads a 16-bit value in the buffer's byte order.
    try {
      // GIF stores 16-bit fields little-endian, so the buffer order must match. getShort is
      // signed, so values above 32767 come back negative.
      return buffer.getShort();
    } catch (BufferUnderflowException e) {
      header.status = 1;
      return 0;
    }
  }
}
