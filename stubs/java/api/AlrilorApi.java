/*
 * Stand-in for the card reader SDK's API object that BasicOper.dc_open_system creates with the
 * application context and drops in dc_exit_system (the real one reaches the reader natively).
 * This one keeps the context.
 */
package api;

import android.content.Context;

public class AlrilorApi {

    public final Context context;

    public AlrilorApi(Context context) {
        this.context = context;
    }
}
