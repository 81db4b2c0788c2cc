/*
 * Stand-in for NetworkInfoData of the SMDT board API: what the board service reports for a network
 * interface (SmdtManager reads its address).
 */
package android.app.smdt;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkInfoData implements Parcelable {

    private String ip;

    public NetworkInfoData(String ip) {
        this.ip = ip;
    }

    protected NetworkInfoData(Parcel in) {
        ip = in.readString();
    }

    public String getIp() {
        return ip;
    }

    public static final Creator<NetworkInfoData> CREATOR = new Creator<NetworkInfoData>() {
        @Override
        public NetworkInfoData createFromParcel(Parcel in) {
            return new NetworkInfoData(in);
        }

        @Override
        public NetworkInfoData[] newArray(int size) {
            return new NetworkInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ip);
    }
}
