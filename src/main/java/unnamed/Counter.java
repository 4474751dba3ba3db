/*
 * Mutable int holder that extends Number, so it can be read as any numeric type; equality and hash
 * code follow its current value.
 */
package unnamed;

public final class Counter extends Number {
    public int value;

    // The counter starts at the given value.
    public Counter(int value) {
        this.value = value;
    }

    /**
     * The value field starts at 0.
     */
    public Counter() {
    }

    public final void increment() {
        this.value++;
    }

    @Override
    public final double doubleValue() {
        return (double) this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two counters are equal only while their values match, so incrementing one changes both
        // its equality and its hash code.
        return (obj instanceof Counter) && this.value == ((Counter) obj).intValue();
    }

    @Override
    public final float floatValue() {
        return (float) this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final int intValue() {
        return this.value;
    }

    @Override
    public final long longValue() {
        return (long) this.value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
