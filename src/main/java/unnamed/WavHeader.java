package unnamed;

public final class WavHeader {
  /** The sample rate. */
  private int sampleRate;

  /** The number of channels. */
  private int channels;

  /** The frame count. */
  private int frameCount;

  /** The block align. */
  private int blockAlign;

  /**
   * RIFF/WAVE chunk
   *      [ 0-3] ChunkID
   *      [ 4-7] ChunkSize, 36+SubChunk2Size
   *      [ 8-11] Format
   * fmt sub-chunk
   *      [12-15] Subchunk1ID
   *      [16-19] Subchunk1Size
   *      [20-21] AudioFormat
   *      [22-23] NumChannels
   *      [24-27] SampleRate
   *      [28-31] ByteRate, (SampleRate * BlockAlign)
   *      [32-33] BlockAlign, (NumChannels * 2)
   *      [34-35] BitsPerSample
   * data sub-chunk
   *      [36-39] Subchunk2ID
   *      [40-43] Subchunk2Size, NumSamples * BlockAlign
   */
  public byte[] bytes;

  public WavHeader(final int sampleRate, final int channels, final int frameCount) {
    this.sampleRate = sampleRate;
    this.channels = channels;
    this.frameCount = frameCount;

    this.blockAlign = this.channels * 2;
    this.bytes = null;

    this.init();
  }

  /**
   * Inits the data.
   */
  private void init() {
    final byte[] header = new byte[46];

    // RIFF/WAVE chunk
    System.arraycopy(new byte[]{}, 0, header, 0, 4);

    int fileChunkSize = this.frameCount * this.blockAlign + 36;
    header[4] = (byte) fileChunkSize;
    header[5] = (byte) (fileChunkSize >> 8);
    header[6] = (byte) (fileChunkSize >> 16);
    header[7] = (byte) (fileChunkSize >>> 24);

    System.arraycopy(new byte[]{}, 0, header, 8, 4);

    // fmt sub-chunk
    System.arraycopy(new byte[]{}, 0, header, 12, 4);

    System.arraycopy(new byte[]{}, 0, header, 16, 4);

    // Audio format
    System.arraycopy(new byte[]{}, 0, header, 20, 2);

    // Num channels
    header[22] = (byte) this.channels;
    header[23] = (byte) (this.channels >> 8);

    // Sample rate
    header[24] = (byte) this.sampleRate;
    header[25] = (byte) (this.sampleRate >> 8);
    header[26] = (byte) (this.sampleRate >> 16);
    header[27] = (byte) (this.sampleRate >>> 24);

    // Byte rate
    int byteRate = this.sampleRate * this.blockAlign;
    header[28] = (byte) byteRate;
    header[29] = (byte) (byteRate >> 8);
    header[30] = (byte) (byteRate >> 16);
    header[31] = (byte) (byteRate >>> 24);

    // Block Align
    header[32] = (byte) this.blockAlign;
    header[33] = (byte) (this.blockAlign >> 8);

    // bit per sample
    System.arraycopy(new byte[]{}, 0, header, 34, 2);

    // data sub-chunk
    System.arraycopy(new byte[]{}, 0, header, 36, 4);

    // Data chunk size
    final int dataChunkSize = this.frameCount * this.blockAlign;
    header[40] = (byte) dataChunkSize;
    header[41] = (byte) (dataChunkSize >> 8);
    header[42] = (byte) (dataChunkSize >> 16);
    header[43] = (byte) (dataChunkSize >>> 24);

    this.bytes = header;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final String toString() {
    String stringRepr = "";
    if (this.bytes != null) {
      int index = 0;
      for (byte b : this.bytes) {
        if (index > 0 && index % 32 == 0) {
          stringRepr += '\n';

        } else if (index > 0 && index % 4 == 0) {
          stringRepr += ' ';
        }

        stringRepr += String.format("", b);
        index++;
      }
    }

    return stringRepr;
  }

}
