package device.serial;

public final class Frame {

    public final double weight;
    public final boolean stable;
    public final boolean fault;
    public final boolean negative;
    public final String unit;
    public final boolean flag8;
    public final boolean flag16;
    public final boolean flag32;

    public Frame(double weight, boolean stable, boolean fault, boolean negative, String unit,
                 boolean flag8, boolean flag16, boolean flag32) {
        this.weight = weight;
        this.stable = stable;
        this.fault = fault;
        this.negative = negative;
        this.unit = unit;
        this.flag8 = flag8;
        this.flag16 = flag16;
        this.flag32 = flag32;
    }

    @Override
    public String toString() {
        return "Frame{" + (negative ? "-" : "") + weight + unit + (stable ? " stable" : "")
                + (fault ? " fault" : "") + "}";
    }
}
