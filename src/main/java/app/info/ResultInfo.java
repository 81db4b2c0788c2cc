/*
 * Command result that carries a list of ResultData entries.
 */
package app.info;

import java.util.ArrayList;

public final class ResultInfo extends CommandResult {
    public final ArrayList<ResultData> resultDataList;

    public ResultInfo() {
        // The list starts empty, and the final reference means callers add to this same list.
        this.resultDataList = new ArrayList<>();
    }

    @Override
    public final String toString() {
        // ArrayList formats each entry with its own toString, so an empty list prints as
        // ResultInfo{resultDataList=[]}.
        return "ResultInfo{resultDataList=" + resultDataList + "}";
    }
}
