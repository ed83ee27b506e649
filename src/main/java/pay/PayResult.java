/*
 * Parses the payment SDK's result string, made of ;-separated key={value} pairs, into
 * resultStatus, result and memo. Any field that is absent stays null, and all three stay null for
 * a null or empty string.
 */
package pay;

import android.text.TextUtils;

public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {

		if (TextUtils.isEmpty(rawResult))
			return;
		String[] resultParams = rawResult.split(";");
		for (String resultParam : resultParams) {
			// resultStatus must be tested before result, because "resultStatus=..." also starts
			// with "result".
			if (resultParam.startsWith("resultStatus")) {
				resultStatus = extractValue(resultParam, "resultStatus");
			} else if (resultParam.startsWith("memo")) {
				memo = extractValue(resultParam, "memo");
			} else if (resultParam.startsWith("result")) {
				result = extractValue(resultParam, "result");
			}
		}
	}

    /**
     * For example, with memo={ok} the start is indexOf("memo={") + 4 + 2, just past the brace, and
     * the end is the last "}", which gives "ok".
     */
    private String extractValue(String param, String field) {
		return param.substring(
				param.indexOf(field + "={") + field.length() + 2,
				param.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

}
