/*
 * Returns the text after the last dot of a file name, but only when that dot lies in the final
 * name part and not in a directory.
 */
package org.selralio.brownie.core.io;

/**
 * ファイル名を扱うユーティリティです。
 */
public class FileNameUtils {

	/** コンストラクタ。 */
	public FileNameUtils() {
	}

	/**
	 * ファイル名の拡張子を、ドットを除いて取得します。
	 * @param filename ファイル名（パスを含んでもかまいません）
	 * @return 拡張子。拡張子がなければ空文字。
	 */
	public static String getExtension(String filename) {
		if (filename == null) {
			return "";
		}
		final int dot = filename.lastIndexOf('.');
		final int sep = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
		// For "a.b/c" dot is 1 and sep is 3, so the result is empty; with no dot, dot is -1, which
		// never exceeds sep.
		return dot > sep ? filename.substring(dot + 1) : "";
	}
}
