/*
 * Builds an MP4 box tree in memory and serializes it. A box holds either a data array or child
 * boxes, never both, because addChild and setData each refuse when the other is set. Each of those
 * calls recomputes size. A parent sums its children's stored sizes at the moment addChild runs, so
 * a child must be complete before it is added. toBytes writes the tree depth-first into one buffer
 * of exactly size bytes.
 */
package unnamed;

// A box of an MP4 file: size, four-character type, optional version/flags, then data or child boxes.
final class Atom {

    private int type;
    /**
     * -1 means a plain box with an 8-byte header; any value from 0 up adds a version byte and
     * three flag bytes.
     */
    private byte version;
    private int flags;
    int size;
    byte[] data;
    private Atom[] children;

    public Atom(String type) {
        this.size = 8;
        this.type = fourCc(type);
        this.data = null;
        this.children = null;
        this.version = -1;
        this.flags = 0;
    }

    public Atom(String type, byte version, int flags) {
        this.size = 12;
        this.type = fourCc(type);
        this.data = null;
        this.children = null;
        this.version = version;
        this.flags = flags;
    }

    /**
     * Packs the first four characters high to low, e.g. "moov" gives 0x6D6F6F76; a tag shorter
     * than four characters throws.
     */
    private static int fourCc(String tag) {
        return (((byte) tag.charAt(0) << 24 | 0) | ((byte) tag.charAt(1) << 16)) |
                ((byte) tag.charAt(2) << 8) |
                ((byte) tag.charAt(3));
    }

    /**
     * Header length plus payload, reading child sizes as stored: a full box with 20 data bytes is
     * 12 + 20 = 32, and a plain box with children of 16 and 24 bytes is 48.
     */
    private void updateSize() {
        int sz = this.version >= 0 ? 12 : 8;
        if (this.data != null) {
            sz += this.data.length;
        } else if (this.children != null) {
            Atom[] atomArr = this.children;
            int length = atomArr.length;
            int i = 0;
            while (i < length) {
                sz += atomArr[i].size;
                i++;
            }
        }
        this.size = sz;
    }

    // Finds a descendant by a dot-separated path of types, e.g. "moov.trak".
    public final Atom findChild(String name) {
        // Descends one level per dot-separated segment, splitting with limit 2 so the rest of the
        // path stays joined: for "moov.trak" the first pass matches moov and the second returns
        // trak. The first sibling of a matching type wins, and null comes back when a segment has
        // no match or a box without children is reached.
        Atom match = this;
        while (match.children != null) {
            String[] path = name.split("\\.", 2);
            Atom[] atomArr = match.children;
            int length = atomArr.length;
            int i = 0;
            match = null;
            while (i < length) {
                Atom result = atomArr[i];
                String childType =
                        "" + ((char) ((byte) (result.type >>> 24))) +
                        ((char) ((byte) (result.type >> 16))) +
                        ((char) ((byte) (result.type >> 8))) +
                        ((char) ((byte) result.type));
                if (childType.equals(path[0])) {
                    if (path.length == 1) {
                        return result;
                    }
                    name = path[1];
                    match = result;
                    break;
                }
                i++;
            }
            if (match == null) {
                break;
            }
        }
        return null;
    }

    /**
     * Appends in order, and that order is also the order in which toBytes writes the children.
     */
    public final boolean addChild(Atom child) {
        if (this.data != null || child == null) {
            return false;
        }
        Atom[] tmp = new Atom[(this.children != null ? this.children.length : 0) + 1];
        if (this.children != null) {
            System.arraycopy(this.children, 0, tmp, 0, this.children.length);
        }
        tmp[tmp.length - 1] = child;
        this.children = tmp;
        updateSize();
        return true;
    }

    /**
     * Keeps a reference to the given array, not a copy.
     */
    public final boolean setData(byte[] data) {
        if (this.children != null || data == null) {
            return false;
        }
        this.data = data;
        updateSize();
        return true;
    }

    /**
     * Writes size and type big-endian, then the optional version and 24-bit flags, then the
     * payload. An empty plain "free" box gives 00 00 00 08 66 72 65 65.
     */
    public final byte[] toBytes() {
        int index = 0;
        byte[] buffer = new byte[this.size];
        int index2 = 0 + 1;
        buffer[0] = (byte) (this.size >>> 24);
        index = index2 + 1;
        buffer[index2] = (byte) (this.size >> 16);
        index2 = index + 1;
        buffer[index] = (byte) (this.size >> 8);
        index = index2 + 1;
        buffer[index2] = (byte) this.size;
        index2 = index + 1;
        buffer[index] = (byte) (this.type >>> 24);
        index = index2 + 1;
        buffer[index2] = (byte) (this.type >> 16);
        index2 = index + 1;
        buffer[index] = (byte) (this.type >> 8);
        index = index2 + 1;
        buffer[index2] = (byte) this.type;
        if (this.version >= (byte) 0) {
            index2 = index + 1;
            buffer[index] = this.version;
            index = index2 + 1;
            buffer[index2] = (byte) (this.flags >> 16);
            index2 = index + 1;
            buffer[index] = (byte) (this.flags >> 8);
            index = index2 + 1;
            buffer[index2] = (byte) this.flags;
        }
        if (this.data != null) {
            System.arraycopy(this.data, 0, buffer, index, this.data.length);
        } else if (this.children != null) {
            Atom[] atomArr = this.children;
            int length = atomArr.length;
            index2 = index;
            for (int i = 0; i < length; i = i + 1) {
                byte[] childBuffer = atomArr[i].toBytes();
                System.arraycopy(childBuffer, 0, buffer, index2, childBuffer.length);
                index2 += childBuffer.length;
            }
            index = index2;
        }
        return buffer;
    }

    @Override
    public final String toString() {
        // Hex dump of toBytes as "0xNN" values, eight per line, separated by ", " with no space
        // after the eighth; ends with a newline.
        int i;
        String s = "";
        byte[] b_arr = toBytes();
        int i2 = 0;
        while (i2 < b_arr.length) {
            if (!(i2 % 8 != 0 || i2 <= 0)) {
                s = s + "\n";
            }
            String temp = s + String.format("0x%02X", new Object[]{Byte.valueOf(b_arr[i2])});
            if (i2 < b_arr.length - 1) {
                temp = temp + ",";
                i = i2 % 8;
                if (i < 7) {
                    temp = temp + " ";
                }
            }
            i2++;
            s = temp;
        }
        return s + "\n";
    }
}
