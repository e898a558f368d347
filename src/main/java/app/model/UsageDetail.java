/*
 * Holds one usage record as Gson reads it: unit counts plus charges, subsidies, tax, a penalty and
 * a net amount, each returned unchanged by its getter. Nothing here derives one value from
 * another. netAmount is taken as sent, unlike BillDetail.getNetAmount, which computes its figure.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public final class UsageDetail extends BaseResponse {
    /**
     * units and kvah are int while the rest are double, so a missing key reads as 0 or 0.0
     * respectively.
     */
    @SerializedName("units")
    private int units;
    @SerializedName("cc")
    private double cc;
    @SerializedName("fcost")
    private double fcost;
    @SerializedName("gfcsubsidy")
    private double gfcSubsidy;
    @SerializedName("hsubsidy")
    private double hSubsidy;
    @SerializedName("etax")
    private double eTax;
    @SerializedName("kvah")
    private int kvah;
    /**
     * Stored as received; no subsidy or tax adjustment is applied to this figure here.
     */
    @SerializedName("netamount")
    private double netAmount;
    @SerializedName("newsubsidy")
    private double newSubsidy;
    @SerializedName("pfpenalty")
    private double pfPenalty;
    @SerializedName("pfread")
    private double pfRead;
    @SerializedName("subsidy")
    private double subsidy;
    @SerializedName("totalcc")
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
