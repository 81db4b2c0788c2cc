/*
 * Stand-in for WeightInfo of the ValneVex scales OS library (ValneVex.ScalesOS): one weight report
 * of the built-in scale, net and tare weight as text and its status ("Stable" when steady).
 */
package ValneVex.ScalesOS;

public class WeightInfo {

    private final String netWeight;
    private final String tareWeight;
    private final String status;

    public WeightInfo(String netWeight, String tareWeight, String status) {
        this.netWeight = netWeight;
        this.tareWeight = tareWeight;
        this.status = status;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public String getTareWeight() {
        return tareWeight;
    }

    public String getStatus() {
        return status;
    }
}
