package unnamed;

/**
 * Stand-in for the Alipay SDK sample's result checker, which cannot be had here. It checks the
 * signature of the order string in a payment result: the part before "&sign=" signed with the key
 * as md5(part + key). Returns 0 for a result without a signature, 1 when the signature is wrong,
 * 2 when it is right.
 */
public final class PaymentResultParser {
	private final String result;

	public PaymentResultParser(String result) {
		this.result = result;
	}

	public int checkSign(String key) {
		int start = result.indexOf("result={");
		int end = result.lastIndexOf("}");
		if (start < 0 || end < start) return 0;
		String content = result.substring(start + "result={".length(), end);
		int sign = content.indexOf("&sign=\"");
		if (sign < 0 || key == null) return 0;
		String signature = content.substring(sign + "&sign=\"".length()).replace("\"", "");
		return DensityUtil.md5(content.substring(0, sign) + key).equals(signature) ? 2 : 1;
	}
}
