package org.selralio.brownie.core.lang;

/**
 * commons-langの{@link org.apache.commons.lang.StringUtils}に、
 * このライブラリで使う文字列操作を加えたクラスです。
 */
public class StringUtils extends org.apache.commons.lang.StringUtils {

	/** コンストラクタ。テンプレートのコンテクストに入れるために公開しています。 */
	public StringUtils() {
	}

	/**
	 * 文字列を引用符で囲みます。文字列の中の引用符は二重にします（SQLのリテラル形式）。
	 * @param str 文字列
	 * @param quote 引用符
	 * @return 引用符で囲んだ文字列。nullはnullのまま。
	 */
	public static String toQuoted(String str, char quote) {
		if (str == null) {
			return null;
		}
		final String q = String.valueOf(quote);
		// Quotes inside are doubled: it's quoted with ' gives 'it''s'.
		return q + replace(str, q, q + q) + q;
	}

	/**
	 * nullを空文字に、それ以外は前後の空白を取り除いた文字列にします。
	 */
	public static String nullTrim(String str) {
		return str == null ? "" : str.trim();
	}

	/**
	 * 文字列の後ろをpadで埋めて、size文字にします。
	 * @param str 文字列（nullは空文字として扱います）
	 * @param pad 埋める文字列
	 * @param size 長さ
	 * @return size文字以上の文字列。もとからsize文字以上なら、そのまま。
	 */
	public static String padTail(String str, String pad, int size) {
		// The pad repeats as needed and is cut to fit: ("ab", "xy", 5) gives "abxyx".
		return rightPad(defaultString(str), size, pad);
	}

	/**
	 * オブジェクトの文字列表現を取得します。nullは空文字になります。
	 */
	public static String defaultString(Object obj) {
		// Unlike commons-lang's defaultString(String), this takes any Object.
		return obj == null ? "" : obj.toString();
	}
}
