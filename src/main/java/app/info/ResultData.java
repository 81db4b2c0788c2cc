/*
 * One result entry, holding an id and a confidence value kept as text.
 */
package app.info;

import app.log.layout.TextViewUtils;

public final class ResultData {
    public String resultId;
    public String confidence;

    @Override
    public final String toString() {
        // The id appears under the label id, and confidence is quoted like the id.
        return TextViewUtils.appendSuffix(
                new StringBuilder("ResultData{id='").append(resultId).append("', confidence='"), confidence, "'}");
    }
}
