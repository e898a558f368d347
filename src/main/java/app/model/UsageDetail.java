package app.model;

import h5.c_2;

/**
 * One usage record. Units and kvah are whole numbers and every other amount is a double. Nothing
 * here derives or checks a total, so netAmount is never recomputed from the charges and subsidies.
 */
public final class UsageDetail extends BaseResponse {
    @c_2("units")
    private int units;
    @c_2("cc")
    private double cc;
    @c_2("fcost")
    private double fcost;
    @c_2("gfcsubsidy")
    private double gfcSubsidy;
    @c_2("hsubsidy")
    private double hSubsidy;
    @c_2("etax")
    private double eTax;
    @c_2("kvah")
    private int kvah;
    @c_2("netamount")
    private double netAmount;
    @c_2("newsubsidy")
    private double newSubsidy;
    @c_2("pfpenalty")
    private double pfPenalty;
    @c_2("pfread")
    private double pfRead;
    @c_2("subsidy")
    private double subsidy;
    @c_2("totalcc")
    private double totalCc;

    public final int getUnits() {
        return this.units;
    }

    public final double getCc() {
        return this.cc;
    }

    public final double getFcost() {
        return this.fcost;
    }

    public final double getGfcSubsidy() {
        return this.gfcSubsidy;
    }

    public final double getHSubsidy() {
        return this.hSubsidy;
    }

    public final int getKvah() {
        return this.kvah;
    }

    public final double getNetAmount() {
        return this.netAmount;
    }

    public final double getNewSubsidy() {
        return this.newSubsidy;
    }

    public final double getPfPenalty() {
        return this.pfPenalty;
    }

    public final double getPfRead() {
        return this.pfRead;
    }

    public final double getSubsidy() {
        return this.subsidy;
    }

    public final double getTotalCc() {
        return this.totalCc;
    }

    public final double getETax() {
        return this.eTax;
    }
}
